/*
 * Forwards only sign to the same-named service call and returns its untyped response.
 */
package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

//足球赛事数据列表
suspend fun DataRepository.getFootballMatchDataList(sign:String): ApiResponse<Any> {
    return service.getFootballMatchDataList(sign)
}
