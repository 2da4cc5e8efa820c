/*
 * Loads the report types for a blog post. Inside launch it reads the cached sign and asks
 * DataRepository for the types. On success, handleResponse hands the response's data to
 * successCall.
 */
package net.gartario.kqd.ui.community.detail.report

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launch
import net.gartario.kqd.data.DataRepository
import net.gartario.kqd.data.local.CacheManager

class CommentReportViewModel : BaseViewModel() {
    override fun start() {

    }

    val stringLiveData = MutableLiveData<Any>()

    /**
     *获取举报类型
     */
    fun fetchCommunityCommentsReportType(
        vBlogId: Int,
        successCall: (Any) -> Any = { }
    ) {
        launch {
            val sign: String = CacheManager.getLastSign()
            val leavMessageResult = DataRepository.getCommunityCommentsReportType(sign, vBlogId)
            handleResponse(leavMessageResult, {
                // Only the data field is passed on, typed Any, so the caller must cast it.
                successCall.invoke(it.data)
            })
        }
    }
}
