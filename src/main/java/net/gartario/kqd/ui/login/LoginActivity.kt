/*
 * Runs the login screen, where a user signs in with a phone number plus either an SMS code or a
 * password. initView reads the launch extras and wires the buttons, and showLoginType switches
 * between the two modes and records which one is active. onLoginClick checks the input, calls the
 * view model's login request for the active mode and passes the answer to onLoginSuccess, which
 * stores the session and user before closing the screen. A single SmsCountDownTimer drives the
 * send-code button, and it is replaced on each successful send and cancelled in onDestroy.
 */
package net.gartario.kqd.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.evbevia.lib_base.ext.launch
import config.MatchStateBean
import helper.SmsCountDownTimer
import json.JsonUtils
import net.gartario.kqd.BR
import net.gartario.kqd.R
import net.gartario.kqd.base.App
import net.gartario.kqd.base.BaseActivity
import net.gartario.kqd.data.bean.Banner
import net.gartario.kqd.data.bean.UserInfoDataBean
import net.gartario.kqd.data.local.CacheManager
import net.gartario.kqd.data.local.UserManager
import net.gartario.kqd.databinding.ActivityLoginBinding
import net.gartario.kqd.ui.login.other.LoginProtocolActivity
import net.gartario.kqd.ui.login.register.RegisterActivity
import net.gartario.kqd.ui.web.WebActivity
import org.json.JSONObject
import util.NumberUtils

/**
 * Login by phone and SMS code (type 0) or by phone and password (type 1). A successful login keeps
 * the user, updates the app's user data and ends the screen with result -100.
 */
class LoginActivity : BaseActivity<LoginViewModel, ActivityLoginBinding>(R.layout.activity_login) {

    /**
     * Decides both the visible layout and which request onLoginClick sends. Any value other than
     * TYPE_CODE is handled as password login.
     */
    private var loginType = TYPE_CODE

