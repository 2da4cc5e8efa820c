/*
 * Lists the user's topics page by page, with pull-to-refresh, load-more and a delete button on
 * each row. The first load, a refresh and a load-more each set the page field and then call the
 * view model's fetch, and the blogList observer reads that field to decide whether to replace or
 * append the result. requestError steps the page back after a failed load-more. A row is removed
 * from the adapter only in the delete call's success callback.
 */
package net.gartario.kqd.ui.topic

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.evbevia.lib_base.ext.createEmptyViewDefault
import net.gartario.kqd.R
import net.gartario.kqd.base.BaseActivity
import net.gartario.kqd.databinding.ActivityCommonRecyclerviewBinding
import vlog.model.CommunitySimpleVlogItemBean

class UserMyTopicActivity: BaseActivity<UserMyTopicViewModel, ActivityCommonRecyclerviewBinding>(R.layout.activity_common_recyclerview), OnItemClickListener {
    val nodeAdapter by lazy { UserMyTopicAdapter() }

    /**
     * Next page to request, starting at 1.
     */
    @JvmField
    var page = 1

    override fun createObserve() {
        super.createObserve()
        // 列表数据返回
        mViewModel.blogList.observe(this) { bean ->
            mBinding.swipeRefreshLayout.isRefreshing = false
            val list = bean?.list.orEmpty()
            // Page 1 replaces the rows, which covers the first load and a refresh; any later page
            // is appended.
            if (page == 1) nodeAdapter.setList(list) else nodeAdapter.addData(list)
            // Load-more is turned off while page 1 loads, and it is turned back on once data
            // arrives.
            nodeAdapter.loadMoreModule.isEnableLoadMore = true
            // An empty page ends paging, so load-more stops asking for further pages.
            if (list.isEmpty()) {
                nodeAdapter.loadMoreModule.loadMoreEnd()
            } else {
                nodeAdapter.loadMoreModule.loadMoreComplete()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleLayout.binding.tvTitle.text = "我的话题"

        mBinding.swipeRefreshLayout.setOnRefreshListener {
            page = 1
            // Turned off so a load-more cannot start and bump the page while page 1 is loading.
            nodeAdapter.loadMoreModule.isEnableLoadMore = false
            mViewModel.fetchCommunityMyVBlogList(page)
        }
        mBinding.recyclerView.apply {
            setBackgroundColor(Color.parseColor("#F5F6F9"))
            layoutManager = LinearLayoutManager(context)
            adapter = this@UserMyTopicActivity.nodeAdapter.also {
                //补充空布局
                it.setEmptyView(createEmptyViewDefault())
                // 添加子View点击事件
                it.addChildClickViewIds(
                    R.id.ivMyBlogDelIcon
                )
                //Item删除按钮点击监听
                it.setOnItemChildClickListener { adapter, view, position ->
                    handleItemChildClick(this@UserMyTopicActivity, adapter, view, position)
                }
                //加载更多
                it.loadMoreModule.setOnLoadMoreListener {
                    page++
                    mViewModel.fetchCommunityMyVBlogList(page)
                }
                //Item点击
                it.setOnItemClickListener(this@UserMyTopicActivity)
            }
        }

        // 页面刷新
        mBinding.swipeRefreshLayout.isRefreshing = true
        nodeAdapter.loadMoreModule.isEnableLoadMore = false
        mViewModel.fetchCommunityMyVBlogList(page)
    }

    override fun requestError(msg: String?) {
        super.requestError(msg)
        mBinding.swipeRefreshLayout.isRefreshing = false
        // Only a failed load-more is undone. If page 3 fails, the field goes back to 2, so the
        // retry asks for 3 again. A failed refresh keeps page 1.
        if (page > 1 && nodeAdapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.Loading) {
            page--
            nodeAdapter.loadMoreModule.loadMoreFail()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    }

    companion object{
        @JvmStatic
        fun handleItemChildClick(activity: UserMyTopicActivity, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // The cast assumes every row holds a CommunitySimpleVlogItemBean, as the adapter also
            // does.
            val bean = adapter.getItem(position) as CommunitySimpleVlogItemBean
            activity.mViewModel.featchCommunityDelVblog(bean.id) {
                activity.nodeAdapter.remove(bean)
            }
        }
    }

}
