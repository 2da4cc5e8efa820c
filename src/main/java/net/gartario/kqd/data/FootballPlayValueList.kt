package net.gartario.kqd.data

import bean.CommentLikeBean
import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * Argument order sign, data, order must match the service method's parameters.
 */
suspend fun fetchFootballPlayValueList(sign: String, data: String, order: String): ApiResponse<CommentLikeBean> =
    DataRepository.service.getFootballPlayValueList(sign, data, order)
