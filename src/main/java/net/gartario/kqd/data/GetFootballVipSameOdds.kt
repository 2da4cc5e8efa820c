/*
 * Passes a sign, an id and a companyId string to getFootballVipSameOdds; neither wrapper adds any
 * handling, so errors from the service call reach the caller.
 */
package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

suspend fun getFootballVipSameOdds(
    sign: String,
    id: Int,
    companyId: String
): ApiResponse<Any> {
    return DataBasketBallRepository.service.getFootballVipSameOdds(sign, id, companyId)
}

suspend fun DataRepository.getFootballVipSameOdds(
    sign: String,
    id: Int,
    companyId: String
): ApiResponse<Any> {
    return service.getFootballVipSameOdds(sign, id, companyId)
}
