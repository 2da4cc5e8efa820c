/*
 * Replaces the bound phone in two steps. firstLayout asks for the SMS code sent to the stored
 * number, and secondLayout appears only after the server accepts that code. The second step asks
 * for the new number and its code. Each code button sends through fetchAppSmsSend and, on success,
 * starts a SmsCountDownTimer on that button, which is kept in timers so onDestroy can cancel it.
 * The final request carries the old number and code along with the new ones, then refreshes the
 * app's user data and closes the screen.
 */
package net.gartario.kqd.ui.main.mine.phone

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import helper.SmsCountDownTimer
import net.gartario.kqd.R
import net.gartario.kqd.base.App
import net.gartario.kqd.base.BaseActivity
import net.gartario.kqd.data.local.UserManager
import net.gartario.kqd.databinding.ActivityChangePhoneBinding
import util.NumberUtils

/**
 * Changing the bound phone in two steps: the SMS code of the current number (firstLayout), then
 * the new number and its code (secondLayout).
 */
class ChangePhoneActivity : BaseActivity<ChangePhoneViewModel, ActivityChangePhoneBinding>(R.layout.activity_change_phone) {

    /**
     * Read once when the activity object is created. It stays the number that is shown, sent a
     * code and checked for the whole flow.
     */
    private val oldPhone = UserManager.getUser()?.phone.orEmpty()

    /**
     * Every started timer is kept, including repeats on the same button, so onDestroy can cancel
     * them all.
     */
    private val timers = ArrayList<SmsCountDownTimer>()

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.run {
            titleLayout.setTitle("更换手机号")
            tvOldPhone.text = "当前绑定手机号：${NumberUtils.formatPhone(oldPhone)}"
            firstLayout.visibility = View.VISIBLE
            secondLayout.visibility = View.GONE
            btnSubmit.visibility = View.GONE
            tvGetOldCode.setOnClickListener { sendCode(oldPhone, tvGetOldCode) }
            tvGetNewCode.setOnClickListener {
                val phone = etNewPhone.text.toString().trim()
                // Only the new number is checked here. The old one comes from the stored user.
                if (!NumberUtils.isMobileNumber(phone)) {
                    Toast.makeText(this@ChangePhoneActivity, "请输入正确的手机号", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                sendCode(phone, tvGetNewCode)
            }
            tvNext.setOnClickListener {
                val code = etOldCode.text.toString().trim()
                if (code.isEmpty()) {
                    Toast.makeText(this@ChangePhoneActivity, "请输入验证码", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                // The layouts switch only when the server accepts the code. After a failure the
                // first step stays on screen.
                mViewModel.fetchUserCheckOldPhone(oldPhone, code) {
                    firstLayout.visibility = View.GONE
                    secondLayout.visibility = View.VISIBLE
                }
            }
            tvConfirm.setOnClickListener { onConfirmClick() }
        }
    }

    private fun sendCode(phone: String, button: TextView) {
        mViewModel.fetchAppSmsSend(phone) {
            // The response data is passed to SmsCountDownTimer.start unchanged, together with the
            // button that asked.
            timers += SmsCountDownTimer.start(it, button)
        }
    }

    private fun onConfirmClick() {
        val phone2 = mBinding.etNewPhone.text.toString().trim()
        val code2 = mBinding.etNewCode.text.toString().trim()
        // The new number must pass the format check and its code must be non-empty before anything
        // is sent.
        if (!NumberUtils.isMobileNumber(phone2) || code2.isEmpty()) {
            Toast.makeText(this, "请输入新手机号和验证码", Toast.LENGTH_SHORT).show()
            return
        }
        // The old code from the first step is sent again here. It is read from etOldCode, which
        // still holds it inside the hidden first layout.
        mViewModel.fetchUserSetNewPhone(oldPhone, mBinding.etOldCode.text.toString().trim(), phone2, code2) {
            // The stored user and the app's user data are read again, now with the new phone.
            App.appViewModel.fetchUserData()
            Toast.makeText(this, "手机号已更换", Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    override fun onDestroy() {
        // Cancelling here keeps the countdowns from running on after the screen is gone.
        timers.forEach { it.cancel() }
        super.onDestroy()
    }

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, ChangePhoneActivity::class.java))
        }
    }
}
