/*
 * Hands sign, key and valInt to the service and returns whatever ApiResponse it gives back.
 */
package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

suspend fun DataBasketBallRepository.getAppSettingConfig(sign: String, key: String, valInt: Int): ApiResponse<Any?> = DataBasketBallRepository.service.getAppSettingConfig(sign, key, valInt)
