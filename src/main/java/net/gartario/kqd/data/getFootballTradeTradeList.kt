/*
 * Two overloads of one call: the two-argument form goes through DataBasketBallRepository.service,
 * while adding order sends it to DataRepository.service instead.
 */
package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

suspend fun getFootballTradeTradeList(sign: String, scheduleId: String): ApiResponse<Any>{
    return DataBasketBallRepository.service.getFootballTradeTradeList(sign, scheduleId)
}

suspend fun getFootballTradeTradeList(
    sign: String,
    scheduleId: String,
    order: String
): ApiResponse<Any> =
    DataRepository.service.getFootballTradeTradeList(sign, scheduleId, order)
