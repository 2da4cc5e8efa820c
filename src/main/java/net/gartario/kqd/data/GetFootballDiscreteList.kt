package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse
import model.CommentLikeBean

 /**
   * 足球-舆报-离散率
   */
  suspend fun getFootballDiscreteList(
    sign: String, data: String, page: Int, companyIds: String
  ): ApiResponse<CommentLikeBean> =
    DataBasketBallRepository.service.getFootballDiscreteList(sign, data, page, companyIds)
