/*
 * Holds the author page's requests. requestData publishes one page of articles to articlePage.
 * collectArticle and unCollectArticle give the caller's callback to handleResponse in the same
 * slot that requestData uses to publish its page.
 */
package net.gartario.kqd.ui.author

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.data.bean.PageResponse
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launch
import net.gartario.kqd.data.DataRepository
import net.gartario.kqd.data.bean.Article

class AuthorViewModel : BaseViewModel() {

    val articlePage = MutableLiveData<PageResponse<Article>?>()

    /**
     * Nothing is loaded here; requests begin from requestData.
     */
    override fun start() {}

    /** One page of the author's shared articles. */
    fun requestData(authorId: Int, page: Int) {
        launch {
            handleResponse(DataRepository.getOtherAuthorArticlePageList(authorId, page), {
                // Only shareArticles of the response data is kept; null data publishes null.
                articlePage.value = it.data?.shareArticles
            })
        }
    }

    fun collectArticle(id: Int, successCallBack: () -> Any) {
        launch {
            handleResponse(DataRepository.collectArticle(id), { successCallBack.invoke() })
        }
    }

    fun unCollectArticle(id: Int, successCallBack: () -> Any) {
        launch {
            handleResponse(DataRepository.unCollectArticle(id), { successCallBack.invoke() })
        }
    }
}
