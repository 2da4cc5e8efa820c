/*
 * Drives the basketball side of the match centre against the server's "BSK" data, with
 * MatchSteps.start before and TestHost.end after each test. allList reaches the basketball list by
 * tapping child 1 of the centre's showType group. allList also stores main, which page and the
 * filter test read, so it must run before them. Expected ids come from MatchSteps.serverMatches
 * and the server's raw JSON and are compared with the ids idOf reads from the shown rows. Follows
 * are either written into the server's user record or made with a star tap, then read back through
 * MatchSteps.follows.
 */
package net.gartario.kqd.match

import android.content.Intent
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.gartario.kqd.R
import net.gartario.kqd.TestHost
import net.gartario.kqd.TestHost.waitFor
import net.gartario.kqd.data.local.CacheManager
import net.gartario.kqd.match.MatchSteps.await
import net.gartario.kqd.match.MatchSteps.idOf
import net.gartario.kqd.match.MatchSteps.pickDate
import net.gartario.kqd.match.MatchSteps.row
import net.gartario.kqd.match.MatchSteps.rowWhere
import net.gartario.kqd.ui.main.match.filte.bean.FilterLeagueData
import net.gartario.kqd.match.MatchSteps.rows
import net.gartario.kqd.ui.login.LoginActivity
import net.gartario.kqd.ui.main.MainActivity
import net.gartario.kqd.ui.main.basketball.MatchBasketBallFragment
import net.gartario.kqd.ui.main.basketball.detail.MatchBasketBallDetailActivity
import net.gartario.kqd.ui.main.basketball.detail.fenxi.AnalysisBasketBallFragment
import net.gartario.kqd.ui.main.basketball.detail.team.BasketTeamInfoActivity
import net.gartario.kqd.ui.main.basketball.detail.zhibo.MatchBasketBallLiveFragment
import net.gartario.kqd.ui.main.basketball.match.all.AllBasketBallFragment
import net.gartario.kqd.ui.main.basketball.match.bean.BasketBallCellInfo
import net.gartario.kqd.ui.main.basketball.match.filter.FilterBasketBallActivity
import net.gartario.kqd.ui.main.basketball.match.follow.FollowBasketBallFragment
import net.gartario.kqd.ui.main.basketball.match.follow.histroy.HistoryBasketBallFocusActivity
import net.gartario.kqd.ui.main.basketball.match.result.ResultBasketBallFragment
import net.gartario.kqd.ui.main.basketball.match.schedule.ScheduleBasketBallFragment
import net.gartario.kqd.ui.main.match.MatchCenterFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import stubs.server.arr
import stubs.server.dateOf
import stubs.server.nowSec
import stubs.server.obj
import stubs.server.objs
import stubs.server.s

