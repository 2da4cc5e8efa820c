/*
 * Backs a basketball match screen: each request runs in a launch coroutine against
 * DataBasketBallRepository, and handleResponse runs the success block. The square list fetch
 * replaces the shared App.appViewModel.basketBallListLiveData list. The private schedule and
 * result fetches merge their items into that shared list, so they only reach it if it already
 * holds items. The per-sclassId maps keep later responses for an sclassId already stored from
 * being applied again. The focus and collect calls just pass success on to a callback.
 */
package net.gartario.kqd.ui.main.basketball.match.all

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.launch
import com.evbevia.lib_base.ext.handleResponse
import json.JsonUtils
import net.gartario.kqd.base.App
import net.gartario.kqd.data.DataBasketBallRepository
import net.gartario.kqd.data.local.CacheManager
import net.gartario.kqd.ui.main.basketball.match.bean.BasketBallCellInfo
import org.json.JSONArray

class AllBasketBallViewModel : BaseViewModel() {
    companion object {
        const val PAGE_SIZE = 10
    }

    val resultListLiveData = MutableLiveData<List<BasketBallCellInfo>>()
    val featureListLiveData = MutableLiveData<List<BasketBallCellInfo>>()
    /**
     * Keyed by sclassId; once a key holds a list, later result responses for that key are ignored.
     */
    private val _resultHashMap = HashMap<String, List<BasketBallCellInfo>>()
    private val _featureHashMap = HashMap<String, List<BasketBallCellInfo>>()

    override fun start() {
    }


    /**
     * 设置特别关注 取消特别关注
     *
     * @param matchid Int
     * @param type Int
     * @param event Int
     * @param successCallBack (Any) -> Any
     */
    fun fetchFootballMatchFocus(matchid: Int, type: Int, event : Int, successCallBack: (Any)->Any = {}) {
        launch {
            // The sign is read inside the coroutine, so the value current when it runs is used.
            val sign = CacheManager.lastSign
            val response = DataBasketBallRepository.setFootballMatchFoucse(sign, matchid, type, event)
            handleResponse(response){
                // The callback gets response.data; its return value is ignored.
                successCallBack(response.data)
            }
        }
    }

    /**
     * 篮球广场列表
     *
     * @param sign String
     * @param forceUpdate Boolean
     */
    fun fetchSquarePageList(sign: String, forceUpdate: Boolean = false) {
        launch{
            val response = DataBasketBallRepository.getFootballMatchDataList(sign)
            handleResponse(response){
                val dataList = ArrayList<BasketBallCellInfo>()
                // Serializes response.data to JSON text and parses each array object back into
                // BasketBallCellInfo, keeping order: three objects give a three-item list.
                val contentData = JSONArray(JsonUtils.toJson(response.data))
                val size = contentData.length()
                for (i in 0 until size) {
                    val item = contentData.getJSONObject(i)
                    val itemString = item.toString()
                    val articleInfo = JsonUtils.fromJson(itemString,BasketBallCellInfo::class.java)
                    dataList.add(articleInfo)
                }
                // Replaces the shared list outright, dropping any schedule or result items merged
                // into it earlier.
                App.appViewModel.basketBallListLiveData.value = dataList
            }
        }
    }

    private fun fetchFootballMatchFeature(
            sclassId : String,
            successCallBack: () -> Any = {}
    ) {
        launch {
            val sign = CacheManager.lastSign
            val response = DataBasketBallRepository.getFootballMatchFeature(sign, sclassId)
            handleResponse(response){
                // Only the first successful response per sclassId updates the map,
                // featureListLiveData and the shared list.
                if (_featureHashMap[sclassId] == null){
                    _featureHashMap[sclassId] = response.data
                    featureListLiveData.value = response.data
                    //将赛程添加到数据破
                    val liveListData = App.appViewModel.basketBallListLiveData.value as MutableList<BasketBallCellInfo>?
                    if (!liveListData.isNullOrEmpty()){
                        // Items with a null or empty match_state get "0" before merging; this runs
                        // only when the shared list is non-empty.
                        for (index in response.data.indices){
                            if (response.data[index].match_state.isNullOrEmpty()){
                                response.data[index].match_state = "0"
                            }
                        }
                        // Appends at the end, changing the list object the LiveData already holds;
                        // reassigning value then notifies observers. With 10 items and 4
                        // schedules, the schedules sit at indices 10 to 13.
                        liveListData.addAll(response.data)
                        App.appViewModel.basketBallListLiveData.value =  liveListData
                    }
                }
            }
        }
    }

    /**
     * 篮球 赛果数据
     *
     * @param sclassId String
     */
    private fun fetchFootballMatchResultList(sclassId : String) {
        launch {
            val sign = CacheManager.lastSign
            val response = DataBasketBallRepository.getFootballMatchResultList(sign, sclassId)
            handleResponse(response){
                if (_resultHashMap[sclassId] == null){
                    _resultHashMap[sclassId] = response.data
                    resultListLiveData.value = response.data
                    // If the shared list is null or empty, the results are not merged, and because
                    // the map now holds the key, a later response for it will not merge them
                    // either.
                    val liveListData = App.appViewModel.basketBallListLiveData.value as MutableList<BasketBallCellInfo>?
                    if (!liveListData.isNullOrEmpty()){
                        // Inserts at the front: with 10 items and 3 results, the results take
                        // indices 0 to 2 and the old items move to 3 to 12.
                        liveListData.addAll(0, response.data)
                        App.appViewModel.basketBallListLiveData.value =  liveListData
                    }
                }
            }
        }
    }


    /**
     * 收藏文章
     *
     * @param id 收藏的id
     * @param successCallBack () -> Any
     */
    fun collectArticle(id: Int, successCallBack: () -> Any = {}) {
        launch {
            val response = DataBasketBallRepository.collectArticle(id)
            handleResponse(response){
                // The callback is called with no data.
                successCallBack.invoke()
            }
        }
    }

    /**
     * 取消收藏
     *
     * @param id 收藏的id
     * @param successCallBack () -> Any
     */
    fun unCollectArticle(id: Int, successCallBack: () -> Any = {}) {
        launch {
            val response = DataBasketBallRepository.unCollectArticle(id)
            handleResponse(response){
                successCallBack.invoke()
            }
        }
    }
}
