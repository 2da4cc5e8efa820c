package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse
import id.LiveDetailBean

 /**
   * 获取单场赛事直播详情
   */
  suspend fun DataBasketBallRepository.getFootballLiveMatchInfo(
    sign: String, matchId: Int
  ): ApiResponse<LiveDetailBean> =
    DataBasketBallRepository.service.getFootballLiveMatchInfo(sign, matchId)
