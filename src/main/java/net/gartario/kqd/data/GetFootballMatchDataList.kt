package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

 /**
   * 足球 - 数据
   */
  suspend fun DataBasketBallRepository.getFootballMatchDataList(sign: String): ApiResponse<Any> =
    DataBasketBallRepository.service.getFootballMatchDataList(sign)
