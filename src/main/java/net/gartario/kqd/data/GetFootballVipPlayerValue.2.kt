package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * Callers must interpret the untyped payload; no parsing or mapping happens here.
 */
suspend fun DataRepository.getFootballVipPlayerValue(
    sign: String,
    matchId: Int
): ApiResponse<Any> {
    return service.getFootballVipPlayerValue(sign, matchId)
}
