package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

 /**
   * 足球-舆报-变盘动向
   */
  suspend fun getFootballDiscreteChgList(
    sign: String,
    scheduleId: String,
  ): ApiResponse<Any> = DataBasketBallRepository.service.getFootballDiscreteChgList(sign, scheduleId)
