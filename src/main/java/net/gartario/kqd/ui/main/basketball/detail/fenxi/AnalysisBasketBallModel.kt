/*
 * Loads the analysis of one basketball match. fetchFootballAnalysisWhole requests it inside launch
 * with CacheManager's last sign and the match id, and exposes the result through analysisInfo.
 */
package net.gartario.kqd.ui.main.basketball.detail.fenxi

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launch
import net.gartario.kqd.data.getFootballAnalysisWhole
import net.gartario.kqd.data.local.CacheManager

class AnalysisBasketBallModel : BaseViewModel() {
    /**
     * The untyped analysis of the match; the fragment reads it back as JSON.
     */
    val analysisInfo = MutableLiveData<Any>()

    override fun start() {
    }

    fun fetchFootballAnalysisWhole(matchId: Int) {
        launch {
            val response = getFootballAnalysisWhole(CacheManager.getLastSign(), matchId)
            // The block given to handleResponse receives the response, and only its data field
            // reaches analysisInfo.
            handleResponse(response) { analysisInfo.value = it.data }
        }
    }
}
