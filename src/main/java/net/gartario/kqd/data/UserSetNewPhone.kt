/*
 * Sends a sign with two phone-and-code pairs to userSetNewPhone, on either repository's service.
 */
package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * The pairs are passed on in the order phone, code, phone2, code2, so callers must keep that
 * order.
 */
suspend fun DataBasketBallRepository.userSetNewPhone(sign: String, phone: String, code: String, phone2: String, code2: String) =
    DataBasketBallRepository.service.userSetNewPhone(sign, phone, code, phone2, code2)

suspend fun userSetNewPhone( sign: String,phone:String,code:String,phone2:String,code2:String ): ApiResponse<Any> {
    return DataRepository.service.userSetNewPhone(
        sign ,phone,code,phone2,code2
    )
}
