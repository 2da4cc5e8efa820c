/*
 * Drives a real-name verification screen: it loads the user's verification status and reveals one
 * of four hidden layouts to match it, captures the front and back of an ID card through
 * MLCnIcrCapture once camera and storage permissions are granted, sends an SMS code with a
 * countdown, and hands the collected data to IDCardConfirmActivity. A click on either card area
 * sets isFrontSide and requests permissions, and onGranted starts the capture. idCardCallback then
 * reads isFrontSide to decide which fields the result fills. Submission needs a phone number plus
 * the results of one front and one back capture.
 */
package net.gartario.kqd.ui.idcard

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast

import helper.PermissionDialogListener
import helper.SmsCountDownTimer

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.huawei.hms.mlplugin.card.icr.cn.MLCnIcrCapture
import com.huawei.hms.mlplugin.card.icr.cn.MLCnIcrCaptureConfig
import com.huawei.hms.mlplugin.card.icr.cn.MLCnIcrCaptureFactory
import com.huawei.hms.mlplugin.card.icr.cn.MLCnIcrCaptureResult
import com.evbevia.lib_base.BaseApp

import org.json.JSONObject

import net.gartario.kqd.R
import net.gartario.kqd.base.BaseActivity
import net.gartario.kqd.data.local.UserManager
import net.gartario.kqd.databinding.ActivityIdcardRecognitionBinding

import util.NumberUtils

import json.JsonUtils

import image.compressBitmap

import helper.ViewSwitchHelper

