/*
 * Loads the whole analysis of one match for AnalysisFragment: fetchFootballAnalysisWhole requests
 * it with the cached sign and the match id, and the answer's data goes to analysisInfo, which the
 * fragment observes.
 */
package net.gartario.kqd.ui.main.match.detail.analysis

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launch
import net.gartario.kqd.data.DataRepository
import net.gartario.kqd.data.local.CacheManager

class AnalysisModel : BaseViewModel() {
    /**
     * Holds the untyped response data, which the fragment serializes back to JSON before parsing.
     */
    val analysisInfo = MutableLiveData<Any>()

    override fun start() {
    }

    /**
     * 获取比赛分析（全部）
     */
    fun fetchFootballAnalysisWhole(matchId: Int) {
        launch {
            val result = DataRepository.getFootballAnalysisWhole(CacheManager.getLastSign(), matchId)
            // analysisInfo is written only from the success branch.
            handleResponse(result, { analysisInfo.value = it.data })
        }
    }
}
