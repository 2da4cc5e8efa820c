/*
 * Covers the membership screens for fresh users: the package page, the renewal page, a model's
 * profile with its price tiers and countdown, the hit-rate page and the bundled examples. Screens
 * are reached through their launch helpers from a plain host activity. started() then builds each
 * activity from the intent the app recorded, so the test runs the real launch intent. Orders go to
 * TestHost.server's store, and assertStillNotVip checks afterwards that the user did not become a
 * VIP, in both the reloaded user and the server's record.
 */
package net.gartario.kqd.vip

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.gartario.kqd.R
import net.gartario.kqd.TestHost
import net.gartario.kqd.base.App
import net.gartario.kqd.data.local.UserManager
import net.gartario.kqd.match.MatchSteps
import net.gartario.kqd.ui.examples.MemberExamplesActivity
import net.gartario.kqd.ui.main.disicion.UserDecisionProfileActivity
import net.gartario.kqd.ui.main.hitrate.UserMemberHitRateActivity
import net.gartario.kqd.ui.main.match.detail.adapter.SameOddsGroupAdapter
import net.gartario.kqd.ui.main.match.detail.member.sameodds.RangePointPage
import net.gartario.kqd.ui.main.match.detail.member.sameodds.SameInfoPage
import net.gartario.kqd.ui.main.match.detail.member.sameodds.SameOddsFragment
import net.gartario.kqd.ui.main.match.detail.member.sameodds.SumSamePage
import net.gartario.kqd.ui.main.mine.renewal.UserMemberRenewalActivity
import net.gartario.kqd.ui.member.RechargeTypeDialog
import net.gartario.kqd.ui.member.UserMemberActivity
import net.gartario.kqd.vip.Member.clickTab
import net.gartario.kqd.vip.Member.showsText
import net.gartario.kqd.vip.Member.texts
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
import stubs.server.arr
import stubs.server.dateOf
import stubs.server.obj
import stubs.server.objs
import stubs.server.s
import java.time.LocalDate
import java.time.temporal.ChronoUnit

