/*
 * Loads one football match's live detail into LiveDetail and sends follow requests, each inside a
 * coroutine started by launch. Both requests pass the sign from CacheManager.getLastSign() along
 * with the match id. Results come back through handleResponse, and the caller's callback then runs
 * with the result.
 */
package net.gartario.kqd.ui.main.match.detail

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launch
import live.LiveDetailBean
import net.gartario.kqd.data.DataRepository
import net.gartario.kqd.data.local.CacheManager

class MatchDetailModel : BaseViewModel() {

    override fun start() {

    }

    /**
     * Stays null until the first detail fetch delivers data, and each later fetch replaces it.
     */
    val LiveDetail = MutableLiveData<LiveDetailBean?>()

    /**
     *  详情
     */
    fun fetchFootballLiveMatchInfo(
        matchid:Int,
        successCallBack: () -> Any? = {}
    ) {
        this.launch {
            DataRepository.getFootballLiveMatchInfo(CacheManager.getLastSign(),matchid).let {
                handleResponse(it) { details ->
                    LiveDetail.value = details.data
                    successCallBack.invoke()
                }
            }
        }
    }

    /**
     * 关注
     */
    fun fetchFootballMatchFocus(
        matchid:Int,
        type:Int,
        event:Int,
        successCallBack: (Any?) -> Any? = {}
    ) {
        this.launch {
            DataRepository.setFootballMatchFoucse(CacheManager.getLastSign(),matchid,type,event).let {
                // The response data goes to the callback unchanged and untyped, so the caller must
                // know its shape.
                handleResponse(it) {  response ->
                    successCallBack(response.data)
                }
            }
        }
    }



}
