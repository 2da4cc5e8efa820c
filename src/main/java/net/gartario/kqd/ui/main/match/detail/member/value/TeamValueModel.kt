/*
 * Requests the player value data for one match and publishes the result through LiveData. Success
 * data goes to teamValueInfo. Error code 3000 puts its data in teamErrInfo.
 */
package net.gartario.kqd.ui.main.match.detail.member.value

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launch
import net.gartario.kqd.data.DataRepository
import net.gartario.kqd.data.local.CacheManager

class TeamValueModel : BaseViewModel() {
    val teamValueInfo = MutableLiveData<Any>()
    val teamErrInfo = MutableLiveData<Any>()
    override fun start() {

    }

    fun fetchFootballVipPlayerValue(
        matchid: Int,errorCall:(Any)->Unit = {}){
        launch {
            // The cached last sign is read on each call inside the coroutine and sent together
            // with the match id.
            val lastSign = CacheManager.getLastSign()
            val resp = DataRepository.getFootballVipPlayerValue(lastSign,matchid)
            handleResponse(resp,
                {
                    teamValueInfo.value = it.data
                },
                {
                    // Only code 3000 posts its data. Any other error code leaves both LiveData
                    // values unchanged.
                    when (it.code) {
                        3000 -> {
                            teamErrInfo.value = it.data
                        }
                    }
                    false
                }
            )
        }
    }
}
