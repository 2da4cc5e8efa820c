/*
 * Tests the publish screen, CommunityAddVlogActivity, from chosen pictures and text to the post
 * record on the stub server, including the real-name gate in front of it. Pictures are real PNG
 * files written to the cache directory and fed back through receiveResult as the answer to the
 * ACTION_PICK the screen starts. A user becomes real-named either by writing a realName map into
 * the store before using the screen, or by going through the ID card recognition and confirm
 * screens, after which the still-open screen publishes. The last test reads the user's own posts
 * in UserMyTopicActivity.
 */
package net.gartario.kqd.community

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import net.gartario.kqd.R
import net.gartario.kqd.TestHost
import net.gartario.kqd.TestHost.waitFor
import net.gartario.kqd.community.Steps.page
import net.gartario.kqd.community.Steps.row
import net.gartario.kqd.ui.community.addvlog.CommunityAddVlogActivity
import net.gartario.kqd.ui.idcard.IDCardConfirmActivity
import net.gartario.kqd.ui.idcard.IDCardRecognitionActivity
import net.gartario.kqd.ui.topic.UserMyTopicActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import stubs.server.s
import stubs.server.strings
import java.io.File
import java.util.Properties

/** Publishing a post (pictures, the real-name answer 2800 and the real-name check) and the user's own posts. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CommunityPublishTest {

    @Before
    fun start() = TestHost.startApp()

    @After
    fun end() = TestHost.end()

    /**
     * Long enough to pass the thirty-character minimum that a short text fails.
     */
    private val text = "周末英超焦点战前瞻：两队近期状态都不错，主队主场优势明显，看好主胜。"

    /** A picture file such as the gallery hands back. */
    private fun picture(name: String): File = File(RuntimeEnvironment.getApplication().cacheDir, name).apply {
        // Writes a 40×30 ARGB bitmap as PNG; the stored uploads are later checked to be over 100
        // bytes each.
        outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun aPostWithPicturesIsPublishedFromTheCategoryTab() {
        val phone = TestHost.login()
        // A realName record is written directly into the store, so this test reaches publishing
        // without the ID card screens.
        Steps.store { users.getValue(phone).realName = mapOf("type" to 0, "realname" to "张三", "idcard" to "11010119900307001X", "reason" to "") }
        val community = Steps.communityTab().second
        // Page 2 is taken before publishing, so the new post can be looked for at its top
        // afterwards.
        val page = community.page(2)
        community.mBinding.c.performClick()
        val add = Robolectric.buildActivity(CommunityAddVlogActivity::class.java, Steps.waitStarted(CommunityAddVlogActivity::class.java)).setup().get()

        ShadowEnvironment.addExternalDir("external")
        for (name in listOf("a.png", "b.png")) {
            // A MaterialDialog may appear first; when it is showing, its positive button is
            // pressed, and otherwise nothing is clicked.
            add.mBinding.imageView.performClick()
            (ShadowDialog.getLatestDialog() as? MaterialDialog)?.takeIf { it.isShowing }?.getActionButton(WhichButton.POSITIVE)?.performClick()
            val pick = shadowOf(add).nextStartedActivityForResult
            assertEquals(Intent.ACTION_PICK, pick.intent.action)
            // The result is sent for the pick request's own intent, carrying a file Uri for the
            // newly written picture.
            shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture(name))))
        }
        // Two picks must give two items in the picture list.
        assertEquals(2, (add.mBinding.recyclerView.adapter as RecyclerView.Adapter<*>).itemCount)
        add.mBinding.editText.setText(text)
        add.mBinding.roundTextView.performClick()

        assertTrue(waitFor { add.isFinishing })
        // The post is found by its text, and must be in category 3 and owned by this user.
        val post = Steps.store { posts.first { it.s("con") == text } }
        assertEquals("3", post.s("cateId"))
        assertEquals(Steps.userId(phone), post.s("userId"))
        // The last path segment of each image URL is the key under which the stub kept the upload
        // bytes; getValue throws if an upload is missing.
        val uploads = post.get("imgs").strings().map { Steps.store { uploads.getValue(it.substringAfterLast('/')) } }
        assertEquals(2, uploads.size)
        assertTrue(uploads.all { it.size > 100 })
        // The new post must come first on the category page.
        assertTrue(waitFor { page.nodeAdapter.data.firstOrNull()?.id == post.s("id") })
    }

    @Test
    fun aPictureIsPublishedWithoutText() {
        val phone = TestHost.login()
        Steps.store { users.getValue(phone).realName = mapOf("type" to 0, "realname" to "张三", "idcard" to "11010119900307001X", "reason" to "") }
        CommunityAddVlogActivity.launch(Steps.from(), 1)
        val add = Robolectric.buildActivity(CommunityAddVlogActivity::class.java, Steps.waitStarted(CommunityAddVlogActivity::class.java)).setup().get()
        ShadowEnvironment.addExternalDir("external")
        add.mBinding.imageView.performClick()
        (ShadowDialog.getLatestDialog() as? MaterialDialog)?.takeIf { it.isShowing }?.getActionButton(WhichButton.POSITIVE)?.performClick()
        val pick = shadowOf(add).nextStartedActivityForResult
        shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture("c.png"))))
        add.mBinding.roundTextView.performClick()

        assertTrue(waitFor { add.isFinishing })
        // single() requires exactly one post by this user: empty con and one image.
        val post = Steps.store { posts.single { it.s("userId") == Steps.userId(phone) } }
        assertEquals("", post.s("con"))
        assertEquals(1, post.get("imgs").strings().size)
    }

    @Test
    fun publishingNeedsThirtyCharactersAndARealNameThatTheIdCardScreensGive() {
        val phone = TestHost.login()
        CommunityAddVlogActivity.launch(Steps.from(), 1)
        val add = Robolectric.buildActivity(CommunityAddVlogActivity::class.java, Steps.waitStarted(CommunityAddVlogActivity::class.java)).setup().get()
        val before = Steps.store { posts.size }
        add.mBinding.editText.setText("太短了")
        add.mBinding.roundTextView.performClick()
        // A short text is refused with this toast before any real-name check.
        assertEquals("请输入不少于30字", ShadowToast.getTextOfLatestToast())

        add.mBinding.editText.setText(text)
        add.mBinding.roundTextView.performClick()
        // With a long enough text and no realName, a dialog asks for real-name verification, and
        // its positive button starts IDCardRecognitionActivity.
        assertTrue(waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true })
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("您尚未实名，请先去实名", shadowOf(dialog).message.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val check = Steps.waitStarted(IDCardRecognitionActivity::class.java)
        assertNotNull(check)
        // Nothing has been published yet.
        assertEquals(before, Steps.store { posts.size })

        // Both sides of the card through the reader, the SMS code, the confirm screen, the server.
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // Camera and storage permissions are granted first, and the test waits for the form layout
        // to become visible.
        val id = Robolectric.buildActivity(IDCardRecognitionActivity::class.java, check).setup().get()
        assertTrue(waitFor { id.mBinding.formLayout.visibility == View.VISIBLE })
        id.mBinding.topLayout.performClick()
        id.mBinding.contentLayout.performClick()
        id.mBinding.confirmText.performClick()
        // The wait for confirmText to become disabled marks the code request as having been made.
        assertTrue(waitFor { !id.mBinding.confirmText.isEnabled })
        // The code is read from the stub server for this phone.
        id.mBinding.phoneInput.setText(TestHost.server.smsCode(phone))
        id.mBinding.submitButton.performClick()
        val confirm = Robolectric.buildActivity(IDCardConfirmActivity::class.java, Steps.waitStarted(IDCardConfirmActivity::class.java)).setup().get()
        // The expected name and ID number come from the card stub's properties file, read relative
        // to the working directory.
        val card = Properties().apply { File("stubs/idcard/card.properties").reader().use { load(it) } }
        assertEquals(card.getProperty("name"), confirm.mBinding.tvRealName.text.toString())
        assertEquals(card.getProperty("idNum"), confirm.mBinding.tvIdCard.text.toString())
        confirm.mBinding.btnConfirm.performClick()
        // Confirming raises a dialog, and its positive button sends the data to the server.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(waitFor { Steps.store { users.getValue(phone).realName?.get("idcard") } == card.getProperty("idNum") })

        val again = "实名之后：$text"
        // The same add screen, still open, now publishes, because the user is real-named.
        add.mBinding.editText.setText(again)
        add.mBinding.roundTextView.performClick()
        assertTrue(waitFor { add.isFinishing })
        assertEquals(Steps.userId(phone), Steps.store { posts.single { it.s("con") == again }.s("userId") })
    }

    @Test
    fun myTopicsListOwnPostsNewestFirstAndDeleteOne() {
        val phone = TestHost.login()
        // ago = 60 makes the first post older, so the list must show the second post before the
        // first.
        val first = Steps.seedPost(phone, "1", "我的第一帖", ago = 60)
        val second = Steps.seedPost(phone, "2", "我的第二帖")
        val topics = Robolectric.buildActivity(UserMyTopicActivity::class.java).setup().get()
        assertTrue(waitFor { topics.nodeAdapter.data.size == 2 })
        assertEquals(listOf(second, first), topics.nodeAdapter.data.map { (it as vlog.model.CommunitySimpleVlogItemBean).id })

        // The delete icon on row 0 removes the newest post, the second one.
        topics.mBinding.recyclerView.row(0).findViewById<View>(R.id.ivMyBlogDelIcon).performClick()
        assertTrue(waitFor { Steps.store { posts.none { it.s("id") == second } } })
        assertTrue(waitFor { topics.nodeAdapter.data.map { (it as vlog.model.CommunitySimpleVlogItemBean).id } == listOf(first) })
    }
}
