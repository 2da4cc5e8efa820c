/*
 * Forwards a sign and an integer type unchanged to getFootballVipCompany: the extension goes
 * through DataBasketBallRepository, the top-level function through DataRepository.
 */
package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

suspend fun DataBasketBallRepository.getFootballVipCompany(
    sign: String,
    type: Int
): ApiResponse<Any> {
    return DataBasketBallRepository.service.getFootballVipCompany(sign, type)
}

suspend fun getFootballVipCompany(
    sign: String,
    type: Int
): ApiResponse<Any> =
    DataRepository.service.getFootballVipCompany(sign, type)
