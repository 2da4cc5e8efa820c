package net.gartario.kqd.data

import bean.CommentLikeBean
import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * Same shape as fetchFootballPagePolicy: sign in, CommentLikeBean out.
 */
suspend fun fetchFootballPageWholeV2(sign: String): ApiResponse<CommentLikeBean> =
    DataRepository.service.getFootballPageWholeV2(sign)
