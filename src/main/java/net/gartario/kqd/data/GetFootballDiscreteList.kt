package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

 /**
   * 足球-舆报-离散率
   */
  suspend fun getFootballDiscreteList(
    sign: String, data: String, page: Int, companyIds: String
  ): ApiResponse<Any> =
    DataBasketBallRepository.service.getFootballDiscreteList(sign, data, page, companyIds)
