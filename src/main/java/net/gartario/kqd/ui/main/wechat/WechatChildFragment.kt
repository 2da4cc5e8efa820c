/*
 * Lists one author's articles page by page. A swipe refresh or the first lazy load asks
 * WechatViewModel for server page 0, and scrolling to the end asks for page curPage. Each answer
 * in articlePage either replaces the rows (curPage 1) or is appended to them. The swipe layout is
 * disabled while a load-more runs, which is how requestError tells a failed load-more from a
 * failed refresh.
 */
package net.gartario.kqd.ui.main.wechat

import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.click.ActionDispatcher
import callback.CallbackDispatcher
import com.chad.library.adapter.base.BaseQuickAdapter
import net.gartario.kqd.R
import net.gartario.kqd.base.App
import net.gartario.kqd.base.BaseFragment
import net.gartario.kqd.data.bean.CollectData
import net.gartario.kqd.databinding.IncludeSwiperefreshRecyclerviewBinding
import net.gartario.kqd.ui.author.AuthorArticleAdapter
import net.gartario.kqd.ui.author.AuthorChildClickListener
import net.gartario.kqd.ui.main.home.toggleCollect
import net.gartario.kqd.ui.web.WebActivity
import ui.observer.DispatchingObserver

/**
 * The articles of one author (argument "authorId"), page by page; a tap opens the article, a
 * child click collects or uncollects it.
 */
class WechatChildFragment :
    BaseFragment<WechatViewModel, IncludeSwiperefreshRecyclerviewBinding>(R.layout.include_swiperefresh_recyclerview) {

    private val mAdapter by lazy { AuthorArticleAdapter() }

    /** The pages shown so far (the server counts its pages from 0, curPage from 1). */
    private var curPage = 0

    /**
     * The value is read from the arguments on each use; requireArguments throws if the fragment
     * has no arguments.
     */
    private val authorId get() = requireArguments().getInt("authorId")

    override fun createObserve() {
        super.createObserve()
        mViewModel.articlePage.observe(viewLifecycleOwner) {
            curPage = it.curPage
            // For example, an answer with curPage 1 replaces the rows, and one with curPage 2 adds
            // its rows after those of the first page.
            if (curPage == 1) mAdapter.setList(it.datas) else mAdapter.addData(it.datas)
            mAdapter.loadMoreModule.isEnableLoadMore = true
            // When over is set, load-more ends for good; otherwise the module may ask for another
            // page.
            if (it.over) mAdapter.loadMoreModule.loadMoreEnd() else mAdapter.loadMoreModule.loadMoreComplete()
            refreshDone()
        }
        App.appViewModel.collectData.observe(viewLifecycleOwner, DispatchingObserver(this, 12))
    }

    override fun initView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerView.adapter = mAdapter
        mAdapter.loadMoreModule.setOnLoadMoreListener(ActionDispatcher(this, 21))
        mAdapter.setOnItemClickListener { _, _, position -> WebActivity.start(requireContext(), mAdapter.getItem(position)) }
        mAdapter.setOnItemChildClickListener(AuthorChildClickListener(this, 7))
        mBinding.swipeRefresh.setOnRefreshListener(CallbackDispatcher(this, 25))
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        onSwipeRefresh(this)
    }

    override fun requestError(msg: String?) {
        super.requestError(msg)
        // A disabled swipe layout means onLoadMore started the failed request, so the load-more
        // footer shows the failure.
        if (!mBinding.swipeRefresh.isEnabled) mAdapter.loadMoreModule.loadMoreFail()
        refreshDone()
    }

    private fun refreshDone() {
        mBinding.swipeRefresh.isEnabled = true
        mBinding.swipeRefresh.isRefreshing = false
    }

    companion object {
        fun newInstance(authorId: Int) = WechatChildFragment().apply { arguments = bundleOf("authorId" to authorId) }

        @JvmStatic
        fun onSwipeRefresh(fragment: WechatChildFragment) {
            fragment.mBinding.swipeRefresh.isRefreshing = true
            // Page 0 is the server's first page; its answer carries curPage 1, so the observer
            // replaces the list.
            fragment.mViewModel.fetchAuthorArticles(fragment.authorId, 0)
        }

        @JvmStatic
        fun onLoadMore(fragment: WechatChildFragment) {
            // Disabling refresh stops a swipe from starting during the load-more and marks the
            // request for requestError; refreshDone enables it again.
            fragment.mBinding.swipeRefresh.isEnabled = false
            // curPage counts shown pages from 1 and the server counts from 0, so curPage is the
            // next server page: after one page, curPage 1 asks for page 1.
            fragment.mViewModel.fetchAuthorArticles(fragment.authorId, fragment.curPage)
        }

        /** Shows a collect change made anywhere in the app on the article's row. */
        @JvmStatic
        fun onDataChanged(fragment: WechatChildFragment, data: CollectData?) {
            val index = fragment.mAdapter.data.indexOfFirst { it.id == data?.id }
            if (data == null || index < 0) return
            fragment.mAdapter.data[index].collect = data.collect
            fragment.mAdapter.notifyItemChanged(index)
        }

        @JvmStatic
        fun handleItemChildClick(fragment: WechatChildFragment, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            fragment.mViewModel.toggleCollect(fragment.mAdapter.getItem(position))
        }
    }
}
