/*
 * Tests a post's detail page against the stub server: each test opens
 * CommunitySimpleDetailActivity, either through its launch call or from a row in the community
 * list, and reads the comment rows from its CommentMsgAdapter. shown turns the adapter's nodes
 * into a list of ids, with main comments bare and replies marked by ">", so a whole tree state can
 * be checked with one equality. footer and footerText locate the fold/unfold row and read its
 * label. seedComments writes comment records directly into the Steps store and must run before a
 * page is opened. Checks poll with waitFor because the page fills from network answers.
 */
package net.gartario.kqd.community

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.comment.tree.CommentMoreFooterNode
import app.comment.tree.CommentReplyNode
import app.comment.tree.CommentWithFooterNode
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import net.gartario.kqd.R
import net.gartario.kqd.TestHost
import net.gartario.kqd.TestHost.waitFor
import net.gartario.kqd.community.Steps.page
import net.gartario.kqd.community.Steps.row
import net.gartario.kqd.ui.community.detail.CommunitySimpleDetailActivity
import net.gartario.kqd.ui.community.detail.comment.CommendInputDialogFragment
import net.gartario.kqd.ui.community.detail.comment.adapter.CommentMsgAdapter
import net.gartario.kqd.ui.community.detail.report.CommentReportActivity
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
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast
import stubs.server.s

