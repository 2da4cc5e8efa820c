/*
 * Exercises the member tab of a football match detail for fresh users, with and without VIP,
 * through Member.login and Member.openMemberTab. Each test gets the tab from tab(), which waits
 * for the summary header. It then moves through the analyses with page(), which clicks a title in
 * the tab strip and waits for the ViewPager2 to settle on the matching resumed fragment.
 * Assertions read on-screen texts through Member's helpers, using short waits where a text must
 * stay absent.
 */
package net.gartario.kqd.vip

import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.gartario.kqd.R
import net.gartario.kqd.TestHost
import net.gartario.kqd.TestHost.waitFor
import net.gartario.kqd.ui.main.match.detail.adapter.TransGroupAdapter
import net.gartario.kqd.ui.main.match.detail.member.HuiyuanFragment
import net.gartario.kqd.ui.main.match.detail.member.trade.BFLetWinPage
import net.gartario.kqd.ui.main.match.detail.member.trade.BFWinPage
import net.gartario.kqd.ui.main.match.detail.member.trade.TransAnalysisFragment
import net.gartario.kqd.ui.main.match.detail.member.value.TeamValueFragment
import net.gartario.kqd.vip.Member.clickTab
import net.gartario.kqd.vip.Member.fragment
import net.gartario.kqd.vip.Member.showsText
import net.gartario.kqd.vip.Member.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** The 会员 tab of a football match (HuiyuanFragment) and its seven analyses. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MemberTabTest {

    @Before
    fun start() = TestHost.startApp()

    @After
    fun end() = TestHost.end()

    /** The member tab of [match] for a fresh user, VIP or not. */
    private fun tab(vip: Boolean, match: Int = Member.MATCH): HuiyuanFragment {
        // Each call logs in a new phone, so the VIP state comes only from this call's vip flag.
        Member.login(vip)
        val activity = Member.openMemberTab(match)
        val tab = activity.fragment(HuiyuanFragment::class.java)!!
        // The header text shows that the summary answer has been bound before any check reads the
        // tab.
        assertTrue(tab.requireView().showsText("会员专享比赛信息"))
        return tab
    }

    /** The analysis [title] of the tab, once the pager has come to rest on its page: that page's view. */
    private fun HuiyuanFragment.page(title: String): View {
        mBinding.h.clickTab(title)
        // FragmentStateAdapter tags each page fragment "f" plus its item id, which by default is
        // its position. takeIf drops a page that exists but is not yet resumed.
        val page = { childFragmentManager.findFragmentByTag("f${mBinding.j.currentItem}")?.takeIf { it.isResumed } }
        // All three conditions are needed. A click starts a smooth scroll, so currentItem can lag
        // behind the strip's currentTab, and the fragment at the new position may still be
        // resuming.
        assertTrue(title, waitFor { mBinding.j.scrollState == ViewPager2.SCROLL_STATE_IDLE && mBinding.j.currentItem == mBinding.h.currentTab && page() != null })
        return page()!!.requireView()
    }

    @Test
    fun aNonVipSeesTheVipMatchCountThePackagesAndLockedAnalyses() {
        val tab = tab(vip = false)
        assertEquals("最近30天会员专享比赛信息4场", tab.mBinding.i.text.toString())
        // Binding b is the packages panel; a non-VIP sees it with the ¥58 package and its trial
        // button.
        assertTrue(tab.mBinding.b.root.isShown)
        assertTrue(tab.mBinding.b.root.showsText("¥58"))
        assertEquals("立即试用", tab.mBinding.b.H.text.toString())
        val value = tab.childFragmentManager.fragments.filterIsInstance<TeamValueFragment>().single()
        // The first analysis, TeamValueFragment, shows its state container instead of its data.
        // The 500 ms wait keeps the absence check short.
        assertTrue(waitFor { value.mBinding.llStateContainer.root.isShown })
        assertFalse(value.requireView().showsText("模型准确率：61", 500))
    }

    @Test
    fun aVipSeesTheSummaryAndTheFirstAnalysisWithoutThePackages() {
        val tab = tab(vip = true)
        assertTrue(tab.mBinding.h.isShown)
        assertFalse(tab.mBinding.b.root.isShown)
        assertTrue(tab.requireView().showsText("模型准确率：61"))
    }

    @Test
    fun heatStatisticsShowTheExchangeSupport() {
        assertTrue(tab(vip = true).page("热度统计").showsText("官网支持度分析"))
    }

    /** A row that the list binds again to the other heat analysis shows that analysis alone. */
    @Test
    fun aReboundHeatRowShowsOnlyItsNewAnalysis() {
        val tab = tab(vip = true)
        tab.page("热度统计")
        // TransAnalysisFragment holds both heat analyses in one list, whose items are strings
        // starting with a title and "##".
        val list = tab.childFragmentManager.fragments.filterIsInstance<TransAnalysisFragment>().single().mBinding.recyclerView
        val adapter = list.adapter as TransGroupAdapter
        // The test waits for the let-win entry, since the list may be filled only after the page
        // has resumed.
        assertTrue(waitFor { adapter.data.any { it.startsWith("官网攘球支持度分析##") } })
        // Adapter positions count header views before data, so headerLayoutCount is added to each
        // data index.
        val win = adapter.headerLayoutCount + adapter.data.indexOfFirst { it.startsWith("官网支持度分析##") }
        val letWin = adapter.headerLayoutCount + adapter.data.indexOfFirst { it.startsWith("官网攘球支持度分析##") }
        val holder = list.findViewHolderForAdapterPosition(win) as BaseViewHolder
        // Rebinding the win row's holder to the let-win entry acts like recycling. The bind must
        // clear the old page from fl_fill, or both pages would show.
        adapter.onBindViewHolder(holder, letWin)
        val pages = holder.getView<LinearLayout>(R.id.fl_fill).children.filter { it is BFWinPage || it is BFLetWinPage }
        assertEquals(listOf(BFLetWinPage::class.java), pages.map { it.javaClass }.toList())
    }

    @Test
    fun matchFeaturesShowTheRecords() {
        assertTrue(tab(vip = true).page("赛事特征").showsText("交锋往绩"))
    }

    @Test
    fun samePrizeAnalysisListsTheMatchesWithTheSameOdds() {
        assertTrue(tab(vip = true).page("同奖分析").showsText("1.72 4.10 4.40"))
    }

    @Test
    fun agencyForecastsListTheAgencies() {
        assertTrue(tab(vip = true).page("机构预测").showsText("威廉希尔"))
    }

    @Test
    fun extremeReboundShowsTheRebounds() {
        assertTrue(tab(vip = true).page("极限反弹").showsText("连续不胜后反弹"))
    }

    @Test
    fun staticPredictionShowsTheModelsAndTheTeams() {
        val page = tab(vip = true).page("静态预测")
        assertTrue(page.showsText("ELO评分主队占优"))
        // No text on the page may contain "null", which catches missing fields that were printed
        // as text.
        assertFalse(page.texts().any { it.text.contains("null") })
    }

    /** A user who is not a VIP sees no analysis: the client-gated ones show their lock, the feature page stays blank, server-gated ones show nothing (3000). */
    @Test
    fun everyAnalysisStaysLockedForANonVip() {
        // Negative checks use 500 ms waits, so a text that must not appear costs half a second
        // rather than the full default wait.
        val tab = tab(vip = false)
        assertFalse(tab.page("赛事特征").showsText("交锋往绩", 500))
        assertTrue(tab.page("同奖分析").showsText("开通会员后可查看全部数据"))
        // For a non-VIP these four analyses show "暂无" and none of their data text; each title
        // serves as its assertion's message.
        for ((title, data) in listOf("热度统计" to "官网支持度分析", "机构预测" to "威廉希尔", "极限反弹" to "连续不胜后反弹", "静态预测" to "ELO评分")) {
            val page = tab.page(title)
            assertTrue(title, page.showsText("暂无"))
            assertFalse(title, page.showsText(data, 500))
        }
    }

    /** A finished match (match_state < 0) opens its analyses to everyone and offers no packages. */
    @Test
    fun aFinishedMatchIsOpenWithoutVip() {
        // With a finished match, even a non-VIP gets no packages panel and sees the feature
        // records.
        val tab = tab(vip = false, match = Member.FINISHED)
        assertFalse(tab.mBinding.b.root.isShown)
        assertTrue(tab.page("赛事特征").showsText("交锋往绩"))
    }
}
