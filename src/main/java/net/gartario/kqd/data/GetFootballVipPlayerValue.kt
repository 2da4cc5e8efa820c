/*
 * Requests getFootballVipPlayerValue for a sign and match id; the result is an ApiResponse of Any,
 * so callers must cast what it holds.
 */
package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

suspend fun getFootballVipPlayerValue(
    sign: String,
    matchId: Int
): ApiResponse<Any> {
    return DataBasketBallRepository.service.getFootballVipPlayerValue(sign, matchId)
}

suspend fun DataRepository.getFootballVipPlayerValue(
    sign: String,
    matchId: Int
): ApiResponse<Any> {
    return service.getFootballVipPlayerValue(sign, matchId)
}
