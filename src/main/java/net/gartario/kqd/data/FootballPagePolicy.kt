package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * Only sign is passed, and the response body is untyped Any, so callers parse it.
 */
suspend fun fetchFootballPagePolicy(sign: String): ApiResponse<Any> =
    DataRepository.service.getFootballPagePolicy(sign)
