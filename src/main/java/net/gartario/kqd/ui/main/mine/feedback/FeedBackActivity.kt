/*
 * Collects a feedback text, up to three pictures and a contact, and sends them as type 1 through
 * ComplaintsReportModel's fetchHelpFeedback. Pictures come from the gallery: onActivityResult
 * copies each pick into the cache with copyImage and adds the file path to imageAdapter. The
 * adapter's data list is both what the picture row shows and what gets uploaded. A successful
 * submit calls onDataChanged, which thanks the user and closes the screen. The content layout is
 * inflated in initView, and every later field lookup goes through content.
 */
package net.gartario.kqd.ui.main.mine.feedback

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evbevia.lib_base.widgets.TitleLayout
import com.qiyukf.unicorn.api.ConsultSource
import com.qiyukf.unicorn.api.Unicorn
import feedback.FeedBackClickListener
import net.gartario.kqd.R
import net.gartario.kqd.base.BaseActivity
import net.gartario.kqd.databinding.ActivityFeedbackBinding
import net.gartario.kqd.ui.main.mine.complaints.ComplaintsReportModel
import java.io.File

/**
 * "意见反馈": a text, up to three pictures and a contact, sent as help feedback of type 1; the
 * online service is one tap away.
 */
class FeedBackActivity : BaseActivity<ComplaintsReportModel, ActivityFeedbackBinding>(R.layout.activity_feedback) {

    /**
     * Set in initView. The submit and picture handlers read their fields through it, so they
     * depend on initView having run.
     */
    private lateinit var content: View

    private val imageAdapter by lazy { FeedBackImageAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        // With attachToRoot true, inflate returns the root itself. So content is the binding's
        // root holding the added layout, and findViewById on it still finds the added views.
        content = layoutInflater.inflate(R.layout.content_feedback, mBinding.root as ViewGroup, true)
        content.findViewById<TitleLayout>(R.id.title_layout).setTitle("意见反馈")
        content.findViewById<RecyclerView>(R.id.rv_images).let {
            it.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            // The remove mark has to be registered as a child click view, or the child click
            // listener never fires for it.
            imageAdapter.addChildClickViewIds(R.id.iv_delete)
            imageAdapter.setOnItemChildClickListener { adapter, view, position -> handleItemChildClick(this, adapter, view, position) }
            it.adapter = imageAdapter
        }
        content.findViewById<View>(R.id.tv_add_image).setOnClickListener { onViewClick(this, it) }
        content.findViewById<View>(R.id.btn_submit).setOnClickListener(FeedBackClickListener(this, 0))
        content.findViewById<View>(R.id.tv_service).setOnClickListener(FeedBackClickListener(this, 1))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a completed pick for this request code counts. A cancelled picker leaves the
        // pictures as they were.
        if (requestCode == REQUEST_IMAGE && resultCode == Activity.RESULT_OK) {
            // Nothing is added when the intent carries no uri or when the copy fails and returns
            // null.
            data?.data?.let { copyImage(this, it) }?.let { imageAdapter.addData(it) }
        }
    }

    companion object {
        /**
         * Links the gallery request started in onViewClick to its result in onActivityResult.
         */
        const val REQUEST_IMAGE = 101

        private const val TYPE_FEEDBACK = 1

        /** The most pictures one feedback or report takes. */
        const val MAX_IMAGES = 3

        fun launch(context: Context) {
            context.startActivity(Intent(context, FeedBackActivity::class.java))
        }

        /**
         * Opens the gallery for one more picture.
         */
        @JvmStatic
        fun onViewClick(activity: FeedBackActivity, v: View) {
            // The limit is checked before the gallery opens. With three pictures already chosen,
            // the toast shows and no picker starts.
            if (activity.imageAdapter.data.size >= MAX_IMAGES) {
                Toast.makeText(activity, "最多上传${MAX_IMAGES}张图片", Toast.LENGTH_SHORT).show()
                return
            }
            activity.startActivityForResult(Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_IMAGE)
        }

        /** The remove mark of a picture. */
        @JvmStatic
        fun handleItemChildClick(activity: FeedBackActivity, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // position is the adapter row that was tapped, and removing it moves the later
            // pictures up by one.
            if (view.id == R.id.iv_delete) activity.imageAdapter.removeAt(position)
        }

        @JvmStatic
        fun onSubmitClick(activity: FeedBackActivity, v: View) {
            val feedback = activity.content.findViewById<EditText>(R.id.et_feedback).text.toString().trim()
            // The text is trimmed, so whitespace alone counts as empty. The contact, read next,
            // may be left empty.
            if (feedback.isEmpty()) {
                Toast.makeText(activity, "请填写反馈内容", Toast.LENGTH_SHORT).show()
                return
            }
            val contact = activity.content.findViewById<EditText>(R.id.et_contact).text.toString().trim()
            // The pictures are passed as the cache file paths held by the adapter. The callback
            // runs only when the request succeeds.
            activity.mViewModel.fetchHelpFeedback(TYPE_FEEDBACK, feedback, activity.imageAdapter.data, contact) {
                // onDataChanged ignores its data argument, so null is passed.
                onDataChanged(activity, null)
            }
        }

        /** The online customer service. */
        @JvmStatic
        fun onContactClick(activity: FeedBackActivity, v: View) {
            val source = ConsultSource("https://www.service-center.example/", "意见反馈", "custom information string")
            // Opens the online customer service screen, with a source titled after this page.
            Unicorn.openServiceActivity(activity, "赛事通客服", source)
        }

        /** The feedback was taken. */
        @JvmStatic
        fun onDataChanged(activity: FeedBackActivity, data: Any?) {
            Toast.makeText(activity, "提交成功，感谢您的反馈", Toast.LENGTH_SHORT).show()
            activity.finish()
        }

        /**
         * Copies the picture at uri into the cache, so that it can be uploaded as a file; null when
         * it can't be read.
         */
        fun copyImage(context: Context, uri: Uri): String? = try {
            // The name comes from the current time in milliseconds, so each pick gets its own
            // cache file. The .jpg suffix is used whatever the picked format is.
            val file = File(context.cacheDir, "upload_${System.currentTimeMillis()}.jpg")
            // openInputStream may return null, and !! turns that into an exception caught below,
            // like any read or write failure. use closes both streams.
            context.contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
            file.path
        } catch (e: Exception) {
            // On failure the user gets a toast and the caller gets null, so no picture is added.
            Toast.makeText(context, "图片选择失败", Toast.LENGTH_SHORT).show()
            null
        }
    }
}
