/*
 * Forwards sign and matchId to the same-named service call, and the response payload stays
 * untyped.
 */
package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

//足球直播完整数据
suspend fun DataRepository.getFootballLiveWhole(sign:String,matchId:Int): ApiResponse<Any> {
    return service.getFootballLiveWhole(sign,matchId)
}
