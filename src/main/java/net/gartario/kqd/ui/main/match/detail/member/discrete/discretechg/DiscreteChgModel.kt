/*
 * Loads one page at a time of a match's odds-change history for the chosen bookmakers, either as
 * average odds or as discrete values, into two separate LiveData fields. Each fetch signs with the
 * last cached sign and posts only on success, because no error lambda is passed.
 */
package net.gartario.kqd.ui.main.match.detail.member.discrete.discretechg

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launch
import net.gartario.kqd.data.DataRepository
import net.gartario.kqd.data.local.CacheManager

/**
 * Pages (20 rows each) of the bookmakers' average odds (type 0) or of their discrete values
 * (type 1) over time.
 */
class DiscreteChgModel : BaseViewModel() {
    /**
     * Each post replaces the value with just that page's data, so an observer that keeps earlier
     * pages must add to its own list.
     */
    val discreteAvgOddsChg = MutableLiveData<Any>()
    val discreteChg = MutableLiveData<Any>()

    override fun start() {}

    /**
     * page and companyIds go to the repository unchanged; this model does not track which page
     * comes next.
     */
    fun fetchFootballVipAvgOddsChg(matchId: Int, page: Int, companyIds: String) {
        launch {
            handleResponse(
                DataRepository.getFootballVipAvgOddsChg(CacheManager.getLastSign(), matchId, page, companyIds),
                {
                    discreteAvgOddsChg.value = it.data
                }
            )
        }
    }

    fun fetchFootballVipDiscreteChg(matchId: Int, page: Int, companyIds: String) {
        launch {
            handleResponse(
                DataRepository.getFootballVipDiscreteChg(CacheManager.getLastSign(), matchId, page, companyIds),
                {
                    discreteChg.value = it.data
                }
            )
        }
    }
}
