/*
 * Lets the user view and edit their profile and replace their avatar through a photo pick or
 * capture, crop and upload sequence. An avatar tap opens a popup and checks permissions, with an
 * explanation dialog where needed. A granted request then either opens the gallery or starts the
 * camera. onActivityResult passes the gallery Uri, or the shared StoragePaths.imagePhotoUri
 * written by the camera, to startPhotoZoom, which records its output target in cropUris. The crop
 * result is decoded, saved as a JPEG and handed to the view model for upload. Profile text and
 * image are redrawn from UserManager.user whenever the app-wide userInfo LiveData emits, and a
 * second app-wide flag closes the screen.
 */
package net.gartario.kqd.ui.main.mine.userinfo

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.evbevia.lib_base.ext.showDialog
import net.gartario.kqd.R
import net.gartario.kqd.base.App
import net.gartario.kqd.base.BaseActivity
import net.gartario.kqd.data.local.UserManager
import net.gartario.kqd.databinding.ActivityUserInfoEditBinding
import net.gartario.kqd.ui.main.mine.nick.UpdateUserNameActivity
import net.gartario.kqd.ui.main.mine.password.UpdatePasswordActivity
import net.gartario.kqd.ui.main.mine.phone.ChangePhoneActivity
import net.gartario.kqd.ui.main.mine.profile.UpdateUserProfileActivity
import photo.StoragePaths
import popup.PhotoPopupWindow
import util.NumberUtils
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

/**
 * Single screen that renders the current user's details and drives the avatar replacement; all
 * request codes used with startActivityForResult come from the companion constants.
 */
