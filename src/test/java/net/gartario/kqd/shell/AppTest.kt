/*
 * These tests check the app-wide setup that App installs: the crash handler, the ActivityStack
 * tracker, the goal pop-up driven by appViewModel.liveScore, and the declared push receiver. A
 * recording handler is made the default before the app starts, so CrashHandler takes it as the one
 * it replaces. The pop-up tests set liveScore directly and find the pop-up through Robolectric's
 * shadow of the application.
 */
package net.gartario.kqd.shell

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.Gson
import app.lifecycle.ActivityStack
import net.gartario.kqd.TestHost
import net.gartario.kqd.base.App
import net.gartario.kqd.data.bean.Banner
import net.gartario.kqd.helper.mfr.MfrMzMessageReceiver
import net.gartario.kqd.ui.main.MainActivity
import net.gartario.kqd.ui.web.WebActivity
import net.gartario.kqd.webscoket.bean.LiveScoreBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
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
import support.CrashHandler
import java.time.Duration

/** What App sets up for every screen: the crash handler, the activity tracker, the goal pop-up; the push receiver. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppTest {

    /**
     * Collects every throwable that reaches the recording handler.
     */
    private val crashes = ArrayList<Throwable>()
    private val previous = Thread.UncaughtExceptionHandler { _, e -> crashes += e }

    @Before
    fun start() {
        // This must run before startApp, so that the app's CrashHandler wraps this recorder and
        // not the default of an earlier test.
        Thread.setDefaultUncaughtExceptionHandler(previous)
        TestHost.startApp()
    }

    @After
    fun end() = TestHost.end()

    @Test
    fun aCrashGoesThroughTheAppsHandlerToTheOneItReplaced() {
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() is CrashHandler)
        // The exception is uncaught on its own thread, so the default handler runs there. join
        // waits until that has happened before crashes is read.
        val thread = Thread { throw IllegalStateException("boom") }
        thread.start()
        thread.join()
        // single() also checks that the crash was passed on exactly once.
        assertEquals("boom", crashes.single().message)
    }

    @Test
    fun theTrackerKeepsTheScreensInOrderUntilTheyEnd() {
        // WebActivity is given an extra_banner whose URL points at a page on the stub server.
        val controller = Robolectric.buildActivity(WebActivity::class.java,
            Intent().putExtra("extra_banner", Banner(title = "t", url = TestHost.server.baseUrl + "privacy.html"))).setup()
        assertSame(controller.get(), ActivityStack.getTopActivity())
        controller.pause().stop().destroy()
        assertFalse(ActivityStack.activities.contains(controller.get()))
    }

    /**
     * Only kind and operation vary; schedule 5006 and the player name stay fixed, so a shown
     * pop-up can be found by that name.
     */
    private fun goal(kind: Int, operation: Int) = Gson().fromJson(
        """{"event_id":"9","operation":$operation,"kind":$kind,"schedule_id":5006,"if_home":1,"happen_time":31,"player_name":"格列兹曼"}""",
        LiveScoreBean::class.java)

    /**
     * Returns the latest pop-up only while it is still showing, otherwise null.
     */
    private fun shownPopup() = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing }

    /**
     * Collects TextView texts depth-first through nested ViewGroups; any other view adds nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aGoalPushShowsThePopUpOverTheScreenInFrontForAFewSeconds() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // There is no waitFor, so the pop-up must be showing as soon as the value is set.
        App.appViewModel.liveScore.value = goal(kind = 1, operation = 1)
        val popup = shownPopup()!!
        assertTrue(texts(popup.contentView).contains("格列兹曼"))
        // Advances the main looper's clock by 5 s, which is enough for the pop-up to close by
        // itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertFalse(popup.isShowing)
    }

    @Test
    fun noPopUpForOtherEventsATakenBackGoalOrAScreenBehind() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Kind 3, and kind 1 with operation 2, both leave no pop-up.
        App.appViewModel.liveScore.value = goal(kind = 3, operation = 1)
        App.appViewModel.liveScore.value = goal(kind = 1, operation = 2)
        assertNull(shownPopup())
        // After pause, a real goal (kind 1, operation 1) also shows nothing.
        main.pause()
        App.appViewModel.liveScore.value = goal(kind = 1, operation = 1)
        assertNull(shownPopup())
    }

    @Test
    fun theMeizuPushReceiverIsDeclaredForThePushSdksMessages() {
        val app = RuntimeEnvironment.getApplication()
        // The query is limited to the app's own package, so exactly one receiver,
        // MfrMzMessageReceiver, must answer this action.
        val found = app.packageManager.queryBroadcastReceivers(Intent("com.meizu.flyme.push.intent.MESSAGE").setPackage(app.packageName), 0)
        assertEquals(listOf(MfrMzMessageReceiver::class.java.name), found.map { it.activityInfo.name })
    }
}
