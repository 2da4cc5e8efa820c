package net.gartario.kqd.ui.topic

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launch
import json.JsonUtils
import net.gartario.kqd.data.DataRepository
import net.gartario.kqd.data.local.CacheManager
import vlog.model.CommunitySimpleVlogBean

class UserMyTopicViewModel : BaseViewModel() {

    val blogList: MutableLiveData<CommunitySimpleVlogBean> = MutableLiveData()

    //我的话题列表
    fun fetchCommunityMyVBlogList(page: Int, successCall: (CommunitySimpleVlogBean?) -> Unit = {}) {
        launch {
            // Both calls send the cached CacheManager.lastSign with the request.
            val response = DataRepository.getCommunityMyVBlogList(CacheManager.lastSign, page)
            handleResponse(response, {
                // The response data is converted to JSON and parsed again to map it onto
                // CommunitySimpleVlogBean.
                blogList.value = JsonUtils.fromJson(JsonUtils.toJson(it.data), CommunitySimpleVlogBean::class.java)
                // Runs only when isSuccess accepts the response, and receives the value just set
                // on blogList.
                successCall(blogList.value)
            })
        }
    }

    //删除图文及视频博客信息
    fun featchCommunityDelVblog(vBlogId:String, successCall:(CommunitySimpleVlogBean?) -> Unit) {
        launch {
            val response = DataRepository.getCommunityDelVblog(CacheManager.lastSign, vBlogId)
            handleResponse(response, {
                // The screen removes the deleted row itself; the list observer is left alone.
                successCall(JsonUtils.fromJson(JsonUtils.toJson(it.data), CommunitySimpleVlogBean::class.java))
            })
        }
    }

    override fun start() {
    }

}
