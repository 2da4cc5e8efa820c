/*
 * Fetches getFootballVipFeature for a sign and id: the top-level function uses
 * DataBasketBallRepository, and the DataRepository extension uses its receiver's service.
 */
package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

suspend fun getFootballVipFeature(
    sign: String,
    id: Int
): ApiResponse<Any> {
    return DataBasketBallRepository.service.getFootballVipFeature(sign, id)
}

suspend fun DataRepository.getFootballVipFeature(sign: String, id: Int): ApiResponse<Any> {
    return service.getFootballVipFeature(sign, id)
}
