/*
 * Sends a sign and a profile string through the service's setUpdateUserNick call. The extension
 * uses DataBasketBallRepository's service, and the top-level function uses DataRepository's
 * service.
 */
package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

suspend fun DataBasketBallRepository.setUpdateUserProfile(sign: String, profile: String) = DataBasketBallRepository.service.setUpdateUserNick(sign, profile)

suspend fun setUpdateUserProfile( sign:String, profile:String ): ApiResponse<Any> {
    return DataRepository.service.setUpdateUserNick(
        sign,
        profile
    )
}
