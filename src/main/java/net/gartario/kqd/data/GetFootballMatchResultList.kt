package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse
import net.gartario.kqd.ui.main.basketball.match.bean.BasketBallCellInfo

 /**
   * 足球-首页赛果
   */
  suspend fun DataBasketBallRepository.getFootballMatchResultList(
    sign: String, data: String
  ): ApiResponse<List<BasketBallCellInfo>> = DataBasketBallRepository.service.getFootballMatchResultList(sign, data)
