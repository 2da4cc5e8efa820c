/*
 * Loads hit-rate histories for several football prediction features and runs two payment requests
 * for a member screen. Every method reads the last sign from CacheManager, calls a DataRepository
 * endpoint inside launch and handles the reply with handleResponse. For the eight history lists,
 * the reply data is re-serialized into a typed history object, stored in that feature's private
 * map under the data argument and pushed to that feature's LiveData. The payment methods skip the
 * maps and pass the raw reply data to a caller callback.
 */
package net.gartario.kqd.ui.main.hitrate

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launch
import football.predict.FeatureHistory
import football.predict.ForecastHistory
import football.predict.JcSameHistory
import football.predict.PlayValueHistory
import football.predict.ReboundHistory
import football.predict.SameOddsHistory
import football.predict.StaticPredictHistory
import football.predict.TradeHistory
import net.gartario.kqd.data.DataRepository
import net.gartario.kqd.data.local.CacheManager
import json.JsonUtils

/**
 * 用户会员命中率
 */
class UserMemberHitRateViewModel : BaseViewModel() {

    /**
     * Each public LiveData holds only the latest history delivered for its feature, whatever data
     * key it came from; the private map beside it keeps one entry per data key.
     */
    val featureListLiveData = MutableLiveData<FeatureHistory>()
    /**
     * Keyed by the data argument of the fetch call, so a second fetch with the same key replaces
     * the earlier entry rather than adding one.
     */
    private val featureListHashMap = HashMap<String, FeatureHistory>()
    val jcSameListLiveData = MutableLiveData<JcSameHistory>()
    private val jcSameListHashMap = HashMap<String, JcSameHistory>()
    val tradeListLiveData = MutableLiveData<TradeHistory>()
    private val tradeListHashMap = HashMap<String, TradeHistory>()
    val sameOddsListLiveData = MutableLiveData<SameOddsHistory>()
    private val sameOddsListHashMap = HashMap<String, SameOddsHistory>()
    val playValueListLiveData = MutableLiveData<PlayValueHistory>()
    private val playValueListHashMap = HashMap<String, PlayValueHistory>()
    val forecastListLiveData = MutableLiveData<ForecastHistory>()
    private val forecastListHashMap = HashMap<String, ForecastHistory>()
    val reboundListLiveData = MutableLiveData<ReboundHistory>()
    private val reboundListHashMap = HashMap<String, ReboundHistory>()
    val staticPredictListLiveData = MutableLiveData<StaticPredictHistory>()
    private val staticPredictListHashMap = HashMap<String, StaticPredictHistory>()
    /**
     * Nothing is loaded at start; requests begin only when a fetch method is called.
     */
    override fun start() {}


    /**
     * The receipt goes to the repository unchanged together with the cached sign; the reply data
     * reaches the caller untyped, and the default callback discards it.
     */
    fun fetchAppPayDoAlipay(receipt: String, successCallBack: (Any) -> Unit = {}) {
        launch {
            // The sign is read inside the coroutine, so each request uses the value cached when it
            // actually runs.
            val lastSign = CacheManager.getLastSign()
            val result = DataRepository.getAppPayDoAlipay(lastSign, receipt)

            // successCallBack is invoked only from inside this handleResponse block.
            handleResponse(result) {
                successCallBack(it.data)
            }
        }
    }

    /**
     * The four integers are forwarded in the same order after the sign, and the untyped reply data
     * is handed to successCallBack.
     */
    fun fetchAppPayOrders(
        plat: Int,
        shopping_id: Int,
        pay_type: Int,
        coupon60_id: Int,
        successCallBack: (Any) -> Unit = {}
    ) {
        launch {
            val st = CacheManager.getLastSign()
            val result = DataRepository.getAppPayOrders(
                st,
                plat,
                shopping_id,
                pay_type,
                coupon60_id
            )

            handleResponse(result) {
                successCallBack(it.data)
            }
        }
    }

    fun fetchFootballForecastPolicyList(data: String, sort: String) {
        launch {
            val token = CacheManager.getLastSign()
            val result = DataRepository.getFootballForecastPolicyList(
                token,
                data,
                sort
            )

            handleResponse(result) {
                // The reply data is written to JSON and parsed back so that a loosely typed
                // payload becomes a ForecastHistory; the same round trip is repeated in every
                // history fetch below.
                val json = JsonUtils.toJson(it.data)
                val forecastHistory = JsonUtils.fromJson(json, ForecastHistory::class.java)
                // Calls with data "a" and sort "1", then data "a" and sort "2", leave one map
                // entry under "a", which holds whichever reply was handled last.
                forecastListHashMap[data] = forecastHistory
                // Setting value directly requires the main thread, so this block must run there;
                // replies to overlapping requests land in the order they finish.
                forecastListLiveData.value = forecastHistory
            }
        }
    }

