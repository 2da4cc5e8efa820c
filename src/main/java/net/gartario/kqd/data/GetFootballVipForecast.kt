/*
 * Passes a sign and match id to getFootballVipForecast, through DataBasketBallRepository.service
 * at top level or through the receiver's service in the DataRepository extension.
 */
package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

suspend fun getFootballVipForecast(
    sign: String,
    matchId: Int
): ApiResponse<Any> {
    return DataBasketBallRepository.service.getFootballVipForecast(sign, matchId)
}

suspend fun DataRepository.getFootballVipForecast(
    sign: String,
    matchId: Int
): ApiResponse<Any> {
    return service.getFootballVipForecast(sign, matchId)
}
