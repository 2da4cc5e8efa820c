/*
 * Requests the football VIP feature for a match and sorts the answer by result code into three
 * LiveData fields: success data, a 3000 answer and a 3001 answer. Failures with any other code go
 * to the caller's callback.
 */
package net.gartario.kqd.ui.main.match.detail.member.recordaspect

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launch
import net.gartario.kqd.data.DataRepository
import net.gartario.kqd.data.local.CacheManager

class RecordAapectModel : BaseViewModel() {

    val recordInfo = MutableLiveData<Any>()
    val recordErrInfo = MutableLiveData<Any>()
    val recordSuperInfo = MutableLiveData<Any>()

    /**
     * The request sends the last cached sign together with the match id. The default errorCall
     * does nothing, so failures with unlisted codes are dropped unless a caller passes a callback.
     */
    fun fetchFootballVipFeature(matchId: Int, errorCall: (Any?) -> Unit = {}) {
        launch {
            val result =
                DataRepository.getFootballVipFeature(
                    CacheManager.getLastSign(),
                    matchId
                )
            handleResponse(result, {
                recordInfo.value = it.data
            }, {
                when (it.code) {
                    3000 -> {
                        recordErrInfo.value = it.data
                    }
                    3001 -> {
                        recordSuperInfo.value = it.data
                    }
                    else -> errorCall(it.data)
                }
                false
            })
        }
    }


    override fun start() {

    }

}
