/*
 * Lets the user write a community post made of text and picked pictures, then sends it through the
 * view model. A picked picture moves from onPickPhotoClick through changePic and the system picker
 * into onActivityResult, then through ImageCompressor, and ends in nodeAdapter. The adapter's data
 * list is the only store of chosen image paths: it is read for the ten-picture check, for
 * validation and for the upload. onSubmitClick checks the input before doRequest sends it. On
 * success a refresh event carrying type is posted and the screen closes.
 */
package net.gartario.kqd.ui.community.addvlog

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.evbevia.lib_base.BaseApp
import com.evbevia.lib_base.ext.showDialog
import net.gartario.kqd.R
import net.gartario.kqd.base.App
import net.gartario.kqd.base.BaseActivity
import net.gartario.kqd.databinding.ActivityCommunityAddVlogBinding
import net.gartario.kqd.ui.author.AuthorChildClickListener
import net.gartario.kqd.ui.idcard.IDCardRecognitionActivity
import net.gartario.kqd.ui.main.mine.feedback.FeedBackImageAdapter
import cn.belrotec.score.module.mine.model.signin.SwitchClickListener
import listener.ActionClickListener
import listener.MatchStateBean as ShowViewListener
import listener.ViewHideListener as HideViewListener
import photo.StoragePaths
import util.ImageCompressor

class CommunityAddVlogActivity : BaseActivity<CommunityAddVlogModel, ActivityCommunityAddVlogBinding>(R.layout.activity_community_add_vlog) {

    /**
     * Kept in a field so onDestroy can cancel a running countdown before it touches the binding or
     * calls finish.
     */
    private var countDownTimer: CountDownTimer? = null
    private val filePathList = ArrayList<String>()
    /**
     * Each item is a compressed image path string; removing an item here also removes it from the
     * upload.
     */
    private val nodeAdapter by lazy { FeedBackImageAdapter() }
    /**
     * Category id taken from the launch intent; it is sent with the post and posted as the refresh
     * event value.
     */
    private var type = 0
    private var selectType = 0
    override fun initView(savedInstanceState: Bundle?) {
        // Falls back to 0 when the activity is started without the extra, for example not through
        // launch.
        type = intent.getIntExtra(TYPE_ID, 0)
        setBackColor()
        mBinding.apply {
            imageView.setOnClickListener(ActionClickListener(this@CommunityAddVlogActivity, 0))
            roundTextView.setOnClickListener(SwitchClickListener(this@CommunityAddVlogActivity, 6))
            secondaryTextView.setOnClickListener(ActionClickListener(this@CommunityAddVlogActivity, 1))
            recyclerView.apply {
                layoutManager = LinearLayoutManager(this@CommunityAddVlogActivity, RecyclerView.HORIZONTAL, false)
                // The child id must be registered first, or BaseQuickAdapter never reports taps on
                // that view to the listener set below.
                nodeAdapter.addChildClickViewIds(R.id.imageView)
                nodeAdapter.setOnItemChildClickListener(AuthorChildClickListener(this@CommunityAddVlogActivity, 2))
                adapter = nodeAdapter
            }
        }
        // Shows the first page directly; only a non-zero selectType runs the slide animations.
        updateView(0)
    }

    companion object {
        private const val TYPE_ID = "TYPE_ID"
        /**
         * Used as the picker request code and checked again in onActivityResult, so both uses must
         * stay equal.
         */
        private const val FLAG_CHOOSE_IMG = 2
        private const val REQUEST_CAMERA_PERMISSION = 1002
        private const val REQUEST_STORAGE_PERMISSION = 1003


        fun launch(context: Context, typeId: Int) {
            val intent = Intent(context, CommunityAddVlogActivity::class.java)
            intent.putExtra(TYPE_ID, typeId)
            context.startActivity(intent)

        }

        /** Submit button (SwitchClickListener 6). */
        @JvmStatic
        fun onViewClicked(activity: CommunityAddVlogActivity, v: View?) = activity.onSubmitClick(v)

        /** Remove mark of a picked picture (AuthorChildClickListener 2). */
        @JvmStatic
        fun handleItemChildClick(activity: CommunityAddVlogActivity, adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) =
            activity.onRemoveItemClick(adapter, view, position)

    }

    fun onBackClick(v: View?) {
        this.finish()
    }

