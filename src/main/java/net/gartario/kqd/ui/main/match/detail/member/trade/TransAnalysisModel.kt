/*
 * Fetches one match's trade figures and routes the result. Success data goes to tradeBallInfo, an
 * error with code 3000 puts its data on tradeErrInfo, and any other error goes to errorCall.
 */
package net.gartario.kqd.ui.main.match.detail.member.trade

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launch
import net.gartario.kqd.data.DataRepository
import net.gartario.kqd.data.local.CacheManager

/**
 * 热度统计: code 3000 (not a VIP) posts its data to tradeErrInfo.
 */
class TransAnalysisModel : BaseViewModel() {
    val tradeBallInfo = MutableLiveData<Any>()
    val tradeErrInfo = MutableLiveData<Any>()

    override fun start() {}

    /**
     * errorCall defaults to doing nothing, so a caller that passes none ignores every error except
     * code 3000.
     */
    fun fetchFootballVipTrade(matchId: Int, errorCall: (Any) -> Unit = {}) {
        launch {
            handleResponse(
                DataRepository.getFootballVipTrade(CacheManager.getLastSign(), matchId),
                {
                    tradeBallInfo.value = it.data
                },
                {
                    if (it.code == 3000) {
                        tradeErrInfo.value = it.data
                    } else {
                        errorCall(it)
                    }
                    false
                }
            )
        }
    }
}
