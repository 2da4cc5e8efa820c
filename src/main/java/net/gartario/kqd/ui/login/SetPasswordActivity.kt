/*
 * Sets a password for the account, with two paths chosen by whether a user was logged in when the
 * screen was created. When logged in, only the two password fields are used, and
 * fetchSetPasswordOnly saves the password. Otherwise the phone row is shown, the user requests an
 * SMS code, and fetchLoginSetPassword sends the phone, code and both passwords. Both paths end
 * with the same success callback, which closes the screen. Pressing back asks for confirmation
 * while either password field still has text.
 */
package net.gartario.kqd.ui.login

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.evbevia.lib_base.ext.launch
import helper.SmsCountDownTimer
import net.gartario.kqd.R
import net.gartario.kqd.base.BaseActivity
import net.gartario.kqd.data.local.UserManager
import net.gartario.kqd.databinding.ActivitySetPasswordBinding
import util.NumberUtils

/**
 * Setting a password: the logged-in user types it twice; anyone else first proves a phone number
 * by its SMS code. Leaving with a password typed asks first (dialog_exit_set_password).
 */
class SetPasswordActivity :
    BaseActivity<LoginViewModel, ActivitySetPasswordBinding>(R.layout.activity_set_password) {

    /**
     * With attachToRoot true, inflate returns the root itself, so content is the whole screen and
     * findViewById searches all of it.
     */
    private lateinit var content: View

    /**
     * Read once when the activity is constructed, so logging in or out later does not change the
     * path this screen takes.
     */
    private val isLogin = UserManager.isLogin()

    private var countDownTimer: SmsCountDownTimer? = null

    override fun initView(savedInstanceState: Bundle?) {
        content = layoutInflater.inflate(R.layout.content_set_password, mBinding.root as ViewGroup, true)
        // The phone and code inputs are only needed when no user is logged in.
        content.findViewById<View>(R.id.ll_phone).visibility = if (isLogin) View.GONE else View.VISIBLE
        content.findViewById<View>(R.id.tv_get_code).setOnClickListener { onSendCodeClick() }
        content.findViewById<View>(R.id.btn_save).setOnClickListener { onSaveClick() }
    }

    /**
     * Trims the text, so an entry of spaces counts as empty, and passwords are compared and sent
     * without surrounding spaces.
     */
    private fun text(id: Int) = content.findViewById<EditText>(id).text.toString().trim()

    private fun onSendCodeClick() {
        val phone = text(R.id.et_phone)
        if (!NumberUtils.isMobileNumber(phone)) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show()
            return
        }
        mViewModel.launch({
            mViewModel.fetchAppSmsSend(phone, SMS_TYPE_SET_PASSWORD) {
                countDownTimer?.cancel()
                // Cancels any running timer first, so only one countdown drives tv_get_code.
                countDownTimer = SmsCountDownTimer.start(it, content.findViewById<TextView>(R.id.tv_get_code))
            }
        })
    }

    private fun onSaveClick() {
        val password = text(R.id.et_password)
        val passwordAgain = text(R.id.et_password_again)
        if (password.isEmpty()) {
            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show()
            return
        }
        // Only an exact match passes. For example, "abc" and "abd" are rejected before any request
        // is made.
        if (password != passwordAgain) {
            Toast.makeText(this, "两次输入不一致", Toast.LENGTH_SHORT).show()
            return
        }
        // Shared by both save paths: on success it shows a toast and closes the screen, whatever
        // the answer holds.
        val done: (Any?) -> Unit = {
            Toast.makeText(this, "密码设置成功", Toast.LENGTH_SHORT).show()
            finish()
        }
        // A logged-in user skips the phone and code checks entirely.
        if (isLogin) {
            mViewModel.launch({ mViewModel.fetchSetPasswordOnly(password, done) })
            return
        }
        val phone = text(R.id.et_phone)
        val code = text(R.id.et_code)
        // One toast covers both a bad number and an empty code.
        if (!NumberUtils.isMobileNumber(phone) || code.isEmpty()) {
            Toast.makeText(this, "请输入手机号和验证码", Toast.LENGTH_SHORT).show()
            return
        }
        mViewModel.launch({ mViewModel.fetchLoginSetPassword(phone, code, password, passwordAgain, done) })
    }

    override fun onBackPressed() {
        // Only the password fields decide this, so typed phone or code text alone does not trigger
        // the dialog.
        if (text(R.id.et_password).isEmpty() && text(R.id.et_password_again).isEmpty()) {
            super.onBackPressed()
            return
        }
        // Inflated with no parent, because the dialog owns this view.
        val view = layoutInflater.inflate(R.layout.dialog_exit_set_password, null)
        val dialog = AlertDialog.Builder(this).setView(view).create()
        view.findViewById<View>(R.id.tv_continue).setOnClickListener { dialog.dismiss() }
        // Dismisses the dialog before finishing, so it is not left attached to a closing activity.
        view.findViewById<View>(R.id.tv_exit).setOnClickListener {
            dialog.dismiss()
            finish()
        }
        dialog.show()
    }

    override fun onDestroy() {
        // Stops the countdown so it no longer updates tv_get_code after the screen is gone.
        countDownTimer?.cancel()
        super.onDestroy()
    }

    companion object {
        /**
         * Passed as the SMS type when requesting a code from this screen.
         */
        private const val SMS_TYPE_SET_PASSWORD = 3

        fun launch(context: Context) {
            context.startActivity(Intent(context, SetPasswordActivity::class.java))
        }
    }
}
