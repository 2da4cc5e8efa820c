/*
 * Checks the football match centre against the server's "FT" data. It covers the 全部 list, the
 * schedule, results, trend and follow pages of MatchFragment's pager, the history activity, the
 * league filter and pushed goals. allList stores main and returns footballAll's list, so it runs
 * first wherever page or main is used later. Expected contents come from MatchSteps.serverMatches,
 * filtered by state, kickoff window or day, and are compared with the ids idOf reads from the
 * rows. Server data is changed through MatchSteps.server, and the test that adds matches removes
 * them again in a finally block.
 */
package net.gartario.kqd.match

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import net.gartario.kqd.R
import net.gartario.kqd.TestHost
import net.gartario.kqd.TestHost.waitFor
import net.gartario.kqd.base.App
import net.gartario.kqd.data.bean.LiveBattleSectionEntity
import net.gartario.kqd.data.local.CacheManager
import net.gartario.kqd.match.MatchSteps.await
import net.gartario.kqd.match.MatchSteps.footballAll
import net.gartario.kqd.match.MatchSteps.fragments
import net.gartario.kqd.match.MatchSteps.pickDate
import net.gartario.kqd.match.MatchSteps.idOf
import net.gartario.kqd.match.MatchSteps.row
import net.gartario.kqd.match.MatchSteps.rowWhere
import net.gartario.kqd.ui.main.match.filte.bean.FilterLeagueData
import net.gartario.kqd.match.MatchSteps.rows
import net.gartario.kqd.ui.login.LoginActivity
import net.gartario.kqd.ui.main.MainActivity
import net.gartario.kqd.ui.main.basketball.MatchBasketBallFragment
import net.gartario.kqd.ui.main.basketball.match.all.AllBasketBallFragment
import net.gartario.kqd.ui.main.match.MatchCenterFragment
import net.gartario.kqd.ui.main.match.MatchFragment
import net.gartario.kqd.ui.main.match.all.FootballCellInfoBean
import net.gartario.kqd.ui.main.match.filte.FilterActivity
import net.gartario.kqd.ui.main.match.follow.FollowFragment
import net.gartario.kqd.ui.main.match.follow.histroy.HistoryFocusActivity
import net.gartario.kqd.ui.main.match.race.RaceChartCommonFragment
import net.gartario.kqd.ui.main.match.result.ResultFragment
import net.gartario.kqd.ui.main.match.schedule.ScheduleFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import stubs.server.Match
import stubs.server.dateOf
import stubs.server.nowSec
import util.DateUtils
import java.time.Duration
import java.time.LocalDate

