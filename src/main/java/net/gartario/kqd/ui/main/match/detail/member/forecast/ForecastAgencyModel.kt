/*
 * Fetches a match's agency forecasts into forecastBallInfo, signing the request with the last
 * cached sign. A failure with code 3000 posts its data to forecastErrInfo, and any other failure
 * goes to the caller's errorCall, which by default does nothing.
 */
package net.gartario.kqd.ui.main.match.detail.member.forecast

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launch
import net.gartario.kqd.data.DataRepository
import net.gartario.kqd.data.local.CacheManager

/**
 * 机构预测: code 3000 (not a VIP) posts its data to forecastErrInfo.
 */
class ForecastAgencyModel : BaseViewModel() {
    val forecastBallInfo = MutableLiveData<Any>()
    val forecastErrInfo = MutableLiveData<Any>()

    override fun start() {}

    fun fetchFootballVipForecast(matchId: Int, errorCall: (Any) -> Unit = {}) {
        launch {
            handleResponse(
                DataRepository.getFootballVipForecast(CacheManager.getLastSign(), matchId),
                {
                    forecastBallInfo.value = it.data
                },
                {
                    if (it.code == 3000) {
                        forecastErrInfo.value = it.data
                    } else {
                        errorCall(it)
                    }
                    // The lambda returns false in both branches, and handleResponse receives that
                    // value.
                    false
                }
            )
        }
    }
}
