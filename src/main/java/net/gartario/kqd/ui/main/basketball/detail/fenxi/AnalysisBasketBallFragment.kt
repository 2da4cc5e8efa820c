package net.gartario.kqd.ui.main.basketball.detail.fenxi

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import json.JsonUtils
import live.LiveDetailBean
import net.gartario.kqd.R
import net.gartario.kqd.base.BaseFragment
import net.gartario.kqd.databinding.IncludeSwiperefreshRecyclerviewBinding
import net.gartario.kqd.ui.main.basketball.detail.MatchBasketBallDetailModel
import net.gartario.kqd.ui.main.basketball.detail.fenxi.adapter.AnalysisBasketBallGroupAdapter
import org.json.JSONObject

/**
 * 分析 tab of the basketball detail: one collapsible group per section of the match's analysis.
 * The sections read the team names from MatchInfo, which the activity fills from the match
 * detail, so the analysis is asked for once that detail has arrived.
 */
class AnalysisBasketBallFragment :
    BaseFragment<AnalysisBasketBallModel, IncludeSwiperefreshRecyclerviewBinding>(R.layout.include_swiperefresh_recyclerview) {

    companion object {
        private const val MATCH_ID = "matchId"

        fun newInstance(matchId: Int): AnalysisBasketBallFragment {
            val fragment = AnalysisBasketBallFragment()
            fragment.arguments = Bundle().apply { putInt(MATCH_ID, matchId) }
            return fragment
        }

        /*
         * Entry points of the dispatcher listeners (ListenerDispatcher, ViewModelObserver,
         * ObserverDispatcher).
         */
        @JvmStatic
        fun onRefreshRequested(fragment: AnalysisBasketBallFragment) = fragment.onRefresh()

        @JvmStatic
        fun onLiveDetailLoaded(fragment: AnalysisBasketBallFragment, bean: LiveDetailBean?) = fragment.onRefresh()

        @JvmStatic
        fun onAnalysisDataChanged(fragment: AnalysisBasketBallFragment, data: Any?) {
            fragment.mBinding.swipeRefreshLayout.isRefreshing = false
            if (data != null) {
                fragment.resolveData(JsonUtils.toJson(data))
            }
        }
    }

    private val groupAdapter by lazy { AnalysisBasketBallGroupAdapter() }

    /**
     * Display order of the groups; each title's data is under its key.
     */
    private val keyMap = linkedMapOf(
        "赛前分析" to "PreAnalysis",
        "赛前指数" to "BeforeOdds",
        "积分排名" to "ScoreRank",
        "对赛往绩" to "ContrastRecord",
        "近期战绩" to "RecentRecord",
        "近期比赛" to "NextMatch",
        "场均对比" to "AvgCompare",
        "平均得失" to "AvgScore",
        "胜分差" to "DiffScore",
        "得分分布" to "ScoreDistribution",
        "半全场胜负" to "HalfFull",
        "总分统计" to "TotalScore",
        "历史同盘" to "SameGoal",
        "盘路走势" to "Trend",
        "舆论观点" to "Forecast",
        "伤停信息" to "Suspend"
    )

    private var matchId = -1

    override fun initView() {
        matchId = requireArguments().getInt(MATCH_ID, -1)
        with(mBinding) {
            recyclerView.isFocusable = false
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = groupAdapter
            // One view per group, so a group's page and open state are not recycled away.
            recyclerView.setItemViewCacheSize(keyMap.size)
            swipeRefreshLayout.setOnRefreshListener { onRefreshRequested(this@AnalysisBasketBallFragment) }
        }
        groupAdapter.addChildClickViewIds(R.id.arrawUp)
        groupAdapter.setOnItemChildClickListener { adapter, view, position ->
            val content = adapter.getViewByPosition(position, R.id.content) ?: return@setOnItemChildClickListener
            content.visibility = if (content.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            val arrow = if (content.visibility == View.VISIBLE) R.drawable.analysis_argraw_down else R.drawable.icon_arrow_up
            (view as TextView).setCompoundDrawablesWithIntrinsicBounds(0, 0, arrow, 0)
        }
    }

    override fun createObserve() {
        super.createObserve()
        // Registered after the activity's own observer, which fills MatchInfo first.
        ViewModelProvider(requireActivity())[MatchBasketBallDetailModel::class.java].liveDetail.observe(viewLifecycleOwner) {
            if (it != null) onLiveDetailLoaded(this, it)
        }
        mViewModel.analysisInfo.observe(viewLifecycleOwner) { onAnalysisDataChanged(this, it) }
    }

    private fun onRefresh() {
        if (matchId == -1) return
        mBinding.swipeRefreshLayout.isRefreshing = true
        mViewModel.fetchFootballAnalysisWhole(matchId)
    }

    /**
     * Each entry is "title##json##0" (AnalysisBasketBallGroupAdapter); groups without data are left
     * out.
     */
    private fun resolveData(result: String) {
        val json = JSONObject(result)
        groupAdapter.setList(keyMap.filter { json.has(it.value) }.map { (title, key) -> "$title##${json.getString(key)}##0" })
    }

    override fun requestError(msg: String?) {
        super.requestError(msg)
        mBinding.swipeRefreshLayout.isRefreshing = false
    }
}
