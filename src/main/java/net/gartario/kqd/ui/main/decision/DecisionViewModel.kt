/*
 * Fetches two football payloads for a screen and publishes each one through its own LiveData. Each
 * fetch reads the last sign from CacheManager and passes it to a DataRepository call inside
 * launch. On success it turns the response data into the target type by writing it to JSON and
 * parsing it back. The two fetches write separate LiveData and can be called in any order.
 */
package net.gartario.kqd.ui.main.decision

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launch
import json.JsonUtils
import net.gartario.kqd.data.DataRepository
import net.gartario.kqd.data.local.CacheManager
import net.gartario.kqd.ui.home.bean.HomePageWholeV2Bean
import sports.odds.MatchOdds

/**
 * 离散盘
 */
class DecisionViewModel : BaseViewModel() {
    val discreateChgLstLiveData = MutableLiveData<MatchOdds.ChangeList>()
    val homePageInfo = MutableLiveData<HomePageWholeV2Bean>()


    fun fetchFootballDiscreteChgList(scheduleId: String) {
        launch {
            val key = CacheManager.getLastSign()
            handleResponse(DataRepository.getFootballDiscreteChgList(key, scheduleId), {
                // Writing it.data to JSON and parsing it into ChangeList turns an untyped response
                // body into the typed class that observers receive.
                discreateChgLstLiveData.value =
                    JsonUtils.fromJson(JsonUtils.toJson(it.data), MatchOdds.ChangeList::class.java)
            })
        }
    }

    fun fetchFootballPageWholeV2() {
        launch {
            val key = CacheManager.getLastSign()
            handleResponse(DataRepository.getFootballPageWholeV2(key), {
                homePageInfo.value =
                    JsonUtils.fromJson(JsonUtils.toJson(it.data), HomePageWholeV2Bean::class.java)
            })
        }
    }

    /**
     * Nothing loads automatically; data arrives only when a caller invokes one of the fetch
     * methods.
     */
    override fun start() {

    }

}
