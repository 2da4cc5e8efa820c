/*
 * Loads a match's discrete odds analysis and the bookmaker list for its filter, and posts each
 * response's data to a LiveData for the screen to observe. Both requests are signed with
 * CacheManager.getLastSign() and run through launch and handleResponse.
 */
package net.gartario.kqd.ui.main.match.detail.member.discrete

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launch
import net.gartario.kqd.data.DataRepository
import net.gartario.kqd.data.local.CacheManager

/**
 * 指数分析 (discrete odds) and the bookmakers for its filter. Code 3000 posts to discreteErrInfo.
 */
class DiscreteModel : BaseViewModel() {
    /**
     * discreteInfo is set only on success; discreteErrInfo receives the failure data for code
     * 3000.
     */
    val discreteInfo = MutableLiveData<Any>()
    val discreteErrInfo = MutableLiveData<Any>()
    val companyInfo = MutableLiveData<Any>()

    override fun start() {}

    /**
     * companyIds: the chosen bookmakers' ids joined by commas; "" for all.
     */
    fun fetchFootballVipDiscrete(matchId: Int, companyIds: String, errorCall: (Any) -> Unit = {}) {
        launch {
            handleResponse(
                DataRepository.getFootballVipDiscrete(CacheManager.getLastSign(), matchId, companyIds),
                {
                    discreteInfo.value = it.data
                },
                {
                    if (it.code == 3000) {
                        discreteErrInfo.value = it.data
                    } else {
                        // errorCall defaults to doing nothing, so a caller that omits it gets no
                        // notice of failures other than 3000.
                        errorCall(it)
                    }
                    // Both branches end with false, and that is the lambda's result handed back to
                    // handleResponse.
                    false
                }
            )
        }
    }

    fun fetchFootballVipCompany() {
        launch {
            // No error lambda is passed, so a failed company request posts nothing to companyInfo.
            handleResponse(DataRepository.getFootballVipCompany(CacheManager.getLastSign(), 0), {
                companyInfo.value = it.data
            })
        }
    }
}
