package net.gartario.kqd.ui.main.match.detail.analysis

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import json.JsonUtils
import live.LiveDetailBean
import net.gartario.kqd.R
import net.gartario.kqd.base.BaseFragment
import net.gartario.kqd.databinding.IncludeSwiperefreshRecyclerviewBinding
import net.gartario.kqd.ui.main.match.detail.MatchDetailModel
import net.gartario.kqd.ui.main.match.detail.adapter.AnalysisGroupAdapter
import org.json.JSONObject

/**
 * 分析 tab of the match detail: one collapsible group per section of the match's analysis data.
 * The sections read the team names from MatchInfo, which the activity fills from the match detail,
 * so the analysis is asked for once that detail has arrived.
 */
class AnalysisFragment :
    BaseFragment<AnalysisModel, IncludeSwiperefreshRecyclerviewBinding>(R.layout.include_swiperefresh_recyclerview),
    OnItemChildClickListener {

    companion object {
        private const val MATCH_ID = "matchId"

        fun newInstance(matchId: Int): AnalysisFragment {
            val fragment = AnalysisFragment()
            val bundle = Bundle()
            bundle.putInt(MATCH_ID, matchId)
            fragment.arguments = bundle
            return fragment
        }

        /** Pull to refresh. */
        @JvmStatic
        fun onRefreshRequested(fragment: AnalysisFragment) = fragment.onRefresh()

        /** The activity's match detail arrived. */
        @JvmStatic
        fun onLiveDetailLoaded(fragment: AnalysisFragment, bean: LiveDetailBean) = fragment.onRefresh()

        /** The analysis data of the match arrived. */
        @JvmStatic
        fun onAnalysisDataChanged(fragment: AnalysisFragment, data: Any?) {
            fragment.mBinding.swipeRefreshLayout.isRefreshing = false
            if (data != null) {
                fragment.resolveData(JsonUtils.toJson(data))
            }
        }
    }

    private val analysisGroupAdapter by lazy { AnalysisGroupAdapter() }

    /**
     * Display order of the groups; each title's data is under its keyMap key.
     */
    private val arrayList = listOf("赛前分析", "积分排名", "近期比赛", "对赛往绩", "近期战绩", "数据对比", "进球时间分布")

    private val keyMap = hashMapOf(
        "赛前分析" to "PreAnalysis",
        "积分排名" to "ScoreRank",
        "近期比赛" to "NextMatch",
        "对赛往绩" to "ContrastRecord",
        "近期战绩" to "RecentRecord",
        "数据对比" to "DataComparison",
        "进球时间分布" to "GoalTime"
    )

    private var matchId: Int = -1

    override fun createObserve() {
        super.createObserve()
        // Registered after the activity's own observer, which fills MatchInfo first.
        ViewModelProvider(requireActivity())[MatchDetailModel::class.java].LiveDetail.observe(viewLifecycleOwner) {
            if (it != null) {
                onLiveDetailLoaded(this, it)
            }
        }
        mViewModel.analysisInfo.observe(viewLifecycleOwner) { onAnalysisDataChanged(this, it) }
    }

    override fun initView() {
        matchId = requireArguments().getInt(MATCH_ID, -1)
        mBinding.apply {
            recyclerView.isFocusable = false
            recyclerView.adapter = analysisGroupAdapter
            recyclerView.layoutManager = LinearLayoutManager(context)
            // One view per group, so a group's page and expanded state are not recycled away.
            recyclerView.setItemViewCacheSize(arrayList.size)
            analysisGroupAdapter.addChildClickViewIds(R.id.group_title)
            analysisGroupAdapter.setOnItemChildClickListener(this@AnalysisFragment)
            swipeRefreshLayout.setOnRefreshListener { onRefreshRequested(this@AnalysisFragment) }
        }
    }

    /** Expands or collapses a group; the arrow points down while it is open. */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val group = adapter.getViewByPosition(position, R.id.item_group) as LinearLayout
        val visibility = group.visibility
        adapter.getViewByPosition(position, R.id.line_bottom)?.visibility = visibility
        group.visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
        val arrow = if (group.visibility == View.VISIBLE) R.drawable.icon_arrow_down else R.drawable.icon_arrow_up
        (view as TextView).setCompoundDrawablesWithIntrinsicBounds(0, 0, arrow, 0)
    }

    fun onRefresh() {
        mBinding.swipeRefreshLayout.isRefreshing = true
        if (matchId != -1) {
            mViewModel.fetchFootballAnalysisWhole(matchId)
        }
    }

    /**
     * Each entry is "title##json##matchType"; matchType is 2 for the standings of a cup (they carry
     * its groups under "Cup") and 1 otherwise. Groups whose key is absent are skipped.
     */
    private fun resolveData(result: String) {
        val jsonObject = JSONObject(result)
        val list = arrayList.filter { jsonObject.has(keyMap[it]) }.map { title ->
            val data = jsonObject.getString(keyMap[title])
            val matchType = if ("积分排名" == title && JSONObject(data).has("Cup")) 2 else 1
            "$title##$data##$matchType"
        }
        analysisGroupAdapter.setList(list)
    }

    /**
     * Failed requests must also stop the spinner that onRefresh started.
     */
    override fun requestError(msg: String?) {
        super.requestError(msg)
        mBinding.swipeRefreshLayout.isRefreshing = false
    }
}
