/*
 * Requests a match's VIP rebound data in a coroutine and splits the answer across three LiveData
 * fields: success data goes to recordInfo, code 3000 data to recordErrInfo and code 3001 data to
 * recordSuperInfo, for observers to react to.
 */
package net.gartario.kqd.ui.main.match.detail.member.recordaspect

import androidx.lifecycle.MutableLiveData

import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launch

import net.gartario.kqd.data.DataRepository
import net.gartario.kqd.data.local.CacheManager

class ExtremeReboundModel : BaseViewModel() {
    val recordInfo = MutableLiveData<Any?>()
    val recordErrInfo = MutableLiveData<Any?>()
    val recordSuperInfo = MutableLiveData<Any?>()

    fun fetchFootballVipRebound(matchid: Int, errorCall: (Any?) -> Unit = {}) {
        launch {
            val token = CacheManager.getLastSign()
            val footballVipRebound = DataRepository.getFootballVipRebound(token, matchid)
            handleResponse(footballVipRebound, {
                recordInfo.value = it.data
            }) {
                // Any other failure code sets none of the three fields, so their observers see no
                // change.
                when (it.code) {
                    3_000 -> recordErrInfo.value = it.data
                    3_001 -> recordSuperInfo.value = it.data
                }
                false
            }
        }
    }

    override fun start() {
    }
}
