/*
 * Forwards sign, uid and type unchanged to the service's expert set-attach call and returns an
 * untyped response.
 */
package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

internal suspend fun getExpertSetAttach(
    sign: String,
    uid: Int,
    type: Int
): ApiResponse<Any>{
    return  DataBasketBallRepository.service.getExpertSetAttach(sign, uid, type)
}
