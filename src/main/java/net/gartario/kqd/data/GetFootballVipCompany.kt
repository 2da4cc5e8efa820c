package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * There is no check on type here, and any exception from the service call reaches the caller.
 */
suspend fun getFootballVipCompany(
    sign: String,
    type: Int
): ApiResponse<Any> {
    return DataBasketBallRepository.service.getFootballVipCompany(sign, type)
}
