/*
 * Passes sign, scheduleId and order to the static-predict service call; any exception it throws
 * reaches the caller.
 */
package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

suspend fun fetchFootballStaticPredictList(
    sign: String,
    scheduleId: String,
    order: String,
): ApiResponse<Any> = DataRepository.service.getFootballStaticPredictList(sign, scheduleId, order)
