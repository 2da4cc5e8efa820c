package net.gartario.kqd.ui.main.mine

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launch
import net.gartario.kqd.data.DataRepository
import net.gartario.kqd.data.bean.CoinInfo
import net.gartario.kqd.data.bean.UserInfoDataBean
import net.gartario.kqd.data.local.UserManager

/**
 * The Mine tab: the user shown and the user's coins (integral), asked for when the tab opens
 * with a user logged in (for no user the server answers -1001, which would open the login).
 */
class MineViewModel : BaseViewModel() {

    val user = ObservableField<UserInfoDataBean?>()

    val integral = MutableLiveData<CoinInfo?>()

    val userName = ObservableField<String>()
    val userAttach = ObservableField<String>()
    val userFan = ObservableField<String>()
    val userProfile = ObservableField<String>()

    override fun start() {
        if (UserManager.isLogin) {
            fetchUserIntegral()
        }
    }

    private fun fetchUserIntegral() {
        launch({
            handleResponse(DataRepository.getUserIntegral(), { integral.value = it.data })
        })
    }
}
