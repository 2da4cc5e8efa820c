package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse
import net.gartario.kqd.ui.main.match.all.FootballCellInfoBean

 /**
 * 三级页-比分情况-历史战绩
 *   @param sign          签名
 * @param sdate   开始时间
  * @param edate   结束时间
 * @param page    页码
 */
suspend fun getMatchFocuseHistoryList(sign: String,
                                      sdate: String,
 edate: String,
 page: Int): ApiResponse<List<FootballCellInfoBean>> {
    // Positional call: sdate and edate are both Strings, so swapping them still compiles.
    return DataRepository.service.getMatchFocuseHistoryList(sign, sdate, edate,page)
}
