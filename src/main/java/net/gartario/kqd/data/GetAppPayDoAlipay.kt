/*
 * Passes sign and receipt through to DataRepository.service.getAppPayDoAlipay and returns its
 * ApiResponse unchanged.
 */
package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

suspend fun getAppPayDoAlipay(sign:String, receipt:String):ApiResponse<Any>{
    return DataRepository.service.getAppPayDoAlipay(sign,receipt)
}
