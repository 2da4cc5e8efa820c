/*
 * Fetches a league's standings and republishes the response data as a JSON string through
 * scoreData, which LeagueScoreFragment observes.
 */
package net.gartario.kqd.ui.info.model.leaguefragments

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launch
import json.JsonUtils
import net.gartario.kqd.data.DataRepository
import net.gartario.kqd.data.local.CacheManager

class LeagueScoreViewModel : BaseViewModel() {
    val scoreData = MutableLiveData<String>()
    override fun start() {

    }

    /**
     * Sends the sign from CacheManager with the three arguments, and on success serializes it.data
     * into scoreData. The fragment passes its season as mLeaguename.
     */
    fun fetchFootballDataLeagueScore(league_id: Int, mLeaguename: String, league_id_sub: Int) {
        launch {
            val lastSign = CacheManager.getLastSign()
            handleResponse(
                DataRepository.getFootballDataLeagueScore(lastSign, league_id, mLeaguename, league_id_sub),
                { scoreData.value = JsonUtils.toJson(it.data) }
            )
        }
    }

}
