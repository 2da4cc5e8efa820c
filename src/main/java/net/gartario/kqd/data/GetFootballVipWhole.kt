package net.gartario.kqd.data

import bean.CommentLikeBean
import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * Unlike its siblings, this one returns a typed CommentLikeBean payload.
 */
suspend fun DataRepository.getFootballVipWhole(
    sign: String,
    matchId: Int
): ApiResponse<CommentLikeBean> {
    return service.getFootballVipWhole(sign, matchId)
}
