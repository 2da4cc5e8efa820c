/*
 * Fetches a match's warning data in a coroutine and splits the answer between two LiveData fields
 * that FenbeNoWarningFragment observes. Successful data goes to fenbeNoInfo, an error with code
 * 3000 goes to falseErrInfo, and any other error goes only to the caller's errorCall.
 */
package net.gartario.kqd.ui.main.match.detail.member.fenbeno

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launch
import net.gartario.kqd.data.DataRepository
import net.gartario.kqd.data.local.CacheManager

class FenbeNoWarningModel : BaseViewModel() {

    // 假球结果
    val fenbeNoInfo = MutableLiveData<Any>()

    // 错误码3000时返回的数据
    val falseErrInfo = MutableLiveData<Any>()

    /**
     * errorCall defaults to doing nothing; the fragment passes one that stops its spinner.
     */
    fun fetchFootballVipWarning(matchId: Int,errorCall: (Any) -> Unit ={}) {

        launch {
            // The cached last sign is read on each call, so every fetch sends the value current at
            // that moment.
            val lastSign = CacheManager.getLastSign()
            val response =
                DataRepository.getFootballVipWarning(lastSign, matchId)

            handleResponse(response, {
                fenbeNoInfo.value = it.data

            }, {
                // Only error code 3000 is published, and the fragment maps it to state 0. Other
                // error codes are passed to errorCall.
                if (it.code ==3000){
                    falseErrInfo.value = it.data
                } else {
                    errorCall(it)
                }

                false
            })

        }
    }

    override fun start() {

    }


}
