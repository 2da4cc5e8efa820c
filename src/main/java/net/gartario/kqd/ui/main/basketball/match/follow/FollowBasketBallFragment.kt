/*
 * Shows the basketball matches the user follows and keeps them current. onResume, pull-to-refresh
 * and follow changes posted to App.appViewModel.collectData all go through onRefresh, which asks
 * FollowBasketBallViewModel for the list. Its answer arrives in followListLiveData and is filtered
 * and shown by onMatchListChanged. Pushed scores and match states update single rows found by
 * match id. Tapping a row opens the match detail; the star stops following, removes the row and
 * posts the change to collectData.
 */
package net.gartario.kqd.ui.main.basketball.match.follow

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.basket.BasketLiveHelper
import app.match.listener.FollowBasketBallCollectObserver
import app.match.listener.FollowBasketBallObserver
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evbevia.lib_base.ext.createEmptyView
import com.evbevia.lib_base.ext.setRefreshColors
import matchbean.MatchStateBean
import net.gartario.kqd.R
import net.gartario.kqd.base.App
import net.gartario.kqd.base.BaseFragment
import net.gartario.kqd.data.bean.CollectData
import net.gartario.kqd.databinding.IncludeSwiperefreshRecyclerviewBinding
import net.gartario.kqd.ui.main.basketball.detail.MatchBasketBallDetailActivity
import net.gartario.kqd.ui.main.basketball.match.adapter.BasketBallMatchLiveAdapter
import net.gartario.kqd.ui.main.basketball.match.bean.BasketBallCellInfo
import net.gartario.kqd.webscoket.bean.basket.BasketLiveScoreBean

/**
 * 关注 of basketball: the matches the user follows, with live points. A follow change made
 * anywhere (collectData) reloads the list; the star here stops following.
 */
