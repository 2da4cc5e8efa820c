/*
 * Tests the community tab through Steps.communityTab, which provides the tab's fragment, and
 * Steps.page, which gives the post list for one category tab. Each test sets the login state
 * first, because a row's favourite, menu and report controls behave differently for a guest, for
 * the post's author and for other users. After clicking, each test checks both the adapter's data
 * and the Steps store behind the stub server, and polls with waitFor wherever a network answer
 * comes in between.
 */
package net.gartario.kqd.community

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import net.gartario.kqd.R
import net.gartario.kqd.TestHost
import net.gartario.kqd.TestHost.waitFor
import net.gartario.kqd.community.Steps.page
import net.gartario.kqd.community.Steps.row
import net.gartario.kqd.community.Steps.titles
import net.gartario.kqd.ui.community.detail.report.CommentReportActivity
import net.gartario.kqd.ui.community.detail.report.CommentReportDetailActivity
import net.gartario.kqd.ui.community.simple.CommunitySimpleFragment
import net.gartario.kqd.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast
import stubs.server.s
import stubs.server.strings
import java.time.Duration

/** The community tab: its category tabs and the post list of each (favourite, own-post delete, block, report). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CommunityFeedTest {

    @Before
    fun start() = TestHost.startApp()

    @After
    fun end() = TestHost.end()

    @Test
    fun eachCategoryTabListsThePostsOfItsCategory() {
        Steps.logout()
        val (_, community) = Steps.communityTab()
        // Tab titles in order; page 0 holds only vCateId 1 and page 1 only vCateId 2.
        assertEquals(listOf("足球讨论", "篮球讨论", "赛事预测"), community.mBinding.i.titles())
        assertTrue(community.page(0).nodeAdapter.data.all { it.vCateId == "1" })
        val second = community.page(1).nodeAdapter.data
        assertTrue(second.all { it.vCateId == "2" } && second.any { it.id == "3" })
        community.mBinding.c.performClick()
        assertNotNull(Steps.waitStarted(LoginActivity::class.java))
    }

    @Test
    fun favouriteAsksForLoginThenTogglesThePostsCount() {
        Steps.logout()
        var page = Steps.communityTab().second.page(0)
        // A guest's favourite tap starts login.
        page.mBinding.recyclerView.row(0).findViewById<CheckBox>(R.id.cb_fav).performClick()
        assertNotNull(Steps.waitStarted(LoginActivity::class.java))

        val phone = TestHost.login()
        // The tab is fetched again after login, so the list reflects the logged-in user.
        page = Steps.communityTab().second.page(0)
        val id = page.nodeAdapter.data[0].id
        // vFav holds the count as a string; a count of 5 must read 6 after the first tap and 5
        // again after the second.
        val before = page.nodeAdapter.data[0].vFav!!.toInt()
        val fav = { page.mBinding.recyclerView.row(0).findViewById<CheckBox>(R.id.cb_fav) }
        // favs is the list of user ids stored on the post.
        val favs = { Steps.store { posts.first { it.s("id") == id }.get("favs").strings() } }
        fav().performClick()
        assertTrue(waitFor { fav().text == "${before + 1}" && fav().isChecked })
        assertTrue(Steps.userId(phone) in favs())
        fav().performClick()
        assertTrue(waitFor { fav().text == "$before" && !fav().isChecked })
        assertTrue(Steps.userId(phone) !in favs())
    }

    @Test
    fun theMenuOfAnOwnPostDeletesIt() {
        val phone = TestHost.login()
        // The seeded post is in category 3, so it shows first on page index 2.
        val id = Steps.seedPost(phone, "3", "我的帖子：本周赛事预测汇总，欢迎大家一起讨论。")
        val page = Steps.communityTab().second.page(2)
        assertEquals(id, page.nodeAdapter.data[0].id)
        page.mBinding.recyclerView.row(0).findViewById<View>(R.id.iv_more).performClick()
        // The sheet is found in the page fragment's child fragment manager, and for one's own post
        // the remove item is visible.
        val remove = Steps.sheet(page.childFragmentManager).requireView().findViewById<View>(R.id.tv_comment_remove)
        assertEquals(View.VISIBLE, remove.visibility)
        remove.performClick()
        // The post disappears from both the list and the store.
        assertTrue(waitFor { page.nodeAdapter.data.none { it.id == id } })
        assertTrue(Steps.store { posts.none { it.s("id") == id } })
    }

    @Test
    fun theMenuOfAnothersPostBlocksItsAuthor() {
        val phone = TestHost.login()
        val page = Steps.communityTab().second.page(0)
        // A post by user 3, who is not the logged-in user.
        val position = page.nodeAdapter.data.indexOfFirst { it.userId == "3" }
        page.mBinding.recyclerView.row(position).findViewById<View>(R.id.iv_more).performClick()
        val sheet = Steps.sheet(page.childFragmentManager).requireView()
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.tv_comment_remove).visibility)
        sheet.findViewById<View>(R.id.tv_comment_shield).performClick()
        // Blocking adds "3" to this phone's blacklist in the store.
        assertTrue(waitFor { Steps.store { "3" in users.getValue(phone).blacklist } })
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "已屏蔽该用户" })

        // resetAndFetch reloads the list, and the new answer must leave out user 3's posts.
        CommunitySimpleFragment.resetAndFetch(page)
        assertTrue(waitFor { page.nodeAdapter.data.isNotEmpty() })
        assertTrue(page.nodeAdapter.data.none { it.userId == "3" })
    }

    @Test
    fun reportingAPostSendsTheChosenReasonAndClosesBothScreens() {
        val phone = TestHost.login()
        val page = Steps.communityTab().second.page(0)
        // isSelf other than 1 picks a post written by someone else.
        val position = page.nodeAdapter.data.indexOfFirst { it.isSelf != 1 }
        val id = page.nodeAdapter.data[position].id
        page.mBinding.recyclerView.row(position).findViewById<View>(R.id.iv_more).performClick()
        Steps.sheet(page.childFragmentManager).requireView().findViewById<View>(R.id.tv_comment_report).performClick()

        val reasons = Robolectric.buildActivity(CommentReportActivity::class.java, Steps.waitStarted(CommentReportActivity::class.java)).setup().get()
        assertTrue(waitFor { reasons.nodeAdapter.data.isNotEmpty() })
        assertEquals(listOf("广告营销", "色情低俗", "人身攻击", "虚假信息", "其他"), reasons.nodeAdapter.data)
        // Row 1 is the second reason, 色情低俗, which the detail screen must display.
        reasons.mBinding.recyclerView.row(1).performClick()

        val detail = Robolectric.buildActivity(CommentReportDetailActivity::class.java,
            Steps.waitStarted(CommentReportDetailActivity::class.java)).setup().get()
        assertEquals("色情低俗", detail.mBinding.textView.text.toString())
        detail.mBinding.editText.setText("图片不雅")
        detail.mBinding.roundTextView.performClick()
        val uid = Steps.userId(phone).toInt()
        assertTrue(waitFor {
            // The report record carries the user's numeric id, the post id as a number, objType 1
            // and the reason text.
            Steps.store { reports.any { it["user"] == uid && it["vBlogId"] == id.toInt() && it["objType"] == 1 && it["reportType"] == "色情低俗" } }
        })
        // The 3 s close timer starts when the app has the answer, which it shows in a toast.
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "举报成功，3秒后自动关闭" })
        // Four seconds of main-looper time runs past the three-second timer, after which both the
        // detail and the reasons screens must be finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertTrue(detail.isFinishing && reasons.isFinishing)
    }
}
