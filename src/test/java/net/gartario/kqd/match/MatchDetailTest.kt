/*
 * Opens the football match detail against the server's "FT" data and checks several things: the
 * header, the sections of the live and analysis tabs, pushed score and event updates, the video
 * and animation live buttons, and the follow star. Each test reaches the detail through detail(),
 * which launches MatchDetailActivity with the match id and type "-1" and waits until the home name
 * is filled. Expected section titles come from Analysis, filtered to the keys the server's data
 * holds for the match. They are compared in order with the text before "##" in each row.
 */
package net.gartario.kqd.match

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import net.gartario.kqd.data.local.CacheManager
import net.gartario.kqd.R
import net.gartario.kqd.TestHost
import net.gartario.kqd.TestHost.waitFor
import net.gartario.kqd.base.App
import net.gartario.kqd.match.MatchSteps.await
import net.gartario.kqd.match.MatchSteps.idOf
import net.gartario.kqd.match.MatchSteps.row
import net.gartario.kqd.match.MatchSteps.rowWhere
import net.gartario.kqd.ui.main.match.detail.live.LiveMilestone
import app.match.MatchEvent
import net.gartario.kqd.match.MatchSteps.rows
import net.gartario.kqd.ui.main.match.all.AllFragment
import net.gartario.kqd.ui.main.match.all.FootballCellInfoBean
import net.gartario.kqd.ui.main.match.detail.MatchDetailActivity
import net.gartario.kqd.ui.main.match.detail.analysis.AnalysisFragment
import net.gartario.kqd.ui.main.match.detail.live.MatchLiveFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast
import stubs.server.Analysis
import stubs.server.Match
import stubs.server.arr
import stubs.server.nowSec
import stubs.server.obj
import stubs.server.objs
import stubs.server.s

