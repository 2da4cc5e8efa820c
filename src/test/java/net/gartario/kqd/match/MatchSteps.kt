package net.gartario.kqd.match

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.evbevia.lib_base.http.RetrofitManager
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import net.gartario.kqd.TestHost
import net.gartario.kqd.TestHost.waitFor
import net.gartario.kqd.base.App
import net.gartario.kqd.base.BaseFragment
import net.gartario.kqd.databinding.FragmentScheduleOrResultBinding
import net.gartario.kqd.data.bean.LiveBattleSectionEntity
import net.gartario.kqd.data.local.UserManager
import net.gartario.kqd.ui.main.MainActivity
import net.gartario.kqd.ui.main.match.all.AllFragment
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.Match
import java.time.LocalDate
import com.chad.library.adapter.base.BaseQuickAdapter
import net.gartario.kqd.ui.main.basketball.match.bean.BasketBallCellInfo
import net.gartario.kqd.ui.main.match.all.FootballCellInfoBean
import net.gartario.kqd.ui.main.match.bean.FootballFeatureBean

/** What the match tests do: start logged out, log in, open screens, read list rows and the server's matches. */
object MatchSteps {
    /** A phone number no other test of this JVM uses. */

    /** The app started logged out (the user and sign cookie of an earlier test in this JVM dropped). */
    fun start() {
        TestHost.startApp()
        UserManager.logout()
        RetrofitManager.clearCookie()
    }


    /** The main screen (match centre tab), after the start-up check handed out a sign. */
    fun main(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(waitFor { App.appViewModel.loginSign.value != null })
        return main
    }

    /** The football 全部 list of the main screen, once it holds rows and both its loads (on resume, on the sign) are in. */
    fun MainActivity.footballAll(): RecyclerView {
        val all = await(AllFragment::class.java)
        val rv = all.mBinding.recyclerView
        assertTrue("the 全部 list stayed empty", waitFor { rv.rows(5000).isNotEmpty() && TestHost.settled(all.mViewModel) })
        return rv
    }

    fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent ?: Intent(RuntimeEnvironment.getApplication(), type)).setup().get()

    /** The fragments of [type] anywhere under the activity, in the order they were added. */
    fun <T : Fragment> FragmentActivity.fragments(type: Class<T>): List<T> = all(supportFragmentManager.fragments).filterIsInstance(type)

    fun <T : Fragment> FragmentActivity.fragment(type: Class<T>): T? = fragments(type).firstOrNull()

    private fun all(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + if (it.isAdded) all(it.childFragmentManager.fragments) else emptyList() }

    /** Waits for a fragment of [type] whose view exists. */
    fun <T : Fragment> FragmentActivity.await(type: Class<T>): T {
        var found: T? = null
        assertTrue("no ${type.simpleName}", waitFor { found = fragment(type); found?.view != null })
        return found!!
    }

    private val RecyclerView.data get() = (adapter as BaseQuickAdapter<*, *>).data

    /** The objects of the list's match rows (section rows of [rowType], or every row of a plain list). */
    fun RecyclerView.rows(rowType: Int? = null): List<Any> = data.mapNotNull {
        if (it is LiveBattleSectionEntity) it.`object`.takeIf { _ -> !it.isHeader && (rowType == null || it.itemType == rowType) } else it
    }

    /** The match id of a row's object. */
    fun idOf(row: Any?): String? = when (row) {
        is LiveBattleSectionEntity -> idOf(row.`object`)
        is FootballCellInfoBean -> row.id
        is FootballFeatureBean -> row.id
        is BasketBallCellInfo -> row.id
        is match.MatchInfo -> row.matchId
        else -> null
    }

    /** The row view of the match [id], laid out. */
    fun RecyclerView.row(id: String): View = rowWhere { idOf(it) == id }

    /** The row view of the first row whose object (or section entity) matches, laid out. */
    fun RecyclerView.rowWhere(match: (Any?) -> Boolean): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.AT_MOST))
        layout(0, 0, measuredWidth, measuredHeight)
        val position = data.indexOfFirst { match(it) || (it is LiveBattleSectionEntity && match(it.`object`)) }
        assertTrue("no such row", position >= 0)
        return findViewHolderForAdapterPosition(position + (adapter as BaseQuickAdapter<*, *>).headerLayoutCount)!!.itemView
    }

    fun <T> server(block: stubs.server.Store.() -> T): T = synchronized(TestHost.server.store) { TestHost.server.store.block() }

    fun serverMatch(sport: String, id: String): Match = server { match(sport, id)!! }

    fun serverMatches(sport: String): List<Match> = server { matches[sport].orEmpty() }

    fun follows(phone: String, sport: String = "FT"): Set<String> = server { users.getValue(phone).follows.getValue(sport).toSet() }

    /** Pushes one websocket frame to the app (as the server's live timeline does). */
    fun push(type: String, data: String) = TestHost.server.pushForTest(type, JsonParser.parseString(data) as JsonObject)

    /**
     * A day list (赛程, 赛果) shows [day]: once its seven day tabs are there and every answer for the
     * first day is in (it asks twice: on selecting its tab and on its first load), the day is picked
     * in the date dialog.
     */
    fun BaseFragment<*, FragmentScheduleOrResultBinding>.pickDate(day: LocalDate) {
        assertTrue(waitFor { mBinding.tabLayout.tabCount == 7 && TestHost.settled(mViewModel!!) })
        mBinding.dateButton.performClick()
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        dialog.updateDate(day.year, day.monthValue - 1, day.dayOfMonth)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /** The intent of the activity started last. */
    fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
}
