/*
 * Passes sign and the integer type to the VIP prop service call, returning an untyped body.
 */
package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

suspend fun fetchFootballPropVip(sign: String, type: Int): ApiResponse<Any> =
    DataRepository.service.getFootballPropVip(sign, type)
