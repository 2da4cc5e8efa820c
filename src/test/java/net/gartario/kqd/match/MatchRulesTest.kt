/*
 * These tests check how the football "all" list orders, filters, stars and updates its match rows
 * under Robolectric, against the stub server. Each test starts logged out, and allList opens the
 * main screen and waits for rows before anything is touched. Tests drive the list in three ways:
 * setting App.appViewModel LiveData, clicking row views, or pushing websocket frames through
 * MatchSteps.push. They check the result through the adapter's rows, the server store and
 * CacheManager.
 */
package net.gartario.kqd.match

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import net.gartario.kqd.R
import net.gartario.kqd.TestHost
import net.gartario.kqd.TestHost.waitFor
import net.gartario.kqd.base.App
import net.gartario.kqd.data.bean.LiveBattleSectionEntity
import net.gartario.kqd.data.local.CacheManager
import net.gartario.kqd.match.MatchSteps.await
import net.gartario.kqd.match.MatchSteps.footballAll
import net.gartario.kqd.match.MatchSteps.idOf
import net.gartario.kqd.match.MatchSteps.row
import net.gartario.kqd.match.MatchSteps.rows
import net.gartario.kqd.ui.main.MainActivity
import net.gartario.kqd.ui.main.match.MatchFragment
import net.gartario.kqd.ui.main.match.all.FootballCellInfoBean
import net.gartario.kqd.ui.main.match.result.ResultFragment
import net.gartario.kqd.ui.main.match.schedule.ScheduleFragment
import net.gartario.kqd.utils.DataCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import stubs.server.nowSec
import util.DateUtils