/** Basketball: the list tabs, live points, follows, history, filter, the match detail and the team page. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BasketballTest {

    @Before
    fun start() = MatchSteps.start()

    @After
    fun end() = TestHost.end()

    /**
     * Set only by allList. Reading it first, as page does, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var main: MainActivity

    /** The basketball 全部 list, once it holds rows and both its loads (on the sign, on its first resume) are in. */
    private fun allList(): RecyclerView {
        main = MatchSteps.main()
        (main.await(MatchCenterFragment::class.java).mBinding.showType.getChildAt(1) as RadioButton).performClick()
        val all = main.await(AllBasketBallFragment::class.java)
        val rv = all.mBinding.recyclerView
        assertTrue("the basketball list stayed empty", waitFor { all.isResumed && rv.rows(4002).isNotEmpty() && TestHost.settled(all.mViewModel) })
        return rv
    }

    private fun <T : androidx.fragment.app.Fragment> page(page: Int, type: Class<T>): T {
        // Pages as used here: 1 is the schedule, 2 the results and 3 the follows.
        main.await(MatchBasketBallFragment::class.java).mBinding.viewPager.currentItem = page
        return main.await(type)
    }

    /**
     * Rows for which idOf gives null are dropped, so only rows with a match id count.
     */
    private fun ids(rv: RecyclerView) = rv.rows(4002).mapNotNull { idOf(it) }

    private fun detail(id: String): MatchBasketBallDetailActivity {
        // The extras carry the match id and the type "-1".
        val intent = Intent(RuntimeEnvironment.getApplication(), MatchBasketBallDetailActivity::class.java)
            .putExtra("LIVE_MATCH_ID", id).putExtra("LIVE_MATCH_TYPE", "-1")
        val detail = MatchSteps.open(MatchBasketBallDetailActivity::class.java, intent)
        // The detail counts as loaded once the home name is non-empty.
        assertTrue(waitFor { detail.mBinding.tvHomeName.text.isNotEmpty() })
        return detail
    }

    /**
     * Searches the server's sports.BSK.teams array. first throws NoSuchElementException when no
     * team has the id.
     */
    private fun team(id: String) = TestHost.server.data.obj("sports").obj("BSK").arr("teams").objs().first { it.s("id") == id }

    @Test
    fun theListTabsShowFixturesResultsAndFollows() {
        val phone = TestHost.login()
        val rv = allList()
        val now = nowSec()
        val matches = MatchSteps.serverMatches("BSK")
        // A match is expected if it is under way or kicks off from 12 hours before now to 24 hours
        // after. For example, with now = 100000, kickoffs from 56800 through 186400 are included.
        assertEquals(matches.filter { (it.started && !it.finished) || it.kickoff in now - 12 * 3600..now + 24 * 3600 }.map { it.id }.toSet(), ids(rv).toSet())
        val states = rv.rows(4002).map { (it as BasketBallCellInfo).compareState }
        // compareState must already be in descending order, which puts playing rows first, then
        // fixtures, then results.
        assertEquals("playing, then fixtures, then results", states.sortedDescending(), states)

        // The day of an unstarted match is picked so the schedule has at least one fixture to
        // show.
        val fixtureDay = dateOf(matches.first { !it.started }.kickoff)
        val fixtures = page(1, ScheduleBasketBallFragment::class.java).apply { pickDate(fixtureDay) }.mBinding.recyclerView
        assertTrue(waitFor { ids(fixtures).toSet() == matches.filter { !it.started && dateOf(it.kickoff) == fixtureDay }.map { it.id }.toSet() })
        val resultDay = dateOf(matches.first { it.finished }.kickoff)
        val results = page(2, ResultBasketBallFragment::class.java).apply { pickDate(resultDay) }.mBinding.recyclerView
        assertTrue(waitFor { ids(results).toSet() == matches.filter { it.finished && dateOf(it.kickoff) == resultDay }.map { it.id }.toSet() })

        // The follow goes straight into the server's user record, so the follow tab can only learn
        // of it from the server.
        MatchSteps.server { users.getValue(phone).follows.getValue("BSK") += matches.first().id }
        val follows = page(3, FollowBasketBallFragment::class.java).mBinding.recyclerView
        // Compared as a list, so the tab must hold that one id and nothing more.
        assertTrue(waitFor { ids(follows) == listOf(matches.first().id) })
    }

    @Test
    fun aPushedScoreGoesToItsSideOnItsRow() {
        val rv = allList()
        // The first row whose match_state is above zero is taken as live. A null or non-numeric
        // state counts as 0.
        val live = rv.rows(4002).map { it as BasketBallCellInfo }.first { (it.match_state?.toIntOrNull() ?: 0) > 0 }
        val home = live.home_score!!.toInt()
        val away = live.away_score!!.toInt()
        // The push waits until the socket is open with the current sign, so it has a socket to
        // arrive on.
        assertTrue(waitFor { CacheManager.lastSign.let { it.isNotEmpty() && it in TestHost.server.socketSigns() } })
        // With if_home 1 and score 2, the home score must rise by two (for example 50 to 52) while
        // the away score stays put.
        MatchSteps.push("basket_live_score", """{"id":"${live.id}","schedule_id":${live.id},"if_home":1,"score":2}""")
        // Looks the row up afresh on each call, so a rebound row is still read.
        val score = { side: Int -> rv.row(live.id!!).findViewById<TextView>(side).text.toString() }
        assertTrue(waitFor { score(R.id.tv_home_score) == "${home + 2}" })
        assertEquals("$away", score(R.id.tv_away_score))
    }

    @Test
    fun theStarFollowsForALoggedInUserAndAsksOthersToLogIn() {
        var rv = allList()
        val id = ids(rv).first()
        rv.row(id).findViewById<View>(R.id.iv_collect).performClick()
        // Logged out, a star tap starts LoginActivity instead of following.
        assertTrue(waitFor { MatchSteps.nextStarted()?.component?.className == LoginActivity::class.java.name })

        val phone = TestHost.login()
        // allList runs again after login and stores a new main.
        rv = allList()
        rv.row(id).findViewById<View>(R.id.iv_collect).performClick()
        // The follow must reach the server, and the row's force field must turn to 1.
        assertTrue(waitFor { MatchSteps.follows(phone, "BSK") == setOf(id) && (rv.rows(4002).first { idOf(it) == id } as BasketBallCellInfo).force == 1 })
    }

    @Test
    fun theHistoryListsFollowedMatchesAndItsStarLetsGo() {
        val phone = TestHost.login()
        val followed = MatchSteps.serverMatches("BSK").filter { it.finished }.take(2).map { it.id }
        // Two finished matches are followed on the server before the history opens.
        MatchSteps.server { followed.forEach { users.getValue(phone).follows.getValue("BSK") += it } }
        val history = MatchSteps.open(HistoryBasketBallFocusActivity::class.java)
        val rv = history.mBinding.commonRecycleView.recyclerView
        assertTrue(waitFor { ids(rv).toSet() == followed.toSet() })
        rv.row(followed[0]).findViewById<View>(R.id.iv_collect).performClick()
        // Tapping the first match's star leaves only the second one followed.
        assertTrue(waitFor { MatchSteps.follows(phone, "BSK") == setOf(followed[1]) })
    }

    @Test
    fun theFilterLeavesOutTheUncheckedLeague() {
        val rv = allList()
        main.await(MatchBasketBallFragment::class.java).mBinding.filterButton.performClick()
        val filter = MatchSteps.open(FilterBasketBallActivity::class.java, MatchSteps.nextStarted())
        val leagues = filter.findViewById<RecyclerView>(R.id.recycler_view)
        // The first league row is taken, and its view is then found by identity.
        val first = leagues.rows().first { it is FilterLeagueData } as FilterLeagueData
        leagues.rowWhere { it === first }.performClick()
        filter.findViewById<View>(R.id.tv_sure).performClick()
        // The tap leaves that league unchecked, and the stored filter under (0, 2) must hold only
        // its id.
        assertEquals(listOf(first.league_id), CacheManager.getHomeFilterData(0, 2))
        // The isNotEmpty check keeps an emptied list from passing the none check.
        assertTrue(waitFor { ids(rv).isNotEmpty() && rv.rows(4002).none { (it as BasketBallCellInfo).league_id == first.league_id } })
    }

    @Test
    fun theDetailShowsTheHeaderAndTheLiveAndAnalysisTabs() {
        // A match under way is chosen so the header shows a score.
        val m = MatchSteps.serverMatches("BSK").first { it.started && !it.finished }
        val detail = detail(m.id)
        with(detail.mBinding) {
            assertEquals(team(m.homeId).s("name_cn"), tvHomeName.text.toString())
            // The header score is the home score, " - ", then the away score.
            assertEquals("${m.score(true)} - ${m.score(false)}", tvScore.text.toString())
        }
        val live = detail.await(MatchBasketBallLiveFragment::class.java).mBinding.nestedParentRecyclerView
        // A row's title is its text before "##". The live tab must list exactly "赛事比分" and then
        // "个人最高".
        assertTrue(waitFor { live.rows().map { (it as String).substringBefore("##") } == listOf("赛事比分", "个人最高") })

        detail.mBinding.viewPager.currentItem = 1
        val analysis = detail.await(AnalysisBasketBallFragment::class.java).mBinding.recyclerView
        assertTrue(waitFor { analysis.rows().size >= 10 })
        // At least 10 rows must be present, and the first must be titled "赛前分析".
        assertEquals("赛前分析", (analysis.rows().first() as String).substringBefore("##"))
        // 场均对比's three rates, home beside away, are the teams' season averages.
        val avg = analysis.rowWhere { (it as String).startsWith("场均对比") }
        // Expected values run home then away for three_point, then shoot, then free_throw, and are
        // matched against views k, j, g, f, i and h in that order.
        assertEquals(listOf("three_point", "shoot", "free_throw").flatMap { k -> listOf(m.homeId, m.awayId).map { team(it).obj("avg").s(k) } },
            listOf(R.id.k, R.id.j, R.id.g, R.id.f, R.id.i, R.id.h).map { avg.findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun aTeamLogoOpensTheTeamPage() {
        val m = MatchSteps.serverMatches("BSK").first()
        val detail = detail(m.id)
        // The home logo starts the team page, which is opened from the intent it started.
        detail.mBinding.ivHomeLogo.performClick()
        val team = MatchSteps.open(BasketTeamInfoActivity::class.java, MatchSteps.nextStarted())
        val info = team(m.homeId)
        assertTrue(waitFor { team.mBinding.e.text.toString() == info.s("name_cn") })
        // The city line is "所在城市:" followed by the team's info.city_cn.
        assertEquals("所在城市:${info.obj("info").s("city_cn")}", team.mBinding.c.text.toString())
    }
}
