/*
 * Runs the live tab of one basketball match. initView reads the match id and wires up the list and
 * pull-to-refresh. lazyLoadData, a pull and onRefreshRequested all call onRefresh, which asks
 * MatchBasketBallLiveModel to fetch, and the liveWhole observer hands the result to
 * onLiveDataChanged. That method turns the Score and DataCount objects into "title##json" groups.
 * groupAdapter shows each group through a LiveMatchScore or LiveBasketPersonalHighest page,
 * reusing the page while its type matches the title.
 */
package net.gartario.kqd.ui.main.basketball.detail.zhibo

import android.os.Bundle
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import json.JsonUtils
import net.gartario.kqd.R
import net.gartario.kqd.base.BaseFragment
import net.gartario.kqd.databinding.FragmentLqMdZbBinding
import org.json.JSONObject

/**
 * 直播 tab of the basketball detail: the score by quarter (key "Score") and each team's best
 * player per statistic (key "DataCount"), refreshed by pull and by the score pushes.
 */
class MatchBasketBallLiveFragment :
    BaseFragment<MatchBasketBallLiveModel, FragmentLqMdZbBinding>(R.layout.fragment_lq_md_zb) {

    companion object {
        private const val MATCH_ID = "matchId"

        fun newInstance(matchId: Int): MatchBasketBallLiveFragment {
            val fragment = MatchBasketBallLiveFragment()
            fragment.arguments = Bundle().apply { putInt(MATCH_ID, matchId) }
            return fragment
        }

        /* Entry points of the dispatcher listeners (ListenerDispatcher, ObserverDispatcher). */
        @JvmStatic
        fun onRefreshRequested(fragment: MatchBasketBallLiveFragment) = fragment.onRefresh()

        @JvmStatic
        fun onLiveDataChanged(fragment: MatchBasketBallLiveFragment, data: Any?) {
            // The spinner stops even when data is null, so an empty answer does not leave it
            // running.
            fragment.mBinding.swipeRefresh.isRefreshing = false
            data ?: return
            // data is untyped, so it is written to JSON and read back to reach its keys. A key
            // that is missing or not an object adds no group.
            val json = JSONObject(JsonUtils.toJson(data))
            val groups = ArrayList<String>()
            json.optJSONObject("Score")?.let { groups.add("赛事比分##$it") }
            json.optJSONObject("DataCount")?.let { groups.add("个人最高##$it") }
            // setList replaces the groups, and convert then runs for each row shown, passing the
            // newest data to that row's page.
            fragment.groupAdapter.setList(groups)
        }
    }

    /** A group is "title##json"; its page is made once per row and then fed the newest data. */
    private val groupAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.analysis_basketball_group_item) {
        override fun convert(holder: BaseViewHolder, item: String) {
            // With limit = 2 the text is split only at the first ##, so any ## inside the JSON
            // stays in data.
            val (title, data) = item.split("##", limit = 2)
            holder.setText(R.id.title, title)
            val content = holder.getView<LinearLayout>(R.id.content)
            // The page left in a recycled row is reused only when its type fits the title.
            // Otherwise it is replaced, so one holder can switch between the two kinds of page.
            val page = content.children.firstOrNull()
            when {
                page is LiveMatchScore && title == "赛事比分" -> page.setObjectParame(data)
                page is LiveBasketPersonalHighest && title == "个人最高" -> page.setObjectParame(data)
                else -> {
                    content.removeAllViews()
                    // These pages get the child fragment manager and the view's lifecycle owner,
                    // which LiveMatchScore needs to observe score pushes.
                    content.addView(
                        if (title == "赛事比分") LiveMatchScore(context, data, childFragmentManager, viewLifecycleOwner)
                        else LiveBasketPersonalHighest(context, data, childFragmentManager, viewLifecycleOwner)
                    )
                }
            }
        }
    }

    /**
     * -1 means no id was passed, and onRefresh then does nothing.
     */
    private var matchId = -1

    override fun initView() {
        matchId = requireArguments().getInt(MATCH_ID, -1)
        mBinding.nestedParentRecyclerView.layoutManager = LinearLayoutManager(context)
        mBinding.nestedParentRecyclerView.adapter = groupAdapter
        mBinding.swipeRefresh.setOnRefreshListener { onRefreshRequested(this) }
    }

    override fun lazyLoadData() {
        onRefresh()
    }

    override fun createObserve() {
        super.createObserve()
        mViewModel.liveWhole.observe(viewLifecycleOwner) { onLiveDataChanged(this, it) }
    }

    private fun onRefresh() {
        // Without a match id, no request is made and the spinner is not started.
        if (matchId == -1) return
        mBinding.swipeRefresh.isRefreshing = true
        mViewModel.fetchFootballLiveWhole(matchId)
    }

    override fun requestError(msg: String?) {
        // A failed request also stops the spinner, which onRefresh started.
        super.requestError(msg)
        mBinding.swipeRefresh.isRefreshing = false
    }
}
