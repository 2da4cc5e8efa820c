/*
 * Shows one trend chart of finished matches, with the match list under it, for the chart type
 * passed to newInstance. The first load (lazyLoadData), pull-to-refresh and every filter change go
 * through onRefresh. onRefresh asks RaceChartViewModel for the last 30 days, using the filter kept
 * in week, oddsWinRange and goalNum. The answer comes back through trendLiveData to showTrend,
 * which sorts the matches and builds the chart rows with a running miss count per column. It also
 * fills the list adapter in the same order. The refresh spinner is switched on in onRefresh and
 * off again in showTrend or requestError.
 */
package net.gartario.kqd.ui.main.match.race

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbevia.lib_base.ext.setRefreshColors
import match.MatchInfo
import net.gartario.kqd.R
import net.gartario.kqd.base.BaseFragment
import net.gartario.kqd.databinding.FragmentRaceChartBinding
import net.gartario.kqd.ui.main.match.all.FootballCellInfoBean
import net.gartario.kqd.ui.main.match.race.adapter.RaceChartCommonGoalAdapter
import net.gartario.kqd.ui.main.match.race.adapter.RaceChartCommonSpfAdapter
import net.gartario.kqd.ui.main.match.race.dialog.RaceChartFilterGoalDialog
import net.gartario.kqd.ui.main.match.race.dialog.RaceChartFilterSpfDialog
import net.gartario.kqd.utils.DataCache
import util.DateUtils

/**
 * One trend chart of finished matches: win/draw/lose (type 1) or total goals (type 2). Each row
 * of the chart is a match, oldest first; the ball marks its result and the other columns count
 * the matches since that result last came up. The list under it names the matches.
 */