    fun onPickPhotoClick(v: View?) {
        // The count is checked only before the picker opens: with 9 paths listed the picker still
        // opens, with 10 it shows a toast.
        if (this.nodeAdapter.data.size >= 10) {
            Toast.makeText(this, "最大选择10张", Toast.LENGTH_SHORT).show()
        } else if (XXPermissions.isGranted(this, menegePermission)) {
            changePic(FLAG_CHOOSE_IMG)
        } else {
            showDialog("上传选择照片需要获取存储/相机权限", "权限申请", "是",
                { changePic(FLAG_CHOOSE_IMG) })
        }
    }

    fun onSubmitClick(v: View?) {
        if (isInputValid()) {
            doRequest()
        }
    }


    /**
     * Replaces any earlier timer reference without cancelling it, so only the latest timer is
     * cancelled in onDestroy.
     */
    private fun countTime(time: Long) {
        this.countDownTimer = CountdownTimer(time, this)
        countDownTimer?.start()
    }


    /**
     * Ticks once per second, shows the remaining time in primaryTextView and closes the activity
     * when it reaches zero.
     */
    internal class CountdownTimer(
        l: Long,
        private val activity: CommunityAddVlogActivity
    ) : CountDownTimer(l, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, so 4500 ms remaining shows "4s".
            activity.mBinding.primaryTextView.text = "${millisUntilFinished / 1000}s"
        }

