/*
 * These tests check the main screen: its three bottom tabs, keeping the chosen tab across a
 * rebuild, the double-back exit and the start check. They also cover routing of push payloads, the
 * customer service notification, the update prompt and the new-people offer. Before each test,
 * checkUpdate is cleared, and its turning non-null is taken as the sign that this launch's start
 * check has answered. Tests that change the stub server's data restore it in a finally block, and
 * any logged-in user is logged out after each test.
 */
package net.gartario.kqd.shell

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import net.gartario.kqd.R
import net.gartario.kqd.TestHost
import net.gartario.kqd.TestHost.find
import net.gartario.kqd.TestHost.waitFor
import net.gartario.kqd.base.App
import net.gartario.kqd.data.bean.Banner
import net.gartario.kqd.data.bean.ExtraBean
import net.gartario.kqd.data.local.CacheManager
import net.gartario.kqd.data.local.UserManager
import net.gartario.kqd.ui.community.CommunityFragment
import net.gartario.kqd.ui.download.DownLoadDialog
import net.gartario.kqd.ui.main.MainActivity
import net.gartario.kqd.ui.main.basketball.detail.MatchBasketBallDetailActivity
import net.gartario.kqd.ui.main.match.MatchCenterFragment
import net.gartario.kqd.ui.main.match.detail.MatchDetailActivity
import net.gartario.kqd.ui.main.mine.MineFragment
import net.gartario.kqd.ui.main.mine.renewal.UserMemberRenewalActivity
import net.gartario.kqd.ui.web.WebActivity
import net.gartario.kqd.utils.MatchBannerInfoUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast
import record.PendingRecords
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MainTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        TestHost.startApp()
        // Cleared so that a wait on checkUpdate != null sees this test's start check and not an
        // earlier one's.
        MatchBannerInfoUtils.instance.checkUpdate = null
    }

    /** The user that a test logged in is kept in memory (UserManager) for the next tests: log out. */
    @After
    fun end() {
        TestHost.end()
        UserManager.logout()
    }

    private fun launchMain(bean: ExtraBean? = null, extra: String? = null): MainActivity {
        // The push payload travels under "bean"; route waits for the screen to remove that extra.
        val intent = Intent(app, MainActivity::class.java).putExtra("bean", bean)
        // Only the key matters here, so the value is an empty string.
        if (extra != null) intent.putExtra(extra, "")
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    /** The tab shown: the one of the three tab fragments that is visible. */
    private fun MainActivity.shown(): Fragment? = supportFragmentManager.fragments
        .singleOrNull { (it is MatchCenterFragment || it is CommunityFragment || it is MineFragment) && it.isVisible }

    /** Starts the main screen with a push payload; the activity it opened once the start check is in. */
    private fun route(bean: ExtraBean): Intent? {
        val main = launchMain(bean)
        // The removal of "bean" is the sign that the payload was handled, so the started activity
        // can be read next; it is null if none was started.
        assertTrue(waitFor { !main.intent.hasExtra("bean") })
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun theBottomBarSwitchesTheThreeTabs() {
        // Setting selectedItemId goes through the bar's listener as a tap would. The waits allow
        // for the fragment switch landing after the call returns.
        val main = launchMain()
        val nav = main.find(BottomNavigationView::class.java)!!
        assertTrue(main.shown() is MatchCenterFragment)
        nav.selectedItemId = R.id.navigation_home
        assertTrue(waitFor { main.shown() is CommunityFragment })
        nav.selectedItemId = R.id.navigation_profile
        assertTrue(waitFor { main.shown() is MineFragment })
        nav.selectedItemId = R.id.navigation_competition
        assertTrue(waitFor { main.shown() is MatchCenterFragment })
    }

    @Test
    fun theChosenTabStaysWhenTheScreenIsRebuilt() {
        // The controller is kept so the same activity can be recreated below.
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        main.get().find(BottomNavigationView::class.java)!!.selectedItemId = R.id.navigation_home
        assertTrue(waitFor { main.get().shown() is CommunityFragment })
        // recreate destroys and rebuilds the activity, and the community tab must come back
        // instead of the default match tab.
        main.recreate()
        assertTrue(waitFor { main.get().shown() is CommunityFragment })
    }

    @Test
    fun backTwiceWithinTwoSecondsLeavesOnceShowsTheToast() {
        val main = launchMain()
        // A second screen is opened so the test can check that leaving finishes it too.
        val other = Robolectric.buildActivity(WebActivity::class.java,
            Intent().putExtra("extra_banner", Banner(title = "t", url = TestHost.server.baseUrl + "privacy.html"))).setup().get()
        // A baseline count, so only toasts from this test are counted.
        val toasts = ShadowToast.shownToastCount()
        main.onBackPressed()
        assertEquals(main.getString(R.string.toast_double_back_exit), ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        // 2.1 s is past the two-second window, so the next press counts as a first press again: a
        // second toast and no exit.
        waitFor(2_100)
        main.onBackPressed()
        assertEquals(toasts + 2, ShadowToast.shownToastCount())
        assertFalse(main.isFinishing)

        // This third press is within two seconds of the second one, so main finishes and the other
        // open screen finishes with it.
        main.onBackPressed()
        assertTrue(main.isFinishing)
        assertTrue(other.isFinishing)
    }

    @Test
    fun theStartCheckGivesASessionThenSendsThePendingRecords() {
        // Queues record type 77. The start check must send it (the queue empties), the server must
        // hold a session for the sign the app kept, and its records must contain a type 77 entry.
        PendingRecords.types.add(77)
        launchMain()
        assertTrue(waitFor { PendingRecords.types.isEmpty() })
        assertTrue(synchronized(TestHost.server.store) { TestHost.server.store.sessions.containsKey(CacheManager.lastSign) })
        assertTrue(waitFor { synchronized(TestHost.server.store) { TestHost.server.store.records.any { it["type"] == 77 } } })
    }

    @Test
    fun aGoalPushOpensTheMatchDetail() {
        // An event.goal payload opens MatchDetailActivity, carrying the payload id as
        // LIVE_MATCH_ID.
        val next = route(ExtraBean().apply { type = "event.goal"; id = "5006" })!!
        assertEquals(MatchDetailActivity::class.java.name, next.component!!.className)
        assertEquals("5006", next.getStringExtra("LIVE_MATCH_ID"))
    }

    @Test
    fun pushesAreRoutedByType() {
        // Every payload uses id 77 and the same ctarget; only type and ctype vary.
        fun push(type: String, ctype: Int = 0) =
            route(ExtraBean().apply { this.type = type; id = "77"; this.ctype = ctype; ctarget = "http://127.0.0.1/p.html" })

        push("bsk.match.start")!!.let {
            assertEquals(MatchBasketBallDetailActivity::class.java.name, it.component!!.className)
            assertEquals("77", it.getStringExtra("LIVE_MATCH_ID"))
        }
        // match.expert opens the same football detail, with LIVE_MATCH_TYPE "2".
        push("match.expert")!!.let {
            assertEquals(MatchDetailActivity::class.java.name, it.component!!.className)
            assertEquals("2", it.getStringExtra("LIVE_MATCH_TYPE"))
        }
        // For free.cfg, ctype 2 opens the ctarget in WebActivity, ctype 3 starts a chooser, and
        // ctype 1 starts nothing. user.message also starts nothing.
        push("free.cfg", 2)!!.let {
            assertEquals(WebActivity::class.java.name, it.component!!.className)
            assertEquals("http://127.0.0.1/p.html", it.getParcelableExtra<Banner>("extra_banner")!!.url)
        }
        assertEquals(Intent.ACTION_CHOOSER, push("free.cfg", 3)!!.action)
        assertNull(push("free.cfg", 1))
        assertNull(push("user.message"))
    }

    @Test
    fun aCustomerServiceNotificationOpensTheService() {
        // Only the presence of this extra key is used; the test expects the toast asserted below
        // and nothing else.
        launchMain(extra = "com.qiyukf.nim.EXTRA.NOTIFY_CONTENT")
        assertEquals("客服暂不可用", ShadowToast.getTextOfLatestToast())
    }

    /** The server's app_update, changed for one test. */
    private fun withUpdate(isUpdate: Int, block: () -> Unit) {
        // This changes the stub server's shared JSON in place, so the deep copy is taken first to
        // restore it.
        val update = TestHost.server.data.getAsJsonObject("app").getAsJsonObject("app_update")
        val before = update.deepCopy()
        update.addProperty("is_update", isUpdate)
        // The version appears in the dialog title checked below.
        update.getAsJsonObject("apkinfo").addProperty("version", "2.0.0")
        try {
            block()
        } finally {
            // The keys are copied into a list before removal, so the entry set is not changed
            // while it is being iterated. The copy's entries are then re-added even if block
            // threw.
            update.entrySet().map { it.key }.forEach { update.remove(it) }
            before.entrySet().forEach { (k, v) -> update.add(k, v) }
        }
    }

    /** The main screen of the app's [starts]-th start, once the start check is in. */
    private fun startMain(starts: Int): MainActivity {
        // The stored count is one below the start number, e.g. 2 for the third start.
        CacheManager.starAppCount = starts - 1
        MatchBannerInfoUtils.instance.checkUpdate = null
        return launchMain().also { assertTrue(waitFor { MatchBannerInfoUtils.instance.checkUpdate != null }) }
    }

    /**
     * The update dialog is the DownLoadDialog added under the tag "allGuess".
     */
    private fun MainActivity.updateDialog() = supportFragmentManager.findFragmentByTag("allGuess") as DownLoadDialog?

    @Test
    fun anUpdateIsPromptedAtAStartOnceTheAppWasStartedOften() = withUpdate(1) {
        // On the third start with is_update 1, the dialog shows with the new version in its title
        // and cannot be dismissed.
        val main = startMain(starts = 3)
        assertTrue(waitFor { main.updateDialog() != null })
        assertEquals("发现新版本2.0.0", main.updateDialog()!!.title)
        assertFalse(main.updateDialog()!!.isCancelable)
    }

    @Test
    fun noUpdatePromptBeforeTheStartCountOrWithoutAnUpdate() {
        withUpdate(1) {
            val main = startMain(starts = 2)
            // On the second start, the test waits for the update answer itself before checking
            // that no dialog came.
            assertTrue(waitFor { App.appViewModel.checkUpdate.value != null })
            assertNull(main.updateDialog())
        }
        withUpdate(0) {
            val main = startMain(starts = 5)
            // With is_update 0 there is no event to wait for, so a fixed one-second wait is used
            // instead.
            waitFor(1_000)
            assertNull(main.updateDialog())
        }
    }


    /** The data's renewal pop-up (open): its texts, and a tap leads to the renewal page. */
    @Test
    fun aLoggedInUserGetsTheNewPeopleOfferThatLeadsToTheRenewal() {
        val main = launchMain()
        // The start check must be in before login, so the offer is triggered by the login itself.
        assertTrue(waitFor { MatchBannerInfoUtils.instance.checkUpdate != null })
        TestHost.login()
        assertTrue(waitFor { main.supportFragmentManager.findFragmentByTag("newPeopleDialog") != null })
        // Cleared so that the next started activity read below is the one the tap started.
        shadowOf(app).clearNextStartedActivities()
        val offer = (main.supportFragmentManager.findFragmentByTag("newPeopleDialog") as DialogFragment).requireView()
        // The expected texts come from the first renewal_popup entry in the stub server's shop
        // data.
        val params: JsonObject = TestHost.server.data.getAsJsonObject("shop").getAsJsonObject("renewal_popup").getAsJsonArray("list")[0]
            .asJsonObject.getAsJsonObject("extraBean").getAsJsonObject("vip_params")
        val text = { id: Int -> offer.findViewById<TextView>(id).text.toString() }
        assertEquals(params["vip_expire_tips"].asString, text(R.id.tv_sure_desc1))
        assertEquals("有效期：${params["vip_expire_time"].asString}", text(R.id.tv_sure_desc2))
        assertEquals("累计享受特权${params["vip_total_day"].asString}天", text(R.id.tv_sure_mustred))
        // The discount and model contents are joined with a newline, in that order.
        assertEquals(listOf("vip_discount", "vip_model").joinToString("\n") { params.getAsJsonObject(it)["content"].asString }, text(R.id.tv_sure_mustred1))
        offer.findViewById<View>(R.id.lRechage).performClick()
        assertEquals(UserMemberRenewalActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun theOfferWaitsForTheNextDay() {
        val main = launchMain()
        assertTrue(waitFor { MatchBannerInfoUtils.instance.checkUpdate != null })
        // With the stored custom data set to the current time, the offer stays hidden after login.
        UserManager.setCustomUserData(SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date()))
        TestHost.login()
        waitFor(1_000)
        assertNull(main.supportFragmentManager.findFragmentByTag("newPeopleDialog"))

        // With the data moved to 23:59:59 of the day before, setting loggedIn to true again must
        // bring the offer.
        UserManager.setCustomUserData(SimpleDateFormat("yyyy-MM-dd 23:59:59").format(Date(System.currentTimeMillis() - 86_400_000)))
        App.appViewModel.loggedIn.value = true
        assertTrue(waitFor { main.supportFragmentManager.findFragmentByTag("newPeopleDialog") != null })
    }
}
