/*
 * Drives the app's web screens under Robolectric: WebActivity opened from a Banner, and
 * WorldCupActivity opened from a URL or an ExtraBean, each loading a page served by
 * TestHost.server. Tests reach the page's JS bridge through the shadow WebView and call its
 * methods as page script would. Results are read from the next started activity, the latest toast,
 * the fragment manager or the file the bridge saved.
 */
package net.gartario.kqd.shell

import android.app.DialogFragment
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import jsbridge.WebJsBridge
import net.gartario.kqd.R
import net.gartario.kqd.TestHost
import net.gartario.kqd.TestHost.find
import net.gartario.kqd.TestHost.waitFor
import net.gartario.kqd.data.bean.Banner
import net.gartario.kqd.data.bean.ExtraBean
import net.gartario.kqd.data.local.CacheManager
import net.gartario.kqd.data.local.UserManager
import net.gartario.kqd.ui.login.LoginActivity
import net.gartario.kqd.ui.main.basketball.detail.MatchBasketBallDetailActivity
import net.gartario.kqd.ui.main.match.detail.MatchDetailActivity
import net.gartario.kqd.ui.main.mine.renewal.UserMemberRenewalActivity
import net.gartario.kqd.ui.web.WebActivity
import net.gartario.kqd.ui.worldcup.WorldCupActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast
import photo.StoragePaths
import java.io.File

