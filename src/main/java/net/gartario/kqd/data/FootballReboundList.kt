/*
 * Forwards sign, scheduleId and order to the rebound-list service call; the response body stays
 * untyped Any.
 */
package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

suspend fun fetchFootballReboundList(
    sign: String,
    scheduleId: String,
    order: String,
): ApiResponse<Any> = DataRepository.service.getFootballReboundList(sign, scheduleId, order)