        override fun onFinish() {
            activity.mBinding.primaryTextView.text = "0s"
            activity.finish()
        }


    }


    private fun doRequest() {
        val content = mBinding.editText.text.toString()
        val imageFileList = nodeAdapter.data
        // The two lambdas are the success and failure callbacks; the failure one receives an
        // integer code.
        mViewModel.fetchCommunityAddVBlog(
            type, content, imageFileList, {
                Toast.makeText(BaseApp.instance, "添加成功", Toast.LENGTH_SHORT).show()
                // Posting the type as a string lets observers of communityRefreshEvent reload only
                // the matching category.
                App.appViewModel.communityRefreshEvent.postValue(type.toString())
                finish()
            }, {
                // Only code 2800 is handled: it offers to open ID card recognition, and "否" just
                // closes the dialog. Any other code shows nothing here.
                if (it == 2800) {
                    val message = "您尚未实名，请先去实名"
                    AlertDialog.Builder(this).setMessage(message)
                        .setPositiveButton("是") { dialog, which ->
                            startActivity(
                                Intent(
                                    this,
                                    IDCardRecognitionActivity::class.java
                                )
                            )
                        }
                        .setNegativeButton("否") { dialog, which ->
                        }.create().show()
                }
            })
    }

    /**
     * Examples: empty text with 0 images fails, 12 characters with 3 images fails, empty text with
     * 3 images passes, 30 characters with no image passes.
     */
    private fun isInputValid(): Boolean {
        val content = mBinding.editText.text.toString()
        val imageList = nodeAdapter.data
        val size = imageList.size
        // Rejects a post with no text and no image at all, and text, where there is any, under 30
        // characters.
        if (TextUtils.isEmpty(content) && size == 0) {
            Toast.makeText(BaseApp.instance, "请写下您的想法或添加图片!", Toast.LENGTH_LONG).show()

            return false
        } else if (content.isNotEmpty() && content.length < 30) {
            Toast.makeText(BaseApp.instance, "请输入不少于30字", Toast.LENGTH_LONG).show()
            return false
        }
        return true
    }

    /**
     * Paints the status bar white; without the draw-backgrounds flag the statusBarColor value
     * would not be applied.
     */
    private fun setBackColor() {
        val window = window
        //绘制系统栏背景
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        //设置状态栏颜色
        window.statusBarColor = resources.getColor(R.color.white)
    }

    var cameraPermission = Manifest.permission.CAMERA
    var storagePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE
    var menegePermission = Manifest.permission.MANAGE_EXTERNAL_STORAGE
    /**
     * On API 23 and above this asks for write storage first and returns;
     * onRequestPermissionsResult calls back in here, and only then does the picker open.
     */
    private fun showSelectPictureMenu(context: Activity) {
        if (Build.VERSION.SDK_INT >= 23) {
            val storageCheck = ContextCompat.checkSelfPermission(this, storagePermission)
            if (storageCheck == PackageManager.PERMISSION_DENIED) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(storagePermission),
                    REQUEST_STORAGE_PERMISSION
                )
                return
            }
        }
        StoragePaths.pickImage(context, FLAG_CHOOSE_IMG)
    }


    /**
     * A selectType of 0 sets the first page visible without animation. Any other value slides
     * llNext in from the right while svFirst slides out to the left. The listeners receive the
     * views so they can update their visibility.
     */
    private fun updateView(selectType: Int) {
        if (selectType == 0) {
            // This branch only runs for 0, so these conditions always resolve to VISIBLE and GONE.
            mBinding.svFirst.visibility = if (selectType == 0) View.VISIBLE else View.GONE
            mBinding.llNext.visibility = if (selectType == 0) View.GONE else View.VISIBLE
        } else {
            val nextLayout = mBinding.llNext
            val firstLayout = mBinding.svFirst
            val showAnim = AnimationUtils.loadAnimation(this, com.evbevia.lib_base.R.anim.fragment_push_right_in)
            nextLayout.startAnimation(showAnim)
            showAnim.setAnimationListener(ShowViewListener(nextLayout))
            val hideAnim = AnimationUtils.loadAnimation(this, com.evbevia.lib_base.R.anim.fragment_push_left_out)
            firstLayout.startAnimation(hideAnim)
            hideAnim.setAnimationListener(HideViewListener(firstLayout))
        }
        // Stored after the views change so the field reflects the page now on screen.
        this.selectType = selectType
    }


    fun onRemoveItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // position comes from the adapter's child click, so it indexes nodeAdapter.data directly.
        this.nodeAdapter.removeAt(position)
    }


    @SuppressLint("Range")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks or other request codes are ignored.
        if (requestCode == FLAG_CHOOSE_IMG && resultCode == RESULT_OK && data != null) {
            var imagePath: String? = null
            val uri = data.data
            // A URI with an authority is resolved through MediaStore to a file path. A URI without
            // one is used through its own path.
            imagePath = if (!TextUtils.isEmpty(uri?.authority)) {
                val cursor: Cursor? = contentResolver.query(
                    uri!!, arrayOf(MediaStore.Images.Media.DATA),
                    null, null, null
                )
                // An empty or null cursor means no row for the URI; it is closed and the method
                // returns before anything is added.
                if (null == cursor || !cursor.moveToFirst()) {
                    cursor?.close()
                    Toast.makeText(this.applicationContext, "图片没找到", Toast.LENGTH_SHORT)
                        .show()
                    return
                }
                val path: String =
                    cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))
                cursor.close()
                path
            } else {
                uri?.path
            }
            if (!TextUtils.isEmpty(imagePath)) {
                val list = ArrayList<String>()
                list.add(imagePath!!)
                // The single path is compressed first, and only the paths handed to success are
                // listed, so the adapter holds compressed files rather than the original.
                ImageCompressor.compress(
                    this@CommunityAddVlogActivity,
                    list,
                    object :
                        ImageCompressor.Callback {
                        // Each returned file becomes one adapter item.
                        override fun success(files: List<String>) {
                            for (s in files) {
                                changeStatus(s)
                            }

                        }
                    })
            } else {
                Toast.makeText(BaseApp.instance, "图片选择失败", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun changePic(flag: Int) {
        // The picker opens only when every requested permission is granted. A partial grant does
        // nothing.
        XXPermissions.with(this).permission(menegePermission)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, all: Boolean) {
                    if (all) {
                        StoragePaths.pickImage(this@CommunityAddVlogActivity, FLAG_CHOOSE_IMG)
                    }
                }

                override fun onDenied(permissions: List<String>, never: Boolean) {
                    // Confirming opens the system permission settings for the denied permissions,
                    // since a plain re-request may no longer show a prompt.
                    showDialog(
                        "选择照片需要获取存储权限,请允许",
                        "权限申请", "是",
                        {
                            XXPermissions.startPermissionActivity(
                                this@CommunityAddVlogActivity, permissions
                            )
                        }
                    )

                }
            })
    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer so onFinish cannot call finish or write to the binding after the
        // activity is gone.
        countDownTimer?.cancel()
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        when (requestCode) {
            // Both codes take the same path. A grant re-enters showSelectPictureMenu, which
            // re-checks the permission and then opens the picker.
            REQUEST_CAMERA_PERMISSION -> if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showSelectPictureMenu(this@CommunityAddVlogActivity)
            } else {
                Toast.makeText(this, "您禁止了权限,请在设置中打开", Toast.LENGTH_SHORT)
                    .show()
            }
            REQUEST_STORAGE_PERMISSION -> if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showSelectPictureMenu(this@CommunityAddVlogActivity)
            } else {
                Toast.makeText(this@CommunityAddVlogActivity, "您禁止了权限,请在设置中打开", Toast.LENGTH_SHORT)
                    .show()
            }
        }
        // The superclass call comes after local handling, so the picker launch is started before
        // it runs.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }


    private fun changeStatus(s: String) {
        // addData appends and refreshes the list, so each picture appears at the end of the
        // horizontal row.
        nodeAdapter.addData(s)
    }
}
