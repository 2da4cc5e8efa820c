/*
 * Checks the splash screen for a user who accepted the agreement earlier: with no ad it passes a
 * push payload on to MainActivity, and a later start shows the cover that the login check cached.
 * TestHost starts the app before each test and ends it after.
 */
package net.gartario.kqd.shell

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import net.gartario.kqd.R
import net.gartario.kqd.TestHost
import net.gartario.kqd.TestHost.waitFor
import net.gartario.kqd.base.App
import net.gartario.kqd.data.bean.ExtraBean
import net.gartario.kqd.data.local.CacheManager
import net.gartario.kqd.ui.main.MainActivity
import net.gartario.kqd.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** The later starts of the splash: the agreement was accepted before. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SplashTest {

    @Before
    fun start() {
        TestHost.startApp()
        // Set after startApp, so the splash built in each test skips the agreement; the first test
        // checks that the agreement layout stays GONE.
        CacheManager.isFirstUse = false
    }

    @After
    fun end() = TestHost.end()

    @Test
    fun withNoAdTheSplashGoesOnToMainWithThePushPayload() {
        val bean = ExtraBean().apply { type = "event.goal"; id = "5006" }
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent().putExtra("bean", bean)).setup().get()

        assertEquals(View.GONE, splash.findViewById<View>(R.id.layout_agreement).visibility)
        assertTrue(splash.isFinishing)
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // The payload arrives under the same Serializable extra key, "bean", that the splash
        // received, with its id intact.
        assertEquals("5006", (next.getSerializableExtra("bean") as ExtraBean).id)
        // The default of true makes this check fail if the extra is missing, so MainActivity must
        // receive an explicit false.
        assertFalse(next.getBooleanExtra("jumpToMember", true))
    }

    @Test
    fun theNextStartShowsTheCoverThatTheStartCheckCached() {
        App.appViewModel.fetchLoginCheck()
        // fetchLoginCheck answers asynchronously, so the test waits until the handled answer has
        // put the cover URL into CacheManager.
        assertTrue(waitFor { CacheManager.splashBg != null })
        assertEquals(TestHost.server.baseUrl + "img/splash.png", CacheManager.splashBg)

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val root = splash.findViewById<View>(R.id.cl_root)
        // The background counts as the cover once its aspect ratio differs from the placeholder's.
        // The ratios are compared by cross-multiplying so the math stays in integers: 750×ph
        // equals 300×pw only when pw/ph is 2.5.
        val placeholder = (splash.resources.getDrawable(R.drawable.bg_start_page) as BitmapDrawable).bitmap
        // The stand-in server's cover is a 750x300 picture, the placeholder another size.
        assertTrue(waitFor { (root.background as? BitmapDrawable)?.bitmap?.let { it.width * placeholder.height != it.height * placeholder.width } == true })
    }
}
