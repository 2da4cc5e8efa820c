/*
 * Forwards sign, type, imei and ouid, in that order, to DataRepository.service.getAppCoolRecord
 * and returns its untyped ApiResponse.
 */
package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

suspend fun getAppCoolRecord(sign:String, type:Int, imei:String, ouid:String): ApiResponse<Any> {
    return DataRepository.service.getAppCoolRecord(sign, type, imei, ouid)
}
