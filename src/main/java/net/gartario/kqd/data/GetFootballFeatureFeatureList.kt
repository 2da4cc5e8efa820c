package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

/**
   * 足球-材料-特征对比
   */
  suspend fun getFootballFeatureFeatureList(
    sign: String,
    scheduleId: String
  ): ApiResponse<Any> = DataBasketBallRepository.service.getFootballFeatureFeatureList(sign, scheduleId)
