/*
 * Loads live match detail and sends focus changes through the basketball repository, each inside a
 * launched block that first reads the last sign from the cache. Each response goes through
 * handleResponse, whose success branch either stores the detail in liveDetail or passes the
 * response data to the caller's callback.
 */
package net.gartario.kqd.ui.main.basketball.detail

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launch
import live.LiveDetailBean
import net.gartario.kqd.data.DataBasketBallRepository
import net.gartario.kqd.data.local.CacheManager

class MatchBasketBallDetailModel : BaseViewModel() {
    val liveDetail = MutableLiveData<LiveDetailBean>()

    fun fetchFootballLiveMatchInfo(matchid: Int, successCallBack: () -> Any = {}) {
        launch() {
            val lastSign = CacheManager.getLastSign()
            val response = DataBasketBallRepository.getFootballLiveMatchInfo(lastSign, matchid)
            handleResponse(response) {
                // liveDetail is set before successCallBack runs, so the callback can already read
                // the new value.
                liveDetail.value = it.data
                successCallBack()
            }
        }
    }

    fun fetchFootballMatchFocus(matchid: Int, type: Int, event: Int, successCallBack: (Any?) -> Any = {}) {
        launch() {
            val lastSign = CacheManager.getLastSign()
            val response = DataBasketBallRepository.setFootballMatchFoucse(lastSign, matchid, type, event)
            handleResponse(response) {
                successCallBack(it.data)
            }
        }
    }

    override fun start() {

    }
}
