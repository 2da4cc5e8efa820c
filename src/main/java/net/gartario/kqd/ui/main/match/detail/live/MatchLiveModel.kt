/*
 * Fetches a match's full live information on request and exposes it through liveInfo, which
 * MatchLiveFragment observes.
 */
package net.gartario.kqd.ui.main.match.detail.live

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launch
import net.gartario.kqd.data.DataRepository
import net.gartario.kqd.data.local.CacheManager

class MatchLiveModel : BaseViewModel() {
    val liveInfo = MutableLiveData<Any>()

    override fun start() {

    }

    /**
     * 获取比赛详细信息（全部）
     * @param matchId Int
     */
    fun fetchFootballLiveMatchInfo(matchId: Int) {
        launch {
            // Sends the last stored sign from CacheManager along with the match id; only a
            // response that handleResponse accepts updates liveInfo with its data.
            val sign = CacheManager.getLastSign()
            val result = DataRepository.getFootballLiveWhole(sign, matchId)
            handleResponse(result, { liveInfo.value = it.data })
        }
    }
}
