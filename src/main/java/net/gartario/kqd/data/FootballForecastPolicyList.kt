/*
 * Forwards sign, data and order to the same-named service call and returns its ApiResponse<Any> as
 * is.
 */
package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

//足球预测方案列表
suspend fun DataRepository.getFootballForecastPolicyList(sign:String,data:String,order:String): ApiResponse<Any> {
    return service.getFootballForecastPolicyList(sign,data,order)
}
