/*
 * Loads the followed basketball matches and changes a match's follow state, both as coroutines
 * started with launch and both sending CacheManager.lastSign.
 */
package net.gartario.kqd.ui.main.basketball.match.follow

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launch
import net.gartario.kqd.data.DataBasketBallRepository
import net.gartario.kqd.data.getFootballMatchFollowList
import net.gartario.kqd.data.local.CacheManager
import net.gartario.kqd.ui.main.basketball.match.bean.BasketBallCellInfo

class FollowBasketBallViewModel : BaseViewModel() {

    /** The basketball matches the user follows. */
    val followListLiveData = MutableLiveData<List<BasketBallCellInfo>>()

    fun fetchFootballMatchFollowList() {
        launch {
            val response = getFootballMatchFollowList(CacheManager.lastSign)
            // Set only in the success block of handleResponse, so a failed request leaves the
            // previous list in place.
            handleResponse(response) {
                followListLiveData.value = it.data
            }
        }
    }

    /**
     * type 1 follows the match, 2 stops following it.
     */
    fun fetchFootballMatchFocus(matchid: Int, type: Int, successCallBack: () -> Unit) {
        launch {
            val response = DataBasketBallRepository.setFootballMatchFoucse(CacheManager.lastSign, matchid, type, 1)
            // The callback runs only on success; callers update their rows and collectData there.
            handleResponse(response) {
                successCallBack()
            }
        }
    }

    override fun start() {
    }
}
