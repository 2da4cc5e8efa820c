package net.gartario.kqd.ui.main.mine

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launch
import net.gartario.kqd.data.DataRepository
import net.gartario.kqd.data.bean.CoinInfo
import net.gartario.kqd.data.bean.UserInfoDataBean

/**
 * The Mine tab: the user shown and the user's coins (integral), asked for when the tab opens.
 */
class MineViewModel : BaseViewModel() {

    val user = ObservableField<UserInfoDataBean?>()

    val integral = MutableLiveData<CoinInfo?>()

    val userName = ObservableField<String>()
    val userAttach = ObservableField<String>()
    val userFan = ObservableField<String>()
    val userProfile = ObservableField<String>()

    override fun start() {
        fetchUserIntegral()
    }

    private fun fetchUserIntegral() {
        launch({
            handleResponse(DataRepository.getUserIntegral(), { integral.value = it.data })
        })
    }
}
