package net.gartario.kqd.vip

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import match.MatchInfo
import net.gartario.kqd.TestHost
import net.gartario.kqd.base.App
import net.gartario.kqd.data.local.UserManager
import net.gartario.kqd.ui.main.match.detail.MatchDetailActivity
import net.gartario.kqd.ui.main.match.detail.member.HuiyuanFragment
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** What the member tests share: logging in through the login screen, and opening a match's member tab. */
object Member {
    /** A match of the data file with every member analysis, not started. */
    const val MATCH = 5008

    /** A finished match (match_state -1) with member analyses. */
    const val FINISHED = 5001

    /** Logs a fresh phone in through LoginActivity by SMS code; with [vip], the test then makes it a VIP in the server's store (TestHost.makeVip) and the app reloads the user. */
    fun login(vip: Boolean = false): String {
        val phone = TestHost.login()
        if (vip) {
            TestHost.makeVip(phone)
            App.appViewModel.refreshUserInfo()
            assertTrue(TestHost.waitFor { UserManager.getUser()?.is_vip == 1 })
        }
        return phone
    }

    /**
     * Opens the match detail on its member tab (MatchDetailActivity tab 2) and waits until the tab's
     * requests are answered and handled. The tab lays out its packages by the state of the match
     * that the detail has open (MatchInfo), which its own answer may come before: once the
     * detail's match is in, the tab asks for its summary again, as a pull to refresh does.
     */
    fun openMemberTab(matchId: Int = MATCH): MatchDetailActivity {
        val activity = Robolectric.buildActivity(MatchDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), MatchDetailActivity::class.java)
                .putExtra("LIVE_MATCH_ID", "$matchId").putExtra("LIVE_MATCH_TYPE", "2")).setup().get()
        assertTrue(TestHost.waitFor { activity.fragment(HuiyuanFragment::class.java)?.isResumed == true })
        assertTrue(TestHost.waitFor { MatchInfo.newInstance().liveDetailBean?.id == "$matchId" })
        val tab = activity.fragment(HuiyuanFragment::class.java)!!
        tab.onRefresh()
        assertTrue(TestHost.waitFor { TestHost.settled(tab.mViewModel) })
        return activity
    }

    fun <T : Fragment> AppCompatActivity.fragment(type: Class<T>): T? = all(supportFragmentManager.fragments).firstOrNull(type::isInstance)?.let(type::cast)

    private fun all(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }

    /** Clicks the tab titled [title] of a FlycoTabLayout tab strip; the caller waits for what the tab shows. */
    fun View.clickTab(title: String) {
        val tab = texts().first { it.text.toString() == title }
        generateSequence(tab as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }

    /** The TextViews on screen under this view. */
    fun View.texts(): List<TextView> = when {
        !isShown -> emptyList()
        this is TextView -> listOf(this)
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /** Waits until a text on screen under this view contains [part]. */
    fun View.showsText(part: String, millis: Long = TestHost.WAIT) = TestHost.waitFor(millis) { texts().any { it.text.contains(part) } }
}
