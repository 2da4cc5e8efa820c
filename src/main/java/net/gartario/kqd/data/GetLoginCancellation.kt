/*
 * Sends a signed account-cancellation request to DataRepository.service and returns its
 * ApiResponse unchanged.
 */
package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * 功能:注销账号
 */
suspend fun getLoginCancellation(sign: String): ApiResponse<Any> {
    return DataRepository.service.getLoginCancellation(sign = sign)
}
