package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse
import net.gartario.kqd.ui.main.basketball.match.bean.BasketBallCellInfo

 /**
   * 足球-首页-特征胜负
   */
  suspend fun DataBasketBallRepository.getFootballMatchFeature(
    sign: String, data: String
  ): ApiResponse<List<BasketBallCellInfo>> = DataBasketBallRepository.service.getFootballMatchFeature(sign, data)
