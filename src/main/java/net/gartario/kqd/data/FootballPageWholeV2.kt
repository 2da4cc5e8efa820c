package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * Same shape as fetchFootballPagePolicy: sign in, untyped Any out.
 */
suspend fun fetchFootballPageWholeV2(sign: String): ApiResponse<Any> =
    DataRepository.service.getFootballPageWholeV2(sign)
