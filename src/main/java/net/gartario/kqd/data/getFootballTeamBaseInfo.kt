package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * Suspends until the service returns, and failures propagate uncaught to the calling coroutine.
 */
suspend fun DataBasketBallRepository.getFootballTeamBaseInfo(sign: String, matchId: Int, teamId: Int): ApiResponse<Any>{
    return DataBasketBallRepository.service.getFootballTeamBaseInfo(sign, teamId, matchId)
}
