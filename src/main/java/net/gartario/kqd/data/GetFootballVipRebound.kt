/*
 * Extends DataRepository with a suspend call that passes sign and matchId unchanged to
 * service.getFootballVipRebound.
 */
package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

suspend fun DataRepository.getFootballVipRebound(
    sign: String,
    matchId: Int
): ApiResponse<Any> {
    return service.getFootballVipRebound(sign, matchId)
}
