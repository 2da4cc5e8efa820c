/*
 * Shows the live score by period as a three-row table on top of BasketTablePage. onDataSetChanged
 * parses objectParame into quarters, and render turns that into a title row plus one row per team
 * through showRows. When a lifecycleOwner was given, createObserve subscribes to the app-wide
 * score and score-event LiveData. Score pushes edit quarters in place and re-render the table.
 * Score events ask the live fragment to fetch again.
 */
package net.gartario.kqd.ui.main.basketball.detail.zhibo

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.google.gson.reflect.TypeToken
import json.JsonUtils
import match.MatchInfo
import net.gartario.kqd.base.App
import net.gartario.kqd.ui.main.basketball.detail.fenxi.BasketTablePage
import net.gartario.kqd.webscoket.bean.basket.BasketLiveScoreBean
import scorebean.ScoreEventBean

/**
 * 赛事比分: each team's points per quarter (objectParame: {"home": [..], "away": [..]}) and in
 * total. A score push adds its points to the side's last quarter; a score-event push reloads the
 * live tab.
 */
class LiveMatchScore : BasketTablePage {

    /**
     * Keyed home and away, with one points string per period. The lists are mutable so that score
     * pushes can add to the last entry.
     */
    private var quarters: Map<String, MutableList<String>>? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, objectParame: Any?) : super(context, objectParame)
    constructor(context: Context, objectParame: Any?, manager: FragmentManager?, lifecycleOwner: LifecycleOwner?) :
        super(context, objectParame, manager, lifecycleOwner)

    companion object {
        /* Entry points of ViewModelObserver and ObserverDispatcher. */
        @JvmStatic
        fun onScoreChanged(page: LiveMatchScore, bean: BasketLiveScoreBean?) {
            // Only pushes for the match that MatchInfo holds are applied.
            if (bean == null || bean.id != MatchInfo.newInstance().matchId) return
            val side = page.quarters?.get(if (bean.if_home == 1) "home" else "away")
            // A push that arrives before data is loaded, or for a side with no periods, changes
            // nothing.
            if (side.isNullOrEmpty()) return
            // The pushed points go to the side's last period only. For example, a last entry of
            // "20" and a score of 3 gives "23". A non-numeric last entry counts as 0.
            side[side.size - 1] = ((side.last().toIntOrNull() ?: 0) + bean.score).toString()
            page.render()
        }

        @JvmStatic
        fun onScoreEventChanged(page: LiveMatchScore, bean: ScoreEventBean?) {
            (page.lifecycleOwner as? MatchBasketBallLiveFragment)?.let { MatchBasketBallLiveFragment.onRefreshRequested(it) }
        }
    }

    override fun createObserve() {
        // Without a lifecycleOwner, no pushes are observed.
        lifecycleOwner?.let {
            App.appViewModel.basketLiveScore.observe(it) { bean -> onScoreChanged(this, bean) }
            App.appViewModel.scoreEvent.observe(it) { bean -> onScoreEventChanged(this, bean) }
        }
    }

    override fun onDataSetChanged() {
        quarters = (objectParame as? String)?.let {
            JsonUtils.fromJson(it, object : TypeToken<Map<String, MutableList<String>>>() {}.type)
        }
        render()
    }

    /** Columns: team, 1 to 4 (then 加时 for each overtime), 总分. */
    private fun render() {
        val home = quarters?.get("home") ?: return
        val away = quarters?.get("away") ?: return
        // Sides of unequal length are padded. With 5 home entries and 4 away entries, the columns
        // are 球队, 1, 2, 3, 4, 加时, 总分, and the away row gets an empty fifth cell.
        val count = maxOf(home.size, away.size)
        val title = listOf("球队") + (1..count).map { if (it <= 4) "$it" else "加时" } + "总分"
        val info = MatchInfo.newInstance()
        showRows(listOf(title, row(info.homeName, home, count), row(info.awayName, away, count)))
    }

    /**
     * The total sums every entry and treats non-numbers as 0, so 20, 25, 18 and 22 give 85.
     */
    private fun row(team: String?, points: List<String>, count: Int): List<String> =
        listOf(team ?: "") + (0 until count).map { points.getOrNull(it) ?: "" } +
            points.sumOf { it.toIntOrNull() ?: 0 }.toString()
}
