/*
 * Starts a search from a typed word. initView wires the search button, the popular-words list and
 * the history list to listener objects and asks SearchViewModel for the popular words.
 * createObserve hands the view model's popular words and history to observer objects.
 * onSearchClick trims the typed word, rejects an empty one with a toast, puts it at the head of
 * the history and opens SearchResultActivity with it as extra "search_key".
 */
package net.gartario.kqd.ui.search

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listener.ViewClickListener
import app.match.listener.ItemClickDispatcher
import app.ui.dispatch.AdapterItemListener
import net.gartario.kqd.R
import net.gartario.kqd.base.BaseActivity
import net.gartario.kqd.databinding.ActivitySearchBinding
import net.gartario.kqd.ui.search.result.SearchResultActivity
import observer.ActivityChangeObserver
import ui.observer.DispatchingObserver

/**
 * Article search: a word typed or picked from the popular words or the history opens the results;
 * each search goes to the head of the history.
 */
class SearchActivity : BaseActivity<SearchViewModel, ActivitySearchBinding>(R.layout.activity_search) {

    val hotSearchAdapter by lazy { HotSearchAdapter() }

    val historyAdapter by lazy { SearchHistoryAdapter() }

    override fun createObserve() {
        super.createObserve()
        mViewModel.hotSearchLiveData.observe(this, DispatchingObserver(this, 15))
        mViewModel.historyLiveData.observe(this, ActivityChangeObserver(this, 4))
    }

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<View>(R.id.tv_search).setOnClickListener(ViewClickListener(this, 8))
        findViewById<RecyclerView>(R.id.rv_hot_search).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = hotSearchAdapter
        }
        hotSearchAdapter.setOnItemClickListener(AdapterItemListener(this, hotSearchAdapter, 2))
        findViewById<RecyclerView>(R.id.rv_search_history).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = historyAdapter
        }
        // History rows get both an item listener and a child listener; the child listener serves
        // the ✕ that SearchHistoryAdapter registers.
        historyAdapter.setOnItemClickListener(ItemClickDispatcher(this, historyAdapter, 4))
        historyAdapter.setOnItemChildClickListener(AdapterItemListener(this, historyAdapter, 4))
        mViewModel.getHotSearchList()
    }

    fun onSearchClick() {
        // Because the text is trimmed first, a word made only of spaces counts as empty.
        val key = findViewById<EditText>(R.id.et_search_key).text.toString().trim()
        if (key.isEmpty()) {
            Toast.makeText(this, R.string.input_search_key_to_search, Toast.LENGTH_SHORT).show()
            return
        }
        // The history is updated before the results open, so it already holds the word when the
        // user comes back.
        mViewModel.addHistory(key)
        startActivity(Intent(this, SearchResultActivity::class.java).putExtra("search_key", key))
    }

    companion object
}
