package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse
import bean.CommentLikeBean

/**
 * Suspends until the service returns, and failures propagate uncaught to the calling coroutine.
 */
suspend fun getFootballTeamBaseInfo(sign: String, teamId: Int, matchId: Int): ApiResponse<CommentLikeBean>{
    return DataBasketBallRepository.service.getFootballTeamBaseInfo(sign, teamId, matchId)
}
