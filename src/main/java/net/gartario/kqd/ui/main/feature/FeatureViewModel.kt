package net.gartario.kqd.ui.main.feature

import androidx.lifecycle.MutableLiveData
import bd.FeatureList
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launch
import net.gartario.kqd.data.DataRepository
import net.gartario.kqd.data.local.CacheManager
import o8.JsonMapper
import of.JsonUtils

class FeatureViewModel : BaseViewModel() {
    val featureListLiveData = MutableLiveData<FeatureList>()

    fun fetchFootballTradeList(data:String ) {
        launch {
            val response =
                DataRepository.getFootballFeatureFeatureList(CacheManager.lastSign,data,"")
            handleResponse(response) {
                // Setting value rather than postValue requires the main thread. it.data is turned
                // back into JSON and parsed again to produce a FeatureList.
                featureListLiveData.value = JsonUtils.fromJson(
                    JsonMapper.toJson(it.data),
                    FeatureList::class.java
                )
            }
        }
    }

    override fun start() {
    }
}
