/*
 * Collects the details of a report. The screen shows the chosen reason and lets the user attach up
 * to three images, which are picked from storage once permission is granted and then compressed.
 * The images appear in a horizontal list where each one can be deleted. Submitting sends the typed
 * text, the image paths and the reason through the view model, as a comment report (type 2) or as
 * a video report (type 1) depending on the fromVideo extra. The success callback starts a 3-second
 * FinishTimer that closes this screen and the one that opened it. The static mPreActivity is
 * shared by launch, the timer and onDestroy.
 */
package net.gartario.kqd.ui.community.detail.report

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.evbevia.lib_base.BaseApp
import net.gartario.kqd.R
import net.gartario.kqd.base.BaseActivity
import net.gartario.kqd.databinding.ActivityCommentReportDetailBinding
import net.gartario.kqd.ui.main.mine.feedback.FeedBackImageAdapter
import photo.StoragePaths
import util.ImageCompressor

class CommentReportDetailActivity : BaseActivity<CommentReportDetailViewModel, ActivityCommentReportDetailBinding>(R.layout.activity_comment_report_detail),View.OnClickListener,
    OnItemChildClickListener{

    companion object {

        private const val COMMENTID = "COMMENTID"
        private const val REASON = "REASON"
        private const val MATCHID = "MATCHID"
        private const val FROMVIDEO = "FROMVIDEO"
        // Screen that opened this one; it is closed together with this one after a successful report
        @SuppressLint("StaticFieldLeak")
        private var mPreActivity:Activity? = null
        /**
         * fromActivity stays in the static mPreActivity until this screen's onDestroy clears it,
         * and a second launch replaces the earlier value.
         */
        fun launch(context: Context,fromActivity:Activity,commentId:String,reason:String,matchId:String,fromVideo:String = ""){
            mPreActivity = fromActivity
            val intent = Intent(context, CommentReportDetailActivity::class.java).apply {
                putExtra(COMMENTID, commentId)
                putExtra(REASON,reason)
                putExtra(MATCHID, matchId)
                putExtra(FROMVIDEO, fromVideo)
            }
            context.startActivity(intent)
        }

        /** The "否" button of the permission prompt: the dialog closes, nothing else happens. */
        @JvmStatic
        fun ignoreDialogClick(dialog: DialogInterface?, which: Int) {
        }
    }
    /**
     * Created on the first countTime call and reused after that.
     */
    private var timer: CountDownTimer? = null
    private var commentId :String = ""
    private var matchId :String = ""
    private var reasonStr :String = ""
    private var video :String = ""
    private val REQUEST_CAMERA_PERMISSION = 1002
    /**
     * This is the request code showSelectPictureMenu uses. onRequestPermissionsResult matches it
     * to open the picker once permission is granted.
     */
    private val REQUEST_STORAGE_PERMISSION = 1003
    var cameraPermission: String = Manifest.permission.CAMERA
    var storagePermission: String = Manifest.permission.WRITE_EXTERNAL_STORAGE
    lateinit var nodeAdapter: FeedBackImageAdapter
    /**
     * Request code for the image picker. onActivityResult acts only on this code, and
     * StoragePermissionCallback reads it through its activity reference.
     */
    val FLAG_CHOOSE_IMG = 2

    override fun initView(savedInstanceState: Bundle?) {
        commentId  = intent.getStringExtra(COMMENTID).toString()
        reasonStr  = intent.getStringExtra(REASON).toString()
        matchId  = intent.getStringExtra(MATCHID).toString()
        video  = intent.getStringExtra(FROMVIDEO).toString()
        mBinding.textView.text = reasonStr
        initListen()
        initRecycleView()
    }

    private fun initListen(){
        mBinding.roundTextView.setOnClickListener(this)
        mBinding.imageView.setOnClickListener(this)
    }

    private fun initRecycleView() {
        // nodeAdapter.data serves both as the displayed strip of image paths and as the list sent
        // with the report.
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        nodeAdapter = FeedBackImageAdapter()
        mBinding.recyclerView.adapter = nodeAdapter
        // The delete icon has to be registered as a child click view, or onItemChildClick is never
        // called for it.
        nodeAdapter.addChildClickViewIds(R.id.iv_delete)
        nodeAdapter.setOnItemChildClickListener(this)
    }

    @SuppressLint("Range")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, and a cancelled pick, are ignored.
        if (requestCode == FLAG_CHOOSE_IMG && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                var path: String? = null
                val uri = data.data
                // A URI with no authority is read as a plain file path. A URI with an authority is
                // resolved by querying its DATA column. The !! throws if the result intent carries
                // no URI.
                if (TextUtils.isEmpty(uri!!.authority)) {
                    path = uri.path
                } else {
                    val cursor = contentResolver.query(
                        uri,
                        arrayOf(MediaStore.Images.ImageColumns.DATA),
                        null,
                        null,
                        null
                    )
                    if (cursor == null) {
                        Toast.makeText(
                            applicationContext,
                            "图片没找到",
                            Toast.LENGTH_SHORT
                        ).show()
                        // Returns before anything is added, so the image list is left unchanged.
                        return
                    } else {
                        // The file path is taken from the first row's DATA column. getColumnIndex
                        // can return -1, and the Range lint warning about that is suppressed
                        // above.
                        cursor.moveToFirst()
                        val columnIndex =
                            cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                        path = cursor.getString(columnIndex)
                    }
                    cursor.close()
                }
                Log.e(mSimpleName, "onActivityResult: $path")
                // A null or empty path adds nothing and shows a failure toast instead.
                if (!TextUtils.isEmpty(path)) {
                    val pathList: MutableList<String> = ArrayList()
                    pathList.add(path!!)
                    // Each compressed path the callback returns is appended, in order, through
                    // changeStatus. The three-image limit is checked only before the picker opens.
                    ImageCompressor.compress(this,pathList, object : ImageCompressor.Callback {
                        override fun success(data: List<String>) {
                            for (str in data){
                                changeStatus(str)
                            }
                        }
                    })
                } else {
                    Toast.makeText(BaseApp.getContext(), "图片选择失败", 0).show()
                }
            }


        }
    }

    override fun onDestroy() {
        // Clears the static reference so it does not outlive this screen. After this, a
        // FinishTimer firing finds null and finishes only this screen.
        mPreActivity = null
        super.onDestroy()
    }

    private fun changeStatus(path: String){
        if(nodeAdapter != null){
            nodeAdapter.addData(path)
        }
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        when (view.id) {
            R.id.iv_delete -> {
                // Removal is by the value of the item at the tapped position, not by index.
                nodeAdapter.remove(nodeAdapter.data[position])
            }
        }
    }

    override fun onClick(v: View) {
        when (v) {
            mBinding.roundTextView ->{
                // An empty fromVideo value sends a comment report, and any other value sends a
                // video report.
                if(TextUtils.isEmpty(video)){
                    doReportRequest()
                }else{
                    doReportVideoRequest()
                }

            }
            mBinding.imageView ->{
                // With three images already attached, this shows a toast and returns without
                // asking for permission.
                if(nodeAdapter.data.size>=3){
                    Toast.makeText(
                        this,
                        "最大选择3张",
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                // Explains why access is needed before any system prompt appears. Only "是" goes on
                // to changePic.
                AlertDialog.Builder(this)
                    .setMessage("举报上传选择照片需要获取存储/相机权限")
                    .setPositiveButton("是") { _, _ ->
                        changePic(FLAG_CHOOSE_IMG)
                    }
                    .setNegativeButton("否") { _, _ -> }
                    .create()
                    .show()
            }
        }
    }

    /**
     * Asks XXPermissions for storage permission only. StoragePermissionCallback handles the result
     * and opens the picker on a full grant.
     */
    private fun changePic(type :Int){
        XXPermissions.with(this).permission(storagePermission).request(StoragePermissionCallback(this))
    }

    private fun doReportRequest(){
        val content = mBinding.editText.text.toString()
        val list = nodeAdapter.data
        // Both ids must be integer strings for toInt. The callback shows the success toast and
        // starts the 3-second close.
        mViewModel.featchCommunityReportVBlog(matchId.toInt(),commentId.toInt(),2,reasonStr,content,list){
            Toast.makeText(BaseApp.getContext(), "举报成功，3秒后自动关闭", 0).show()
            countTime(3000)
        }
    }

    // Video reports use the match id as the reported target id
    private fun doReportVideoRequest(){
        val content = mBinding.editText.text.toString()
        val list = nodeAdapter.data
        // Sends type 1 with matchId in both id positions, together with the reason, the text and
        // the image paths.
        mViewModel.featchCommunityReportVBlog(matchId.toInt(),matchId.toInt(),1,reasonStr,content,list){
            Toast.makeText(BaseApp.getContext(), "举报成功，3秒后自动关闭", 0).show()
            countTime(3000)
        }

    }

    /**
     * The timer is created once, so the duration of the first call holds for later calls. For
     * example, countTime(3000) gives a 3000 ms timer that ticks every 1000 ms.
     */
    private fun countTime(time:Long){
        if (timer == null) {
            timer = FinishTimer(time,this)
        }
        timer!!.start()
    }

    // Closes this screen and the one that opened it once the time is up
    class FinishTimer(time: Long, val mainReportActivity: CommentReportDetailActivity) : CountDownTimer(time, 1000) {

        /**
         * Nothing is shown on each tick; only onFinish has any effect.
         */
        override fun onTick(millisUntilFinished: Long) {

        }

        /**
         * Closes the reason list first, if it is still referenced, and then this screen.
         */
        override fun onFinish() {
            mPreActivity?.finish()
            mainReportActivity.finish()
        }
    }

    /**
     * Only the first grant result is checked for either code, since each request here asks for a
     * single permission.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // showSelectPictureMenu checks the permission again and then opens the picker.
                showSelectPictureMenu(this)

            } else {
                Toast.makeText(this, "您禁止了权限,请在设置中打开", Toast.LENGTH_SHORT).show()
            }
        } else if (requestCode == REQUEST_STORAGE_PERMISSION) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showSelectPictureMenu(this)

            } else {
                Toast.makeText(this, "您禁止了权限,请在设置中打开", Toast.LENGTH_SHORT).show()
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    fun showSelectPictureMenu(activity: Activity) {
        // Below Android M there is no runtime check, so the picker opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    storagePermission
                ) == PackageManager.PERMISSION_DENIED
            ) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(storagePermission),
                    REQUEST_STORAGE_PERMISSION
                )
                // Returns so the picker does not open yet; onRequestPermissionsResult opens it
                // after a grant.
                return
            }
        }
        StoragePaths.pickImage(activity, FLAG_CHOOSE_IMG)
    }

    /**
     * Holds the activity so it can open the picker or the settings prompt from the permission
     * result.
     */
    class StoragePermissionCallback constructor(val activity: CommentReportDetailActivity) : OnPermissionCallback {

        companion object {
            /** The "否" button of the settings prompt: the dialog closes, nothing else happens. */
            @JvmStatic
            fun ignoreDialogClick(dialog: DialogInterface?, which: Int) {
            }
        }

        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
            // A partial grant does nothing, and the picker opens only when every requested
            // permission is granted.
            if (!all) {
                return
            }
            StoragePaths.pickImage(activity, activity.FLAG_CHOOSE_IMG)
        }

        /**
         * The same dialog is shown whether or not never is set. "是" opens the app's permission
         * settings for the denied permissions.
         */
        override fun onDenied(permissions: MutableList<String>, never: Boolean) {
            val builder: AlertDialog.Builder = AlertDialog.Builder(activity)
            builder.setMessage(
                "选择照片需要获取存储权限,请允许"
            )
            builder.setPositiveButton("是") { dialog, which ->
                XXPermissions.startPermissionActivity(
                    activity,
                    permissions
                )
            }.setNegativeButton("否") { _, _ -> }.create().show()
        }

    }

}
