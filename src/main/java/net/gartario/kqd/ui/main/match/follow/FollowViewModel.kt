/*
 * Fetches the user's followed football matches with the cached last sign and posts them to
 * followListLiveData.
 */
package net.gartario.kqd.ui.main.match.follow

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launch
import net.gartario.kqd.data.DataRepository
import net.gartario.kqd.data.local.CacheManager
import net.gartario.kqd.ui.main.match.all.FootballCellInfoBean

class FollowViewModel : BaseViewModel() {

    val followListLiveData = MutableLiveData<List<FootballCellInfoBean>>()

    fun fetchFootballMatchFollowList() {
        launch({
            val response = DataRepository.getFootballMatchFollowList(CacheManager.lastSign)
            handleResponse(response, {
                // The data may be null. FollowFragment treats null like an empty list, showing the
                // empty view and a follow count of 0.
                followListLiveData.value = it.data
            })
        })
    }

    override fun start() {
    }
}