class IDCardRecognitionActivity :
    BaseActivity<IDCardRecognitionViewModel, ActivityIdcardRecognitionBinding>(R.layout.activity_idcard_recognition),
    View.OnClickListener, OnPermissionCallback {

    companion object {
        /**
         * All three must be granted for capture to start, because onGranted ignores partial
         * grants.
         */
        private val PERMISSIONS =
            arrayOf(
                Permission.CAMERA,
                Permission.WRITE_EXTERNAL_STORAGE,
                Permission.READ_EXTERNAL_STORAGE
            )
    }
    /**
     * Set by the card-area clicks and read later in idCardCallback.onSuccess, so it must keep the
     * clicked side until the capture result arrives.
     */
    private var isFrontSide = false
    /**
     * name, idNumber and avatarFile are filled only by a front-side capture, and emblemFile only
     * by a back-side one. Each stays null until then, and submit checks all four.
     */
    private var name: String? = null
    private var idNumber: String? = null
    private var avatarFile: String? = null
    private var emblemFile: String? = null

    /**
     * Created on the first successful SMS send, reused for later sends, and cancelled in
     * onDestroy.
     */
    private var countDownTimer: SmsCountDownTimer? = null

    /**
     * Called from onDenied with the denied permissions. The dialog has only a positive button,
     * which passes the list to PermissionDialogListener.
     */
    fun showPermissionRationale(permissionList: List<String>) {
        val message = "上传身份证需要获取相机及存储权限,请允许"
        val builder = AlertDialog.Builder(this)
        builder.setTitle("权限申请")
            .setMessage(message)
            .setPositiveButton("是", PermissionDialogListener(this, permissionList))
            .create().show()
    }

    fun loadUserPhone() {
        // With no logged-in user the field is left unchanged.
        if (!UserManager.isLogin) {
            return
        }
        val user = UserManager.user
        // The phone goes into ethnicityInput, the same field that the confirmText click reads the
        // SMS number from.
        mBinding.ethnicityInput.setText(user?.phone)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // All four state layouts start hidden, and only the fetch callback below reveals one. A
        // null result, or a type other than 0 to 3, leaves them all hidden.
        mBinding.formLayout.visibility = View.GONE
        mBinding.sectionLayout.visibility = View.GONE
        mBinding.resultLayout.visibility = View.GONE
        mBinding.buttonLayout.visibility = View.GONE
        mBinding.titleBar.setTitle("信息审核")
        mBinding.footerBar.setTitle("个人信息")
        mBinding.secondTitleBar.setTitle("实名认证")
        mBinding.toolbar.setTitle("信息审核")
        mBinding.topLayout.setOnClickListener(this)
        mBinding.contentLayout.setOnClickListener(this)
        mBinding.submitButton.setOnClickListener(this)
        mBinding.confirmText.setOnClickListener(this)

        mBinding.tipText.setOnClickListener(this)
        mBinding.errorText.setOnClickListener(this)
        mBinding.cancelButton.setOnClickListener(this)

        mBinding.statusView.showLoading();

        mViewModel.fetchDiamoRealname({
            mBinding.statusView.showContent()

            it?.also {
                // Each type reveals a different layout and copies realname and idcard into that
                // layout's own pair of fields. Type 2 also shows the reason text.
                if (it.type == 1) {
                    mBinding.sectionLayout.visibility = View.VISIBLE

                    mBinding.nameInput.setText(it.realname)
                    mBinding.issueAuthorityInput.setText(it.idcard)
                } else if (it.type == 3) {
                    // Type 3 reveals the capture form and loads the phone again; the same call
                    // also runs at the end of initView.
                    loadUserPhone()

                    mBinding.formLayout.visibility = View.VISIBLE

                } else if (it.type == 0) {
                    mBinding.resultLayout.visibility = View.VISIBLE

                    mBinding.idNumberInput.setText(it.realname)
                    mBinding.validityStartInput.setText(it.idcard)
                } else if (it.type == 2) {
                    mBinding.buttonLayout.visibility = View.VISIBLE

                    mBinding.addressInput.setText(it.realname)
                    mBinding.validityEndInput.setText(it.idcard)

                    mBinding.hintText.text = it.reason
                }
            }
        })

        loadUserPhone()
    }

    override fun onClick(v: View) {
        // The two card areas differ only in the side they record before requesting permissions.
        // The capture itself starts from onGranted.
        if (v == mBinding.topLayout) {
            Log.i(mSimpleName, "onClick avatar_img")
            isFrontSide = true;
            XXPermissions.with(this).permission(*PERMISSIONS).request(this)
        }
        if (v == mBinding.contentLayout) {
            Log.i(mSimpleName, "onClick emblem_img")
            isFrontSide = false;
            XXPermissions.with(this).permission(*PERMISSIONS).request(this)
        }

        if (v == mBinding.submitButton) {
            // The number checked here comes from phoneInput, while the SMS code is sent to the
            // number in ethnicityInput.
            val phone = mBinding.phoneInput.getText().toString()

            // Example: after only a front capture, emblemFile is still null, so the toast shows
            // and nothing is sent.
            if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(
                    name
                ) || TextUtils.isEmpty(idNumber) || TextUtils.isEmpty(
                    avatarFile
                ) || TextUtils.isEmpty(emblemFile)
            ) {
                Toast.makeText(BaseApp.instance, "有空的", Toast.LENGTH_SHORT).show()
                return
            }

            // The confirm screen starts only from the success callback. It carries the phone, the
            // name and ID number, and both compressed-image results as extras.
            mViewModel.fetchDiamoCheckRealname(
                phone,
                {

                    val intent = Intent(this@IDCardRecognitionActivity, IDCardConfirmActivity::class.java)
                    intent.putExtra("IDCARD_CODE", phone)
                    intent.putExtra("IDCARD_REL_NAME", name)
                    intent.putExtra("IDCARD_ID_CARD", idNumber)
                    intent.putExtra("IDCARD_AVATARFILE", avatarFile)
                    intent.putExtra("IDCARD_EMBLEMFILE", emblemFile)
                    startActivity(intent)

                }
            )

        }

        if (v == mBinding.confirmText) {
            val phoneNumber = mBinding.ethnicityInput.getText().toString()

            var boo = false
            // Any length other than 11 is rejected before isMobileNumber is tried. boo ends true
            // only when both checks pass.
            if (phoneNumber.length != 11) {
                boo = false;
                Toast.makeText(this, "手机号位数不对!", Toast.LENGTH_SHORT).show();
            } else {
                boo = NumberUtils.isMobileNumber(phoneNumber)
                if (boo == false) {
                    Toast.makeText(this, "手机号不正确!", Toast.LENGTH_SHORT).show();
                }
            }

            if (boo == false) {
                return
            }

            mViewModel.fetchAppSmsSend(phoneNumber, 10, {
                // The result is serialised back to JSON so that its countdown can be read. getInt
                // throws JSONException if the key is missing or not numeric.
                val jsonObj = JSONObject(JsonUtils.toJson(it))
                val countdown = jsonObj.getInt("countdown");
                // With a countdown of 60 the timer lasts 60 * 1000L = 60000 ms. Because the timer
                // is built only once, later sends restart it with the first duration even if the
                // server returns a different countdown.
                if (countDownTimer == null) {
                    countDownTimer =
                        SmsCountDownTimer(countdown * 1000L, this@IDCardRecognitionActivity)
                }
                countDownTimer!!.start()

            })

        }

        if (v == mBinding.tipText) {
            finish()
        }

        if (v == mBinding.errorText) {
            ViewSwitchHelper.switchViews(this, mBinding.formLayout, mBinding.buttonLayout)
        }

        if (v == mBinding.cancelButton) {
            finish()
        }

    }

    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
        // Both branches show the same rationale dialog, whether or not the user chose not to be
        // asked again.
        if (doNotAskAgain) {
            showPermissionRationale(permissions)
        } else {
            showPermissionRationale(permissions)
        }
    }

    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        // A partial grant does nothing, so capture starts only when every permission in
        // PERMISSIONS is held.
        if (allGranted) {
            startCaptureActivity(idCardCallback, isFrontSide)
        }
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        super.onDestroy()
    }

    private fun startCaptureActivity(callback: MLCnIcrCapture.CallBack, isFrontSide: Boolean) {
        Log.i(mSimpleName, "startCaptureActivity")
        // The config carries the side to capture and setRemote(false). The capture reports back to
        // callback.
        val config =
            MLCnIcrCaptureConfig.Factory().setFront(isFrontSide).setRemote(false).create()
        val cnIcrCapture = MLCnIcrCaptureFactory.getInstance().getIcrCapture(config)
        cnIcrCapture.capture(callback, this)
    }

    private val idCardCallback: MLCnIcrCapture.CallBack = object : MLCnIcrCapture.CallBack {

        /**
         * Result of a recognition success
         *
         * @param idCardResult service return value of success
         */
        override fun onSuccess(idCardResult: MLCnIcrCaptureResult?) {
            Log.i(mSimpleName, "IdCallBack onRecSuccess")
            // A null result is only logged, and no field changes.
            if (idCardResult == null) {
                Log.i(mSimpleName, "IdCallBack onRecSuccess idCardResult is null")
                return
            }
            val imageBitmap: Bitmap = idCardResult.cardBitmap
            // isFrontSide is read when the result arrives, not when capture starts, so it must still
            // hold the side chosen in onClick. The front fills name, idNumber and avatarFile; the
            // back fills only emblemFile.
            if (isFrontSide) {
                Log.i(mSimpleName, "Front")
                showFrontImage(imageBitmap)
                // Only a front-side result supplies the name and ID number.
                name = idCardResult.name
                idNumber = idCardResult.idNum
                // 80 * 1024 = 81920 is passed as the size argument to compressBitmap. Its String
                // result is what submit later sends as IDCARD_AVATARFILE.
                avatarFile = compressBitmap(imageBitmap, 80 * 1024)
            } else {
                Log.i(mSimpleName, "back")
                showBackImage(imageBitmap)
                emblemFile = compressBitmap(imageBitmap, 80 * 1024)
            }
        }

        override fun onCanceled() {
            // Cancelling leaves every captured field as it was.
            Log.i(mSimpleName, "IdCallBack onRecCanceled")
        }

        override fun onFailure(errorCode: Int, bitmap: Bitmap?) {
            // The failure toast uses the application context, and the error code only reaches the
            // log.
            Toast.makeText(this@IDCardRecognitionActivity.applicationContext, "获取数据失败", Toast.LENGTH_SHORT)
                .show()
            Log.i(mSimpleName, "IdCallBack onRecFailed: $errorCode")
        }

        override fun onDenied() {
            Log.i(mSimpleName, "IdCallBack onCameraDenied")
        }
    }

    /**
     * Makes the preview visible and shows the captured bitmap. A later capture of the same side
     * replaces the image.
     */
    private fun showFrontImage(imageBitmap: Bitmap?) {
        Log.i(mSimpleName, "showFrontImage")
        mBinding.frontImage.visibility = View.VISIBLE
        mBinding.frontImage.setImageBitmap(imageBitmap)
    }


    private fun showBackImage(imageBitmap: Bitmap?) {
        mBinding.backImage.visibility = View.VISIBLE
        mBinding.backImage.setImageBitmap(imageBitmap)
    }

}
