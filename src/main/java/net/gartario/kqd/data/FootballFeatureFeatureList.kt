/*
 * Forwards sign, scheduleId and order unchanged to the service's getFootballFeatureFeatureList and
 * returns its untyped ApiResponse.
 */
package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

//特征列表
suspend fun DataRepository.getFootballFeatureFeatureList(sign:String,scheduleId:String,order:String): ApiResponse<Any> {
    return service.getFootballFeatureFeatureList(sign,scheduleId,order)
}