/** Membership: the packages, the renewal page, a model's profile, its hit rate, the examples; every payment stays unpaid. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MembershipTest {

    @Before
    fun start() = TestHost.startApp()

    @After
    fun end() = TestHost.end()

    /**
     * A bare Activity, built once per test and used only as the context passed to the launch
     * helpers.
     */
    private val app by lazy { Robolectric.buildActivity(android.app.Activity::class.java).setup().get() }

    /** Starts the activity that [launch] asks the app to start, as the app starts it. */
    private fun <T : AppCompatActivity> started(type: Class<T>, launch: () -> Unit): T {
        // The intent read below is the oldest recorded start, so launch() must be the first thing
        // to start an activity since the queue was last read.
        launch()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        // Building from the recorded intent keeps every extra that the launch helper put in it.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Returns null when no payment dialog has been shown under the tag "rechargeTypeDialog".
     */
    private fun AppCompatActivity.rechargeDialog() = supportFragmentManager.findFragmentByTag("rechargeTypeDialog") as RechargeTypeDialog?

    /** Asks the user info again and checks the user is still not a VIP, here and on the server. */
    private fun assertStillNotVip(phone: String) {
        // The old LiveData value is kept for an identity comparison. The wait ends only once
        // refreshUserInfo has posted a new object, so the is_vip read below comes from the reload,
        // not from the earlier answer.
        val loads = App.appViewModel.userInfo.value
        App.appViewModel.refreshUserInfo()
        assertTrue(TestHost.waitFor { App.appViewModel.userInfo.value !== loads })
        assertEquals(0, UserManager.getUser()!!.is_vip)
        // A vipLimit of 0 in the server's store shows that none of the orders gave the phone a
        // membership.
        assertTrue(TestHost.server.store.users[phone]!!.vipLimit == 0L)
    }

    @Test
    fun theMemberPageShowsTheFourPackagesAndSelectsTheFreeTrial() {
        Member.login()
        val page = started(UserMemberActivity::class.java) { UserMemberActivity.launch(app) }
        // The last price, "¥498", is the signal that all four packages are bound; the other three
        // prices are then read at once.
        assertTrue(TestHost.waitFor { page.mBinding.O.text.toString() == "¥498" })
        assertEquals(listOf("¥0", "¥58", "¥158"), listOf(page.mBinding.L, page.mBinding.M, page.mBinding.N).map { it.text.toString() })
        assertTrue(page.mBinding.E.text.contains("3"))
        assertEquals("开通会员享受专属特权", page.mBinding.D.text.toString())
        assertEquals("立即试用", page.mBinding.F.text.toString())
    }

    /** vip_limit in the past: the user is not a VIP, and the page says the membership has expired. */
    @Test
    fun anExpiredMembershipShowsAsExpired() {
        val phone = Member.login()
        // days = 0 gives a vip_limit that has already passed, so the reload reports a user who is
        // not a VIP.
        TestHost.makeVip(phone, days = 0)
        App.appViewModel.refreshUserInfo()
        // A 10-character vip_limit marks that the reloaded user has arrived.
        assertTrue(TestHost.waitFor { UserManager.getUser()?.vip_limit.orEmpty().length == 10 })
        assertEquals(0, UserManager.getUser()!!.is_vip)
        val page = started(UserMemberActivity::class.java) { UserMemberActivity.launch(app) }
        assertTrue(TestHost.waitFor { page.mBinding.D.text.toString() == "您的会员已过期" })
    }

    /** Without the agreement no order is placed; a paid package goes through the payment choice; both kinds of order stay unpaid. */
    @Test
    fun noOrderMakesTheUserAVip() {
        val phone = Member.login()
        val page = started(UserMemberActivity::class.java) { UserMemberActivity.launch(app) }
        assertTrue(TestHost.waitFor { page.mBinding.O.text.isNotEmpty() })
        // The order count before any click is the baseline for the two orders this test places.
        val orders = TestHost.server.store.orders.size

        page.mBinding.F.performClick()
        // With agreement box o unchecked, the button shows this toast. The counts below add up
        // only if this click placed no order.
        assertEquals("请先勾选同意充值协议", ShadowToast.getTextOfLatestToast())
        page.mBinding.o.isChecked = true

        page.mBinding.F.performClick()
        // The free trial, selected by default, places its order directly, with no payment dialog.
        assertNull(page.rechargeDialog())
        assertTrue(TestHost.waitFor { TestHost.server.store.orders.size == orders + 1 })
        assertTrue(TestHost.waitFor { ShadowToast.getTextOfLatestToast().orEmpty().startsWith("未支付") })

        // h selects the ¥58 package, so the next click opens the payment dialog at that price.
        page.mBinding.h.performClick()
        page.mBinding.F.performClick()
        val dialog = page.rechargeDialog()!!
        assertEquals("¥ 58", dialog.requireView().findViewById<TextView>(R.id.tv_pay_num).text.toString())
        dialog.requireView().findViewById<View>(R.id.ll_pay_alipay).performClick()
        assertTrue(TestHost.waitFor { TestHost.server.store.orders.size == orders + 2 })
        // Only these four fields are compared; "unpaid" shows that the order was never paid, while
        // other stored fields may vary.
        assertEquals(mapOf("plat" to 2, "shopping_id" to 2, "pay_type" to 2, "status" to "unpaid"),
            TestHost.server.store.orders.last().filterKeys { it in setOf("plat", "shopping_id", "pay_type", "status") })
        assertStillNotVip(phone)
        // After the reload, the page still shows the text for users without a membership.
        assertEquals("开通会员享受专属特权", page.mBinding.D.text.toString())
    }

    @Test
    fun theRenewalPageShowsEachTiersPriceAndTheModels() {
        val phone = Member.login()
        val page = started(UserMemberRenewalActivity::class.java) { UserMemberRenewalActivity.launch(app) }
        // The test waits for the monthly price the page starts on; the "年卡" tab then switches the
        // button to the yearly price.
        assertTrue(TestHost.waitFor { page.mBinding.actionButton.text.toString() == "58/月" })
        page.mBinding.tabPageLayout.clickTab("年卡")
        assertTrue(TestHost.waitFor { page.mBinding.actionButton.text.toString() == "498/年" })

        (page.mBinding.ruleLayout.getChildAt(0) as CheckBox).isChecked = true
        // The first child of ruleLayout is the agreement CheckBox, and it must be checked before
        // this click can open the payment dialog.
        page.mBinding.actionButton.performClick()
        page.rechargeDialog()!!.requireView().findViewById<View>(R.id.ll_pay_wechat).performClick()
        // lastOrNull keeps the wait from throwing while the store is still empty.
        assertTrue(TestHost.waitFor { TestHost.server.store.orders.lastOrNull()?.get("shopping_id") == 4 })
        assertStillNotVip(phone)

        val list = page.mBinding.recyclerView
        assertTrue(TestHost.waitFor { list.findViewHolderForAdapterPosition(0) != null })
        // A model's card shows its analysis's 30-day record, each figure over its label.
        val card = list.findViewHolderForAdapterPosition(0)!!.itemView
        val texts = card.texts().map { it.text.toString() }
        // The product is the first in the server's "shop" data whose typecn appears on the card.
        // record returns its match count and hit percentage, destructured as recent and per.
        val (recent, per) = TestHost.server.sports.record(TestHost.server.data.obj("shop").arr("products").objs().first { it.s("typecn") in texts })
        // texts.toString() is the failure message, so a mismatch prints everything the card shows.
        assertTrue(texts.toString(), texts.containsAll(listOf("$per%", "近30天命中率", "$recent", "近30天场次")))
        card.performClick()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // Either screen is accepted as the card's destination.
        assertTrue(next.component!!.className in setOf(UserMemberHitRateActivity::class.java.name, UserDecisionProfileActivity::class.java.name))
    }

    /** The model's tiers (18 a month: 30 days, 90 at 9折, 365 at 7折); the chosen one's order stays unpaid. */
    @Test
    fun theDecisionProfileShowsTheModelAndItsPrices() {
        val phone = Member.login()
        val page = started(UserDecisionProfileActivity::class.java) { UserDecisionProfileActivity.launch(app, "31") }
        assertTrue(page.window.decorView.showsText("赛事特征-特色介绍"))
        val view = page.mBinding.memberPriceView
        val text = { id: Int -> view.findViewById<TextView>(id).text.toString() }
        // Waiting for the last price, ¥153, ensures all three tiers are bound before they are
        // read.
        assertTrue(view.showsText("¥153"))
        // These prices agree with the tiers in the doc comment. 18×3 = 54 at 9折 is 48.6, shown as
        // ¥49, and 18×365/30 = 219 at 7折 is 153.3, shown as ¥153.
        assertEquals(listOf("¥18", "¥49", "¥153"), listOf(R.id.tv_price1, R.id.tv_price2, R.id.tv_price3).map(text))
        // The label and the price are separate views, joined here; the first tier is selected at
        // start, so the total is 18.
        assertEquals("合计支付:¥ 18", text(R.id.tv_total_label) + text(R.id.tv_total_price))
        view.findViewById<View>(R.id.rl_tier3).performClick()
        // After tier 3 is chosen, the price view holds the bare number, without the label's "¥ ".
        assertEquals("153", text(R.id.tv_total_price))
        view.findViewById<CheckBox>(R.id.cb_agreement).isChecked = true
        view.findViewById<View>(R.id.tv_open_vip).performClick()
        page.rechargeDialog()!!.requireView().findViewById<View>(R.id.ll_pay_alipay).performClick()
        assertTrue(TestHost.waitFor { TestHost.server.store.orders.lastOrNull()?.get("shopping_id") == 313 })
        assertStillNotVip(phone)
    }

    /** The price view counts down to a given end and hides the countdown once it is over. */
    @Test
    fun thePriceViewCountsDown() {
        Member.login()
        val page = started(UserDecisionProfileActivity::class.java) { UserDecisionProfileActivity.launch(app, "31") }
        assertTrue(page.mBinding.memberPriceView.showsText("¥18"))
        val view = page.mBinding.memberPriceView
        // The end is given in epoch seconds as a string: now plus 2×3600+30 = 7230 seconds, that
        // is 2 h 0 min 30 s ahead.
        view.startCountdown("${System.currentTimeMillis() / 1000 + 2 * 3600 + 30}")
        val countdown = view.findViewById<View>(R.id.layout_countdown)
        assertTrue(countdown.isShown)
        // Idling the main looper for 2 s runs the countdown's ticks; with about 7228 s left, the
        // hour field reads "02".
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals("02", view.findViewById<TextView>(R.id.tv_hour).text.toString())
        // showCountdown takes remaining seconds directly, so 3600 renders as 01:00:00.
        view.showCountdown(3600)
        assertEquals(listOf("01", "00", "00"), listOf(R.id.tv_hour, R.id.tv_minute, R.id.tv_second).map { view.findViewById<TextView>(it).text.toString() })
        // Three hours is past the 7230-second end, so the countdown layout must be hidden by then.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.HOURS)
        assertFalse(countdown.isShown)
    }

    /** A hit-rate row shows the buy tip and hides the pick from a user who is not a VIP, and the reverse for a VIP. */
    @Test
    fun theHitRatePageShowsTheRecordAndLocksRowsOnlyForNonVips() {
        // Each pass logs in a new phone, first without VIP and then with it, and opens its own
        // page.
        for (vip in listOf(false, true)) {
            Member.login(vip)
            val page = started(UserMemberHitRateActivity::class.java) { UserMemberHitRateActivity.launch(app, "30") }
            // The "近30天" record header shows that the page has bound its summary before any days
            // are stepped.
            assertTrue(page.findViewById<View>(R.id.tv_hit_rate).showsText("近30天"))
            // The page opens on today; the day of a match with the analysis is a day or none ahead.
            repeat(ChronoUnit.DAYS.between(LocalDate.now(), dateOf(MatchSteps.serverMatch("FT", "${Member.MATCH}").kickoff)).toInt()) {
                page.findViewById<View>(R.id.tv_next_day).performClick()
            }
            val list = page.findViewById<RecyclerView>(R.id.recycler_view)
            assertTrue(TestHost.waitFor { list.findViewHolderForAdapterPosition(0) != null })
            val row = list.findViewHolderForAdapterPosition(0)!!.itemView
            // The row's tip icon and the page's buy button both follow the VIP flag, and the row's
            // pick text is filled only for a VIP.
            assertEquals(!vip, row.findViewById<View>(R.id.iv_buy_tip).isShown)
            assertEquals(!vip, page.findViewById<View>(R.id.tv_buy).isShown)
            assertEquals(vip, row.findViewById<TextView>(R.id.tv_macth_left_body).text.isNotEmpty())
        }
    }

    @Test
    fun theExamplesShowTheBundledSamples() {
        // The examples page opens without a login, with "0" as its start argument, and its first
        // tab shows the feature records.
        val page = started(MemberExamplesActivity::class.java) { MemberExamplesActivity.start(app, "0") }
        val root = page.window.decorView
        assertTrue(root.showsText("交锋往绩"))
        page.mBinding.tabPageLayout.clickTab("同奖分析")
        // The expected row is the first entry of the "JcSame" list stored for match 2237105, so
        // the check follows the server's data rather than a fixed name.
        val sample = TestHost.server.store.match("FT", "2237105")!!.vip.obj("JcSame").arr("list").objs()
        assertTrue(root.showsText(sample.first().s("match")))
        page.mBinding.tabPageLayout.clickTab("同赔制导")
        assertTrue(root.showsText("1.75"))
    }

    /** A same-odds row that the list binds again to another title shows that title's page alone. */
    @Test
    fun aReboundSameOddsRowShowsOnlyItsNewPage() {
        val page = started(MemberExamplesActivity::class.java) { MemberExamplesActivity.start(app, "5") }
        assertTrue(page.window.decorView.showsText("1.75"))
        val list = page.supportFragmentManager.fragments.filterIsInstance<SameOddsFragment>().single().mBinding.recyclerView
        val adapter = list.adapter as SameOddsGroupAdapter
        // As in the heat-row test, rows are strings prefixed by a title and "##", and adapter
        // positions are offset by the header count.
        val first = adapter.headerLayoutCount + adapter.data.indexOfFirst { it.startsWith("同赔制导##") }
        val other = adapter.headerLayoutCount + adapter.data.indexOfFirst { it.startsWith("射程描点##") }
        val holder = list.findViewHolderForAdapterPosition(first) as BaseViewHolder
        // Rebinding the holder of the "同赔制导" row to the "射程描点" entry must leave only a
        // RangePointPage in fl_fill; a leftover page from the old title would make the list
        // longer.
        adapter.onBindViewHolder(holder, other)
        val pages = holder.getView<LinearLayout>(R.id.fl_fill).children.filter { it is SameInfoPage || it is RangePointPage || it is SumSamePage }
        assertEquals(listOf(RangePointPage::class.java), pages.map { it.javaClass }.toList())
    }
}