/** The rules the football lists rest on: order by state, the filters, the star, pushed scores and states, day keys. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MatchRulesTest {

    /**
     * The app starts with no user and no sign cookie, so a test that needs a user (the star) must
     * log in itself.
     */
    @Before
    fun start() = MatchSteps.start()

    @After
    fun end() = TestHost.end()

    /**
     * allList sets this field, so a test that uses main must call allList first (the day tabs test
     * does so only for that reason).
     */
    private lateinit var main: MainActivity

    private fun allList(): RecyclerView {
        main = MatchSteps.main()
        return main.footballAll()
    }

    /**
     * Takes only non-header section rows of item type 5000 and casts each to FootballCellInfoBean,
     * so a row of another class under that type would throw here.
     */
    private fun cells(rv: RecyclerView) = rv.rows(5000).map { it as FootballCellInfoBean }

    /**
     * The kick-off is written as epoch seconds into both match_time and start_time_1, and both
     * scores start at "0".
     */
    private fun cell(id: String, league: String, state: String, time: Long) = FootballCellInfoBean().apply {
        this.id = id; league_id = league; match_state = state; match_time = "$time"; start_time_1 = "$time"
        home_score = "0"; away_score = "0"; home_id = "1"; away_id = "2"
    }

    @Test
    fun theListPutsPlayingMatchesFirstByKickOffThenFixturesThenAHeaderAndTheResults() {
        // allList also waits for the list's view model to settle, so a later server load does not
        // overwrite the list set below.
        val rv = allList()
        val t = nowSec()
        // Trace: states 1, 2 and 3 play, so rows 3 (t-4000), 6 (t-3000) and 5 (t-600) come first,
        // earliest kick-off first. Next come the state 0 fixtures 2 and 7, then one header, then 1
        // (-1) and 4 (-14).
        App.appViewModel.footballMatchList.value = mutableListOf(
            cell("1", "36", "-1", t - 9000), cell("2", "36", "0", t + 600), cell("3", "36", "3", t - 4000),
            cell("4", "36", "-14", t - 100), cell("5", "36", "1", t - 600), cell("6", "36", "2", t - 3000), cell("7", "36", "0", t + 60))
        // Reads the adapter data directly rather than through rows(), because rows() drops headers
        // and the header's position is part of the rule. There is no waitFor, so the list must
        // already be rebuilt when the set returns.
        val data = (rv.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.map { it as LiveBattleSectionEntity }
        assertEquals(listOf("3", "6", "5", "2", "7", null, "1", "4"), data.map { if (it.isHeader) null else idOf(it) })
    }

    @Test
    fun theTopLeagueQuickFilterKeepsTopLeaguesAndTheResetBringsAllBack() {
        val rv = allList()
        val all = cells(rv).map { it.id }.toSet()
        // Top means the league's is_super is "1" in DataCache; the !! requires every listed league
        // to be in that cache.
        val top = cells(rv).filter { DataCache.instance.getLeagueById(it.league_id!!)!!.is_super == "1" }.map { it.id }.toSet()
        // Both kinds must be present, or the filter would not remove anything and the check would
        // prove nothing.
        assertTrue(top.isNotEmpty() && top.size < all.size)
        val fragment = main.await(MatchFragment::class.java)
        (fragment.mBinding.filterTabLayout.getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        assertEquals(1, CacheManager.getFilterTab("FILTERMATCH"))
        assertTrue(waitFor { cells(rv).map { it.id }.toSet() == top })
        assertEquals(View.VISIBLE, fragment.mBinding.filterTabLayout.visibility)

        // refreshBtn both resets the stored tab to 0 and refills the list with every match seen
        // before filtering.
        fragment.mBinding.refreshBtn.performClick()
        assertEquals(0, CacheManager.getFilterTab("FILTERMATCH"))
        assertTrue(waitFor { cells(rv).map { it.id }.toSet() == all })
    }

    @Test
    fun theStarFollowsThenLetsGo() {
        // The returned phone is the key the stub server keeps the user's follows under.
        val phone = TestHost.login()
        val rv = allList()
        val id = cells(rv).first().id!!
        rv.row(id).findViewById<View>(R.id.iv_collect).performClick()
        // Both the server's follow set and the row's is_attach must change, so the click reached
        // the server and the row was updated from its answer.
        assertTrue(waitFor { MatchSteps.follows(phone) == setOf(id) && cells(rv).first { it.id == id }.is_attach == 1 })
        rv.row(id).findViewById<View>(R.id.iv_collect).performClick()
        assertTrue(waitFor { MatchSteps.follows(phone).isEmpty() && cells(rv).first { it.id == id }.is_attach == 0 })
    }

    @Test
    fun aPushedCardOrAPushForAnotherMatchLeavesTheScoresAlone() {
        val rv = allList()
        // The wait ends only once the server's socket has seen the app's current sign, so the
        // pushes below go to a connected client.
        assertTrue(waitFor { CacheManager.lastSign.let { it.isNotEmpty() && it in TestHost.server.socketSigns() } })
        val live = cells(rv).first { it.match_state == "1" || it.match_state == "3" }
        val scores = cells(rv).associate { it.id to (it.home_score to it.away_score) }
        // This finished match is not in the list, so its push has no row to change.
        val away = MatchSteps.serverMatches("FT").first { it.finished && it.id !in scores.keys }
        // Per the test's name, kind 2 is the card event. It is aimed at the live row, which must
        // keep its score.
        MatchSteps.push("live_score", """{"event_id":"c${nowSec()}","operation":1,"kind":2,"schedule_id":${live.id},"if_home":1,"happen_time":61}""")
        MatchSteps.push("live_score", """{"event_id":"o${nowSec()}","operation":1,"kind":1,"schedule_id":${away.id},"if_home":1,"happen_time":62}""")
        // Each event_id gets a distinct prefix plus the current seconds, so the three frames never
        // share an id.
        MatchSteps.push("live_score", """{"event_id":"g${nowSec()}","operation":1,"kind":1,"schedule_id":${live.id},"if_home":1,"happen_time":63}""")
        assertTrue(waitFor { cells(rv).first { it.id == live.id }.home_score != scores[live.id]!!.first })
        // Expected: only the live row's home score goes up by one (for example "0" to "1"). Every
        // other row and the away score stay as recorded, and no row is added or dropped.
        assertEquals(scores.mapValues { (id, s) -> if (id == live.id) "${s.first!!.toInt() + 1}" to s.second else s },
            cells(rv).associate { it.id to (it.home_score to it.away_score) })
    }

    @Test
    fun aPushedStateStartsAFixtureOnItsRow() {
        val rv = allList()
        assertTrue(waitFor { CacheManager.lastSign.let { it.isNotEmpty() && it in TestHost.server.socketSigns() } })
        val fixture = cells(rv).first { it.match_state == "0" }
        // Before the push, a state 0 row shows "VS" instead of a score.
        assertEquals("VS", rv.row(fixture.id!!).findViewById<TextView>(R.id.tvScore).text.toString())
        MatchSteps.push("match_state", """{"schedule_id":${fixture.id},"match_state":1}""")
        // Both the bean's state and the drawn score must change, so the row was redrawn and not
        // only its data updated.
        assertTrue(waitFor { cells(rv).first { it.id == fixture.id }.match_state == "1" &&
            rv.row(fixture.id!!).findViewById<TextView>(R.id.tvScore).text.toString() == "0:0" })
        assertEquals("1", rv.row(fixture.id!!).findViewById<TextView>(R.id.v_battle_status).text.toString())
    }

    @Test
    fun theDayTabsAreTheWeekAheadAndTheWeekBehind() {
        allList()
        val pager = main.await(MatchFragment::class.java).mBinding.viewPager
        // Pager page 1 holds ScheduleFragment and page 2 holds ResultFragment.
        pager.currentItem = 1
        val schedule = main.await(ScheduleFragment::class.java).mBinding.tabLayout
        assertTrue(waitFor { schedule.tabCount == 7 })
        // Seven labels, for day offsets 0 to 6, with today (offset 0) selected.
        assertEquals((0..6).map { DateUtils.dayLabel(it) }, labels(schedule))
        assertEquals(0, schedule.selectedTabPosition)

        pager.currentItem = 2
        val result = main.await(ResultFragment::class.java).mBinding.tabLayout
        assertTrue(waitFor { result.tabCount == 7 })
        // The result tabs are offsets -6 to -1 followed by a seventh tab with empty text. That tab
        // is index 6 and is the one selected.
        assertEquals((-6..-1).map { DateUtils.dayLabel(it) } + "", labels(result))
        assertEquals(6, result.selectedTabPosition)
    }

    private fun labels(tabs: TabLayout) = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
}
