/*
 * Suspends while the repository service loads match results for sign and data, returning cell-info
 * beans as received.
 */
package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse
import net.gartario.kqd.ui.main.match.all.FootballCellInfoBean

suspend fun fetchFootballMatchResultList(sign: String, data: String): ApiResponse<List<FootballCellInfoBean>> =
    DataRepository.service.getFootballMatchResultList(sign, data)
