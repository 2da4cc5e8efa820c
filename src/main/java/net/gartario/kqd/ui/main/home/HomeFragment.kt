/*
 * Pages through articles. onSwipeRefresh asks for page 0 and onLoadMore for the page after those
 * already shown; the articlePage observer replaces the list for the first page and appends for
 * later ones. While a load-more runs, swipe refresh is disabled, which is how requestError tells a
 * failed load-more from a failed refresh; refreshDone enables it again in both cases. Collect
 * changes made anywhere arrive through App.appViewModel.collectData and update the matching row in
 * place.
 */
package net.gartario.kqd.ui.main.home

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.click.ActionDispatcher
import callback.CallbackDispatcher
import cn.belrotec.score.module.mine.model.signin.SwitchClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import net.gartario.kqd.R
import net.gartario.kqd.base.App
import net.gartario.kqd.base.BaseFragment
import net.gartario.kqd.databinding.FragmentHomeBinding
import net.gartario.kqd.ui.author.AuthorArticleAdapter
import net.gartario.kqd.ui.author.AuthorChildClickListener
import net.gartario.kqd.ui.search.SearchActivity
import net.gartario.kqd.ui.web.WebActivity

/**
 * The template's home page: the pinned and the latest articles, page by page, with the search
 * button in its title; a tap opens the article, a child click collects or uncollects it.
 */
class HomeFragment : BaseFragment<HomeViewModel, FragmentHomeBinding>(R.layout.fragment_home) {

    private val mAdapter by lazy { AuthorArticleAdapter() }

    /** The pages shown so far (the server counts its pages from 0, curPage from 1). */
    private var curPage = 0

    override fun createObserve() {
        super.createObserve()
        mViewModel.articlePage.observe(viewLifecycleOwner) {
            curPage = it.curPage
            // curPage 1 answers page 0, so it replaces the list; later pages are appended. After
            // page 0, the next load asks for page 1.
            if (curPage == 1) mAdapter.setList(it.datas) else mAdapter.addData(it.datas)
            // Load-more is enabled again after each page, including after a refresh.
            mAdapter.loadMoreModule.isEnableLoadMore = true
            // Once over is set, the footer shows the end and no further pages are requested.
            if (it.over) mAdapter.loadMoreModule.loadMoreEnd() else mAdapter.loadMoreModule.loadMoreComplete()
            refreshDone()
        }
        App.appViewModel.collectData.observe(viewLifecycleOwner) { data ->
            val index = mAdapter.data.indexOfFirst { it.id == data.id }
            if (index >= 0) {
                mAdapter.data[index].collect = data.collect
                mAdapter.notifyItemChanged(index)
            }
        }
    }

    override fun initView() {
        mBinding.titleLayout.setTitle(getString(R.string.tab_home))
            .setRightIcon(android.R.drawable.ic_menu_search, SwitchClickListener(this, 16))
        val list = mBinding.includeSwiperefreshRecyclerview
        list.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        list.recyclerView.adapter = mAdapter
        mAdapter.loadMoreModule.setOnLoadMoreListener(ActionDispatcher(this, 12))
        mAdapter.setOnItemClickListener { _, _, position -> WebActivity.start(requireContext(), mAdapter.getItem(position)) }
        mAdapter.setOnItemChildClickListener(AuthorChildClickListener(this, 4))
        list.swipeRefresh.setOnRefreshListener(CallbackDispatcher(this, 11))
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // The first load is a full refresh from page 0.
        onSwipeRefresh(this)
    }

    override fun requestError(msg: String?) {
        super.requestError(msg)
        // A disabled swipe refresh means a load-more was running, so the footer shows the failure;
        // a failed refresh only stops the spinner.
        if (!mBinding.includeSwiperefreshRecyclerview.swipeRefresh.isEnabled) mAdapter.loadMoreModule.loadMoreFail()
        refreshDone()
    }

    private fun refreshDone() {
        mBinding.includeSwiperefreshRecyclerview.swipeRefresh.isEnabled = true
        mBinding.includeSwiperefreshRecyclerview.swipeRefresh.isRefreshing = false
    }

    companion object {
        @JvmStatic
        fun onSwipeRefresh(fragment: HomeFragment) {
            fragment.mBinding.includeSwiperefreshRecyclerview.swipeRefresh.isRefreshing = true
            // Page 0 also brings the pinned articles, and its answer replaces the whole list.
            fragment.mViewModel.fetchArticles(0)
        }

        @JvmStatic
        fun onLoadMore(fragment: HomeFragment) {
            // Disabling the refresh stops a pull from starting during a load-more and marks the
            // load for requestError.
            fragment.mBinding.includeSwiperefreshRecyclerview.swipeRefresh.isEnabled = false
            fragment.mViewModel.fetchArticles(fragment.curPage)
        }

        /** The search button of the title. */
        @JvmStatic
        fun onViewClicked(fragment: HomeFragment, view: View) {
            fragment.startActivity(Intent(fragment.requireContext(), SearchActivity::class.java))
        }

        @JvmStatic
        fun handleItemChildClick(fragment: HomeFragment, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // The toggle uses the row's current collect flag; the row itself changes only when
            // collectData emits the result.
            fragment.mViewModel.toggleCollect(fragment.mAdapter.getItem(position))
        }
    }
}
