/*
 * Each fetch launches a coroutine that reads the cached last sign, passes it to a
 * DataBasketBallRepository call, and gives the response to handleResponse. The handleResponse
 * block either fills resultListLiveData or forwards the data to a callback.
 */
package net.gartario.kqd.ui.main.basketball.match.result

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launch
import net.gartario.kqd.data.DataBasketBallRepository
import net.gartario.kqd.data.local.CacheManager
import net.gartario.kqd.ui.main.basketball.match.bean.BasketBallCellInfo

class ResultBasketBallViewModel : BaseViewModel() {



    override fun start() {

    }

    /**
     * Holds no value until the first result-list response reaches its handleResponse block.
     */
    val resultListLiveData = MutableLiveData<List<BasketBallCellInfo>>()

    /**
     * The default callback does nothing, so callers that only need the request sent can omit it.
     */
    fun fetchFootballMatchFocus(matchid:Int,type:Int,event:Int,successCallBack: (Any?) -> Any = {}){
        launch {
            val lastSign = CacheManager.getLastSign()
            this@ResultBasketBallViewModel.handleResponse(DataBasketBallRepository.setFootballMatchFoucse(lastSign,matchid,type,event)) {
                successCallBack.invoke(it.data)
            }
        }
    }


    fun fetchFootballMatchResultList(data: String) {
        launch {
            val lastSign = CacheManager.getLastSign()
            this@ResultBasketBallViewModel.handleResponse(DataBasketBallRepository.getFootballMatchResultList(lastSign, data)) {
                resultListLiveData.value = it.data
            }
        }
    }
}
