/*
 * Loads data for the community screen. Each fetch starts a coroutine with launch, reads
 * CacheManager.lastSign, calls the matching DataRepository endpoint and passes the response to
 * handleResponse. The callback given to handleResponse writes the result into one of the public
 * MutableLiveData fields that observers watch. The fetch methods share no state except the cached
 * sign, so they can be called in any order.
 */
package net.gartario.kqd.ui.community

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launch
import community.CommunityTopCateList
import json.JsonUtils
import net.gartario.kqd.data.DataRepository
import net.gartario.kqd.data.local.CacheManager
import net.gartario.kqd.ui.home.bean.HomePageWholeV2Bean
import net.gartario.kqd.ui.realinfo.UserUniversityItemBean
import shop.ShopInfo

class CommunityViewModel : BaseViewModel() {

    val realInfoListLiveData = MutableLiveData<List<UserUniversityItemBean>>()
    val homePageInfo = MutableLiveData<HomePageWholeV2Bean>()
    val homePagePolicy = MutableLiveData<ShopInfo>()
    val communityTopCateBean = MutableLiveData<CommunityTopCateList>()

    override fun start() {
    }

    fun fetchCommunityTopCateList() {
        launch({
            // This is read on every call, so each request carries the sign cached when the
            // coroutine runs, not one captured earlier.
            val lastSign = CacheManager.lastSign
            val response = DataRepository.getCommunityTopCateList(lastSign)
            this@CommunityViewModel.handleResponse(response, { result ->
                communityTopCateBean.value = result.data
            })
        })
    }

    fun fetchFootballPagePolicy() {
        launch({
            val lastSign = CacheManager.lastSign
            val response = DataRepository.getFootballPagePolicy(lastSign)
            // Serializing result.data and parsing it back gives a ShopInfo from whatever type the
            // response data holds.
            this@CommunityViewModel.handleResponse(response, { result ->
                //通过 JSON 转换为目标类型
                homePagePolicy.value =
                    JsonUtils.fromJson(JsonUtils.toJson(result.data), ShopInfo::class.java)
            })
        })
    }

    fun fetchFootballPageWholeV2() {
        launch({
            val lastSign = CacheManager.lastSign
            val response = DataRepository.getFootballPageWholeV2(lastSign)
            // This uses the same round trip for HomePageWholeV2Bean, and the LiveData receives
            // whatever JsonUtils.fromJson returns.
            this@CommunityViewModel.handleResponse(response, { result ->
                //通过 JSON 转换为目标类型
                homePageInfo.value =
                    JsonUtils.fromJson(JsonUtils.toJson(result.data), HomePageWholeV2Bean::class.java)
            })
        })
    }
}
