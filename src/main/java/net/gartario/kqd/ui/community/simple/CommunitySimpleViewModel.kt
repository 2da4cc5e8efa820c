/*
 * Sends community requests: deleting a vlog, toggling a favourite, loading a page of vlogs and
 * blacklisting a user. Each method starts a coroutine with launch, calls DataRepository with the
 * signature from CacheManager.getLastSign(), and hands the response to handleResponse, whose block
 * calls the caller's callback. Only the vlog list result is also kept in LiveData.
 */
package net.gartario.kqd.ui.community.simple

import androidx.lifecycle.MutableLiveData

import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.launch
import com.evbevia.lib_base.ext.handleResponse

import net.gartario.kqd.data.DataRepository
import net.gartario.kqd.data.local.CacheManager

import vlog.model.CommunitySimpleVlogBean

class CommunitySimpleViewModel : BaseViewModel() {
    /**
     * Holds only the latest page loaded by fetchCommunityVBlogList; each new page replaces the
     * previous one rather than being appended.
     */
    val communitySimpleVlogBean: MutableLiveData<CommunitySimpleVlogBean> = MutableLiveData()

    override fun start() {

    }

    /**
     * The callback gets nothing from the response.
     */
    fun featchCommunityDelVblog(vBlogId: String, successCall: () -> Any = {}) {
        launch {
            val response = DataRepository.getCommunityDelVblog(CacheManager.getLastSign(), vBlogId)
            handleResponse(response) { successCall.invoke() }
        }
    }

    fun fetchCommunityCommentsVBlogFav(type:Int,vBlogId:Int,successCall: (Any) -> Any = {}) {
        launch {
            val response = DataRepository.getCommunityCommentsVBlogFav(CacheManager.getLastSign(),type,vBlogId)
            handleResponse(response) { successCall.invoke(it.data) }
        }
    }

    fun fetchCommunityVBlogList(cateId: String, page:Int , successCall: (CommunitySimpleVlogBean) -> Any = {}) {

        launch {
            val response = DataRepository.getCommunityVBlogList(CacheManager.getLastSign(),cateId,page)
            handleResponse(response) {
                // Set before the callback runs, so observers and the callback get the same page.
                communitySimpleVlogBean.value = it.data
                successCall.invoke(it.data)
            }
        }
    }

    fun fetchUserSetBlackList(userId: Int,successCall: (Any) -> Any = {}) {

        launch {
            val response = DataRepository.getUserSetBlackList(CacheManager.getLastSign(),userId)
            handleResponse(response) {
                successCall.invoke(it.data)
            }
        }
    }

}
