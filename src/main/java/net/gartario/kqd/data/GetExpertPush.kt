/*
 * Forwards sign and uid to the service's expert push call, and the response body is untyped.
 */
package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

internal suspend fun getExpertPush(
    sign: String,
    uid: Int
): ApiResponse<Any>{
    return DataBasketBallRepository.service.getExpertPush(sign, uid)
}
