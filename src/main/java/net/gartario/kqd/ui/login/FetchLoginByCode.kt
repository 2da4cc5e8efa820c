/*
 * Logs in with a phone number and code, signed with the cached sign, and passes the reply to
 * handleResponse.
 */
package net.gartario.kqd.ui.login

import com.evbevia.lib_base.ext.handleResponse
import net.gartario.kqd.data.DataRepository
import net.gartario.kqd.data.local.CacheManager

internal suspend fun LoginViewModel.fetchLoginByCode(
    phone: String, code: String, successCall: (Any?) -> Any?
) {
    // The sign is read from CacheManager on every call, not kept in the view model.
    val sign = CacheManager.lastSign
    val response = DataRepository.getLoginByCode(sign, phone, code)
    handleResponse(response, { successCall(it.data) })
}
