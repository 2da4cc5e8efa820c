/*
 * Forwards sign, type, imei and ouid in the same order to the service, and does not use the
 * extension receiver.
 */
package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

suspend fun DataBasketBallRepository.getAppCoolRecord(sign: String, type: Int, imei: String, ouid: String): ApiResponse<Any?> = DataBasketBallRepository.service.getAppCoolRecord(sign, type, imei, ouid)
