/*
 * Fetches a match's analysis data signed with the last cached sign and sorts each reply by result
 * code into three LiveData that LotteryCompetFragment observes. Any other failure goes to a
 * callback.
 */
package net.gartario.kqd.ui.main.match.detail.member.lotterycompet

import androidx.lifecycle.MutableLiveData

import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launch

import net.gartario.kqd.data.DataRepository
import net.gartario.kqd.data.local.CacheManager

class LotteryCompetModel : BaseViewModel() {
    val lotteryInfo = MutableLiveData<Any>()
    val lotteryErrInfo = MutableLiveData<Any>()
    val lotterySuperInfo = MutableLiveData<Any>()

    /**
     * errorCall defaults to a no-op, so callers that pass nothing get no signal for other codes.
     */
    fun fetchFootballVipJcSame(matchid: Int, oddstype: String, errorCall: (Any) -> Unit = {}) {
        launch {
            // The sign is read inside the coroutine, so each fetch uses whatever sign is cached at
            // that moment.
            val sign = CacheManager.getLastSign()
            handleResponse(
                DataRepository.getFootballVipJcSame(sign, matchid, oddstype),
                {
                    // A null data value is still posted; the fragment's observer skips it.
                    lotteryInfo.value = it.data
                },
                {
                    // Code 3000 sends the fragment into its VIP check, and 3001 makes it show the
                    // list. Any other failure code is passed to errorCall.
                    if (it.code == 3000) {
                        lotteryErrInfo.value = it.data
                    } else if (it.code == 3001) {
                        lotterySuperInfo.value = it.data
                    } else {
                        errorCall(it)
                    }
                    false
                }
            )
        }
    }

    override fun start() {}

}
