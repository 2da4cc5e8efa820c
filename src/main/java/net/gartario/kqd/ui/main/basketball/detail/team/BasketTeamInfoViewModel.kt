/*
 * Loads one team's profile for a basketball match and publishes it through LiveData. The
 * repository call is signed with the sign last stored in CacheManager. Inside the block passed to
 * handleResponse, the payload is mapped into TeamInfo, and the caller's callback runs afterwards.
 */
package net.gartario.kqd.ui.main.basketball.detail.team

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.launch
import com.evbevia.lib_base.ext.handleResponse
import net.gartario.kqd.data.DataBasketBallRepository
import net.gartario.kqd.data.local.CacheManager
import team.TeamInfo
import json.JsonUtils

class BasketTeamInfoViewModel : BaseViewModel() {
    override fun start() {
    }
    /**
     * Holds the latest TeamInfo delivered by the fetch method.
     */
    val teamBaseInfo = MutableLiveData<TeamInfo>()
    fun fetchFootballTeamBaseInfo(matchId: Int, teamId:Int,
                                  successCallBack: () -> Any = {}) {
        launch {
            val sign = CacheManager.getLastSign()
            val result =
                DataBasketBallRepository.getFootballTeamBaseInfo(sign, matchId,teamId)
            this@BasketTeamInfoViewModel.handleResponse(result) {
                // Re-map the response payload into the team info bean through JSON
                teamBaseInfo.value = JsonUtils
                    .fromJson(JsonUtils.toJson(it.data), TeamInfo::class.java)
                // Runs only after teamBaseInfo has been assigned, so the callback can read the new
                // value.
                successCallBack()
            }
        }
    }

}
