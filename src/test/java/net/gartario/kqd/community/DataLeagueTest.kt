/*
 * Checks a league's data page against the stub server's data. Each test opens the page with
 * open(), which first lets the main screen load the team dictionary, then relays the start intent
 * to a built DataLeagueHomeActivity. The fragment accessors read the five tabs by their index in
 * fragments. The table property and expectedTable() render the standings into the same "team ->
 * W/D/L GF/GA" form, so the screen can be compared with a table computed from the server's
 * finished matches. loaded() is the wait condition that the tests poll before they assert on the
 * tabs' lists.
 */
package net.gartario.kqd.community

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import com.google.gson.Gson
import net.gartario.kqd.R
import net.gartario.kqd.TestHost
import net.gartario.kqd.TestHost.find
import net.gartario.kqd.TestHost.waitFor
import net.gartario.kqd.community.Steps.row
import net.gartario.kqd.ui.info.bean.HotDataBean
import net.gartario.kqd.ui.info.model.DataLeagueHomeActivity
import net.gartario.kqd.ui.info.model.leaguefragments.LeagueAssistFragment
import net.gartario.kqd.ui.info.model.leaguefragments.LeagueMatchFragment
import net.gartario.kqd.ui.info.model.leaguefragments.LeagueScoreFragment
import net.gartario.kqd.ui.info.model.leaguefragments.LeagueShotFragment
import net.gartario.kqd.ui.info.model.leaguefragments.LeagueValueRankFragment
import net.gartario.kqd.ui.info.model.leaguefragments.score.TotalScorePage
import net.gartario.kqd.ui.main.MainActivity
import net.gartario.kqd.ui.main.match.detail.MatchDetailActivity
import net.gartario.kqd.utils.DataCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import stubs.server.arr
import stubs.server.obj
import stubs.server.objs
import stubs.server.s

