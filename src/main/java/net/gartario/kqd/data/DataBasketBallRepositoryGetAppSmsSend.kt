/*
 * Sends sign, phone and type on to the service; no argument is checked here.
 */
package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

suspend fun DataBasketBallRepository.getAppSmsSend(sign: String, phone: String, type: Int): ApiResponse<Any?> = DataBasketBallRepository.service.getAppSmsSend(sign, phone, type)
