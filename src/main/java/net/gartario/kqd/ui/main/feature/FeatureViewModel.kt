package net.gartario.kqd.ui.main.feature

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launch
import football.predict.FeatureHistory
import json.JsonUtils
import net.gartario.kqd.data.DataRepository
import net.gartario.kqd.data.local.CacheManager

class FeatureViewModel : BaseViewModel() {
    val featureListLiveData = MutableLiveData<FeatureHistory>()

    fun fetchFootballTradeList(data:String ) {
        launch {
            val response =
                DataRepository.getFootballFeatureFeatureList(CacheManager.lastSign,data,"")
            handleResponse(response) {
                // Setting value rather than postValue requires the main thread. it.data is turned
                // back into JSON and parsed again to produce a FeatureHistory.
                featureListLiveData.value = JsonUtils.fromJson(
                    JsonUtils.toJson(it.data),
                    FeatureHistory::class.java
                )
            }
        }
    }

    override fun start() {
    }
}
