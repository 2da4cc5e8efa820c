/*
 * Fetches a league's match schedule inside a coroutine started by launch, and publishes the
 * response data as JSON text in matchData for the fragment to observe.
 */
package net.gartario.kqd.ui.info.model.leaguefragments

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.launch
import com.evbevia.lib_base.ext.handleResponse
import net.gartario.kqd.data.DataRepository
import net.gartario.kqd.data.local.CacheManager
import json.JsonUtils

class LeagueMatchViewModel : BaseViewModel() {
    override fun start() {}

    // 赛程
    val matchData = MutableLiveData<String>()

    /**
     * CacheManager.lastSign is read on each call, so every request carries the current value;
     * mLeaguename receives the fragment's season. Only the block passed to handleResponse writes
     * matchData, serialising it.data back to JSON.
     */
    fun fetchFootballDataLeagueMatch(league_id: Int, mLeaguename: String, league_id_sub: Int) {
        launch {
            val lastSign = CacheManager.lastSign
            val response = DataRepository.getFootballDataLeagueMatch(lastSign, league_id, mLeaguename, league_id_sub)
            handleResponse(response, {
                matchData.value = JsonUtils.toJson(it.data)
            })
        }
    }
}
