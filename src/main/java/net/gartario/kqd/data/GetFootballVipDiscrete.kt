/*
 * Forwards a sign, a match id and a companyIds string to getFootballVipDiscrete on one of two
 * services.
 */
package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

suspend fun DataBasketBallRepository.getFootballVipDiscrete(
    sign: String,
    matchId: Int,
    companyIds: String
): ApiResponse<Any> {
    return DataBasketBallRepository.service.getFootballVipDiscrete(sign, matchId, companyIds)
}

/**
 * Calls through DataRepository, while the extension above uses DataBasketBallRepository; neither
 * one alters the arguments.
 */
suspend fun getFootballVipDiscrete(
    sign: String,
    matchId: Int,
    companyIds: String
): ApiResponse<Any> =
    DataRepository.service.getFootballVipDiscrete(sign, matchId, companyIds)
