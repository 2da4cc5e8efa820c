/*
 * Requests pages of collected articles and uncollect calls from DataRepository inside launch, and
 * acts only on successful responses through handleResponse.
 */
package net.gartario.kqd.ui.collect.article

import androidx.lifecycle.MutableLiveData

import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.data.bean.PageResponse
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launch

import net.gartario.kqd.data.DataRepository
import net.gartario.kqd.data.bean.CollectArticle

class CollectArticleViewModel : BaseViewModel() {
    /**
     * A null value here is ignored by the fragment's observer.
     */
    val articlePage = MutableLiveData<PageResponse<CollectArticle>?>()

    override fun start() {}

    fun fetchCollectArticlePageList(pageNo: Int) {
        launch {
            // On success the page is posted as is, even when its data is null.
            handleResponse(DataRepository.getCollectArticlePageList(pageNo), { articlePage.value = it.data })
        }
    }

    fun unCollectArticle(id: Int, successCallBack: () -> Any) {
        launch {
            // The callback runs only on success, so a failed uncollect leaves the row in the list.
            handleResponse(DataRepository.unCollectArticle(id), { successCallBack.invoke() })
        }
    }
}