    /**
     * Fills the JcSame map and LiveData with the same sign, fetch, re-parse and store steps as the
     * forecast list.
     */
    fun fetchFootballLotterySameList(data: String, sort: String) {
        launch {
            val token = CacheManager.getLastSign()
            val result = DataRepository.getFootballLotterySameList(
                token,
                data,
                sort
            )

            handleResponse(result) {
                val json = JsonUtils.toJson(it.data)
                val jcSameHistory = JsonUtils.fromJson(json, JcSameHistory::class.java)
                jcSameListHashMap[data] = jcSameHistory
                jcSameListLiveData.value = jcSameHistory
            }
        }
    }

    /**
     * Same steps for PlayValueHistory, keyed by data.
     */
    fun fetchFootballPlayValueList(data: String, sort: String) {
        launch {
            val token = CacheManager.getLastSign()
            val result = DataRepository.getFootballPlayValueList(
                token,
                data,
                sort
            )

            handleResponse(result) {
                val json = JsonUtils.toJson(it.data)
                val playValueList = JsonUtils.fromJson(json, PlayValueHistory::class.java)
                playValueListHashMap[data] = playValueList
                playValueListLiveData.value = playValueList
            }
        }
    }

    /**
     * Same steps for ReboundHistory, keyed by data.
     */
    fun fetchFootballReboundList(data: String, sort: String) {
        launch {
            val token = CacheManager.getLastSign()
            val result = DataRepository.getFootballReboundList(
                token,
                data,
                sort
            )

            handleResponse(result) {
                val json = JsonUtils.toJson(it.data)
                val reboundList = JsonUtils.fromJson(json, ReboundHistory::class.java)
                reboundListHashMap[data] = reboundList
                reboundListLiveData.value = reboundList
            }
        }
    }

    /**
     * Same steps for SameOddsHistory, keyed by data.
     */
    fun fetchFootballSameOddsList(data: String, sort: String) {
        launch {
            val token = CacheManager.getLastSign()
            val result = DataRepository.getFootballSameOddsList(
                token,
                data,
                sort
            )

            handleResponse(result) {
                val json = JsonUtils.toJson(it.data)
                val sameOddsHistory = JsonUtils.fromJson(json, SameOddsHistory::class.java)
                sameOddsListHashMap[data] = sameOddsHistory
                sameOddsListLiveData.value = sameOddsHistory
            }
        }
    }

    /**
     * Same steps for StaticPredictHistory, keyed by data.
     */
    fun fetchFootballStaticPredictList(data: String, sort: String) {
        launch {
            val token = CacheManager.getLastSign()
            val result = DataRepository.getFootballStaticPredictList(
                token,
                data,
                sort
            )

            handleResponse(result) {
                val json = JsonUtils.toJson(it.data)
                val staticPredictHistory = JsonUtils.fromJson(json, StaticPredictHistory::class.java)
                staticPredictListHashMap[data] = staticPredictHistory
                staticPredictListLiveData.value = staticPredictHistory
            }
        }
    }

    /**
     * Despite its name, this method fills the feature map and featureListLiveData, not the trade
     * ones.
     */
    fun fetchFootballTradeList(data: String, sort: String) {
        launch {
            val token = CacheManager.getLastSign()
            // The reply is parsed as FeatureHistory, so a screen observing tradeListLiveData gets
            // nothing from this call.
            val result = DataRepository.getFootballFeatureFeatureList(
                token,
                data,
                sort
            )

            handleResponse(result) {
                val json = JsonUtils.toJson(it.data)
                val featureHistory = JsonUtils.fromJson(json, FeatureHistory::class.java)
                featureListHashMap[data] = featureHistory
                featureListLiveData.value = featureHistory
            }
        }
    }

    /**
     * This is the only method that writes tradeListHashMap and tradeListLiveData.
     */
    fun fetchFootballTradeTradeList(data: String, sort: String) {
        launch {
            val token = CacheManager.getLastSign()
            val result = DataRepository.getFootballTradeTradeList(
                token,
                data,
                sort
            )

            handleResponse(result) {
                val json = JsonUtils.toJson(it.data)
                val tradeHistory = JsonUtils.fromJson(json, TradeHistory::class.java)
                tradeListHashMap[data] = tradeHistory
                tradeListLiveData.value = tradeHistory
            }
        }
    }
}
