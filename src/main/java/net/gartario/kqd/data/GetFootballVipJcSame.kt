/*
 * Passes a sign, an id and an oddstype string to getFootballVipJcSame, via
 * DataBasketBallRepository at top level or via the receiver's service in the DataRepository
 * extension.
 */
package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

suspend fun getFootballVipJcSame(
    sign: String,
    id: Int,
    oddstype: String
): ApiResponse<Any> {
    return DataBasketBallRepository.service.getFootballVipJcSame(sign, id, oddstype)
}

suspend fun DataRepository.getFootballVipJcSame(
    sign: String,
    id: Int,
    oddstype: String
): ApiResponse<Any> {
    return service.getFootballVipJcSame(sign, id, oddstype)
}
