package net.gartario.kqd.ui.main.match.follow

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evbevia.lib_base.ext.createEmptyView
import com.evbevia.lib_base.ext.setRefreshColors
import com.evbevia.lib_base.widgets.CheckedImageView
import net.gartario.kqd.R
import net.gartario.kqd.base.App
import net.gartario.kqd.base.BaseFragment
import net.gartario.kqd.data.local.UserManager
import net.gartario.kqd.databinding.IncludeSwiperefreshRecyclerviewBinding
import net.gartario.kqd.ui.main.match.all.FootballCellInfoBean
import net.gartario.kqd.ui.main.match.detail.MatchDetailActivity

/**
 * 关注: the football matches the user follows. The list is fetched again whenever a match is
 * followed or left elsewhere, and its size is the count on the 关注 tab.
 */
class FollowFragment :
    BaseFragment<FollowViewModel, IncludeSwiperefreshRecyclerviewBinding>(R.layout.include_swiperefresh_recyclerview) {

    companion object {
        fun newInstance() = FollowFragment()

        /*
         * Entry points of the dispatcher listeners (ItemClickDispatcher, CollectUrlClickListener,
         * CallbackDispatcher).
         */
        @JvmStatic
        fun onMatchItemClick(
            followAdapter: FollowAdapter, fragment: FollowFragment,
            adapter: BaseQuickAdapter<*, *>, view: View, position: Int
        ) = fragment.openMatch(followAdapter.getItem(position))

        @JvmStatic
        fun handleItemChildClick(fragment: FollowFragment, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) =
            fragment.onTimelineClick(view, position)

        @JvmStatic
        fun onSwipeRefresh(fragment: FollowFragment) = fragment.onRefresh()
    }

    private val mAdapter by lazy { FollowAdapter(viewLifecycleOwner) }

    override fun initView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mBinding.recyclerView.context)
        mBinding.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position -> openMatch(mAdapter.getItem(position)) }
        mAdapter.addChildClickViewIds(R.id.ivHomeIcon)
        mAdapter.setOnItemChildClickListener { _, view, position -> onTimelineClick(view, position) }
        mBinding.swipeRefreshLayout.setRefreshColors()
        mBinding.swipeRefreshLayout.setOnRefreshListener { onRefresh() }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        onRefresh()
    }

    override fun createObserve() {
        super.createObserve()
        mViewModel.followListLiveData.observe(viewLifecycleOwner) { list ->
            mBinding.swipeRefreshLayout.isRefreshing = false
            if (list.isNullOrEmpty()) {
                mAdapter.setList(null)
                mAdapter.setEmptyView(mBinding.recyclerView.createEmptyView(""))
            } else {
                mAdapter.setList(list)
            }
            App.appViewModel.focusCount.value = list?.size ?: 0
        }
        App.appViewModel.collectData.observe(viewLifecycleOwner) { onRefresh() }
        // Each start check posts a new sign; only a logged-in user has follows to reload (a
        // logged-out request is answered -1001, which would open the login screen at every start).
        App.appViewModel.loginSign.observe(viewLifecycleOwner) { if (UserManager.isLogin()) onRefresh() }
    }

    private fun onRefresh() {
        mBinding.swipeRefreshLayout.isRefreshing = true
        mViewModel.fetchFootballMatchFollowList()
    }

    private fun openMatch(item: FootballCellInfoBean) {
        MatchDetailActivity.launch(requireContext(), item.id!!)
    }

    /**
     * The lineup icon folds or unfolds the row's timeline of events.
     */
    private fun onTimelineClick(view: View, position: Int) {
        if (view.id != R.id.ivHomeIcon) return
        val icon = view as CheckedImageView
        icon.isChecked = !icon.isChecked
        mAdapter.getViewByPosition(position, R.id.clMain_expand)?.visibility =
            if (icon.isChecked) View.VISIBLE else View.GONE
    }

    override fun requestError(msg: String?) {
        super.requestError(msg)
        mBinding.swipeRefreshLayout.isRefreshing = false
    }
}
