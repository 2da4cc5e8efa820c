/*
 * Sends a sign, phone and code to userCheckOldPhone. The extension uses DataBasketBallRepository's
 * service, and the top-level function uses DataRepository's service.
 */
package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

suspend fun DataBasketBallRepository.userCheckOldPhone(sign: String, phone: String, code: String) = DataBasketBallRepository.service.userCheckOldPhone(sign, phone, code)

suspend fun userCheckOldPhone( sign: String,phone:String,code:String): ApiResponse<Any> {
    return DataRepository.service.userCheckOldPhone(
        sign ,phone,code
    )
}
