package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse
import model.CommentLikeBean

/**
 * Forwards the arguments unchanged to the service, and any exceptions it throws reach the caller.
 */
suspend fun getFootballTradeTradeList(
    sign: String,
    scheduleId: String,
    order: String
): ApiResponse<CommentLikeBean> =
    DataRepository.service.getFootballTradeTradeList(sign, scheduleId, order)
