/*
 * Fetches football match data through DataRepository inside launch and handleResponse, then
 * publishes it to this model's LiveData or to the app-wide footballMatchList held by
 * App.appViewModel. Match-focus and article-collect calls pass their results to caller-supplied
 * callbacks instead. Result lists are cached by their data key in _resultHashMap, which decides
 * whether a response is published at all.
 */
package net.gartario.kqd.ui.main.match.all

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launch
import net.gartario.kqd.base.App
import net.gartario.kqd.data.DataRepository
import net.gartario.kqd.data.local.CacheManager
import json.JsonUtils
import org.json.JSONArray

class AllViewModel: BaseViewModel() {

    companion object{
        const val PAGE_SIZE = 10
    }

    val resultListLiveData = MutableLiveData<List<FootballCellInfoBean>>()
    val featureListLiveData = MutableLiveData<List<FootballCellInfoBean>>()

    //比分缓存
    internal val _resultHashMap = hashMapOf<String, List<FootballCellInfoBean>>()
    private val _featureHashMap = hashMapOf<String, List<FootballCellInfoBean>>()

    override fun start() {

    }

    /**
     * 初始 获取足球比赛数据数据
     */
    private fun fetchFootballMatchResultList(data:String) {
        launch({
            val signAuth = CacheManager.lastSign
            val response= DataRepository.getFootballMatchResultList(signAuth, data)
            handleResponse(response, {
                // Only the first response for a given data key is cached and published, so a
                // repeated fetch for the same key changes nothing.
                if (_resultHashMap[data] == null){
                    _resultHashMap[data] =it.data
                    resultListLiveData.value = it.data
                    //非空时把结果插入全局列表开头
                    val list = App.appViewModel.footballMatchList.value as MutableList<FootballCellInfoBean>?
                    if (list == null || list!!.isEmpty()){
                    }else {
                        // The new results are placed ahead of the existing entries, and
                        // reassigning the value notifies observers; a null or empty global list is
                        // left as it is.
                        list.addAll(0, it.data)
                        App.appViewModel.footballMatchList.value = list
                    }
                }
            })
        })
    }

    /**
     * 设置比赛关注
     */
    fun fetchFootballMatchFocus(matchid:Int,type:Int,event:Int,successCallBack:(data: Any?)->Any={}) {
        launch({
            // The sign is read from CacheManager when the coroutine runs, not when the call is
            // made.
            val signAuth = CacheManager.lastSign
            val response= DataRepository.setFootballMatchFoucse(signAuth,matchid, type,event)
            handleResponse(response, {
                successCallBack(it.data)
            })
        })
    }

    /**
     * 获取足球比赛数据列表
     */
    fun fetchSquarePageList(sign:String,isRefresh: Boolean=false) {
        launch({
            val response= DataRepository.getFootballMatchDataList(sign)
            handleResponse(response, {
                val datas = ArrayList<FootballCellInfoBean>()
                // Serializes it.data back to JSON and parses each element again as a
                // FootballCellInfoBean; a three-element array gives three beans. The !! throws if
                // data is null.
                val  dataList = JSONArray(JsonUtils.toJson(it.data!!))
                for(i in 0 until dataList.length()) {
                    val json = dataList.getJSONObject(i).toString()
                    val info = JsonUtils.fromJson(json,FootballCellInfoBean::class.java)
                    datas.add(info)
                }
                // This replaces the global list outright rather than appending to it, whatever
                // isRefresh is.
                App.appViewModel.footballMatchList.value = datas
            }, { true })
        })
    }

    //-----------------------收藏的相关逻辑---------------------------//

    //文章收藏
    fun collectArticle(id: Int,successCallBack:()->Any={}){
        launch({
            val response= DataRepository.collectArticle(id)
            handleResponse(response, {
               // The callback is passed as handleResponse's first block, the same block that
               // handles the response data in the other fetches.
               successCallBack()
            })
        })
    }

    fun unCollectArticle(id:Int,successCallBack:()->Any={}){
        launch({
            val response= DataRepository.unCollectArticle(id)
            handleResponse(response, {
                successCallBack()
            })
        })
    }

}
