/*
 * Loads a VIP static prediction for one match and routes the result into one of three LiveData
 * fields, so the screen can tell a normal result from the two special error codes. Each call to
 * fetchFootballVipStaticPredict starts its own coroutine through launch, with the last cached sign
 * sent along with the match id. Error codes other than 3000 and 3001 go only to the caller's
 * errorCall lambda.
 */
package net.gartario.kqd.ui.main.match.detail.member.recordaspect

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launch
import net.gartario.kqd.data.DataRepository
import net.gartario.kqd.data.local.CacheManager

class StaticPredictModel : BaseViewModel() {

    val recordInfo = MutableLiveData<Any>()
    val recordErrInfo = MutableLiveData<Any>()
    val recordSuperInfo = MutableLiveData<Any>()

    override fun start() {
    }

    fun fetchFootballVipStaticPredict(matchId: Int, errorCall: (Any) -> Unit = {}) {
        launch {
            // The sign is read again on every fetch, so a sign refreshed between calls is picked
            // up.
            val signCache = CacheManager.getLastSign()
            val dataRepository = DataRepository.getFootballVipStaticPredict(signCache, matchId)
            handleResponse(
                dataRepository,
                success = {
                    recordInfo.value = it.data

                },
                error = {
                    if (it.code == 3000){
                        // Code 3000 keeps its payload apart from a normal result, on
                        // recordErrInfo.
                        recordErrInfo.value = it.data
                    } else if (it.code == 3001){
                        // Code 3001 goes to recordSuperInfo, a third observable path.
                        recordSuperInfo.value = it.data
                    } else {
                        // The default errorCall does nothing, so with no lambda other error codes
                        // are dropped without notice.
                        errorCall(it)
                    }
                    return@handleResponse false
                }
            )
        }

    }
}
