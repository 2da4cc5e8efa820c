/*
 * Shows the decision hub inside the main screen and checks its banner, its model tabs, the value
 * tab's text, and where each model button leads. The fragment is placed with commitNow, so its
 * views exist at once. Each button click is matched to the next started UserMemberHitRateActivity
 * intent, whose type extra must equal the menu map's entry for the button's own label.
 */
package net.gartario.kqd.community

import android.view.View
import android.widget.TextView
import net.gartario.kqd.R
import net.gartario.kqd.TestHost
import net.gartario.kqd.TestHost.waitFor
import net.gartario.kqd.community.Steps.titles
import net.gartario.kqd.ui.main.MainActivity
import net.gartario.kqd.ui.main.decision.DecisionFragment
import net.gartario.kqd.ui.main.hitrate.UserMemberConString
import net.gartario.kqd.ui.main.hitrate.UserMemberHitRateActivity
import net.gartario.kqd.ui.main.value.ValueFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** The decision hub (declared by the main screen, not shown by its tabs): banner, model tabs and model buttons. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DecisionHubTest {

    @Before
    fun start() = TestHost.startApp()

    @After
    fun end() = TestHost.end()

    @Test
    fun theHubShowsItsBannerAndModelTabsAndEachButtonOpensTheModelItNames() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val hub = DecisionFragment.newInstance()
        // commitNow attaches the hub synchronously, so mBinding can be read immediately.
        main.supportFragmentManager.beginTransaction().replace(R.id.container, hub).commitNow()

        // The placeholder turns GONE once the banner is loaded.
        assertTrue(waitFor { hub.mBinding.bannerPlaceholder.visibility == View.GONE })
        assertEquals(listOf("超级身价", "同赔制导", "离散分析", "热度统计", "赛事特征"), hub.mBinding.tabLayout.titles())
        var value: ValueFragment? = null
        assertTrue(waitFor {
            // The value page is looked up among the hub's child fragments on every poll, because
            // it may be attached after the tabs are built.
            value = hub.childFragmentManager.fragments.filterIsInstance<ValueFragment>().firstOrNull()
            // A text starting with "近" marks that the value page has loaded its data.
            value?.mBinding?.textView?.text?.startsWith("近") == true
        })

        for (button in listOf(hub.mBinding.btnProfile25, hub.mBinding.btnProfile31, hub.mBinding.btnProfile30, hub.mBinding.btnProfile23)) {
            button.performClick()
            // waitStarted consumes the intents it passes, so each iteration sees only the start
            // caused by its own click.
            val intent = Steps.waitStarted(UserMemberHitRateActivity::class.java)!!
            // The expected type is looked up in mVipMenuMap by the button's visible label.
            assertEquals(UserMemberConString.mVipMenuMap[(button as TextView).text.toString()], intent.getStringExtra("HITRATE_TYPE"))
        }
    }
}
