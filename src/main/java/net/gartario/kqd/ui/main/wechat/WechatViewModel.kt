/*
 * Loads the list of authors and single pages of an author's articles, and publishes them in
 * authorList and articlePage for the author screens.
 */
package net.gartario.kqd.ui.main.wechat

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.data.bean.PageResponse
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launch
import net.gartario.kqd.data.DataRepository
import net.gartario.kqd.data.bean.Article
import net.gartario.kqd.data.bean.Classify

class WechatViewModel : BaseViewModel() {

    val authorList = MutableLiveData<List<Classify>>()

    val articlePage = MutableLiveData<PageResponse<Article>>()

    override fun start() {}

    fun fetchAuthorTitleList() {
        launch {
            // A null list is published as an empty one, so observers of authorList never get null
            // from here.
            handleResponse(DataRepository.getAuthorTitleList(), { authorList.value = it.data.orEmpty() })
        }
    }

    /** One page (from 0) of the author's articles. */
    fun fetchAuthorArticles(authorId: Int, page: Int) {
        launch {
            // Each page asks for 20 articles; the answer's data, with curPage and over, is
            // published as it comes.
            handleResponse(DataRepository.getAuthorArticlePageList(authorId, page, 20), { articlePage.value = it.data })
        }
    }
}
