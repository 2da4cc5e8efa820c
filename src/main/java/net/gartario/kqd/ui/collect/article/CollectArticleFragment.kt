/*
 * Shows collected articles in a pull-to-refresh list that loads more pages on scroll and drops a
 * row once uncollecting it succeeds. onRefresh and loadNextPage both request pageNo from the view
 * model. The articlePage observer uses the refresh spinner to decide whether the result replaces
 * the list or is added to it, then re-enables both controls.
 */
package net.gartario.kqd.ui.collect.article

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.evbevia.lib_base.ext.setRefreshColors

import net.gartario.kqd.R
import net.gartario.kqd.base.App
import net.gartario.kqd.base.BaseFragment
import net.gartario.kqd.databinding.IncludeSwiperefreshRecyclerviewBinding

class CollectArticleFragment
    : BaseFragment<CollectArticleViewModel,IncludeSwiperefreshRecyclerviewBinding>(R.layout.include_swiperefresh_recyclerview) {

    // Index of the last requested page, starting at 0; every refresh resets it.
    @JvmField
    var pageNo = 0

    val mAdapter by lazy { CollectArticleAdapter() }

    override fun createObserve() {
        super.createObserve()
        mViewModel.articlePage.observe(viewLifecycleOwner) {
            // If the page or its datas is null, nothing below runs, so the spinner and any
            // disabled controls stay as they were.
            it?.datas?.run {
                // A spinning refresh marks this response as page 0, so it replaces the list
                // instead of being appended.
                if (mBinding.swipeRefreshLayout.isRefreshing) {
                    mAdapter.setList(this)
                    mBinding.recyclerView.scrollToPosition(0)
                } else {
                    mAdapter.addData(this)
                }
                // For example, curPage 3 of pageCount 3 ends paging, while curPage 2 of 3 allows
                // another load.
                if (it.curPage >= it.pageCount) {
                    mAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    mAdapter.loadMoreModule.loadMoreComplete()
                }
                mAdapter.loadMoreModule.isEnableLoadMore = true
                mBinding.swipeRefreshLayout.isEnabled = true
                mBinding.swipeRefreshLayout.isRefreshing = false
            }
        }
        // Any change of a collection elsewhere in the app reloads the list from page 0.
        App.appViewModel.collectData.observe(viewLifecycleOwner) {
            onRefresh()
        }
    }

    override fun initView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mBinding.recyclerView.context)
        mAdapter.apply {
            loadMoreModule.setOnLoadMoreListener { loadNextPage() }
            addChildClickViewIds(R.id.item_collect_tv_author)
            setOnItemChildClickListener { adapter, view, position -> onUnCollectClick(adapter, view, position) }
        }.also { mBinding.recyclerView.adapter = it }

        mBinding.swipeRefreshLayout.setRefreshColors()
        mBinding.swipeRefreshLayout.setOnRefreshListener { onRefresh() }
        onRefresh()
    }

    private fun loadNextPage() {
        // Pull-to-refresh is disabled until the observer handles this page, so a reload cannot
        // start during the fetch.
        pageNo++
        mBinding.swipeRefreshLayout.isEnabled = false

        mViewModel.fetchCollectArticlePageList(pageNo)
    }

    fun onRefresh() {
        mBinding.swipeRefreshLayout.isRefreshing = true
        // Load-more stays off until the reload's response arrives, so no next page is requested
        // during the reload.
        mAdapter.loadMoreModule.isEnableLoadMore = false

        pageNo = 0
        mViewModel.fetchCollectArticlePageList(pageNo)
    }

    private fun onUnCollectClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The item is read by its position at click time and then held by reference for the later
        // removal.
        val item = mAdapter.getItem(position)

        mViewModel.unCollectArticle(item.originId) {
            // The row is removed only in the success callback; its position is looked up at
            // that time.
            mAdapter.remove(item)
        }
    }

    // Static forwarders that expose the private click and load-more handlers with the fragment
    // passed in.
    companion object {
        @JvmStatic
        fun handleItemChildClick(fragment: CollectArticleFragment, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) =
            fragment.onUnCollectClick(adapter, view, position)

        @JvmStatic
        fun onLoadMore(fragment: CollectArticleFragment) = fragment.loadNextPage()
    }
}
