package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse
import bean.CommentLikeBean

/**
 * scheduleId stays a String and is forwarded without parsing or checks.
 */
suspend fun getFootballTradeTradeList(sign: String, scheduleId: String): ApiResponse<CommentLikeBean>{
    return DataBasketBallRepository.service.getFootballTradeTradeList(sign, scheduleId)
}
