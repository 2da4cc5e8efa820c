package net.gartario.kqd.ui.login

import com.evbevia.lib_base.BaseApp
import com.evbevia.lib_base.ext.handleResponse
import net.gartario.kqd.data.DataRepository
import net.gartario.kqd.data.local.CacheManager
import utils.DeviceUtils

/**
 * Sets the password of the account of phone, proven by its SMS code; the account is made when
 * there is none.
 */
internal suspend fun LoginViewModel.fetchLoginSetPassword(
    phone: String, code: String, password: String, passwordAgain: String, successCall: (Any?) -> Any?
) {
    val sign = CacheManager.lastSign
    val devId = DeviceUtils.getImei(BaseApp.getContext())
    val response = DataRepository.getLoginSetPassword(sign, phone, code, password, passwordAgain, devId)
    handleResponse(response, { successCall(it.data) })
}

/**
 * Sets the password of the logged-in user.
 */
internal suspend fun LoginViewModel.fetchSetPasswordOnly(password: String, successCall: (Any?) -> Any?) {
    val sign = CacheManager.lastSign
    val response = DataRepository.setPasswordOnly(sign, password)
    handleResponse(response, { successCall(it.data) })
}
