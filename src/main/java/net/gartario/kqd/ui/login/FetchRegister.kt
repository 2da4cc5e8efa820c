package net.gartario.kqd.ui.login

import com.evbevia.lib_base.ext.handleResponse
import net.gartario.kqd.data.DataRepository

internal suspend fun LoginViewModel.fetchRegister(
    phone: String, password: String, passwordAgain: String, successCall: (Any?) -> Any?
) {
    // Registration sends no sign: the account is the phone number.
    val response = DataRepository.register(phone, password, passwordAgain)
    handleResponse(response, { successCall(it.data) })
}
