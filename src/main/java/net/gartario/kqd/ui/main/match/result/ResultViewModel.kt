/*
 * Fetches finished-match results for one date key, sending the cached last sign with the request.
 * The list is posted to resultListLiveData, which ResultFragment observes.
 */
package net.gartario.kqd.ui.main.match.result

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launch
import net.gartario.kqd.data.DataRepository
import net.gartario.kqd.data.local.CacheManager
import net.gartario.kqd.ui.main.match.all.FootballCellInfoBean

class ResultViewModel : BaseViewModel() {

    val resultListLiveData = MutableLiveData<List<FootballCellInfoBean>>()


    fun fetchFootballMatchResultList(data: String) {
        launch {
            val laseSign : String = CacheManager.getLastSign();
            val result = DataRepository.getFootballMatchResultList(laseSign, data)
            // Only the lambda given for a successful response writes the list.
            handleResponse(result, {
                resultListLiveData.value = it.data
            })
        }
    }

    override fun start() {

    }

}
