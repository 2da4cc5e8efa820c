/*
 * Extends DataRepository with a suspend call that passes sign and matchId unchanged to
 * service.getFootballVipTrade.
 */
package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

suspend fun DataRepository.getFootballVipTrade(
    sign: String,
    matchId: Int
): ApiResponse<Any> {
    return service.getFootballVipTrade(sign, matchId)
}
