/*
 * Loads one day's same-odds predictions and publishes them in sameListLiveData, which SameFragment
 * observes.
 */
package net.gartario.kqd.ui.main.profit

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launch
import football.predict.SameOddsHistory
import json.JsonUtils
import net.gartario.kqd.data.DataRepository
import net.gartario.kqd.data.local.CacheManager

class SameViewModel : BaseViewModel() {

    val sameListLiveData = MutableLiveData<SameOddsHistory>()

    override fun start() {}

    fun fetchFootballSameOddsList(date: String) {
        launch {
            handleResponse(DataRepository.getFootballSameOddsList(CacheManager.getLastSign(), date, ""), {
                // The answer's data is written to JSON and read back, so whatever form it arrives
                // in becomes a typed SameOddsHistory.
                sameListLiveData.value = JsonUtils.fromJson(JsonUtils.toJson(it.data), SameOddsHistory::class.java)
            })
        }
    }
}
