/*
 * Passes sign and data unchanged to DataBasketBallRepository.service, returning its untyped
 * ApiResponse.
 */
package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

suspend fun getFootballPlayValueList(sign: String, data: String): ApiResponse<Any>{
    return DataBasketBallRepository.service.getFootballPlayValueList(sign, data)
}
