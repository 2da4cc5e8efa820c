/*
 * Loads one day's trading-heat predictions for TradeFragment and publishes them in
 * tradeListLiveData.
 */
package net.gartario.kqd.ui.main.warning

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launch
import football.predict.TradeHistory
import json.JsonUtils
import net.gartario.kqd.data.DataRepository
import net.gartario.kqd.data.local.CacheManager

class TradeViewModel : BaseViewModel() {

    val tradeListLiveData = MutableLiveData<TradeHistory>()

    fun fetchFootballTradeTradeList(data: String) {
        launch({
            val response = DataRepository.getFootballTradeTradeList(CacheManager.lastSign, data, "")
            handleResponse(response, {
                // The answer's data is written to JSON and read back as a TradeHistory, so the
                // fragment gets a typed object whatever form the data arrived in.
                tradeListLiveData.value = JsonUtils.fromJson(JsonUtils.toJson(it.data), TradeHistory::class.java)
            })
        })
    }

    override fun start() {
    }
}