class RaceChartCommonFragment :
    BaseFragment<RaceChartViewModel, FragmentRaceChartBinding>(R.layout.fragment_race_chart) {

    companion object {
        const val TYPE_SPF = 1
        const val TYPE_GOAL = 2
        private const val KEY_TYPE = "type"

        /** Chart columns of the win/draw/lose trend. */
        private val SPF_RESULTS = arrayOf("胜", "平", "负")

        /** The goal-count trend puts 7 and more goals in its last column. */
        private const val MAX_GOALS = 7

        /**
         * The type is only stored in the arguments here; the lazy type property reads it when the
         * fragment first uses it.
         */
        fun newInstance(type: Int) = RaceChartCommonFragment().apply {
            arguments = Bundle().apply { putInt(KEY_TYPE, type) }
        }

        /*
         * Entry points of the dispatcher listeners (ListenerDispatcher, DispatchingObserver).
         */
        @JvmStatic
        fun onRefreshRequested(fragment: RaceChartCommonFragment) = fragment.onRefresh()

        /**
         * A null data value is ignored and the chart is left as it is.
         */
        @JvmStatic
        fun onDataChanged(fragment: RaceChartCommonFragment, data: Any?) {
            (data as RaceChartViewModel.TrendData?)?.let { fragment.showTrend(it) }
        }
    }

    /**
     * Falls back to TYPE_SPF when there are no arguments or no key. Each branch tests only type ==
     * TYPE_SPF, so any other value gets the goal chart.
     */
    private val type by lazy { arguments?.getInt(KEY_TYPE, TYPE_SPF) ?: TYPE_SPF }

    /**
     * The adapter is picked once from type and then kept for the fragment's lifetime.
     */
    private val mAdapter: BaseQuickAdapter<MatchInfo, BaseViewHolder> by lazy {
        if (type == TYPE_SPF) RaceChartCommonSpfAdapter() else RaceChartCommonGoalAdapter()
    }

    /** The filter: weekday (0 all), home-win odds range (type 1), goal count (type 2). */
    private var week = 0
    /**
     * Null means no odds restriction, and it is passed to the request as it is; set only by the
     * SPF filter dialog.
     */
    private var oddsWinRange: String? = null
    /**
     * Null means every goal count; set only by the goal filter dialog.
     */
    private var goalNum: String? = null

    override fun initView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerView.isNestedScrollingEnabled = false
        mBinding.recyclerView.adapter = mAdapter
        // Only the win/draw/lose chart draws circles.
        mBinding.trendView.setDrawCircle(type == TYPE_SPF)
        mBinding.swipeRefreshLayout.setRefreshColors()
        // Pull-to-refresh reloads with the current filter, the same as the first load and a filter
        // change.
        mBinding.swipeRefreshLayout.setOnRefreshListener { onRefresh() }
        mBinding.textView.text = "筛选"
        mBinding.textView.setOnClickListener { showFilter() }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        onRefresh()
    }

    override fun createObserve() {
        super.createObserve()
        // Null values are skipped, so the chart keeps what it last showed.
        mViewModel.trendLiveData.observe(viewLifecycleOwner) { it?.let { showTrend(it) } }
    }

    /**
     * The last 30 days, with the current filter.
     */
    private fun onRefresh() {
        // Switched off again by showTrend on data or by requestError on failure.
        mBinding.swipeRefreshLayout.isRefreshing = true
        mViewModel.fetchFootballTrend(type, DateUtils.dayKey(-30), DateUtils.dayKey(0), week, oddsWinRange, goalNum)
    }

    private fun showFilter() {
        if (type == TYPE_SPF) {
            // The dialog opens with the current choices selected. Its callback stores the new
            // filter before refetching, so onRefresh sends the new values.
            RaceChartFilterSpfDialog(requireContext(), week, oddsWinRange) { w, range ->
                week = w
                oddsWinRange = range
                onRefresh()
            }.show()
        } else {
            RaceChartFilterGoalDialog(requireContext(), week, goalNum) { w, goals ->
                week = w
                goalNum = goals
                onRefresh()
            }.show()
        }
    }

    private fun showTrend(data: RaceChartViewModel.TrendData) {
        mBinding.swipeRefreshLayout.isRefreshing = false
        // The totals come from the server's counts, not from counting the list below.
        mBinding.textView2.text = if (type == TYPE_SPF)
            String.format("共%d场 胜%d 平%d 负%d", data.count, data.win, data.draw, data.lose)
        else String.format("共%d场", data.count)
        // A null list is treated as empty. Sorting by start time puts the oldest match in the
        // first row, which the running miss counts need.
        val matches = (data.list ?: emptyList()).sortedBy { it.matchStartTime }
        // 3 columns for win/draw/lose, or 8 for 0 to 7+ goals.
        val columns = if (type == TYPE_SPF) SPF_RESULTS.size else MAX_GOALS + 1
        // Matches since each column's result last came up, carried down the rows.
        val misses = IntArray(columns)
        val rows = matches.map { match ->
            val home = match.home_score?.toIntOrNull() ?: 0
            val away = match.away_score?.toIntOrNull() ?: 0
            // Missing or non-numeric scores count as 0, so such a match is a 0-0 draw. For a 2-1
            // match: SPF gives column 0 (home win), the goal chart column 3. A 5-4 match gives 9
            // goals, capped to column 7.
            val hit = if (type == TYPE_SPF) (if (home > away) 0 else if (home == away) 1 else 2) else minOf(home + away, MAX_GOALS)
            val row = HashMap<String, Any?>()
            for (i in 0 until columns) {
                // The hit column resets to 0 and every other column goes up by one. SPF example:
                // first match a win gives [0,1,1]; a loss next gives [1,2,0]. The hit cell is left
                // blank, where the ball is drawn.
                misses[i] = if (i == hit) 0 else misses[i] + 1
                row["num$i"] = if (i == hit) "" else misses[i].toString()
            }
            // red is the column index of the ball; redResult is its label. For goals the label is
            // the real total, so a 9-goal match reads 9 in column 7.
            row["red"] = hit
            row["redResult"] = if (type == TYPE_SPF) SPF_RESULTS[hit] else (home + away).toString()
            row
        }
        // Asks for a new layout after the row list is replaced, so the view is measured again for
        // the new number of rows.
        mBinding.trendView.setBallDataList(rows)
        mBinding.trendView.requestLayout()
        // The list uses the same oldest-first order as the chart rows.
        mAdapter.setList(matches.map { toMatchInfo(it) })
    }

    /**
     * Team and league names are looked up in DataCache by id; a null id, or one not found, leaves
     * the name null.
     */
    private fun toMatchInfo(cell: FootballCellInfoBean) = MatchInfo().apply {
        matchId = cell.id
        leagueName = cell.league_id?.let { DataCache.instance.getLeagueById(it) }?.name_cn_short
        matchTime = DateUtils.formatDate(cell.match_time, "MM-dd HH:mm")
        issueNum = cell.issue_num
        homeName = cell.home_id?.let { DataCache.instance.getTeamById(it) }?.name_cn
        awayName = cell.away_id?.let { DataCache.instance.getTeamById(it) }?.name_cn
        homeScore = cell.home_score
        awayScore = cell.away_score
        matchState = cell.match_state
    }

    override fun requestError(msg: String?) {
        super.requestError(msg)
        // Also stops the spinner on a failed request, since showTrend will not run.
        mBinding.swipeRefreshLayout.isRefreshing = false
    }
}
