/*
 * Loads the live data of one basketball match. fetchFootballLiveWhole requests it inside launch
 * with CacheManager's last sign and the match id, and puts the result into liveWhole.
 */
package net.gartario.kqd.ui.main.basketball.detail.zhibo

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launch
import net.gartario.kqd.data.getFootballLiveWhole
import net.gartario.kqd.data.local.CacheManager

class MatchBasketBallLiveModel : BaseViewModel() {
    /**
     * The untyped live data of the match; the fragment reads it back as JSON.
     */
    val liveWhole = MutableLiveData<Any>()

    override fun start() {
    }

    fun fetchFootballLiveWhole(matchId: Int) {
        launch {
            val response = getFootballLiveWhole(CacheManager.getLastSign(), matchId)
            // Only the data field reaches liveWhole, which MatchBasketBallLiveFragment observes.
            handleResponse(response) { liveWhole.value = it.data }
        }
    }
}
