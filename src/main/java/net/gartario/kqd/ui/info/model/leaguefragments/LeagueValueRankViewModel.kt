/*
 * Fetches a league's value ranking by league id and publishes the response data, reserialized to
 * JSON, in rankValue. The fragment observes rankValue to fill its list and stop its refresh
 * spinner.
 */
package net.gartario.kqd.ui.info.model.leaguefragments

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launch
import ext.toJson
import net.gartario.kqd.data.DataRepository
import net.gartario.kqd.data.local.CacheManager

class LeagueValueRankViewModel : BaseViewModel() {

    val rankValue = MutableLiveData<String>()

    override fun start() {

    }

    fun fetchFootballDataLeagueRankValue(leagueId: Int) {
        launch {
            // The current session sign is read on every fetch, including each pull-to-refresh.
            val sessionId = CacheManager.lastSign
            val resp = DataRepository.getFootballDataLeagueRankValue(sessionId, leagueId)
            handleResponse(resp, {
                rankValue.value = it.data.toJson()
            })
        }
    }
}
