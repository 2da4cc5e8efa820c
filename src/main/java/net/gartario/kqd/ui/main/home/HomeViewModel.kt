/*
 * Fetches article pages and posts each one into articlePage, 20 articles per request. For page 0,
 * the pinned articles are placed before the page's own items.
 */
package net.gartario.kqd.ui.main.home

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.data.bean.PageResponse
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launch
import net.gartario.kqd.data.DataRepository
import net.gartario.kqd.data.bean.Article

class HomeViewModel : BaseViewModel() {

    val articlePage = MutableLiveData<PageResponse<Article>>()

    override fun start() {}

    /** One page (from 0) of the latest articles; the first page starts with the pinned ones. */
    fun fetchArticles(page: Int) {
        launch {
            // The pinned list is fetched first, outside handleResponse; a null data field gives no
            // pinned articles.
            val top = if (page == 0) DataRepository.getArticleTopList().data.orEmpty() else emptyList()
            handleResponse(DataRepository.getArticlePageList(page, 20), {
                // The page's other fields are kept, and only datas is replaced by pinned plus
                // latest.
                it.data?.let { p -> articlePage.value = p.copy(datas = top + p.datas) }
            })
        }
    }
}
