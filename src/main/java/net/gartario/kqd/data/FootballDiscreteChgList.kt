/*
 * Suspending DataRepository extension that forwards sign and scheduleId unchanged to the
 * same-named service call.
 */
package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

//离散度变化列表
suspend fun DataRepository.getFootballDiscreteChgList(sign:String,scheduleId:String): ApiResponse<Any> {
    return service.getFootballDiscreteChgList(sign,scheduleId)
}