/** The football match detail: header, live and analysis tabs, the live buttons, the follow star. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MatchDetailTest {

    @Before
    fun start() = MatchSteps.start()

    @After
    fun end() = TestHost.end()

    /** The detail of match [id] as MatchDetailActivity.launch asks for it, once its header is filled. */
    private fun detail(id: String): MatchDetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), MatchDetailActivity::class.java)
            .putExtra("LIVE_MATCH_ID", id).putExtra("LIVE_MATCH_TYPE", "-1")
        val detail = MatchSteps.open(MatchDetailActivity::class.java, intent)
        assertTrue(waitFor { detail.mBinding.tvHomeName.text.isNotEmpty() })
        return detail
    }

    /**
     * A live match has state "1" or "3". first throws if the server holds none.
     */
    private fun live(): Match = MatchSteps.serverMatches("FT").first { it.state == "1" || it.state == "3" }

    /**
     * Gives the name_cn of the team with that id in the server's FT teams array.
     */
    private fun teamName(id: String) = TestHost.server.data.obj("sports").obj("FT").arr("teams").objs().first { it.s("id") == id }.s("name_cn")

    /** The group titles of a detail tab's list. */
    private fun titles(rv: androidx.recyclerview.widget.RecyclerView) = rv.rows().map { (it as String).substringBefore("##") }

    @Test
    fun aRowOfTheListOpensItsDetailWithTheHeader() {
        val main = MatchSteps.main()
        val rv = main.await(AllFragment::class.java).mBinding.recyclerView
        // Waits for a live row before picking one, so the first below cannot come up empty.
        assertTrue(waitFor { rv.rows(5000).any { (it as FootballCellInfoBean).match_state in setOf("1", "3") } })
        val cell = rv.rows(5000).map { it as FootballCellInfoBean }.first { it.match_state in setOf("1", "3") }
        rv.row(cell.id!!).performClick()
        // The tap must have started an intent whose LIVE_MATCH_ID is the tapped row's id.
        val started = MatchSteps.nextStarted()!!
        assertEquals(cell.id, started.getStringExtra("LIVE_MATCH_ID"))
        val detail = MatchSteps.open(MatchDetailActivity::class.java, started)
        assertTrue(waitFor { detail.mBinding.tvHomeName.text.isNotEmpty() })
        val m = MatchSteps.serverMatch("FT", cell.id!!)
        with(detail.mBinding) {
            assertEquals(teamName(m.homeId), tvHomeName.text.toString())
            assertEquals(teamName(m.awayId), tvAwayName.text.toString())
            assertEquals("${m.score(true)} - ${m.score(false)}", tvScore.text.toString())
            // A started match opens on tab 0.
            assertEquals(0, tabLayout.currentTab)
        }
    }

    @Test
    fun theLiveTabShowsTheSectionsOfTheLiveData() {
        val m = live()
        val detail = detail(m.id)
        val rv = detail.await(MatchLiveFragment::class.java).mBinding.recyclerView
        val keys = Analysis(TestHost.server).live(m).keys
        // Pairs a shown title with a live-data key. Only pairs whose key is in the server's live
        // data for m are expected, kept in this order.
        val expected = listOf("比赛进程" to "Process", "重要事件" to "Milestone", "比赛数据统计" to "DataCount", "阵容" to "Lineup")
            .filter { it.second in keys }.map { it.first }
        assertTrue(waitFor { titles(rv) == expected })
    }

    @Test
    fun aFixtureOpensOnTheAnalysisTabWithItsSections() {
        val m = MatchSteps.serverMatches("FT").first { !it.started }
        val detail = detail(m.id)
        // An unstarted match shows "VS" instead of a score and opens on tab 1.
        assertEquals("VS", detail.mBinding.tvScore.text.toString())
        assertEquals(1, detail.mBinding.tabLayout.currentTab)
        val rv = detail.await(AnalysisFragment::class.java).mBinding.recyclerView
        val keys = Analysis(TestHost.server).whole(m).keys
        val expected = listOf("赛前分析" to "PreAnalysis", "积分排名" to "ScoreRank", "近期比赛" to "NextMatch", "对赛往绩" to "ContrastRecord",
            "近期战绩" to "RecentRecord", "数据对比" to "DataComparison", "进球时间分布" to "GoalTime").filter { it.second in keys }.map { it.first }
        // An empty expectation would pass against an empty tab, so it is ruled out first.
        assertTrue(expected.isNotEmpty())
        assertTrue(waitFor { titles(rv) == expected })
    }

    @Test
    fun pushesRaiseTheHeaderScoreAndAddToTheLiveTabEvents() {
        App.appViewModel.initialize {}
        // Waits until the sign is known and the socket uses it, so the pushes below reach the app.
        assertTrue(waitFor { App.appViewModel.loginSign.value != null && CacheManager.lastSign in TestHost.server.socketSigns() })
        val m = live()
        val detail = detail(m.id)
        val rv = detail.await(MatchLiveFragment::class.java).mBinding.recyclerView
        assertTrue(waitFor { titles(rv).contains("重要事件") })
        // The LiveMilestone inside the "重要事件" row is found with find below, and its inner list's
        // adapter holds the events.
        val adapter = find(rv.rowWhere { (it as String).startsWith("重要事件") }, LiveMilestone::class.java)!!
            .mBinding.recyclerView.adapter as BaseQuickAdapter<*, *>
        // The switch below the events turns from goals only to every kind, so the pushed kind 2 is listed.
        adapter.footerLayout!!.findViewById<View>(R.id.iv_goal).performClick()
        val events = adapter.data
        val before = events.size
        val home = m.score(true)
        // The home goal push should raise the header's home score by one, for example 2 to 3. The
        // away kind 2 event named "测试" should be added to the events.
        MatchSteps.push("live_score", """{"event_id":"d${nowSec()}","operation":1,"kind":1,"schedule_id":${m.id},"if_home":1,"happen_time":60}""")
        MatchSteps.push("match_event", """{"event_id":"y${nowSec()}","operation":1,"kind":2,"schedule_id":${m.id},"if_home":0,"happen_time":61,"player_name":"测试"}""")
        // events is the adapter's own data list, read on each poll. Exactly one more entry is
        // expected after both pushes.
        assertTrue(waitFor { detail.mBinding.tvHomeScore.text.toString() == "${home + 1}" && events.size == before + 1 })
        assertEquals("${home + 1} - ${m.score(false)}", detail.mBinding.tvScore.text.toString())
        assertEquals("测试", (events.last() as MatchEvent).player_name)
        // The pushed event stays when the switch rebuilds the list.
        repeat(2) { adapter.footerLayout!!.findViewById<View>(R.id.iv_goal).performClick() }
        assertEquals("测试", (events.last() as MatchEvent).player_name)
    }

    /**
     * Searches the view and its descendants depth first and returns the first instance of type, or
     * null.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? {
        if (type.isInstance(view)) return type.cast(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type)?.let { return it }
        return null
    }

    @Test
    fun theVideoLiveTriesTheSecondLineThenOffersTheLines() {
        val detail = detail(live().id)
        // The video button must be visible for a live match.
        assertEquals(View.VISIBLE, detail.mBinding.tvVideoLive.visibility)
        detail.mBinding.tvVideoLive.performClick()
        // The wait ends on a toast that starts with "播放错误".
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast()?.startsWith("播放错误") == true })
        val panel = detail.mBinding.controllerPanel
        // Index 1 is the second line. layoutClarity then lists two lines and is visible.
        assertEquals(1, panel.getmCurrentCheckedIndex())
        assertEquals(2, panel.binding.layoutClarity.childCount)
        assertEquals(View.VISIBLE, panel.binding.layoutClarity.visibility)
    }

    @Test
    fun theAnimationLiveLoadsTheLivePage() {
        val m = live()
        val detail = detail(m.id)
        detail.mBinding.tvAnimationLive.performClick()
        // The web view must load baseUrl + "live/" + id + ".html", for example live/123.html for
        // id 123.
        assertEquals("${TestHost.server.baseUrl}live/${m.id}.html", shadowOf(detail.mBinding.webView).lastLoadedUrl)
    }

    @Test
    fun theLiveButtonsRefuseAFixture() {
        val detail = detail(MatchSteps.serverMatches("FT").first { !it.started }.id)
        detail.mBinding.tvAnimationLive.performClick()
        // For an unstarted match the animation button refuses with the toast "比赛未开始".
        assertEquals("比赛未开始", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theStarFollowsTheMatch() {
        val phone = TestHost.login()
        val m = live()
        val detail = detail(m.id)
        detail.mBinding.ivFavorite.performClick()
        // The star turns checked once the follow is made. The server's follows for phone must then
        // hold the id.
        assertTrue(waitFor { detail.mBinding.ivFavorite.isChecked })
        assertTrue(MatchSteps.follows(phone).contains(m.id))
    }
}
