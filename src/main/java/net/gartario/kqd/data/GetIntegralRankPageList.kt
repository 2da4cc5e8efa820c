/*
 * Requests one page of CoinInfo rankings from DataRepository.service.
 */
package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse
import com.evbevia.lib_base.data.bean.PageResponse
import net.gartario.kqd.data.bean.CoinInfo

/**
 * 功能:获取排名
 */
suspend fun getIntegralRankPageList(pageNo: Int): ApiResponse<PageResponse<CoinInfo>> {
    // pageNo is forwarded as given, with no range check here.
    return DataRepository.service.getIntegralRankPageList( pageNo)
}