    /**
     * Holds the timer from the last successful code request, so a new request or onDestroy can
     * cancel it.
     */
    private var countDownTimer: SmsCountDownTimer? = null

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.setVariable(BR.viewModel, mViewModel)
        // launch puts "" by default, so the phone field is only pre-filled when a caller passes a
        // real number.
        intent.getStringExtra(USER_LOGIN_PHONE)?.takeIf { it.isNotEmpty() }?.let { mViewModel.code2.set(it) }
        showLoginType(intent.getIntExtra(USER_LOGIN_TYPE, TYPE_CODE))
        mBinding.run {
            ivBack.setOnClickListener { finish() }
            // Toggles between the two modes, so an unexpected starting type switches to code login
            // on the first tap.
            tvSwitchLogin.setOnClickListener { showLoginType(if (loginType == TYPE_CODE) TYPE_PASSWORD else TYPE_CODE) }
            btnSendCode.setOnClickListener { onSendCodeClick() }
            btnLogin.setOnClickListener { onLoginClick() }
            tvForgetPassword.setOnClickListener { ForgetPasswordActivity.launch(this@LoginActivity) }
            tvRegister.setOnClickListener { RegisterActivity.launch(this@LoginActivity) }
            tvTips.setOnClickListener { SetPasswordActivity.launch(this@LoginActivity) }
            tvAgreement.setOnClickListener { LoginProtocolActivity.launch(this@LoginActivity) }
            tvPrivacy.setOnClickListener {
                WebActivity.startFromBanner(
                    this@LoginActivity, Banner(title = "隐私策略", url = MatchStateBean.getPrivacyUrl(this@LoginActivity))
                )
            }
        }
    }

    private fun showLoginType(type: Int) {
        loginType = type
        mBinding.run {
            phoneLayout.visibility = if (type == TYPE_CODE) View.VISIBLE else View.GONE
            passwordLayout.visibility = if (type == TYPE_CODE) View.GONE else View.VISIBLE
            tvForgetPassword.visibility = passwordLayout.visibility
            tvTips.visibility = passwordLayout.visibility
            tvTitle.text = if (type == TYPE_CODE) "验证码登录" else "密码登录"
            tvSwitchLogin.text = if (type == TYPE_CODE) "密码登录" else "验证码登录"
            tvTips.text = "没有密码？验证手机号设置密码"
        }
    }

    /**
     * The phone number typed in, or null after a toast when it is not a mobile number.
     */
    private fun checkedPhone(): String? {
        // A null field becomes "", which fails the mobile-number check and shows the toast.
        val phone = mViewModel.code2.get()?.trim().orEmpty()
        if (!NumberUtils.isMobileNumber(phone)) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show()
            return null
        }
        return phone
    }

    private fun onSendCodeClick() {
        val phone = checkedPhone() ?: return
        mViewModel.launch({
            mViewModel.fetchAppSmsSend(phone, SMS_TYPE_LOGIN) {
                // Cancels the previous timer before starting a new one, so two timers never count
                // down on the same button.
                countDownTimer?.cancel()
                countDownTimer = SmsCountDownTimer.start(it, mBinding.btnSendCode)
            }
        })
    }

    private fun onLoginClick() {
        // The agreement checkbox is checked before the phone number, so an unticked box is
        // reported first.
        if (!mBinding.cbAgreement.isChecked) {
            Toast.makeText(this, "请先阅读并同意用户协议和隐私政策", Toast.LENGTH_SHORT).show()
            return
        }
        val phone = checkedPhone() ?: return
        if (loginType == TYPE_CODE) {
            // Code login is taken for TYPE_CODE only; every other loginType falls to the password
            // branch.
            val code = mViewModel.code.get()?.trim().orEmpty()
            if (code.isEmpty()) {
                Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show()
                return
            }
            mViewModel.launch({ mViewModel.fetchLoginByCode(phone, code) { onLoginSuccess(it) } })
        } else {
            // Unlike the phone and the code, the password is not trimmed, so leading and trailing
            // spaces are sent as part of it.
            val password = mViewModel.passWord.get().orEmpty()
            if (password.isEmpty()) {
                Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show()
                return
            }
            mViewModel.launch({ mViewModel.fetchLoginByPwd(phone, password) { onLoginSuccess(it) } })
        }
    }

    /**
     * data is the logged-in user, with the session's sign when the server hands a new one.
     */
    private fun onLoginSuccess(data: Any?) {
        // Turns the answer into JSON once and reads it twice: for the raw sign field and as a
        // UserInfoDataBean.
        val json = JsonUtils.toJson(data)
        // optString gives "" when sign is missing, and a blank sign is skipped, so the previously
        // stored sign stays in place.
        JSONObject(json).optString("sign").takeIf { it.isNotBlank() }?.let { CacheManager.setLastSign(it) }
        val user = JsonUtils.fromJson(json, UserInfoDataBean::class.java)
        UserManager.saveUser(user)
        // userInfo is set right away on the calling thread, and loggedIn is posted, so observers
        // see the user before the logged-in flag.
        App.appViewModel.userInfo.value = user
        App.appViewModel.loggedIn.postValue(true)
        App.appViewModel.fetchUserData()
        Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT).show()
        // launch and start open this screen with startActivity, so the result is seen only by a
        // caller that started it for a result itself.
        setResult(RESULT_LOGIN)
        finish()
    }

    override fun onDestroy() {
        // Stops the countdown so it no longer updates the button after the screen is gone.
        countDownTimer?.cancel()
        super.onDestroy()
    }

    companion object Launcher {
        const val USER_LOGIN_TYPE = "USER_LOGIN_TYPE"
        const val USER_LOGIN_PHONE = "USER_LOGIN_PHONE"
        const val USER_LOGIN_FROM = "USER_LOGIN_FROM"

        const val TYPE_CODE = 0
        const val TYPE_PASSWORD = 1

        /** The result code of a successful login. */
        const val RESULT_LOGIN = -100

        private const val SMS_TYPE_LOGIN = 1

        @JvmStatic
        @JvmOverloads
        fun launch(context: Context, type: Int = TYPE_CODE, phone: String = "", from: String = "") {
            context.startActivity(
                Intent(context, LoginActivity::class.java)
                    .putExtra(USER_LOGIN_TYPE, type)
                    .putExtra(USER_LOGIN_PHONE, phone)
                    .putExtra(USER_LOGIN_FROM, from)
            )
        }

        /**
         * Same as launch but with no pre-filled phone and no from value.
         */
        @JvmStatic
        @JvmOverloads
        fun start(context: Context, type: Int = TYPE_CODE) = launch(context, type)
    }
}
