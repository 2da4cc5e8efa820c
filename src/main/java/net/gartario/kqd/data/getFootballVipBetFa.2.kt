package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * Forwards matchId unchanged. The untyped Any result leaves parsing to the caller.
 */
suspend fun getFootballVipBetFa(
    sign: String,
    matchId: Int
): ApiResponse<Any> =
    DataRepository.service.getFootballVipBetFa(sign, matchId)
