/*
 * Forwards all five order arguments, in the same order, to the service and returns its untyped
 * response unchanged.
 */
package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

suspend fun DataBasketBallRepository.getAppPayOrders(sign: String, plat: Int, shopping_id: Int, pay_type: Int, coupon60_id: Int): ApiResponse<Any?> = DataBasketBallRepository.service.getAppPayOrders(sign, plat, shopping_id, pay_type, coupon60_id)
