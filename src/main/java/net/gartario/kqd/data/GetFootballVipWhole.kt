package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * Like its siblings, the payload is untyped Any, so callers parse it.
 */
suspend fun DataRepository.getFootballVipWhole(
    sign: String,
    matchId: Int
): ApiResponse<Any> {
    return service.getFootballVipWhole(sign, matchId)
}
