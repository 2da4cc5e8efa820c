/*
 * Fetches a match's index data in a coroutine, sending the cached last sign and the match id to
 * DataRepository. A successful response's data goes to indexBallInfo for observers. An error
 * response's data goes to indexErrInfo only when its code is 3000.
 */
package net.gartario.kqd.ui.main.match.detail.member.index

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.launch
import com.evbevia.lib_base.ext.handleResponse
import net.gartario.kqd.data.DataRepository
import net.gartario.kqd.data.local.CacheManager

class BetfairIndexModel : BaseViewModel() {

    /**
     * Receives data.data from a successful response.
     */
    val indexBallInfo = MutableLiveData<Any>()

    val indexErrInfo = MutableLiveData<Any>()

    override fun start() {

    }

    fun fetchFootballVipBetFa(matchid: Int, errorCall: (Any) -> Unit = {}) {

        launch {

            val lastSign = CacheManager.getLastSign()

            DataRepository.getFootballVipBetFa(lastSign, matchid).also { data ->

                handleResponse(
                    response = data,
                    success = {
                        indexBallInfo.value = data.data
                    },
                    error = {
                        if (data.code == 3000) {
                            // Only code 3000 reaches observers; any other error leaves both
                            // LiveData values unchanged.
                            indexErrInfo.value = data.data
                        }
                        false
                    },
                )
            }
        }
    }

}
