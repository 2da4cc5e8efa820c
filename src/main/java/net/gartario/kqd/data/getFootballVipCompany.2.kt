package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * `type` is not checked here. Its meaning rests with the service.
 */
suspend fun getFootballVipCompany(
    sign: String,
    type: Int
): ApiResponse<Any> =
    DataRepository.service.getFootballVipCompany(sign, type)
