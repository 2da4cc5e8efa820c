/*
 * Passes sign and type unchanged to DataBasketBallRepository.service, returning its untyped
 * ApiResponse.
 */
package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

suspend fun getFootballPropVip(sign: String, type: Int): ApiResponse<Any>{
    return DataBasketBallRepository.service.getFootballPropVip(sign, type)
}
