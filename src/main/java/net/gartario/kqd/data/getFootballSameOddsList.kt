package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse
import bean.CommentLikeBean

/**
 * Arguments are forwarded in this order; page and companyId are not range-checked here.
 */
suspend fun getFootballSameOddsList(
    sign: String,
    data: String,
    page: Int,
    companyId: Int
): ApiResponse<CommentLikeBean>{
    return DataBasketBallRepository.service.getFootballSameOddsList(sign, data ,page,companyId)
}