class FollowBasketBallFragment :
    BaseFragment<FollowBasketBallViewModel, IncludeSwiperefreshRecyclerviewBinding>(R.layout.include_swiperefresh_recyclerview) {

    companion object {
        fun newInstance() = FollowBasketBallFragment()

        /*
         * Entry points of the dispatcher listeners (ItemClickDispatcher, AdapterItemListener,
         * CallbackDispatcher) and of FollowBasketBallObserver / FollowBasketBallCollectObserver.
         */
        @JvmStatic
        fun onMatchItemClick(
            matchAdapter: BasketBallMatchLiveAdapter, fragment: FollowBasketBallFragment,
            adapter: BaseQuickAdapter<*, *>, view: View, position: Int
        ) = fragment.openMatch(position)

        @JvmStatic
        fun onItemChildClick(
            matchAdapter: BasketBallMatchLiveAdapter, fragment: FollowBasketBallFragment,
            adapter: BaseQuickAdapter<*, *>, view: View, position: Int
        ) = fragment.onFocusClick(position)

        @JvmStatic
        fun onSwipeRefresh(fragment: FollowBasketBallFragment) = fragment.onRefresh()

        /**
         * Ends the refresh spinner, drops matches that the FILTERBASKETBALLFOCUSE league filter
         * leaves out (the same key the follow history screen uses) and shows the empty view when
         * nothing is left; a null list counts as empty.
         */
        @JvmStatic
        fun onMatchListChanged(fragment: FollowBasketBallFragment, list: List<BasketBallCellInfo>?) {
            fragment.mBinding.swipeRefreshLayout.isRefreshing = false
            val rows = BasketBallMatchLiveAdapter.filterRows(list ?: emptyList(), "FILTERBASKETBALLFOCUSE")
            fragment.mAdapter.setList(rows)
            if (rows.isEmpty()) {
                fragment.mAdapter.setEmptyView(fragment.mBinding.recyclerView.createEmptyView(""))
            }
        }

        /** A pushed score: the points go to the side given by if_home. */
        @JvmStatic
        fun onLiveScoreChanged(fragment: FollowBasketBallFragment, bean: BasketLiveScoreBean?) {
            bean ?: return
            // Pushes for matches that are not in the list are ignored.
            val position = fragment.indexOf(bean.id) ?: return
            val cell = fragment.mAdapter.getItem(position).`object` as BasketBallCellInfo
            if (bean.if_home == 1) {
                // The current score, or 0 when it is missing or not a number, goes to
                // BasketLiveHelper.addScore together with the push, and the result is stored back
                // as text.
                cell.home_score = BasketLiveHelper.addScore(bean, cell.home_score?.toIntOrNull() ?: 0).toString()
            } else {
                cell.away_score = BasketLiveHelper.addScore(bean, cell.away_score?.toIntOrNull() ?: 0).toString()
            }
            // The payload asks RecyclerView for a partial rebind of the row instead of a full one.
            fragment.mAdapter.notifyItemChanged(position, BasketBallMatchLiveAdapter.PAYLOAD_SCORE)
        }

        @JvmStatic
        fun onMatchStateChanged(fragment: FollowBasketBallFragment, bean: MatchStateBean?) {
            bean ?: return
            // State pushes name the match by schedule_id, which is compared as text with the row's
            // id.
            val position = fragment.indexOf(bean.schedule_id.toString()) ?: return
            val cell = fragment.mAdapter.getItem(position).`object` as BasketBallCellInfo
            cell.match_state = bean.match_state.toString()
            fragment.mAdapter.notifyItemChanged(position, BasketBallMatchLiveAdapter.PAYLOAD_STATE)
        }

        @JvmStatic
        fun onCollectDataChanged(fragment: FollowBasketBallFragment, data: CollectData?) {
            // A follow change made while the list is showing reloads it; a hidden fragment skips
            // the reload because onResume reloads on return.
            if (data != null && fragment.isResumed) fragment.onRefresh()
        }
    }

    /**
     * Built on first use with viewLifecycleOwner, so it must not be touched before the view
     * exists, where Fragment.getViewLifecycleOwner throws.
     */
    private val mAdapter by lazy {
        BasketBallMatchLiveAdapter(viewLifecycleOwner, null, R.layout.item_match_basketball)
    }

    override fun initView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mBinding.recyclerView.context)
        mBinding.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position -> openMatch(position) }
        // Only the star view (iv_collect) reports child clicks.
        mAdapter.addChildClickViewIds(R.id.iv_collect)
        mAdapter.setOnItemChildClickListener { _, _, position -> onFocusClick(position) }
        mBinding.swipeRefreshLayout.setRefreshColors()
        mBinding.swipeRefreshLayout.setOnRefreshListener { onRefresh() }
    }

    override fun createObserve() {
        super.createObserve()
        mViewModel.followListLiveData.observe(viewLifecycleOwner, FollowBasketBallObserver(this, 0))
        App.appViewModel.basketLiveScore.observe(viewLifecycleOwner, FollowBasketBallObserver(this, 1))
        App.appViewModel.collectData.observe(viewLifecycleOwner, FollowBasketBallCollectObserver(this, 0))
        App.appViewModel.matchState.observe(viewLifecycleOwner, FollowBasketBallCollectObserver(this, 1))
    }

    override fun onResume() {
        super.onResume()
        // Reloads every time the screen returns, so follows changed on other screens show up.
        onRefresh()
    }

    /**
     * The spinner stays on until onMatchListChanged or requestError turns it off.
     */
    private fun onRefresh() {
        mBinding.swipeRefreshLayout.isRefreshing = true
        mViewModel.fetchFootballMatchFollowList()
    }

    /**
     * Returns the row index of a match id, or null when no row holds it; rows whose object is not
     * a BasketBallCellInfo never match.
     */
    private fun indexOf(matchId: String?): Int? =
        mAdapter.data.indexOfFirst { (it.`object` as? BasketBallCellInfo)?.id == matchId }.takeIf { it >= 0 }

    private fun openMatch(position: Int) {
        val cell = mAdapter.getItem(position).`object` as BasketBallCellInfo
        MatchBasketBallDetailActivity.launch(requireContext(), cell.id!!)
    }

    /** The star of a followed match stops following it and takes the row away. */
    private fun onFocusClick(position: Int) {
        val cell = mAdapter.getItem(position).`object` as BasketBallCellInfo
        // The id must be numeric text, because toInt throws otherwise; type 2 stops following.
        mViewModel.fetchFootballMatchFocus(cell.id!!.toInt(), 2) {
            // The row is looked up again by id, because the list may have been reloaded while the
            // request ran and position may no longer point at it.
            indexOf(cell.id)?.let { mAdapter.removeAt(it) }
            App.appViewModel.collectData.value = CollectData(cell.id!!.toInt(), collect = false)
        }
    }

    override fun requestError(msg: String?) {
        super.requestError(msg)
        mBinding.swipeRefreshLayout.isRefreshing = false
    }
}
