/*
 * Asks the server for one page of articles that match a word and publishes the answer's data in
 * searchResult for SearchResultActivity.
 */
package net.gartario.kqd.ui.search.result

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.data.bean.PageResponse
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launch
import net.gartario.kqd.data.DataRepository
import net.gartario.kqd.data.bean.Article

class SearchResultViewModel : BaseViewModel() {

    val searchResult = MutableLiveData<PageResponse<Article>?>()

    override fun start() {}

    /** One page (from 0) of the articles that match key. */
    fun search(key: String, page: Int) {
        launch {
            // The answer's data is published as it comes, so a null data reaches the observer as
            // null.
            handleResponse(DataRepository.getSearchDataByKey(page, key), { searchResult.value = it.data })
        }
    }
}
