/*
 * Passes sign and receipt on to the service and returns its response without checking it.
 */
package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

suspend fun DataBasketBallRepository.getAppPayDoAlipay(sign: String, receipt: String): ApiResponse<Any?> = DataBasketBallRepository.service.getAppPayDoAlipay(sign, receipt)