/** The football match centre: the lists of its tabs, the follow star, the league filter, the trend charts. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MatchListTest {

    @Before
    fun start() = MatchSteps.start()

    @After
    fun end() = TestHost.end()

    /**
     * Set only by allList or a direct MatchSteps.main call. Reading it before either throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var main: MainActivity

    /** The 全部 list of the match centre, once it holds rows. */
    private fun allList(): RecyclerView {
        main = MatchSteps.main()
        return main.footballAll()
    }

    /** Shows page [page] of the football list container; returns the fragment of [type] there. */
    private fun <T : androidx.fragment.app.Fragment> page(page: Int, type: Class<T>): T {
        // Pages as used here: 1 schedule, 2 results, 3 trend, 4 follow.
        main.await(MatchFragment::class.java).mBinding.viewPager.currentItem = page
        return main.await(type)
    }

    /**
     * Scans all rows and drops those idOf cannot read.
     */
    private fun ids(rv: RecyclerView) = rv.rows().mapNotNull { idOf(it) }

    @Test
    fun theAllListShowsTodaysMatches() {
        val rv = allList()
        val now = nowSec()
        // The range is inclusive, so a kickoff exactly 43200 s before now is in and one 43201 s
        // before is out, unless that match is under way.
        val today = MatchSteps.serverMatches("FT").filter { (it.started && !it.finished) || it.kickoff in now - 12 * 3600..now + 24 * 3600 }
        assertEquals(today.map { it.id }.toSet(), ids(rv).toSet())
        // The header above the finished matches is no match: a tap on it opens nothing.
        rv.rowWhere { it is LiveBattleSectionEntity && it.isHeader }.performClick()
        // nextStarted is null when nothing was started.
        assertNull(MatchSteps.nextStarted())
    }

    @Test
    fun theCentreSwitchesToBasketball() {
        main = MatchSteps.main()
        val centre = main.await(MatchCenterFragment::class.java)
        (centre.mBinding.showType.getChildAt(1) as RadioButton).performClick()
        // Child 1 of showType moves the centre's vp to page 1.
        assertEquals(1, centre.mBinding.vp.currentItem)
        assertTrue(waitFor { main.await(MatchBasketBallFragment::class.java).isResumed })
        val basket = main.await(AllBasketBallFragment::class.java).mBinding.recyclerView
        assertTrue(waitFor { basket.rows(4002).isNotEmpty() })
    }

    @Test
    fun theStarAsksALoggedOutUserToLogIn() {
        val rv = allList()
        // Taps the star on the first match row while logged out.
        rv.row(idOf(rv.rows(5000).first())!!).findViewById<View>(R.id.iv_collect).performClick()
        assertTrue(waitFor { MatchSteps.nextStarted()?.component?.className == LoginActivity::class.java.name })
    }

    @Test
    fun theStarFollowsAMatchThatTheFollowTabThenLists() {
        val phone = TestHost.login()
        val rv = allList()
        val id = idOf(rv.rows(5000).first())!!
        rv.row(id).findViewById<View>(R.id.iv_collect).performClick()
        // The row's is_attach must turn to 1 as well as the server follow being made.
        assertTrue(waitFor { MatchSteps.follows(phone).contains(id) && (rv.rows(5000).first { idOf(it) == id } as FootballCellInfoBean).is_attach == 1 })

        val follow = page(4, FollowFragment::class.java).mBinding.recyclerView
        assertTrue(waitFor { ids(follow) == listOf(id) })
        // The shared view model's focusCount must count the single follow.
        assertEquals(1, App.appViewModel.focusCount.value)
    }

    /** At 360dp, beside 筛选 刷新 设置: 关注 keeps its title and room for its count (drawn 20dp right of the title's centre, 8dp round). */
    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theFollowTabShowsItsTitleAndCountBesideTheButtons() {
        val phone = TestHost.login()
        val fixture = MatchSteps.serverMatches("FT").first { !it.started }.id
        MatchSteps.server { users.getValue(phone).follows.getValue("FT") += fixture }
        main = MatchSteps.main()
        val strip = main.await(MatchFragment::class.java).mBinding.tabLayout
        // Child 4 of the strip's first child is the fifth tab, the follow tab.
        val follow = (strip.getChildAt(0) as ViewGroup).getChildAt(4) as TextView
        // follow.layout stays null until the text is laid out, so the wait covers layout too.
        assertTrue(waitFor { App.appViewModel.focusCount.value == 1 && follow.layout != null })
        assertEquals("关注", follow.text.toString())
        // A single line means the title did not wrap.
        assertEquals(1, follow.layout.lineCount)
        assertTrue(follow.right <= strip.width)
        // 28dp is the 20dp offset plus the 8dp count. At xhdpi's density of 2.0 that is 56 px past
        // the title's centre, and the result must still fit within the strip.
        assertTrue((follow.left + follow.right) / 2 + 28 * strip.resources.displayMetrics.density <= strip.width)
    }

    @Test
    fun theHistoryListsFollowedMatchesAndItsStarLetsGo() {
        val phone = TestHost.login()
        val finished = MatchSteps.serverMatches("FT").filter { it.finished }.take(2).map { it.id }
        MatchSteps.server { finished.forEach { users.getValue(phone).follows.getValue("FT") += it } }
        val history = MatchSteps.open(HistoryFocusActivity::class.java)
        val rv = history.mBinding.commonRecycleView.recyclerView
        assertTrue(waitFor { ids(rv).toSet() == finished.toSet() })
        // Tapping tv_focuse removes the row from the list at once, so the check right after needs
        // no wait.
        rv.row(finished[0]).findViewById<View>(R.id.tv_focuse).performClick()
        assertEquals(listOf(finished[1]), ids(rv))
        assertTrue(waitFor { MatchSteps.follows(phone) == setOf(finished[1]) })
    }

    /** 21 followed matches: reaching the end of the first 20 adds the 21st, and nothing twice. */
    @Test
    fun theHistorysSecondPageAddsOnlyItsOwnMatches() {
        val phone = TestHost.login()
        val base = MatchSteps.serverMatches("FT").first { it.finished }
        // Adds 21 copies of a finished match with ids 8101 to 8121, all followed by phone, which
        // is one more than a page of 20.
        val extra = MatchSteps.server {
            (1..21).map { Match("FT", base.raw.deepCopy().apply { addProperty("id", "${8100 + it}") }, start) }
                .also { (matches.getValue("FT") as MutableList<Match>) += it; it.forEach { m -> users.getValue(phone).follows.getValue("FT") += m.id } }
        }
        try {
            val history = MatchSteps.open(HistoryFocusActivity::class.java)
            val rv = history.mBinding.commonRecycleView.recyclerView
            assertTrue(waitFor { ids(rv).size == 20 })
            // The list's check that a full page is on screen runs 50 ms after the rows arrive.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Scrolling to the last row reaches the end of the first page.
            rv.scrollToPosition(rv.adapter!!.itemCount - 1)
            assertTrue(waitFor { ids(rv).size > 20 })
            // Together with a size of 21, equal sets show that no id came twice.
            assertEquals(extra.map { it.id }.toSet(), ids(rv).toSet())
            assertEquals(21, ids(rv).size)
        } finally {
            // Done in finally so the added matches leave the server even when an assertion fails.
            MatchSteps.server { (matches.getValue("FT") as MutableList<Match>).removeAll(extra) }
        }
    }

    @Test
    fun theScheduleShowsTheFixturesOfAPickedDay() {
        allList()
        val schedule = page(1, ScheduleFragment::class.java)
        // Picks the day of the latest fixture.
        val later = MatchSteps.serverMatches("FT").filter { !it.started }.maxBy { it.kickoff }
        val day = dateOf(later.kickoff)
        schedule.pickDate(day)
        val expected = MatchSteps.serverMatches("FT").filter { !it.started && dateOf(it.kickoff) == day }.map { it.id }
        val rv = schedule.mBinding.recyclerView
        assertTrue(waitFor { ids(rv).toSet() == expected.toSet() })
        // The selected date tab must show the picked day formatted by DateUtils.
        assertEquals(DateUtils.format(DateUtils.parse(day.toString())),
            schedule.mBinding.tabLayout.getTabAt(schedule.mBinding.tabLayout.selectedTabPosition)!!.text)
    }

    @Test
    fun theScheduleStarFollowsAFixture() {
        val phone = TestHost.login()
        allList()
        val fixture = MatchSteps.serverMatches("FT").first { !it.started }
        val rv = page(1, ScheduleFragment::class.java).apply { pickDate(dateOf(fixture.kickoff)) }.mBinding.recyclerView
        val id = fixture.id
        assertTrue(waitFor { id in ids(rv) })
        val star = rv.row(id).findViewById<View>(R.id.attention)
        // The schedule row's star is the attention view, and it must be visible for a fixture.
        assertEquals(View.VISIBLE, star.visibility)
        star.performClick()
        assertTrue(waitFor { MatchSteps.follows(phone).contains(id) })
    }

    @Test
    fun theResultsShowTheMatchesOfAPickedDay() {
        allList()
        val result = page(2, ResultFragment::class.java)
        // Picks the earliest finished day, whose tab is expected at position 0.
        val day = dateOf(MatchSteps.serverMatches("FT").filter { it.finished }.minBy { it.kickoff }.kickoff)
        result.pickDate(day)
        val expected = MatchSteps.serverMatches("FT").filter { it.finished && dateOf(it.kickoff) == day }.map { it.id }
        val rv = result.mBinding.recyclerView
        // An empty expectation would pass against an empty list, so it is ruled out first.
        assertTrue(expected.isNotEmpty())
        assertTrue(waitFor { ids(rv).toSet() == expected.toSet() })
        assertEquals(0, result.mBinding.tabLayout.selectedTabPosition)
    }

    @Test
    fun theAllListAndTheResultsLabelAFinishedMatchByItsIsDh() {
        val rv = allList()
        // Maps each finished row, state "-1", to "单" when is_dh() is 1 and to "串" otherwise. Both
        // labels must occur.
        val done = rv.rows(5000).map { it as FootballCellInfoBean }.filter { it.match_state == "-1" }.associate { it.id!! to if (it.is_dh() == 1) "单" else "串" }
        assertEquals(setOf("单", "串"), done.values.toSet())
        // Exactly one of the given views must be visible, otherwise single throws. Its text is the
        // label.
        val shown = { row: View, ids: List<Int> -> ids.map { row.findViewById<TextView>(it) }.single { it.visibility == View.VISIBLE }.text.toString() }
        assertEquals(done, done.mapValues { shown(rv.row(it.key), listOf(R.id.tvPlayType1, R.id.tvPlayType2, R.id.tvPlayType3)) })
        val results = page(2, ResultFragment::class.java)
        for ((id, label) in done) {
            // Each finished match's day is picked in turn on the results page.
            results.pickDate(dateOf(MatchSteps.serverMatch("FT", id).kickoff))
            assertTrue(waitFor { id in ids(results.mBinding.recyclerView) })
            assertEquals(label, shown(results.mBinding.recyclerView.row(id), listOf(R.id.iv_match_play_one, R.id.iv_match_play_all, R.id.iv_match_play_sp)))
        }
    }

    @Test
    fun theTrendChartCountsResultsAndItsFilterKeepsOneGoalCount() {
        allList()
        page(3, net.gartario.kqd.ui.main.match.race.TrendFragment::class.java)
        // Covers the last 30 days up to today, both ends included.
        val month = LocalDate.now().minusDays(30)..LocalDate.now()
        val done = MatchSteps.serverMatches("FT").filter { it.finished && dateOf(it.kickoff) in month }
        val spf = main.await(RaceChartCommonFragment::class.java)
        val wins = done.count { it.result() == "3" }
        val draws = done.count { it.result() == "1" }
        // Results "3" count as wins and "1" as draws, and the rest are losses. For example, 10
        // matches with 4 wins and 3 draws give "共10场 胜4 平3 负3".
        assertTrue(waitFor { spf.mBinding.textView2.text == "共${done.size}场 胜$wins 平$draws 负${done.size - wins - draws}" })

        val goals = main.findViewById<ViewPager2>(R.id.vp_race)
        // Page 1 of vp_race adds a second RaceChartCommonFragment, and chart always reads the
        // newest one.
        goals.currentItem = 1
        val chart = { main.fragments(RaceChartCommonFragment::class.java).last() }
        assertTrue(waitFor { main.fragments(RaceChartCommonFragment::class.java).size == 2 && chart().view != null && chart().mBinding.textView2.text.isNotEmpty() })
        chart().mBinding.textView.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val options = dialog.findViewById<RecyclerView>(R.id.rv_option)
        // Picks the option whose weekName is "2球".
        options.rowWhere { (it as ne.WeekInfo).weekName == "2球" }.performClick()
        dialog.findViewById<TextView>(R.id.tv_sure).performClick()
        // Keeps finished matches of the month whose goals total 2, such as 1–1 or 2–0.
        val two = done.filter { it.score(true) + it.score(false) == 2 }
        assertTrue(waitFor { chart().mBinding.textView2.text == "共${two.size}场" })
        assertEquals(two.map { it.id }.toSet(), ids(chart().mBinding.recyclerView).toSet())
    }

    @Test
    fun theLeagueFilterLeavesOutTheUncheckedLeague() {
        val rv = allList()
        main.await(MatchFragment::class.java).mBinding.filterBtn.performClick()
        val filter = MatchSteps.open(FilterActivity::class.java, MatchSteps.nextStarted())
        val leagues = filter.findViewById<RecyclerView>(R.id.rv_league)
        // The first row's league is tapped in the filter, which leaves it unchecked.
        val dropped = (rv.rows(5000).first() as FootballCellInfoBean).league_id!!
        leagues.rowWhere { it is FilterLeagueData && it.league_id == dropped }.performClick()
        filter.findViewById<View>(R.id.tv_sure).performClick()
        // Confirming must close the filter.
        assertTrue(filter.isFinishing)
        assertEquals(listOf(dropped), CacheManager.getHomeFilterData(0))
        assertTrue(waitFor { rv.rows(5000).isNotEmpty() && rv.rows(5000).none { (it as FootballCellInfoBean).league_id == dropped } })
    }

    @Test
    fun aPushedGoalRaisesTheScoreOfItsSideOnItsRow() {
        val rv = allList()
        val live = rv.rows(5000).map { it as FootballCellInfoBean }.first { it.match_state == "1" || it.match_state == "3" }
        val away = live.away_score!!.toInt()
        assertTrue(waitFor { CacheManager.lastSign.let { it.isNotEmpty() && it in TestHost.server.socketSigns() } })
        // if_home 0 is the away side, so tvScore must go from home:away to home:away+1, for
        // example 1:0 to 1:1.
        MatchSteps.push("live_score", """{"event_id":"t${nowSec()}","operation":1,"kind":1,"schedule_id":${live.id},"if_home":0,"happen_time":60}""")
        assertTrue(waitFor { rv.row(live.id!!).findViewById<TextView>(R.id.tvScore).text.toString() == "${live.home_score}:${away + 1}" })
    }
}