/** A post's page: the post, its comment tree, commenting, replies, likes, deleting and reporting comments. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CommunityDetailTest {

    @Before
    fun start() = TestHost.startApp()

    @After
    fun end() = TestHost.end()

    private fun open(id: String): CommunitySimpleDetailActivity {
        // launch starts the page from Steps.from(), and the intent it produced is then built into
        // the activity, so the post id arrives the same way the app sends it.
        CommunitySimpleDetailActivity.launch(Steps.from(), id)
        val detail = Robolectric.buildActivity(CommunitySimpleDetailActivity::class.java,
            Steps.waitStarted(CommunitySimpleDetailActivity::class.java)).setup().get()
        // Ready means the title is filled and the first comment answer has arrived, even when that
        // answer holds no comments.
        assertTrue(waitFor { detail.mBinding.inCommunityItem.tvTitle.text.isNotEmpty() && detail.mViewModel.commentMainBeanLiveData.value != null })
        return detail
    }

    /**
     * The adapter is cast on every read, so an adapter of another type fails with
     * ClassCastException.
     */
    private val CommunitySimpleDetailActivity.comments get() = mBinding.recyclerView.adapter as CommentMsgAdapter

    private fun CommunitySimpleDetailActivity.row(position: Int) = mBinding.recyclerView.row(position)

    /** The ids of the comment rows as shown, replies marked with ">". */
    private fun CommunitySimpleDetailActivity.shown() = comments.data.mapNotNull {
        // Footers and all other node types are dropped; a comment 1 with its reply 2 opened,
        // followed by comment 3, reads as [1, >2, 3].
        when (it) {
            is CommentWithFooterNode -> it.commentItemBean.commentId
            is CommentReplyNode -> ">" + it.commentItemBean.commentId
            else -> null
        }
    }

    /**
     * Returns -1 when there is no footer; a footer always follows at least one comment, which is
     * why callers wait for a value above 0.
     */
    private fun CommunitySimpleDetailActivity.footer() = comments.data.indexOfFirst { it is CommentMoreFooterNode }

    /**
     * Gives labels such as 展开剩余1条评论 or 收起.
     */
    private fun CommunitySimpleDetailActivity.footerText() = row(footer()).findViewById<TextView>(R.id.view_05c5).text.toString()

    /** [count] comments of the data's user 2 on [postId] under [parent] ("0": main comments). */
    private fun seedComments(postId: String, parent: String, count: Int) = Steps.store {
        // Each record gets a fresh id, the given post, parent and reply ids, user 2, a numbered
        // text and an empty likes array; time is start plus i, so each record is one newer than
        // the one before.
        repeat(count) { i ->
            comments += JsonObject().apply {
                addProperty("id", "${nextId()}"); addProperty("postId", postId); addProperty("parentId", parent)
                addProperty("replyId", parent); addProperty("userId", "2"); addProperty("text", "评论$i")
                addProperty("time", start + i); add("likes", JsonArray())
            }
        }
    }

    @Test
    fun aPostOpensFromTheListWithItsCommentsAndCommentingAsksForLogin() {
        // Logged out first, so the comment box below must send the user to login.
        Steps.logout()
        val page = Steps.communityTab().second.page(0)
        // Post 1 is looked up by id, because its position in the first tab's list is not fixed.
        val position = page.nodeAdapter.data.indexOfFirst { it.id == "1" }
        page.mBinding.recyclerView.row(position).performClick()
        val detail = Robolectric.buildActivity(CommunitySimpleDetailActivity::class.java,
            Steps.waitStarted(CommunitySimpleDetailActivity::class.java)).setup().get()
        assertTrue(waitFor { detail.shown().isNotEmpty() && detail.mBinding.inCommunityItem.tvTitle.text.isNotEmpty() })
        // The title shown is the post's con field from the store.
        assertEquals(Steps.store { posts.first { it.s("id") == "1" }.s("con") }, detail.mBinding.inCommunityItem.tvTitle.text.toString())
        // Post 1 shows its main comments 1 and 3, while reply 2 stays folded.
        assertEquals(listOf("1", "3"), detail.shown())

        detail.mBinding.roundTextView.performClick()
        assertEquals("用户未登录，请登录", ShadowToast.getTextOfLatestToast())
        assertNotNull(Steps.waitStarted(LoginActivity::class.java))
    }

    @Test
    fun aUserCommentsRepliesLikesAndDeletesHisComment() {
        val phone = TestHost.login()
        // seedPost returns the new post's id; the post belongs to this user.
        val post = Steps.seedPost(phone, "1", "今晚的比赛大家怎么看？欢迎留言讨论，说说你的比分预测。")
        val detail = open(post)
        // Reads this post's comments from the store again on each call.
        val mine = { Steps.store { comments.filter { it.s("postId") == post } } }

        detail.mBinding.roundTextView.text = "主队必胜"
        detail.mBinding.roundButton.performClick()
        // The added comment makes the page ask for its comments again; their answer replaces the rows.
        assertTrue(waitFor { mine().size == 1 && detail.mViewModel.commentMainBeanLiveData.value?.count == 1 && detail.shown().size == 1 })
        val id = mine()[0].s("id")
        assertEquals(listOf(id), detail.shown())

        detail.row(0).findViewById<View>(R.id.layoutNormal).performClick()
        // Tapping layoutNormal likes the comment; likeCount is a string, so the count is compared
        // as text.
        assertTrue(waitFor { (detail.comments.data[0] as CommentWithFooterNode).commentItemBean.likeCount == "1" })
        assertEquals(1, Steps.store { mine()[0].getAsJsonArray("likes").size() })

        // A tap on the row itself opens the reply input as a dialog fragment.
        detail.row(0).performClick()
        var input: CommendInputDialogFragment? = null
        // input is assigned inside the wait, so once the wait ends it holds the dialog and the
        // dialog has a view.
        assertTrue(waitFor { input = detail.supportFragmentManager.fragments.filterIsInstance<CommendInputDialogFragment>().firstOrNull(); input?.view != null })
        input!!.requireView().findViewById<EditText>(R.id.et_send_inputtext).setText("同意")
        input!!.requireView().findViewById<View>(R.id.tv_send_inputtext_send).performClick()
        assertTrue(waitFor { detail.shown().size == 2 })
        // The reply is the stored comment whose parentId is the main comment's id.
        val reply = mine().first { it.s("parentId") == id }.s("id")
        assertEquals(listOf(id, ">$reply"), detail.shown())

        // A long press opens the action sheet, and for one's own comment its remove item is
        // visible.
        detail.row(0).performLongClick()
        val remove = Steps.sheet(detail.supportFragmentManager).requireView().findViewById<View>(R.id.tv_comment_remove)
        assertEquals(View.VISIBLE, remove.visibility)
        remove.performClick()
        // Removing the main comment also takes its reply off the page and out of the store.
        assertTrue(waitFor { detail.shown().isEmpty() })
        assertTrue(mine().isEmpty())
    }

    @Test
    fun anothersCommentIsReportedAsAComment() {
        TestHost.login()
        val detail = open("1")
        assertTrue(waitFor { detail.shown().isNotEmpty() })
        detail.row(0).performLongClick()
        val sheet = Steps.sheet(detail.supportFragmentManager).requireView()
        // For another user's comment the remove item is hidden.
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.tv_comment_remove).visibility)
        sheet.findViewById<View>(R.id.tv_comment_report).performClick()
        val intent = Steps.waitStarted(CommentReportActivity::class.java)!!
        // The report screen receives the comment id, the match id and an empty FROMVIDEO.
        assertEquals(listOf("1", "1", ""), listOf("COMMENTID", "MATCHID", "FROMVIDEO").map { intent.getStringExtra(it) })
    }

    @Test
    fun repliesOpenAndFoldUnderTheirComment() {
        val detail = open("1")
        assertTrue(waitFor { detail.footer() > 0 })
        // Comment 1 has one folded reply.
        assertEquals("展开剩余1条评论", detail.footerText())
        detail.row(detail.footer()).findViewById<View>(R.id.tvOpen).performClick()
        assertTrue(waitFor { detail.shown() == listOf("1", ">2", "3") })
        assertEquals("收起", detail.footerText())
        // Folding and unfolding happen locally: the rows change without waiting, and opening again
        // restores the reply immediately.
        detail.row(detail.footer()).findViewById<View>(R.id.tvOpen).performClick()
        assertEquals(listOf("1", "3"), detail.shown())
        assertEquals("展开剩余1条评论", detail.footerText())
        detail.row(detail.footer()).findViewById<View>(R.id.tvOpen).performClick()
        assertEquals(listOf("1", ">2", "3"), detail.shown())
    }

    @Test
    fun manyRepliesLoadTenAtATime() {
        val phone = TestHost.login()
        val post = Steps.seedPost(phone, "2", "篮球讨论：今年的总冠军会是谁？说说你的理由和数据支撑。")
        seedComments(post, "0", 1)
        val main = Steps.store { comments.last().s("id") }
        // Twelve replies are seeded under the single main comment.
        seedComments(post, main, 12)
        val detail = open(post)
        assertTrue(waitFor { detail.footer() > 0 })
        assertEquals("展开剩余12条评论", detail.footerText())
        detail.row(detail.footer()).findViewById<View>(R.id.tvOpen).performClick()
        // Replies load ten at a time: 1 main row plus 10 replies makes 11 rows and leaves 12 − 10
        // = 2 in the footer; the next open gives 13 rows and the footer switches to 收起.
        assertTrue(waitFor { detail.shown().size == 11 })
        assertEquals("展开剩余2条评论", detail.footerText())
        detail.row(detail.footer()).findViewById<View>(R.id.tvOpen).performClick()
        assertTrue(waitFor { detail.shown().size == 13 })
        assertEquals("收起", detail.footerText())
        val replies = Steps.store { comments.filter { it.s("parentId") == main }.map { ">" + it.s("id") } }
        // Replies follow their main comment in the order they are stored.
        assertEquals(listOf(main) + replies, detail.shown())
    }

    @Test
    fun manyCommentsLoadPageByPageAndStopAtTheLast() {
        val phone = TestHost.login()
        val post = Steps.seedPost(phone, "2", "篮球讨论：季后赛首轮对阵出炉，哪一组最有看点？一起来聊聊吧。")
        seedComments(post, "0", 12)
        val detail = open(post)
        // The first page holds 10 of the 12 main comments.
        assertTrue(waitFor { detail.shown().size == 10 })
        detail.mBinding.recyclerView.scrollToPosition(10)
        // Each poll reads the last row through Steps.row before counting, so the end of the list
        // keeps being reached while the wait lasts.
        assertTrue(waitFor { detail.mBinding.recyclerView.row(detail.comments.itemCount - 1); detail.shown().size == 12 })
        // After the remaining 2 arrive, the load-more module reports End.
        assertEquals(LoadMoreStatus.End, detail.comments.loadMoreModule.loadMoreStatus)
        // Main comments appear in the order they are stored.
        assertEquals(Steps.store { comments.filter { it.s("postId") == post }.map { it.s("id") } }, detail.shown())
    }
}
