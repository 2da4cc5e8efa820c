/*
 * Loads the fixtures of one day and sets or clears the follow state of a match. Both requests pass
 * CacheManager.lastSign and go through launch and handleResponse. A day's list goes to
 * featureListLiveData; a follow change reports back only through its callback.
 */
package net.gartario.kqd.ui.main.match.schedule

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launch
import net.gartario.kqd.data.DataRepository
import net.gartario.kqd.data.local.CacheManager
import net.gartario.kqd.ui.main.match.bean.FootballFeatureBean

class ScheduleViewModel : BaseViewModel() {

    /**
     * The fixtures of the chosen day. MatchFragment also reads it to build the league filter.
     */
    val featureListLiveData = MutableLiveData<List<FootballFeatureBean>>()

    fun fetchFootballMatchFeature(date: String) {
        launch({
            val response = DataRepository.getFootballMatchFeature(CacheManager.lastSign, date)
            handleResponse(response, {
                // Replaces the previous day's list; the fragment filters it again on each change.
                featureListLiveData.value = it.data
            })
        })
    }

    /**
     * type 1 follows the match, 2 stops following it.
     */
    fun fetchFootballMatchFocus(matchid: Int, type: Int, successCallBack: () -> Unit) {
        launch({
            // The last argument is always 1 here.
            val response = DataRepository.setFootballMatchFoucse(CacheManager.lastSign, matchid, type, 1)
            handleResponse(response, {
                // Only handleResponse's success lambda is given here, so the callback runs only on
                // success.
                successCallBack()
            })
        })
    }

    override fun start() {
    }
}
