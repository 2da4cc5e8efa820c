/*
 * Shows the users who follow the logged-in user in a list. Pulling down reloads page 1, and
 * scrolling to the end appends the next page. initView wires the refresh and load-more listeners
 * and starts the first load. Every page comes back through the view model's fans LiveData into
 * onDataChanged, and requestError rolls back a failed later page. The page field ties these
 * together: onRefreshRequested sets it to 1, onLoadMore raises it before asking, and onDataChanged
 * reads it to choose between replacing the list and appending to it.
 */
package net.gartario.kqd.ui.main.mine.fans

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.evbevia.lib_base.ext.createEmptyViewDefault
import fans.FansBean
import net.gartario.kqd.R
import net.gartario.kqd.base.BaseActivity
import net.gartario.kqd.databinding.ActivityCommonRecyclerviewBinding

/**
 * "我的粉丝": the users who follow the logged-in user, refreshed by pulling and paged by scrolling.
 */
class UserFansActivity :
    BaseActivity<UserFansViewModel, ActivityCommonRecyclerviewBinding>(R.layout.activity_common_recyclerview) {

    private val adapter by lazy { UserFansAdapter() }

    /**
     * The page last requested, counting from 1. It is raised before a load-more request goes out,
     * so while that request runs it already names the page being fetched.
     */
    private var page = 1

    override fun createObserve() {
        super.createObserve()
        // Responses from refresh and from load more both land here, and onDataChanged tells them
        // apart only by page.
        mViewModel.fans.observe(this) { onDataChanged(this, it) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleLayout.setTitle("我的粉丝")
        mBinding.swipeRefreshLayout.setOnRefreshListener { onRefreshRequested(this) }
        mBinding.recyclerView.let {
            it.layoutManager = LinearLayoutManager(this)
            // Load more stays off until the first page arrives, because onRefreshRequested turns
            // it off and only onDataChanged turns it back on.
            adapter.loadMoreModule.setOnLoadMoreListener { onLoadMore(this) }
            it.adapter = adapter
        }
        // The first page is requested at once, with the refresh spinner shown.
        onRefreshRequested(this)
    }

    override fun requestError(msg: String?) {
        super.requestError(msg)
        mBinding.swipeRefreshLayout.isRefreshing = false
        // If page 1 fails, the list keeps its rows and page stays 1. If a later page fails, the
        // counter goes back (for example from 3 to 2), so the next scroll asks for page 3 again.
        if (page > 1) {
            page--
            adapter.loadMoreModule.loadMoreFail()
        }
    }

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, UserFansActivity::class.java))
        }

        /**
         * A page of followers arrived: page 1 replaces the list, later pages are appended; an empty
         * page ends the paging.
         */
        @JvmStatic
        fun onDataChanged(activity: UserFansActivity, list: List<*>?) {
            // A null list is treated as an empty page, and any element that is not a FansBean is
            // dropped.
            val fans = list.orEmpty().filterIsInstance<FansBean>()
            activity.mBinding.swipeRefreshLayout.isRefreshing = false
            if (activity.page == 1) {
                if (fans.isEmpty()) activity.adapter.setEmptyView(activity.mBinding.recyclerView.createEmptyViewDefault())
                activity.adapter.setList(fans)
            } else {
                activity.adapter.addData(fans)
            }
            // Turned back on here because onRefreshRequested turned it off for the refresh.
            activity.adapter.loadMoreModule.isEnableLoadMore = true
            // Only an empty page ends paging. Any non-empty page, however short, allows another
            // request, so the end is known only after one empty response.
            if (fans.isEmpty()) activity.adapter.loadMoreModule.loadMoreEnd() else activity.adapter.loadMoreModule.loadMoreComplete()
        }

        @JvmStatic
        fun onLoadMore(activity: UserFansActivity) {
            // Raised before the request, so the first scroll after page 1 asks for page 2.
            activity.page++
            activity.mViewModel.fetchUserGetFans(activity.page)
        }

        @JvmStatic
        fun onRefreshRequested(activity: UserFansActivity) {
            activity.page = 1
            activity.mBinding.swipeRefreshLayout.isRefreshing = true
            // Load more is off during a refresh, so a scroll cannot raise page while page 1 is
            // still loading.
            activity.adapter.loadMoreModule.isEnableLoadMore = false
            activity.mViewModel.fetchUserGetFans(activity.page)
        }
    }
}
