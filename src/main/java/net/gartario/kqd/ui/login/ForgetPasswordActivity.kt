/*
 * Runs a two-step reset. Step one checks the phone number and asks for an SMS code; once the send
 * callback fires, the code and new-password inputs are shown. phone is kept between steps, so the
 * resend link and the confirm call reuse the number accepted in step one.
 */
package net.gartario.kqd.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.evbevia.lib_base.ext.launch
import helper.SmsCountDownTimer
import net.gartario.kqd.R
import net.gartario.kqd.base.BaseActivity
import net.gartario.kqd.databinding.ActivityForgetPasswordBinding
import util.NumberUtils

/**
 * Resetting a forgotten password: first the phone number, then the SMS code sent to it and the new
 * password.
 */
class ForgetPasswordActivity :
    BaseActivity<LoginViewModel, ActivityForgetPasswordBinding>(R.layout.activity_forget_password) {

    /**
     * Only btnNext writes it, and only with input that NumberUtils.isMobileNumber accepts.
     */
    private var phone = ""

    private var countDownTimer: SmsCountDownTimer? = null

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.run {
            // Step one shows etEmail and hides etSmsCode; the callback in sendCode swaps them.
            etEmail.visibility = View.VISIBLE
            etSmsCode.visibility = View.GONE
            btnNext.setOnClickListener {
                val input = etPhone.text.toString().trim()
                if (!NumberUtils.isMobileNumber(input)) {
                    Toast.makeText(this@ForgetPasswordActivity, "请输入正确的手机号", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                phone = input
                sendCode()
            }
            // Resends to the number accepted in step one, not to what etPhone holds now.
            tvGetCode.setOnClickListener { sendCode() }
            btnConfirm.setOnClickListener { onConfirmClick() }
        }
    }

    private fun sendCode() {
        mViewModel.launch({
            // SMS_TYPE_RESET marks the code as a reset code; the callback's argument goes to
            // SmsCountDownTimer.start.
            mViewModel.fetchAppSmsSend(phone, SMS_TYPE_RESET) {
                mBinding.etEmail.visibility = View.GONE
                mBinding.etSmsCode.visibility = View.VISIBLE
                mBinding.tvTip.text = "验证码已发送至 ${NumberUtils.formatPhone(phone)}"
                // Cancels any earlier timer first, so a resend does not leave two timers driving
                // tvGetCode.
                countDownTimer?.cancel()
                countDownTimer = SmsCountDownTimer.start(it, mBinding.tvGetCode)
            }
        })
    }

    private fun onConfirmClick() {
        val code = mBinding.etCode.text.toString().trim()
        // The code is trimmed but the password is taken as typed, so spaces in it count.
        val password = mBinding.etConfirmPassword.text.toString()
        if (code.isEmpty()) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show()
            return
        }
        if (password.isEmpty()) {
            Toast.makeText(this, "请输入新密码", Toast.LENGTH_SHORT).show()
            return
        }
        mViewModel.launch({
            mViewModel.fetchResetPassword(phone, code, password) {
                Toast.makeText(this@ForgetPasswordActivity, "密码已重置，请重新登录", Toast.LENGTH_SHORT).show()
                finish()
            }
        })
    }

    override fun onBackPressed() {
        // etSmsCode being visible means step two; back then returns to step one and keeps phone
        // and the running timer.
        if (mBinding.etSmsCode.visibility == View.VISIBLE) {
            mBinding.etSmsCode.visibility = View.GONE
            mBinding.etEmail.visibility = View.VISIBLE
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Stops the countdown so it no longer updates tvGetCode once the screen is gone.
        countDownTimer?.cancel()
        super.onDestroy()
    }

    companion object {
        private const val SMS_TYPE_RESET = 2

        fun launch(context: Context) {
            context.startActivity(Intent(context, ForgetPasswordActivity::class.java))
        }
    }
}
