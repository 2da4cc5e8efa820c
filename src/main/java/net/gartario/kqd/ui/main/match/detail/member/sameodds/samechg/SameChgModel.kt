/*
 * Fetches the same-moment list for SameChgActivity. Each call launches one request for the given
 * page with the cached last sign and posts the response data, untyped, to sameChg.
 */
package net.gartario.kqd.ui.main.match.detail.member.sameodds.samechg

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launch
import net.gartario.kqd.data.DataRepository
import net.gartario.kqd.data.local.CacheManager

/**
 * Pages of past matches that had the same odds at the same moment.
 */
class SameChgModel : BaseViewModel() {
    /**
     * Typed Any because the activity parses the rows itself.
     */
    val sameChg = MutableLiveData<Any>()

    override fun start() {}

    fun fetchFootballVipSameMomentList(matchId: Int, type: Int, page: Int, companyId: String) {
        launch {
            handleResponse(
                DataRepository.getFootballVipSameMomentList(CacheManager.getLastSign(), matchId, type, page, companyId),
                {
                    sameChg.value = it.data
                }
            )
        }
    }
}
