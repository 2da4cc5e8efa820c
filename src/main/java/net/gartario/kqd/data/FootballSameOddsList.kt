package net.gartario.kqd.data

import bean.CommentLikeBean
import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * Forwards sign, data and order in that order, with no defaults.
 */
suspend fun fetchFootballSameOddsList(sign: String, data: String, order: String): ApiResponse<CommentLikeBean> =
    DataRepository.service.getFootballSameOddsList(sign, data, order)
