/*
 * Shows the search results for one word. initView reads the word, wires the list, load-more, item
 * clicks, child clicks and swipe refresh, then calls onRefresh, which asks SearchResultViewModel
 * for server page 0. onLoadMore asks for page curPage. While a load-more runs the swipe layout is
 * disabled, which is how requestError tells a failed load-more from a failed refresh.
 */
package net.gartario.kqd.ui.search.result

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.click.ActionDispatcher
import callback.CallbackDispatcher
import com.chad.library.adapter.base.BaseQuickAdapter
import net.gartario.kqd.R
import net.gartario.kqd.base.App
import net.gartario.kqd.base.BaseActivity
import net.gartario.kqd.databinding.ActivitySearchResultBinding
import net.gartario.kqd.ui.author.AuthorArticleAdapter
import net.gartario.kqd.ui.author.AuthorChildClickListener
import net.gartario.kqd.ui.main.home.toggleCollect
import net.gartario.kqd.ui.web.WebActivity
import observer.ActivityChangeObserver
import ui.observer.DispatchingObserver

/**
 * The articles that match the word of extra "search_key", page by page; a tap opens the article,
 * a child click collects or uncollects it.
 */
class SearchResultActivity :
    BaseActivity<SearchResultViewModel, ActivitySearchResultBinding>(R.layout.activity_search_result) {

    /** The pages shown so far (the server counts its pages from 0, curPage from 1). */
    @JvmField
    var curPage = 0

    /**
     * Set once from the intent in initView; every request from this screen searches for it.
     */
    private var key = ""

    val searchAdapter by lazy { AuthorArticleAdapter() }

    /**
     * Another name for searchAdapter; both give the same adapter.
     */
    val articleAdapter get() = searchAdapter

    override fun createObserve() {
        super.createObserve()
        mViewModel.searchResult.observe(this, ActivityChangeObserver(this, 5))
        App.appViewModel.collectData.observe(this, DispatchingObserver(this, 16))
    }

    override fun initView(savedInstanceState: Bundle?) {
        key = intent.getStringExtra("search_key") ?: ""
        mBinding.refreshLayout.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.refreshLayout.recyclerView.adapter = searchAdapter
        searchAdapter.loadMoreModule.setOnLoadMoreListener(ActionDispatcher(this, 19))
        searchAdapter.setOnItemClickListener { _, _, position -> WebActivity.start(this, searchAdapter.getItem(position)) }
        searchAdapter.setOnItemChildClickListener(AuthorChildClickListener(this, 8))
        mBinding.refreshLayout.swipeRefresh.setOnRefreshListener(CallbackDispatcher(this, 27))
        // The first page loads as soon as the views are wired.
        onRefresh()
    }

    fun onRefresh() {
        mBinding.refreshLayout.swipeRefresh.isRefreshing = true
        mViewModel.search(key, 0)
    }

    override fun requestError(msg: String?) {
        super.requestError(msg)
        // A disabled swipe layout means the failed request came from onLoadMore, so the load-more
        // footer shows the failure.
        if (!mBinding.refreshLayout.swipeRefresh.isEnabled) searchAdapter.loadMoreModule.loadMoreFail()
        // Enabling the layout again and stopping the spinner here leaves the screen usable after a
        // failure of either kind.
        mBinding.refreshLayout.swipeRefresh.isEnabled = true
        mBinding.refreshLayout.swipeRefresh.isRefreshing = false
    }

    companion object {
        @JvmStatic
        fun onLoadMore(activity: SearchResultActivity) {
            // Disabling refresh during the load-more stops a swipe from starting alongside it and
            // marks the request for requestError.
            activity.mBinding.refreshLayout.swipeRefresh.isEnabled = false
            // curPage counts shown pages from 1 and the server counts from 0, so curPage is the
            // next server page: after the first page, curPage 1 asks for page 1.
            activity.mViewModel.search(activity.key, activity.curPage)
        }

        /** Collects the article of the row, or uncollects it when it is collected. */
        @JvmStatic
        fun handleItemChildClick(activity: SearchResultActivity, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            activity.mViewModel.toggleCollect(activity.searchAdapter.getItem(position))
        }
    }
}
