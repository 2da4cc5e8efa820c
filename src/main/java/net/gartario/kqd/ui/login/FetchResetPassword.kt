package net.gartario.kqd.ui.login

import com.evbevia.lib_base.ext.handleResponse
import net.gartario.kqd.data.DataRepository
import net.gartario.kqd.data.local.CacheManager

internal suspend fun LoginViewModel.fetchResetPassword(
    phone: String, code: String, password: String, successCall: (Any?) -> Any?
) {
    // The SMS code sent to phone proves the account; password replaces the old one.
    val sign = CacheManager.lastSign
    val response = DataRepository.setResetPassword(sign, phone, code, password)
    handleResponse(response, { successCall(it.data) })
}
