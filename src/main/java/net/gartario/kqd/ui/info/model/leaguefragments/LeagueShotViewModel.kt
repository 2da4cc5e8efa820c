/*
 * Fetches a league's shooting ranking for a given league id and name and republishes the response
 * data as a JSON string in leagueShots. The session sign is read from CacheManager on each call,
 * and the value is set only inside the handleResponse success lambda.
 */
package net.gartario.kqd.ui.info.model.leaguefragments

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launch
import ext.toJson
import net.gartario.kqd.data.DataRepository
import net.gartario.kqd.data.local.CacheManager

class LeagueShotViewModel : BaseViewModel() {

    val leagueShots = MutableLiveData<String>()

    override fun start() {

    }

    fun fetchFootballDataLeagueShot(leagueId: Int, leagueName: String) {
        launch {
            // The sign is read when the coroutine runs, so each fetch uses whatever CacheManager
            // holds at that moment.
            val sessionId = CacheManager.lastSign
            val resp =
                DataRepository.getFootballDataLeagueRankShoot(sessionId, leagueId, leagueName)
            handleResponse(resp, {
                leagueShots.value = it.data.toJson()
            })
        }
    }
}
