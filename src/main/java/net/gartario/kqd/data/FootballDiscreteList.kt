/*
 * Forwards sign, data, page and companyIds in that order to the same-named service call and
 * returns its response as is.
 */
package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

//离散度列表
suspend fun DataRepository.getFootballDiscreteList(sign:String,data:String,page:Int,companyIds:String): ApiResponse<Any> {
    return service.getFootballDiscreteList(sign,data,page,companyIds)
}
