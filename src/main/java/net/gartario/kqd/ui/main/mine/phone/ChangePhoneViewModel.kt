/*
 * Wraps the three requests of the phone change, each sent under the stored sign: sending an SMS
 * code of type SMS_TYPE_PHONE, checking the old number's code, and binding the new number. Each
 * call runs inside launch and reports success to the caller's callback through handleResponse. The
 * view model keeps no state of its own.
 */
package net.gartario.kqd.ui.main.mine.phone

import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launch
import net.gartario.kqd.data.DataRepository
import net.gartario.kqd.data.local.CacheManager

/**
 * Changing the bound phone: the old number is proven by its SMS code, then the new one by its own.
 */
class ChangePhoneViewModel : BaseViewModel() {

    override fun start() = Unit

    fun fetchAppSmsSend(phone: String, successCall: (Any?) -> Unit) {
        launch({
            handleResponse(DataRepository.getAppSmsSend(CacheManager.getLastSign(), phone, SMS_TYPE_PHONE), {
                // The response data goes to the caller unchanged, and ChangePhoneActivity hands it
                // to its countdown.
                successCall(it.data)
            })
        })
    }

    fun fetchUserCheckOldPhone(phone: String, code: String, successCall: () -> Unit) {
        launch({
            handleResponse(DataRepository.userCheckOldPhone(CacheManager.getLastSign(), phone, code), { successCall() })
        })
    }

    fun fetchUserSetNewPhone(phone: String, code: String, phone2: String, code2: String, successCall: () -> Unit) {
        launch({
            // The old number and code go in the same request as the new number and code.
            val response = DataRepository.userSetNewPhone(CacheManager.getLastSign(), phone, code, phone2, code2)
            handleResponse(response, { successCall() })
        })
    }

    companion object {
        /**
         * The same SMS type is used for both the old and the new number.
         */
        private const val SMS_TYPE_PHONE = 4
    }
}
