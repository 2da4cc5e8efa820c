package net.gartario.kqd.ui.main.match.follow.histroy

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launch
import net.gartario.kqd.data.DataRepository
import net.gartario.kqd.data.local.CacheManager
import net.gartario.kqd.ui.main.match.all.FootballCellInfoBean

/**
 * The followed football matches between two dates, a page (20 matches) at a time.
 */
class HistoryFocusViewModel : BaseViewModel() {

    private val footballCellHistroyList = MutableLiveData<List<FootballCellInfoBean>>()

    fun getFootballCellHistroyList(): MutableLiveData<List<FootballCellInfoBean>> = footballCellHistroyList

    fun fetchMatchFocuseHistoryList(sdate: String, edate: String, page: Int) {
        launch({
            val response = DataRepository.getMatchFocuseHistoryList(CacheManager.lastSign, sdate, edate, page)
            handleResponse(response, {
                // The screen stores and extends the list it gets, so it receives its own copy.
                footballCellHistroyList.value = ArrayList(it.data ?: emptyList())
            })
        })
    }

    /**
     * type 1 follows the match, 2 stops following it.
     */
    fun fetchFootballMatchFocus(matchid: Int, type: Int, event: Int) {
        launch({
            val response = DataRepository.setFootballMatchFoucse(CacheManager.lastSign, matchid, type, event)
            handleResponse(response, {})
        })
    }

    override fun start() {
    }
}
