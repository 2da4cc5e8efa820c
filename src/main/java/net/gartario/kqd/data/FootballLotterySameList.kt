/*
 * Forwards sign, scheduleId and order to getFootballLotterySameList on the service and returns its
 * ApiResponse unchanged.
 */
package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

suspend fun DataRepository.getFootballLotterySameList(sign:String,scheduleId:String,order:String): ApiResponse<Any> {
    return service.getFootballLotterySameList(sign,scheduleId,order)
}
