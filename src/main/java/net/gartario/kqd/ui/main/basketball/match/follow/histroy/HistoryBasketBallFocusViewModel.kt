/*
 * Runs basketball focus requests in coroutines started by launch, passes CacheManager.lastSign to
 * DataBasketBallRepository with each one, and unwraps each reply with handleResponse. One call
 * sets the focus state of a match and hands the reply data to a callback; the other loads a paged
 * focus history for a date range and publishes it through LiveData.
 */
package net.gartario.kqd.ui.main.basketball.match.follow.histroy

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launch
import net.gartario.kqd.data.DataBasketBallRepository
import net.gartario.kqd.data.local.CacheManager
import net.gartario.kqd.ui.main.basketball.match.bean.BasketBallCellInfo

class HistoryBasketBallFocusViewModel : BaseViewModel(){
    /**
     * Each history load replaces the whole value, so observers see only the most recently loaded
     * page.
     */
    val footballCellHistroyList = MutableLiveData<List<BasketBallCellInfo>>()

    fun fetchFootballMatchFocus(
        matchid:Int, type:Int, event:Int,
        successCallBack: (Any?) -> Any = {},
    ){
        launch {
            val handleResponse =
                DataBasketBallRepository.setFootballMatchFoucse(CacheManager.lastSign,matchid,type,event)
            // Only a success handler is given here, so the default callback does nothing unless
            // the caller passes one.
            handleResponse(handleResponse, {
                successCallBack.invoke(it.data)
            })
        }
    }

    fun fetchMatchFocuseHistoryList(sdate:String,edate:String,page:Int) {
        launch {
            val handleResponse = DataBasketBallRepository.getMatchFocuseHistoryList(CacheManager.lastSign, sdate, edate, page)
            handleResponse(handleResponse, {
                footballCellHistroyList.value = it.data
            })
        }
    }

    override fun start() {}
}
