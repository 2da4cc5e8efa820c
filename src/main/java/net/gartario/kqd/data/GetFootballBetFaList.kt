/*
 * Passes sign and data unchanged to the repository service's suspending football call, returning
 * its response.
 */
package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

  suspend fun getFootballBetFaList(
    sign: String,
    data: String
  ): ApiResponse<Any> = DataBasketBallRepository.service.getFootballBetFaList(sign, data)