class UserInfoEditActivity : BaseActivity<UserInfoEditModel, ActivityUserInfoEditBinding>(R.layout.activity_user_info_edit) {
    companion object {
        private const val IMAGE_FILE_NAME = "user_head_icon.jpg"
        private const val REQUEST_CHANGE_USER_NICK_NAME = 10
        private const val REQUEST_IMAGE_CAPTURE = 1
        private const val REQUEST_IMAGE_GET = 0
        private const val REQUEST_SMALL_IMAGE_CUTTING = 2

        /**
         * Starts this screen with no extras, so everything shown comes from UserManager at
         * runtime.
         */
        fun launch(context: Context) {
            val intent = Intent(context, UserInfoEditActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * The emitted user value is ignored; the refresh always rereads UserManager.user.
         */
        @JvmStatic
        fun onDataChanged(activity: UserInfoEditActivity, user: Any?) = activity.updateUserInfo()

        /**
         * Only a true value finishes the activity; false leaves it open.
         */
        @JvmStatic
        fun onFinishRequested(activity: UserInfoEditActivity, finish: Boolean) {
            if (finish) {
                activity.finish()
            }
        }

        /** The "取消" of the permission explanation: nothing to do. */
        @JvmStatic
        fun onDialogIgnored(dialog: DialogInterface, which: Int) {}
    }
    /**
     * 修改头像pop
     */
    private val mPhotoPopupWindow by lazy {
        PhotoPopupWindow(this)
    }

    /**
     * 裁剪输出图片的Uri
     */
    private var cropUris: Uri? = null

    /**
     * Prepares the camera output target and starts the capture. The chosen Uri is stored in the
     * shared StoragePaths.imagePhotoUri so the REQUEST_IMAGE_CAPTURE branch of onActivityResult
     * can find the photo later.
     */
    fun imageCapture(){
        val filePic = File(StoragePaths.userIconImagePath, IMAGE_FILE_NAME)
        val openCameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Below Android 7.0 a plain file Uri is passed to the camera app.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            /**
             * android7.0兼容问题
             */
            StoragePaths.imagePhotoUri = Uri.fromFile(filePic)
        } else {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {                /* android10以下：获取共享目录 */
                // The authority must match a FileProvider declared as packageName plus
                // ".fileprovider", or getUriForFile throws.
                StoragePaths.imagePhotoUri = FileProvider.getUriForFile(
                    this,
                    "${packageName}.fileprovider",
                    filePic
                )
                openCameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }else{
                //android 10以上：创建插入图片信息
                val contentValues = ContentValues()
                with(contentValues) {
                    put(
                        MediaStore.MediaColumns.DISPLAY_NAME,
                        filePic.name
                    )
                    put(MediaStore.Images.ImageColumns.DESCRIPTION, filePic.name)
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                }
                //生成Uri
                StoragePaths.imagePhotoUri = contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    contentValues
                )
            }
        }
        // With EXTRA_OUTPUT set, the photo is written to this Uri instead of being returned in the
        // result Intent, which is why the capture branch reads the stored Uri.
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, StoragePaths.imagePhotoUri)
        Log.e("PhontUtils", "before take photo"+StoragePaths.imagePhotoUri.toString())
        startActivityForResult(openCameraIntent, REQUEST_IMAGE_CAPTURE)
    }
    /**
     * 保存剪裁后的图片并上传头像
     */
    private fun setPicToView(cropUris: Uri?) {
        var mBitmap: Bitmap? = null
        if (cropUris != null) {
            try {
                // Returns early if the stream cannot be opened or BitmapFactory yields null, so no
                // upload happens for an unreadable crop.
                mBitmap = contentResolver.openInputStream(cropUris)?.use { BitmapFactory.decodeStream(it) } ?: return

            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                return
            }
            // Writing under external storage needs it mounted; any other state ends the method
            // without saving.
            val sdStatus = Environment.getExternalStorageState()
            if (sdStatus != Environment.MEDIA_MOUNTED) {
                return
            }
            var b: FileOutputStream? = null
            val file= File(StoragePaths.userIconImagePath,"Icon")
            // A failed mkdirs is only logged. FileOutputStream then throws, and the catch below
            // swallows it and skips the upload.
            if (!file.exists()){
               val result=file.mkdirs()
                if(!result){
                    Log.d(mSimpleName,"in setPicToView->文件夹创建失败")
                }else{
                    Log.d(mSimpleName,"in setPicToView->文件夹创建成功")
                }
            }
            val fileName: String =File(file,IMAGE_FILE_NAME).toString()
            Log.d("result",fileName)
            try {
                // The stream creates or truncates the file.
                b = FileOutputStream(fileName)

                b.use {
                    // Quality 100 is the maximum JPEG quality, so the 300 by 300 crop is stored
                    // with the least compression.
                    mBitmap?.compress(Bitmap.CompressFormat.JPEG, 100, it) // 把数据写入文件
                    it.flush()
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                return
            }
            val path=File(fileName).path
            // The upload receives the file path, not the Uri, so the file must exist at this
            // point.
            mViewModel.featchUserHeadimg(path)
        }
    }
    /**
     * Shows an explanation, then requests the given permissions through XXPermissions. The two
     * text arguments fill the message, and type chooses the follow-up on full grant: 200 opens the
     * gallery and 300 starts the camera. Any other value does nothing after the grant.
     */
    fun showDialog(name: String, caozuo : String, quanxian : Array<String>, type: Int) {
        AlertDialog.Builder(this).setMessage("""
             为保证您${name}功能的正常使用，需要使用您的：${caozuo}权限，
             拒绝或取消不影响使用其他服务
             """.trimIndent()).setPositiveButton("确定"){dialog, which ->
            XXPermissions.with(this).permission(quanxian).request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                    // A partial grant is treated like no grant; nothing opens.
                    if (allGranted) {
                        when(type){
                            200->{//相册
                                mPhotoPopupWindow.dismiss()
                                StoragePaths.imageGet(this@UserInfoEditActivity, REQUEST_IMAGE_GET)
                            }
                            300->{//相机
                                mPhotoPopupWindow.dismiss()
                                imageCapture()
                            }
                        }
                    }
                }
                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                    // Only a permanent denial gets a second dialog offering the system permission
                    // page; an ordinary denial just leaves the screen as it is.
                    if (doNotAskAgain) {
                        this@UserInfoEditActivity.showDialog("选择照片需要获取存储权限,请允许", "权限申请", "是", {
                            XXPermissions.startPermissionActivity(this@UserInfoEditActivity, permissions)
                        })
                    }
                }
            })
        }.setNegativeButton("取消") { dialog, which -> onDialogIgnored(dialog, which) }
            .create()
            .show()
    }
    /**
     * 开始裁剪
     */
    private fun startPhotoZoom(uri: Uri) {
        Log.d(mSimpleName, "Uri = " + uri.toString())

        // Any old crop.jpg is deleted and recreated so the output file starts empty; file errors
        // are only printed and the crop still starts.
        val cropFile = File(StoragePaths.userIconImagePath, "crop.jpg")
        /* 判断文件是否存在 */try {
            if (cropFile.exists()) {
                cropFile.delete()
                Log.e(mSimpleName, "delete")
            }
            cropFile.createNewFile()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // Up to and including Android 10 the output is a plain file Uri; above it a new MediaStore
        // entry is inserted as the target.
        cropUris = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q)  { // android10以下：获取共享目录
            Uri.fromFile(cropFile)
        }else{
            //android 10以上：创建插入图片信息
            val contentValues = ContentValues()
            contentValues.put(
                MediaStore.MediaColumns.DISPLAY_NAME, cropFile.name
            )
            contentValues.put(
                MediaStore.Images.ImageColumns.DESCRIPTION,
                cropFile.name
            )
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues
            )
        }
        val intent = Intent("com.android.camera.action.CROP")
        // From Android 7.0 the crop app needs read access to the source Uri, which may be a
        // FileProvider or MediaStore Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            // Lets the crop app write the output entry, which this app owns.
            cropUris?.let {
                intent.clipData = ClipData.newRawUri(null, it)
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            }
        }
        intent.setDataAndType(uri, "image/*")
        intent.putExtra("crop", "true")
        // Aspect 1:1 with outputX and outputY of 300 asks for a square 300 by 300 pixel result.
        intent.putExtra("aspectX", 1)
        intent.putExtra("aspectY", 1)
        intent.putExtra("outputX", 300)
        intent.putExtra("outputY", 300)
        intent.putExtra("scale", true)
        // With return-data false the cropped image is written to EXTRA_OUTPUT instead of being
        // returned in the Intent, which is why setPicToView reads cropUris.
        intent.putExtra("return-data", false)
        Log.e(mSimpleName, "cropUri = $cropUris")
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUris)
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
        intent.putExtra("noFaceDetection", true) // no face detection 
        startActivityForResult(intent, REQUEST_SMALL_IMAGE_CUTTING)
    }
    /**
     * Renders the cached user. If UserManager.user is null, the views keep their current contents.
     */
    private fun updateUserInfo() {
        UserManager.user?.let {
            it.apply {
                // default_profile is shown while loading, on load error and when headimg is null.
                val options = RequestOptions()
                    .error(R.drawable.default_profile)
                    .placeholder(R.drawable.default_profile)
                    .fallback(R.drawable.default_profile)
                Glide.with(this@UserInfoEditActivity)
                    .load(this.headimg)
                    .apply(options)
                    .into(mBinding.headImg)
                mBinding.userNickName.text = this.nick
                mBinding.myProfile.text = this.profile
                mBinding.bindPhone.text = NumberUtils.formatPhone(this.phone)
            }
        }
    }
    /**
     * Ties the screen to two app-wide LiveData values: userInfo follows this activity's lifecycle,
     * while showFinishActivity uses observeForever.
     */
    override fun createObserve() {
        super.createObserve()
        App.run{
            appViewModel.userInfo.observe(this@UserInfoEditActivity) {
                onDataChanged(this@UserInfoEditActivity, it)
            }
            // observeForever is not lifecycle-bound, so onDestroy must remove this same lazy
            // observer instance.
            appViewModel.showFinishActivity.observeForever(observer)
        }
    }

    /**
     * Wires each row to its action and draws the current user once before any LiveData emission
     * arrives.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mBinding.headImgRl.setOnClickListener {
            onAvatarClick(it)
        }
        mBinding.userNickNameRl.setOnClickListener {
            onNickClick(it)
        }
        mBinding.myProfileRl.setOnClickListener {
            onProfileClick(it)
        }
        mBinding.userPswRl.setOnClickListener {
            onPasswordClick(it)
        }
        mBinding.bindPhoneRl.setOnClickListener {
            onChangePhoneClick(it)
        }
        updateUserInfo()
    }
    /**
     * Only RESULT_OK results are handled; a cancelled pick, capture or crop leaves state
     * unchanged. super is always called afterwards.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (Activity.RESULT_OK == resultCode) {
            when (requestCode) {
                REQUEST_IMAGE_GET -> {
                    if (data != null) {
                        val uri: Uri? = data.data
                        if (uri != null) {
                            startPhotoZoom(uri)

                        }
                    }
                }
                REQUEST_IMAGE_CAPTURE -> {
                    // The camera returns no Uri here, so the one stored by imageCapture is used.
                    val uri = StoragePaths.imagePhotoUri

                    if (uri != null) startPhotoZoom(uri)


                }
                REQUEST_SMALL_IMAGE_CUTTING -> {
                    // cropUris holds the output target that was set when startPhotoZoom ran.
                    setPicToView(cropUris)
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
    /**
     *
     * 观察
     */
    private val observer by lazy {
        // A single instance is kept so the same object can be passed to both observeForever and
        // removeObserver.
        Observer<Boolean> {
            onFinishRequested(this, it)
        }
    }


    /**
     * Removes the forever observer; without this the app-wide LiveData would keep calling into a
     * destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        App.run{
            appViewModel.showFinishActivity.removeObserver(observer)

        }
    }


    /**
     * Handles results delivered under request codes 200 and 300, the same values showDialog uses
     * for album and camera. The popup is dismissed either way; a refusal shows a toast.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            200 -> {//相册权限回复
                // Only the first permission in the result decides the outcome.
                if (grantResults.isNotEmpty() && grantResults.get(0) == PackageManager.PERMISSION_GRANTED) {
                    mPhotoPopupWindow.dismiss()
                    StoragePaths.imageGet(this, REQUEST_IMAGE_GET)

                } else {
                    mPhotoPopupWindow.dismiss()

                    Toast.makeText(this, "您禁止了存取权限,请在设置中打开", Toast.LENGTH_SHORT).show()



                }
            }
            300 -> {//相机权限回复
                if (grantResults.isNotEmpty() && grantResults.get(0) == PackageManager.PERMISSION_GRANTED) {
                    mPhotoPopupWindow.dismiss()
                    imageCapture()

                } else {
                    mPhotoPopupWindow.dismiss()

                    //权限被拒绝，弹框或者其他方式提醒
                    Toast.makeText(this, "您禁止了权限,请在设置中打开", Toast.LENGTH_SHORT).show()


                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }


    /**
     * Both popup listeners are reassigned on each tap before the popup is shown.
     */
    private fun onAvatarClick(view: View) {
        //点击头像 选择拍照还是相册
         mPhotoPopupWindow.setAlbumButtonListener(object : PhotoPopupWindow.OnItemClickListener {
             override fun setOnItemClick(view: Any?) {
                 //判断是否有读取相册权限
                 if (!XXPermissions.isGranted(this@UserInfoEditActivity, Permission.MANAGE_EXTERNAL_STORAGE)) {
                     showDialog("相册", "存储", arrayOf("android.permission.MANAGE_EXTERNAL_STORAGE","android.permission.READ_MEDIA_VISUAL_USER_SELECTED"), 200)
                 }else{
                     mPhotoPopupWindow.dismiss()
                     StoragePaths.imageGet(this@UserInfoEditActivity, REQUEST_IMAGE_GET)
                 }

             }

         })
        mPhotoPopupWindow.setCamerButtonListener(object : PhotoPopupWindow.OnItemClickListener {
            override fun setOnItemClick(view: Any?) {


                // The camera opens directly only when both CAMERA and WRITE_EXTERNAL_STORAGE are
                // already granted; otherwise the explanation dialog requests both.
                if (ContextCompat.checkSelfPermission(
                        this@UserInfoEditActivity,
                        Permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(
                        this@UserInfoEditActivity,
                        Permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                )  {
                    mPhotoPopupWindow.dismiss()
                    imageCapture()

                } else {
                    showDialog("拍照", "相机和存储", arrayOf(Permission.CAMERA, Permission.WRITE_EXTERNAL_STORAGE), 300)


                }
            }

        })
         mPhotoPopupWindow.showPopupWindows()
    }

    /**
     * Each remaining row opens its own editing screen; changes made there reach this screen
     * through the userInfo observer.
     */
    private fun onChangePhoneClick(view: View) {
        ChangePhoneActivity.launch(this)
    }

    private fun onProfileClick(view: View) {
        UpdateUserProfileActivity.launch(this)
    }

    private fun onPasswordClick(view: View) {
        UpdatePasswordActivity.launch(this)
    }

    private fun onNickClick(view: View) {
        UpdateUserNameActivity.launch(this)
    }

}