/** Web pages in the app (WebActivity, WorldCupActivity), the JS bridge they give the pages, sharing. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class WebTest {

    /**
     * The Robolectric application, whose shadow records the activities the screens start.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val pageUrl get() = TestHost.server.baseUrl + "privacy.html"

    @Before
    fun start() = TestHost.startApp()

    @After
    fun end() = TestHost.end()

    /**
     * Opens WebActivity as a banner click would: the page's title and address travel in the Banner
     * under "extra_banner".
     */
    private fun webPage(): WebActivity = Robolectric.buildActivity(WebActivity::class.java,
        Intent(app, WebActivity::class.java).putExtra("extra_banner", Banner(title = "隐私策略", url = pageUrl))).setup().get()

    /**
     * setClass fills in the component, so a test can pass a bare Intent that carries only
     * "URLSTRING" or "ETXBEAN".
     */
    private fun worldCup(intent: Intent = Intent().putExtra("URLSTRING", pageUrl)): WorldCupActivity =
        Robolectric.buildActivity(WorldCupActivity::class.java, intent.setClass(app, WorldCupActivity::class.java)).setup().get()

    /**
     * The bridge is the object the page registered under the JavaScript name "android"; the cast
     * fails if another type was registered.
     */
    private fun bridgeOf(web: WebView) = shadowOf(web).getJavascriptInterface("android") as WebJsBridge

    /**
     * nextStartedActivity takes the oldest recorded start off the queue, so each call sees the
     * next launch; it returns null when none is left.
     */
    private fun started(): Intent = shadowOf(app).nextStartedActivity

    @Test
    fun aWebPageLoadsWithABridgeThatOpensAMatch() {
        val activity = webPage()
        val web = activity.find(WebView::class.java)!!
        // lastLoadedUrl proves that the address from the Banner reached loadUrl unchanged.
        assertEquals(pageUrl, shadowOf(web).lastLoadedUrl)
        assertEquals("隐私策略", activity.findViewById<TextView>(R.id.tv_title).text.toString())

        bridgeOf(web).jumpMatchController("5006")
        started().let {
            assertEquals(MatchDetailActivity::class.java.name, it.component!!.className)
            assertEquals("5006", it.getStringExtra("LIVE_MATCH_ID"))
            // A football match opens with type "0"; the basketball jump below uses "1" and a
            // different activity.
            assertEquals("0", it.getStringExtra("LIVE_MATCH_TYPE"))
        }
    }

    @Test
    fun theBridgeOpensScreensAndGivesThePageItsSign() {
        val bridge = bridgeOf(webPage().find(WebView::class.java)!!)
        bridge.jumpMatchBSKAnalysisController("6001")
        started().let {
            assertEquals(MatchBasketBallDetailActivity::class.java.name, it.component!!.className)
            assertEquals("1", it.getStringExtra("LIVE_MATCH_TYPE"))
        }
        // An empty match id starts nothing, which the null check on the queue proves.
        bridge.jumpMatchAnalysisController("")
        assertNull(shadowOf(app).nextStartedActivity)
        bridge.jumpBuyVipController()
        assertEquals(UserMemberRenewalActivity::class.java.name, started().component!!.className)
        bridge.jumpQykf()
        assertEquals("客服暂不可用", ShadowToast.getTextOfLatestToast())

        val sign = CacheManager.lastSign
        // The sign string joins the package name, the cached sign and two fixed tags with "@@".
        // The argument passed here is null.
        assertEquals("${app.packageName}@@$sign@@KQD@@kqd", bridge.interfaceGetSign(null))
        // Before any bonus jump, memberGetDjplInfo returns the bare sign. After
        // jumpBonusOptController it returns the sign followed by the four arguments, again joined
        // with "@@".
        assertEquals(sign, bridge.memberGetDjplInfo())
        bridge.jumpBonusOptController("5006", "0", "a", "b")
        assertEquals("$sign@@5006@@0@@a@@b", bridge.memberGetDjplInfo())
    }

    @Test
    fun theWorldCupPageLoadsItsAddressAndSendsALoggedOutUserToLogin() {
        // The user is logged out before the page opens; the bridge's login jump is then expected
        // to start LoginActivity.
        UserManager.logout()
        val cup = worldCup()
        val web = cup.find(WebView::class.java)!!
        assertEquals(pageUrl, shadowOf(web).lastLoadedUrl)
        bridgeOf(web).jumpLoginController()
        assertEquals(LoginActivity::class.java.name, started().component!!.className)
    }

    @Test
    fun theShareSheetOfAPageTellsThatWeChatIsMissing() {
        // A bean with both href and wxShare set is the case in which the share icon must be
        // visible.
        val bean = ExtraBean().apply { href = pageUrl; wxShare = TestHost.server.baseUrl + "img/cup.png" }
        val cup = worldCup(Intent().putExtra("ETXBEAN", bean))
        val share = cup.findViewById<View>(R.id.iv_share)
        assertEquals(View.VISIBLE, share.visibility)
        share.performClick()
        // The sheet is shown by a fragment transaction, which does not commit synchronously, so
        // waitFor(0) comes before the tag lookup.
        waitFor(0)
        val sheet = cup.fragmentManager.findFragmentByTag("share") as DialogFragment
        sheet.view!!.findViewById<View>(R.id.sharewx).performClick()
        assertEquals("您尚未安装微信", ShadowToast.getTextOfLatestToast())
        // Dismissing the sheet after the toast is also a fragment transaction, so the null check
        // waits the same way.
        waitFor(0)
        assertNull(cup.fragmentManager.findFragmentByTag("share"))
    }

    /**
     * NATIVE graphics mode makes Robolectric decode and draw bitmaps for real rather than through
     * its default shadows.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theBridgeSavesAPictureDownloadedFromTheServer() {
        val url = TestHost.server.baseUrl + "img/cup.png"
        bridgeOf(worldCup().find(WebView::class.java)!!).jumpSaveCupImageController(url)
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "图片下载成功，请去相册查看" })
        // The saved file is compared byte for byte with a second, independent download of the same
        // URL. The bridge must therefore store the served bytes without re-encoding them, even
        // though the file is named cup.jpg.
        val saved = File(StoragePaths.program, "cup.jpg").readBytes()
        val served = okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(url).build()).execute().body!!.bytes()
        assertArrayEquals(served, saved)
    }
}
