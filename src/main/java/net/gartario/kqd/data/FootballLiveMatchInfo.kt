/*
 * Forwards sign and matchId to the service and returns the response typed as a single
 * LiveDetailBean.
 */
package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse
import live.LiveDetailBean

//足球直播比赛信息
suspend fun DataRepository.getFootballLiveMatchInfo(sign:String,matchId:Int): ApiResponse<LiveDetailBean> {
    return service.getFootballLiveMatchInfo(sign,matchId)
}
