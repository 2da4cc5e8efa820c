package net.gartario.kqd.ui.signin

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launch
import net.gartario.kqd.data.DataRepository
import net.gartario.kqd.data.local.CacheManager

/**
 * The daily sign-in of the welfare centre: the days of the streak with their rewards, and the
 * claim of today's reward.
 */
class UserWelfareCenterSignInViewModel : BaseViewModel() {

    /** The sign-in page as the server sends it: signin, days, points and the list of days. */
    val signInData = MutableLiveData<Any?>()

    override fun start() = Unit

    fun fetchWelfareCenterSignIn(page: String) {
        launch({
            val response = DataRepository.getWelfareCenterSignIn(CacheManager.getLastSign(), page)
            handleResponse(response, { signInData.value = it.data })
        })
    }

    fun fetchWelfareReceiveSignIn(couponId: Int, successCall: (String?) -> Unit) {
        launch({
            val response = DataRepository.getWelfareReceiveSignIn(CacheManager.getLastSign(), couponId)
            handleResponse(response, { successCall(it.msg) })
        })
    }
}
