/*
 * Shows the list of reasons a comment can be reported for. initView reads the ids from the intent,
 * sets up the adapter and then asks the view model for the reason list by comment id. The result
 * is turned into a plain string list by serializing it to JSON and reading it back as an array,
 * then shown in the adapter. Tapping a reason opens CommentReportDetailActivity with that reason
 * and passes this screen along, so the detail screen can close both once a report succeeds.
 */
package net.gartario.kqd.ui.community.detail.report

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import net.gartario.kqd.R
import net.gartario.kqd.base.BaseActivity
import net.gartario.kqd.databinding.ActivityCommentReportBinding
import json.JsonUtils
import org.json.JSONArray
import org.json.JSONException

class CommentReportActivity : BaseActivity<CommentReportViewModel, ActivityCommentReportBinding>(R.layout.activity_comment_report),OnItemClickListener{

    companion object {

        private const val COMMENTID = "COMMENTID"
        private const val MATCHID = "MATCHID"
        private const val FROMVIDEO = "FROMVIDEO"

        /**
         * Writes all three values as string extras for initView to read back. fromVideo defaults
         * to empty, which makes the detail screen send a comment report rather than a video
         * report.
         */
        fun launch(context: Context, commentId:String?,matchId:String,fromVideo:String = ""){
            val intent = Intent(context, CommentReportActivity::class.java).apply {
                putExtra(COMMENTID, commentId)
                putExtra(MATCHID, matchId)
                putExtra(FROMVIDEO, fromVideo)
            }
            context.startActivity(intent)
        }
    }
    private var commentId :String = ""
    private var matchId :String = ""
    private var video :String = ""
    private val reportList = arrayOf("色情低俗","时政不实信息","违法犯罪","涉嫌欺诈","造谣传谣","垃圾广告","谩骂，人身攻击","骚扰","疑似/唆使自残自杀","其他")
    lateinit var nodeAdapter: CommentReportAdapter

    override fun initView(savedInstanceState: Bundle?) {
        commentId  = intent.getStringExtra(COMMENTID).toString()
        matchId  = intent.getStringExtra(MATCHID).toString()
        video  = intent.getStringExtra(FROMVIDEO).toString()
        // The adapter has to exist before the fetch starts, because the fetch callback fills
        // nodeAdapter, which is lateinit.
        initRecycleView()
        getCommentsReportType()
    }



    private fun initRecycleView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        nodeAdapter = CommentReportAdapter()

        nodeAdapter.setOnItemClickListener(this)
        mBinding.recyclerView.adapter = nodeAdapter
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val reason = nodeAdapter.getItem(position)
        // This activity is passed both as the Context and as the screen to close, so the detail
        // screen's timer can finish this list too after a successful report.
        CommentReportDetailActivity.launch(this,this,commentId,reason,matchId,video)
    }

    private fun getCommentsReportType() {
        // commentId must be a decimal integer string, because toInt throws NumberFormatException
        // on anything else.
        mViewModel.fetchCommunityCommentsReportType(commentId.toInt()){
            val datas = ArrayList<String>()
            try {
                // The view model's result is serialized with JsonUtils and parsed as a JSON array,
                // and each element is read as a string. For example, the array ["A","B"] becomes
                // the list [A, B]. If the result is not an array, the JSONException is printed and
                // the list stays as it was.
                val jsonAr = JSONArray(JsonUtils.toJson(it))
                val len = jsonAr.length()

                for (i in 0 until len) {
                    val jo = jsonAr.getString(i)
                    datas.add(jo)
                }
                nodeAdapter.setList(datas)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

    }
}
