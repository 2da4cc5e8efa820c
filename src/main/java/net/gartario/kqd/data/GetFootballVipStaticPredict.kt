/*
 * Extends DataRepository with a suspend call that passes sign and matchId unchanged to service;
 * callers parse the untyped payload.
 */
package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

suspend fun DataRepository.getFootballVipStaticPredict(
    sign: String,
    matchId: Int
): ApiResponse<Any> {
    return service.getFootballVipStaticPredict(sign, matchId)
}
