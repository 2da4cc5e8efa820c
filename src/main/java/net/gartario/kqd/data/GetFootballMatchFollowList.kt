package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse
import net.gartario.kqd.ui.main.basketball.match.bean.BasketBallCellInfo

 /**
   * 足球-首页-我的关注
   */
  suspend fun getFootballMatchFollowList(sign: String): ApiResponse<List<BasketBallCellInfo>> =
    DataBasketBallRepository.service.getFootballMatchFollowList(sign)
