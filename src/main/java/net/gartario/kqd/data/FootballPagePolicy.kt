package net.gartario.kqd.data

import bean.CommentLikeBean
import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * Only sign is passed, and the response body is typed as CommentLikeBean.
 */
suspend fun fetchFootballPagePolicy(sign: String): ApiResponse<CommentLikeBean> =
    DataRepository.service.getFootballPagePolicy(sign)
