/*
 * Loads one day's team-value predictions for ValueFragment and publishes them in
 * valueListLiveData.
 */
package net.gartario.kqd.ui.main.value

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launch
import football.predict.PlayValueHistory
import json.JsonUtils
import net.gartario.kqd.data.DataRepository
import net.gartario.kqd.data.local.CacheManager

class ValueViewModel : BaseViewModel() {

    val valueListLiveData = MutableLiveData<PlayValueHistory>()

    fun fetchFootballPlayValueList(data: String) {
        launch({
            val response = DataRepository.getFootballPlayValueList(CacheManager.lastSign, data, "")
            handleResponse(response, {
                // The answer's data is written to JSON and read back as a PlayValueHistory, so the
                // fragment gets a typed object whatever form the data arrived in.
                valueListLiveData.value = JsonUtils.fromJson(JsonUtils.toJson(it.data), PlayValueHistory::class.java)
            })
        })
    }

    override fun start() {
    }
}
