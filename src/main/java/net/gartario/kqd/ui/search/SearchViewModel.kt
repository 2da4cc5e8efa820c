/*
 * Holds the popular search words from the server and the local search history for SearchActivity.
 */
package net.gartario.kqd.ui.search

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launch
import net.gartario.kqd.data.DataRepository
import net.gartario.kqd.data.bean.HotSearch
import net.gartario.kqd.data.local.CacheManager

class SearchViewModel : BaseViewModel() {

    val hotSearchLiveData = MutableLiveData<List<HotSearch>>()

    /** The words searched before, the latest first (kept by CacheManager). */
    val historyLiveData = MutableLiveData<MutableList<String>>()

    override fun start() {
        // When no history is stored, the history starts as an empty list; a mutable copy is taken
        // so addHistory can change it.
        historyLiveData.value = CacheManager.getSearchHistoryData()?.toMutableList() ?: mutableListOf()
    }

    fun getHotSearchList() {
        launch {
            handleResponse(DataRepository.getHotSearchList(), { hotSearchLiveData.value = it.data })
        }
    }

    /** Puts key at the head of the history, once. */
    fun addHistory(key: String) {
        val list = historyLiveData.value ?: mutableListOf()
        // For example, history [b, a] with key a gives [a, b], and a new key c then gives [c, a,
        // b].
        list.remove(key)
        list.add(0, key)
        historyLiveData.value = list
    }
}