/** A league's data pages: table, matches, scorers, assists and team values, and the season picker. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DataLeagueTest {

    @Before
    fun start() = TestHost.startApp()

    @After
    fun end() = TestHost.end()

    /**
     * The league object is picked by id "36", the id that expectedTable() and the round filter
     * also use; first throws if the server data has no such league.
     */
    private val league = TestHost.server.data.obj("sports").obj("FT").arr("leagues").objs().first { it.s("id") == "36" }

    /** The league's page, opened from the main screen once it has the team dictionary (as from a match's analysis). */
    private fun open(): DataLeagueHomeActivity {
        // The main screen only supplies a context to start from and a place for the team
        // dictionary to load.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The league page is started only after team "101" is in DataCache, so the page finds the
        // team dictionary already loaded.
        assertTrue(waitFor { DataCache.getInstance().getTeamById("101") != null })
        // start records an intent on the main screen, carrying the league parsed into a
        // HotDataBean.
        DataLeagueHomeActivity.start(main, Gson().fromJson(league, HotDataBean::class.java))
        // waitStarted pops that recorded intent and builds the activity with it, so the page
        // receives the same extras a real start would.
        return Robolectric.buildActivity(DataLeagueHomeActivity::class.java, Steps.waitStarted(DataLeagueHomeActivity::class.java)).setup().get()
    }

    /**
     * The accessors rely on the fragments list order (table, matches, scorers, assists, values);
     * if that order changes, a cast fails with ClassCastException.
     */
    private val DataLeagueHomeActivity.score get() = fragments[0] as LeagueScoreFragment
    private val DataLeagueHomeActivity.match get() = fragments[1] as LeagueMatchFragment
    private val DataLeagueHomeActivity.shot get() = fragments[2] as LeagueShotFragment
    private val DataLeagueHomeActivity.assist get() = fragments[3] as LeagueAssistFragment
    private val DataLeagueHomeActivity.value get() = fragments[4] as LeagueValueRankFragment

    /** Each team row of the table on screen: team, then 胜/平/负 and 进/失. */
    private val DataLeagueHomeActivity.table: Map<String, String>
        get() {
            // The table tab's content is read as the first child of its frame layout, which must
            // be a TotalScorePage.
            val rv = (score.mBinding.frameLayout.getChildAt(0) as TotalScorePage).recyclerView
            val text = { v: View, id: Int -> v.findViewById<TextView>(id)?.text?.toString() }
            // Every adapter position is laid out with row(); only shown rows that have a 胜/平/负
            // text remain, so rows without that view are dropped. associate keys by team name, so
            // two rows with one name keep only the last.
            return (0 until (rv.adapter?.itemCount ?: 0)).map { rv.row(it) }.filter { it.isShown && text(it, R.id.data_league_score_item_shengpingfu) != null }
                .associate { text(it, R.id.data_league_score_item_team)!! to "${text(it, R.id.data_league_score_item_shengpingfu)} ${text(it, R.id.data_league_score_item_jingsheng)}" }
        }

    /** The same from the server's finished matches of the league. */
    private fun expectedTable() = TestHost.server.data.obj("sports").obj("FT").arr("teams").objs().filter { it.s("league_id") == "36" }.associate { t ->
        val games = TestHost.server.store.matches.getValue("FT").filter { it.leagueId == "36" && it.finished && t.s("id") in setOf(it.homeId, it.awayId) }
            .map { it.score(it.homeId == t.s("id")) to it.score(it.homeId != t.s("id")) }
        // Each game is a pair (own goals, opponent goals). For example, a 2-1 home win and a 0-0
        // away draw give "1/1/0 2/1".
        t.s("name_cn") to "${games.count { it.first > it.second }}/${games.count { it.first == it.second }}/${games.count { it.first < it.second }} " +
            "${games.sumOf { it.first }}/${games.sumOf { it.second }}"
    }

    @Test
    fun theFiveTabsShowTheLeaguesTableMatchesScorersAssistsAndTeamValues() {
        val home = open()
        // The title joins the season and the league name.
        assertEquals("2024-2025英超", home.mBinding.titleView.text.toString())
        assertTrue(waitFor { home.loaded() })
        // The wait for six rows is needed because the table fills in after loaded() turns true.
        assertTrue(waitFor { home.table.size == 6 })
        assertEquals(expectedTable(), home.table)
        // The league has no sub-leagues: their selector is hidden, the table's 总/半场/主场/客场 switch is not.
        assertFalse(home.score.mBinding.linearLayout.isShown)
        assertTrue(home.score.mBinding.radioGroup.isShown)
        // The match tab is expected to hold exactly the server's matches of the league's current
        // round; the two sides are compared as sets, so order is ignored.
        val current = home.match.matchBean!!.rounds_cur
        val round = TestHost.server.data.obj("sports").obj("FT").arr("matches").objs().filter { it.s("league_round") == current && it.s("league_id") == "36" }.map { it.s("id") }
        assertEquals(round.toSet(), home.match.adapter!!.data.map { it.id }.toSet())
        val goals = home.shot.shotAdapter!!.data.map { it.goals.toInt() }
        // The scorers must already arrive sorted by goals, highest first.
        assertEquals(goals.sortedDescending(), goals)
        assertTrue(home.shot.shotAdapter!!.data.any { it.player_name == "萨卡" })
        assertTrue(home.assist.adapter!!.data.any { it.player_name == "厄德高" })
        // The team-value list must be in this exact order of team ids, which is not the order of
        // their ids.
        assertEquals(listOf("102", "101", "103", "104", "105", "106"), home.value.adapter!!.data.map { it.team_id })

        home.mBinding.d.currentItem = 1
        // headerLayoutCount skips the adapter's header rows, so the first match row is tapped.
        home.match.mBinding.recyclerView.row(home.match.adapter!!.headerLayoutCount).performClick()
        // waitStarted returns null if the detail screen is not started within the wait.
        assertNotNull(Steps.waitStarted(MatchDetailActivity::class.java))
    }

    @Test
    fun theTabTitlesStandOutFromTheirStrip() {
        val strip = open().mBinding.b
        // The cast requires the strip's background to be a plain ColorDrawable.
        val background = (strip.background as ColorDrawable).color
        assertEquals(5, strip.tabCount)
        // Each of the five title colors must differ from the background color.
        for (tab in 0 until strip.tabCount) assertNotEquals(background, strip.getTitleView(tab).currentTextColor)
    }

    /** Each of the five tabs has its answer. */
    private fun DataLeagueHomeActivity.loaded() = score.footballOptions != null && match.adapter?.data?.isNotEmpty() == true &&
        shot.shotAdapter?.data?.isNotEmpty() == true && assist.adapter?.data?.isNotEmpty() == true && value.adapter?.data?.isNotEmpty() == true

    @Test
    fun anotherSeasonFromThePickerRenamesThePageAndReloadsTheTabs() {
        val home = open()
        assertTrue(waitFor { home.loaded() })
        // Tapping the title opens the season picker.
        home.mBinding.titleView.performClick()
        // Value 1 selects the picker's second season.
        home.find(NumberPicker::class.java)!!.value = 1
        // The choice takes effect only when tv_finish is tapped.
        home.findViewById<View>(R.id.tv_finish).performClick()

        assertEquals("2023-2024英超", home.mBinding.titleView.text.toString())
        // After the switch, the scorer, assist and match lists all empty for that season.
        assertTrue(waitFor { home.shot.shotAdapter!!.data.isEmpty() && home.assist.adapter!!.data.isEmpty() && home.match.adapter!!.data.isEmpty() })
        // distinct() collapses the four season fields to one value, so all four must equal
        // "2023-2024".
        assertEquals(listOf("2023-2024"), listOf(home.shot.season, home.assist.curSeason, home.match.curSeason, home.score.season).distinct())
        // Each fragment's arguments must carry the new season as well, not only its field.
        assertTrue(home.fragments.all { it.requireArguments().getString("DATA_LEAGUE_CURSEASON") == "2023-2024" })
    }
}
