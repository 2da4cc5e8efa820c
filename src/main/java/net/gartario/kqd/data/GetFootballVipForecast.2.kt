package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * Suspends until service answers; nothing here catches, so any exception reaches the caller.
 */
suspend fun DataRepository.getFootballVipForecast(
    sign: String,
    matchId: Int
): ApiResponse<Any> {
    return service.getFootballVipForecast(sign, matchId)
}
