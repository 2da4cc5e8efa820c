/*
 * Suspends while the repository service fetches whole-match live data for the given sign and
 * matchId.
 */
package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

/**
   * 足球-直播-获取整场指数基面及规则
   */
  suspend fun getFootballLiveWhole(
    sign: String,
    matchId: Int
  ): ApiResponse<Any> {
    return DataBasketBallRepository.service.getFootballLiveWhole(sign, matchId)
  }
