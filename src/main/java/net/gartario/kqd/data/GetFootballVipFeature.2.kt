package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * Passes sign and id to service unchanged; the payload is untyped Any.
 */
suspend fun DataRepository.getFootballVipFeature(sign: String, id: Int): ApiResponse<Any> {
    return service.getFootballVipFeature(sign, id)
}
