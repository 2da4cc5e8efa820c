/*
 * Logs in with a phone number and password, signed with the cached sign, and passes the reply to
 * handleResponse.
 */
package net.gartario.kqd.ui.login

import com.evbevia.lib_base.ext.handleResponse
import net.gartario.kqd.data.DataRepository
import net.gartario.kqd.data.local.CacheManager

internal suspend fun LoginViewModel.fetchLoginByPwd(
    phone: String, password: String, successCall: (Any?) -> Any?
) {
    val sign = CacheManager.lastSign
    val response = DataRepository.getLoginByPwd(sign, phone, password)
    // Only the response's data reaches successCall, not the whole response.
    handleResponse(response, { successCall(it.data) })
}
