/*
 * Sends a sign, the old password and the new password twice to userSetNewPassword, on either
 * DataBasketBallRepository's or DataRepository's service.
 */
package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * Nothing here compares newPass with newPass2, and both values are passed on unchanged.
 */
suspend fun DataBasketBallRepository.userSetNewPassword(sign: String, oldPass: String, newPass: String, newPass2: String) =
    DataBasketBallRepository.service.userSetNewPassword(sign, oldPass, newPass, newPass2)

suspend fun userSetNewPassword( sign:String,oldPass:String,newPass:String,newPass2:String): ApiResponse<Any> {
    return DataRepository.service.userSetNewPassword(
        sign,oldPass,newPass,newPass2
    )
}
