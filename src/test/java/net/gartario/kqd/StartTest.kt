/*
 * Checks the first start. The splash shows its agreement, and accepting it opens the main screen
 * with three bottom tabs and the match centre showing. Cancelling closes the splash without
 * opening anything. Before any activity is built, each test writes the server address and
 * registers the screen tracker. Afterwards it ends every screen still open, so no queued answer
 * reaches the next test's main looper.
 */
package net.gartario.kqd

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import net.gartario.kqd.TestHost.find
import net.gartario.kqd.ui.main.MainActivity
import net.gartario.kqd.ui.main.match.MatchCenterFragment
import net.gartario.kqd.ui.splash.SplashActivity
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

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartTest {

    @Before
    fun start() = TestHost.startApp()

    @After
    fun end() = TestHost.end()

    @Test
    fun firstStartShowsTheAgreementAndAcceptingOpensTheThreeTabs() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, splash.findViewById<View>(R.id.layout_agreement).visibility)

        splash.findViewById<View>(R.id.btn_confirm).performClick()
        // The confirm click starts the next screen through the application, so its intent is read
        // from the application's shadow and built by hand on the next line.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val nav = main.find(BottomNavigationView::class.java)!!
        // The order of the bottom menu is part of the check, not only which items it holds.
        assertEquals(listOf(R.id.navigation_competition, R.id.navigation_home, R.id.navigation_profile),
            (0 until nav.menu.size()).map { nav.menu.getItem(it).itemId })
        assertTrue(main.supportFragmentManager.fragments.any { it is MatchCenterFragment && it.isVisible })
    }

    @Test
    fun cancellingTheAgreementLeaves() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        splash.findViewById<View>(R.id.btn_cancel).performClick()
        assertTrue(splash.isFinishing)
        // A null next intent shows that cancelling opened no screen at all, on top of finishing
        // the splash.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }
}
