package net.gartario.kqd.data

import bean.CommentLikeBean
import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * Takes the same arguments as fetchFootballPropVip; only the service method differs.
 */
suspend fun fetchFootballPropVipSingle(sign: String, type: Int): ApiResponse<CommentLikeBean> =
    DataRepository.service.getFootballPropVipSingle(sign, type)
