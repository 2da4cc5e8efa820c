/*
 * Sends a sign and an old password to userCheckOldPassword. The extension calls
 * DataBasketBallRepository's service, and the top-level function calls DataRepository's service,
 * returning ApiResponse<Any>.
 */
package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

suspend fun DataBasketBallRepository.userCheckOldPassword(sign: String, oldPass: String) = DataBasketBallRepository.service.userCheckOldPassword(sign, oldPass)

suspend fun userCheckOldPassword( sign: String,oldPass:String): ApiResponse<Any> {
    return DataRepository.service.userCheckOldPassword(
        sign ,oldPass
    )
}
