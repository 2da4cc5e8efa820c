/*
 * Fetches a match's same-odds guidance for one bookmaker, plus the bookmaker list for its filter,
 * and posts each to its own LiveData. Both requests carry the last cached sign. Failure codes
 * other than 3000 and 3001 post nothing here.
 */
package net.gartario.kqd.ui.main.match.detail.member.sameodds

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launch
import net.gartario.kqd.data.DataRepository
import net.gartario.kqd.data.local.CacheManager

/**
 * 同赔制导 and the bookmakers for its filter. Code 3000 posts to sameOddsErrInfo, 3001 to
 * sameOddsSuperInfo.
 */
class SameOddsModel : BaseViewModel() {
    /**
     * Only the success path sets sameOddsInfo; the two failure fields receive the data sent with
     * their codes.
     */
    val sameOddsInfo = MutableLiveData<Any>()
    val sameOddsErrInfo = MutableLiveData<Any>()
    val sameOddsSuperInfo = MutableLiveData<Any>()
    val companyInfo = MutableLiveData<Any>()

    override fun start() {}

    /**
     * companyId is a single id string that is passed to the repository unchanged.
     */
    fun fetchFootballVipSameOdds(matchId: Int, companyId: String) {
        launch {
            handleResponse(
                DataRepository.getFootballVipSameOdds(CacheManager.getLastSign(), matchId, companyId),
                {
                    sameOddsInfo.value = it.data
                },
                {
                    // There is no errorCall here, so a failure with any other code has nowhere to
                    // go from this model.
                    when (it.code) {
                        3000 -> sameOddsErrInfo.value = it.data
                        3001 -> sameOddsSuperInfo.value = it.data
                    }
                    false
                }
            )
        }
    }

    fun fetchFootballVipCompany() {
        launch {
            // A failed company request posts nothing, because no error lambda is given.
            handleResponse(DataRepository.getFootballVipCompany(CacheManager.getLastSign(), 0), {
                companyInfo.value = it.data
            })
        }
    }
}
