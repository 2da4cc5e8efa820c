/*
 * Requests an SMS send for a phone number and type, signed with the cached sign, and passes the
 * reply to handleResponse.
 */
package net.gartario.kqd.ui.login

import com.evbevia.lib_base.ext.handleResponse
import net.gartario.kqd.data.DataRepository
import net.gartario.kqd.data.local.CacheManager

internal suspend fun LoginViewModel.fetchAppSmsSend(
    phone: String, type: Int, successCall: (Any?) -> Any?
) {
    val sign = CacheManager.lastSign
    val response = DataRepository.getAppSmsSend(sign, phone, type)
    // The lambda forwards only the response's data to successCall.
    handleResponse(response, { successCall(it.data) })
}
