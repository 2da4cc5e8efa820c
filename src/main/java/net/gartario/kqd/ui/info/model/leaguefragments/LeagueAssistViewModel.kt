/*
 * Loads a league's assist ranking from DataRepository inside launch and publishes it as a JSON
 * string in assistRanks, which LeagueAssistFragment parses back into PlayerAssist items.
 */
package net.gartario.kqd.ui.info.model.leaguefragments

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launch
import net.gartario.kqd.data.DataRepository
import net.gartario.kqd.data.local.CacheManager
import json.JsonUtils

class LeagueAssistViewModel : BaseViewModel() {

    val assistRanks = MutableLiveData<String>()

    /**
     * mLeaguename receives the season string from LeagueAssistFragment, and CacheManager.lastSign
     * is sent with the request.
     */
    fun fetchFootballDataLeagueAssist(league_id: Int, mLeaguename :String) {
        launch {
            val assistResp = DataRepository.getFootballDataLeagueRankAssist(
                CacheManager.lastSign,
                league_id,mLeaguename
            )
            handleResponse(assistResp) {
                assistRanks.value = JsonUtils.toJson(it.data)
            }
        }
    }

    override fun start() {

    }

}
