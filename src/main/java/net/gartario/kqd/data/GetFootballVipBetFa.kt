/*
 * Forwards a sign and match id unchanged to the getFootballVipBetFa service call, either through
 * DataBasketBallRepository or through DataRepository.
 */
package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

suspend fun DataBasketBallRepository.getFootballVipBetFa(
    sign: String,
    matchId: Int
): ApiResponse<Any> {
    return DataBasketBallRepository.service.getFootballVipBetFa(sign, matchId)
}

suspend fun getFootballVipBetFa(
    sign: String,
    matchId: Int
): ApiResponse<Any> =
    DataRepository.service.getFootballVipBetFa(sign, matchId)
