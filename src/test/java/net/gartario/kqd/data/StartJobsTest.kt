/*
 * Runs the app's start-up work and the server address setting under Robolectric, each test opening
 * with TestHost.startApp and closing with TestHost.end. Two tests go through startMain, which
 * builds MainActivity and blocks until the cached sign is non-empty and also among the server's
 * socket signs. Only after that are the push token, the dictionary and a pushed goal checked. The
 * third test picks an address in ChangeIpActivity, edits it and confirms the dialog, then reads
 * the stored setting back and expects the process to have been killed.
 */
package net.gartario.kqd.data

import android.os.Looper
import android.os.Process
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.evbevia.lib_base.data.local.IpManager
import com.google.gson.JsonParser
import net.gartario.kqd.R
import net.gartario.kqd.TestHost
import net.gartario.kqd.TestHost.find
import net.gartario.kqd.base.App
import net.gartario.kqd.data.local.CacheManager
import net.gartario.kqd.ui.ip.ChangeIpActivity
import net.gartario.kqd.ui.ip.IpListAdapter
import net.gartario.kqd.ui.main.MainActivity
import net.gartario.kqd.utils.DataCache
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowProcess
import push.PushToken
import java.time.Duration

/** The jobs the data layer runs from the program's start, and the server address setting. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartJobsTest {

    @Before
    fun start() = TestHost.startApp()

    @After
    fun end() = TestHost.end()

    private val server get() = TestHost.server

    /** Starts MainActivity and waits until its login check has stored a sign and opened the socket with it. */
    private fun startMain(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The Boolean that waitFor gives back is asserted, so a condition that never holds fails
        // here rather than at a later step.
        assertTrue(TestHost.waitFor { CacheManager.lastSign.let { it.isNotEmpty() && it in server.socketSigns() } })
        return main
    }

    @Test
    fun theStartGetsASignOpensTheSocketWithItSendsThePushTokenAndLoadsTheDictionary() {
        // Set before startMain so the start has this token to send. The session stored under the
        // sign must then carry exactly this string.
        PushToken.token = "push-token-of-the-start-test"
        startMain()
        val sign = CacheManager.lastSign
        assertEquals(sign, App.appViewModel.loginSign.value?.sign)
        assertTrue(TestHost.waitFor {
            // Read under the store's lock. A sign with no session yields null, so the wait keeps
            // polling.
            synchronized(server.store) { server.store.sessions[sign]?.pushToken } == "push-token-of-the-start-test"
        })
        // initialize's block: the league and team dictionary (bundled empty) comes from the server.
        assertTrue(TestHost.waitFor {
            // Both a league name by id "36" and a team by id "101" must resolve, so leagues and
            // teams are both checked.
            DataCache.getInstance().getLeagueName("36") == "英超" && DataCache.getInstance().getTeamById("101")?.name_cn == "阿森纳"
        })
    }

    @Test
    fun aGoalTheServerPushesIsShownOverTheScreenInFront() {
        startMain()
        // The push carries if_home 0, happen_time 57 and player_name "推送球员". The popup below is
        // expected to show "57'" and "客队" for them.
        server.pushForTest("live_score", JsonParser.parseString(
            """{"event_id":"start-test-1","operation":1,"kind":1,"schedule_id":990001,"if_home":0,"happen_time":57,"player_name":"推送球员"}"""
        ).asJsonObject)
        assertTrue(TestHost.waitFor { App.appViewModel.liveScore.value?.player_name == "推送球员" })
        // latestPopupWindow is the newest popup on the application, so the goal popup must be the
        // last one shown.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup != null && popup.isShowing)
        val texts = ArrayList<String>()
        // Walks the popup's views depth first and gathers the text of each TextView.
        fun collect(v: android.view.View) {
            if (v is TextView) texts += v.text.toString()
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(popup.contentView)
        // The gathered list is the failure message, so a miss prints every text the popup held.
        assertTrue(texts.toString(), texts.containsAll(listOf("推送球员", "57'", "客队", "进球")))
    }

    @Test
    fun theAddressChosenInChangeIpIsWhatTheNextStartReads() {
        val activity = Robolectric.buildActivity(ChangeIpActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.find(RecyclerView::class.java)!!
        val adapter = list.adapter as IpListAdapter
        // The row is found by the address's index in the adapter data. If the address is absent,
        // indexOf gives -1 and the !! fails.
        val row = list.findViewHolderForAdapterPosition(adapter.data.indexOf("http://localhost:8095"))!!.itemView
        assertEquals("http://localhost:8095", row.findViewById<TextView>(R.id.tv_ip).text.toString())
        row.performClick()
        // Lets 100 ms of main-looper time pass so the tapped address reaches the input field.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val field = activity.mBinding.etIpAndPort
        assertEquals("http://localhost:8095", field.text.toString())
        field.setText("http://localhost:8096/")
        // Confirm opens a MaterialDialog, and its positive button is what stores the typed value.
        activity.mBinding.btnConfirm.performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()

        // The value is stored as typed, trailing slash included, and is also added to
        // "data_ip_set".
        assertEquals("http://localhost:8096/", IpManager.getInstance().getString("data_default_ip_and_port", ""))
        assertTrue("http://localhost:8096/" in IpManager.mmkv.decodeStringSet("data_ip_set", emptySet())!!)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // After another 500 ms the process must be killed, which ShadowProcess records instead of
        // exiting.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
    }
}
