/*
 * Files a complaint through the feedback form. content_feedback is inflated into the root,
 * retitled, and has its service entry hidden. Pictures come from the gallery under
 * FeedBackActivity.REQUEST_IMAGE, are copied with FeedBackActivity.copyImage and are kept in
 * imageAdapter. On submit, the text, pictures and contact go to the view model as type 2. On
 * success the activity shows a toast and finishes.
 */
package net.gartario.kqd.ui.main.mine.complaints

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evbevia.lib_base.widgets.TitleLayout
import net.gartario.kqd.R
import net.gartario.kqd.base.BaseActivity
import net.gartario.kqd.databinding.ActivityComplaintsReportBinding
import net.gartario.kqd.ui.main.mine.feedback.FeedBackActivity
import net.gartario.kqd.ui.main.mine.feedback.FeedBackImageAdapter

/**
 * "投诉举报": a complaint with up to three pictures and a contact, sent as help feedback of type 2.
 */
class ComplaintsReportActivity :
    BaseActivity<ComplaintsReportModel, ActivityComplaintsReportBinding>(R.layout.activity_complaints_report) {

    /**
     * Set in initView; onSubmit and the handlers read it afterwards.
     */
    private lateinit var content: View

    private val imageAdapter by lazy { FeedBackImageAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        // With attach set to true, inflate returns the root itself, so findViewById on content
        // searches the whole screen.
        content = layoutInflater.inflate(R.layout.content_feedback, mBinding.root as ViewGroup, true)
        content.findViewById<TitleLayout>(R.id.title_layout).setTitle("投诉举报")
        content.findViewById<EditText>(R.id.et_feedback).hint = "请描述您要投诉或举报的内容"
        // Hides tv_service, which this complaint screen does not use.
        content.findViewById<View>(R.id.tv_service).visibility = View.GONE
        content.findViewById<RecyclerView>(R.id.rv_images).let {
            it.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            imageAdapter.addChildClickViewIds(R.id.iv_delete)
            // Taps on a picture's delete mark go through the companion handler.
            imageAdapter.setOnItemChildClickListener { adapter, view, position -> handleItemChildClick(this, adapter, view, position) }
            it.adapter = imageAdapter
        }
        content.findViewById<View>(R.id.tv_add_image).setOnClickListener { onViewClick(this, it) }
        content.findViewById<View>(R.id.btn_submit).setOnClickListener { onSubmit() }
    }

    private fun onSubmit() {
        val report = content.findViewById<EditText>(R.id.et_feedback).text.toString().trim()
        // A blank or whitespace-only complaint shows a toast and sends nothing.
        if (report.isEmpty()) {
            Toast.makeText(this, "请填写投诉内容", Toast.LENGTH_SHORT).show()
            return
        }
        // The contact may be empty; it is sent as it is.
        val contact = content.findViewById<EditText>(R.id.et_contact).text.toString().trim()
        // The adapter's current picture list is sent; the success lambda shows the toast and
        // finishes.
        mViewModel.fetchHelpFeedback(TYPE_COMPLAINT, report, imageAdapter.data, contact) { onReportChanged(this, null) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful pick with this request code counts. The picture is added only when the
        // intent has a URI and copyImage returns a value.
        if (requestCode == FeedBackActivity.REQUEST_IMAGE && resultCode == Activity.RESULT_OK) {
            data?.data?.let { FeedBackActivity.copyImage(this, it) }?.let { imageAdapter.addData(it) }
        }
    }

    companion object {
        private const val TYPE_COMPLAINT = 2

        fun launch(context: Context) {
            context.startActivity(Intent(context, ComplaintsReportActivity::class.java))
        }

        /** Opens the gallery for one more picture. */
        @JvmStatic
        fun onViewClick(activity: ComplaintsReportActivity, v: View) {
            // At MAX_IMAGES the picker is not opened and a toast shows the limit.
            if (activity.imageAdapter.data.size >= FeedBackActivity.MAX_IMAGES) {
                Toast.makeText(activity, "最多上传${FeedBackActivity.MAX_IMAGES}张图片", Toast.LENGTH_SHORT).show()
                return
            }
            // Lets the user pick one image from the gallery; the result arrives in
            // onActivityResult.
            activity.startActivityForResult(Intent(Intent.ACTION_PICK).setType("image/*"), FeedBackActivity.REQUEST_IMAGE)
        }

        /** The remove mark of a picture. */
        @JvmStatic
        fun handleItemChildClick(activity: ComplaintsReportActivity, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // Only the delete mark removes the picture at that position.
            if (view.id == R.id.iv_delete) activity.imageAdapter.removeAt(position)
        }

        /** The complaint was taken. */
        @JvmStatic
        fun onReportChanged(activity: ComplaintsReportActivity, data: Any?) {
            // The data argument is not used; the screen closes after the toast.
            Toast.makeText(activity, "提交成功，我们会尽快处理", Toast.LENGTH_SHORT).show()
            activity.finish()
        }
    }
}
