/*
 * Passes sign, phone and type straight to DataRepository.service.getAppSmsSend; the phone number
 * is not checked here.
 */
package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

/*
* 短信发送
* @param phone 手机 */
suspend fun getAppSmsSend(sign: String, phone: String, type: Int): ApiResponse<Any> {
    return DataRepository.service.getAppSmsSend(sign, phone, type)
}
