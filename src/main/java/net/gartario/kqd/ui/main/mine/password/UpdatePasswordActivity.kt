/*
 * Runs a three-step password change: step 0 checks the old password, step 1 takes and confirms a
 * new one, and step 2 offers a jump to the login screen. Each step's input is checked locally (not
 * empty, no special characters) before the view model sends a request. The move to the next panel
 * happens in the callback handed to that request. selectType records the current step and decides
 * what Back does. When the new password is accepted, local session data is cleared so the user
 * must log in again.
 */
package net.gartario.kqd.ui.main.mine.password

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import com.evbevia.lib_base.BaseApp
import com.evbevia.lib_base.R
import com.evbevia.lib_base.http.RetrofitManager

import java.util.regex.Pattern

import net.gartario.kqd.base.App
import net.gartario.kqd.base.BaseActivity
import net.gartario.kqd.data.local.CacheManager
import net.gartario.kqd.data.local.UserManager
import net.gartario.kqd.databinding.ActivityUpdatePasswordBinding
import net.gartario.kqd.ui.login.LoginActivity

import listener.MatchStateBean
import listener.ViewHideListener

class UpdatePasswordActivity : BaseActivity<UpdatePasswordModel, ActivityUpdatePasswordBinding>(net.gartario.kqd.R.layout.activity_update_password) {

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, UpdatePasswordActivity::class.java))
        }

        /**
         * These static forwarders let the click listeners set in initView reach the private step
         * methods; the View argument is not used.
         */
        @JvmStatic
        fun onJumpLoginClick(activity: UpdatePasswordActivity, v: View) = activity.jumpLogin()

        @JvmStatic
        fun onCheckOldPasswordClick(activity: UpdatePasswordActivity, v: View) = activity.checkOldPassword()

        @JvmStatic
        fun onConfirmNewPasswordClick(activity: UpdatePasswordActivity, v: View) = activity.confirmNewPassword()
    }

    /**
     * Only updateView writes this, and swichBackType reads it to choose what Back does.
     */
    private var selectType = 0 //0校验旧密码  1输入新密码   2去登录

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.btnJumpLogin.setOnClickListener { onJumpLoginClick(this, it) }
        mBinding.btnCheckOldPassword.setOnClickListener { onCheckOldPasswordClick(this, it) }
        mBinding.btnConfirmNewPassword.setOnClickListener { onConfirmNewPasswordClick(this, it) }

        // selectType is still 0 here, so only the old-password panel starts visible.
        mBinding.llOldPassword.visibility = if (selectType == 0) View.VISIBLE else View.GONE
        mBinding.llNewPassword.visibility = if (selectType == 1) View.VISIBLE else View.GONE
        mBinding.llJumpLogin.visibility = if (selectType == 2) View.VISIBLE else View.GONE


        updateView(0)

    }


    private fun checkOldPassword() {
        // 华为且 API 27 及以上时手动收起软键盘
        if ("HUAWEI".equals(Build.MANUFACTURER, ignoreCase = true) && Build.VERSION.SDK_INT >= 27) {
            val focusView = currentFocus
            val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // With no focused view there is no window token, so the keyboard is left as it is.
            if (focusView != null) {
                manager.hideSoftInputFromWindow(focusView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
        val password = mBinding.etOldPassword.text.toString()
        // ischeckPassword returns true when the input is rejected (after showing a toast), so true
        // means stop here.
        if (ischeckPassword(password)) return
        doGetOldPasswordRequest(password)
    }

    private fun confirmNewPassword() {
        // 华为且 API 27 及以上时手动收起软键盘
        if ("HUAWEI".equals(Build.MANUFACTURER, ignoreCase = true) && Build.VERSION.SDK_INT >= 27) {
            val focusView = currentFocus
            val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (focusView != null) {
                manager.hideSoftInputFromWindow(focusView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
        // This class never clears the old-password field after step 0, so it still holds the value
        // checked there.
        val oldPassord = mBinding.etOldPassword.text.toString()
        val newPassword = mBinding.etNewPassword.text.toString()
        if (ischeckPassword(newPassword)) return
        val confirmPassword = mBinding.etConfirmPassword.text.toString()
        if (ischeckPassword(confirmPassword)) return
        // For example, "abc123" and "abc124" show the mismatch toast and no request is sent.
        if (newPassword != confirmPassword) {
            Toast.makeText(BaseApp.instance, "两次输入不一致", Toast.LENGTH_SHORT).show()
            return
        }
        doUserSetNewPasswordRequest(oldPassord, newPassword, confirmPassword)
    }

    /**
     * Returns true for invalid input, so callers return early. An empty string fails before the
     * regex is tried.
     */
    private fun ischeckPassword(password: String): Boolean {
        if (password.isEmpty()) {
            Toast.makeText(BaseApp.instance, "密码为空", Toast.LENGTH_SHORT).show()
            return true
        }
        if (compileExChar(password)) {
            Toast.makeText(BaseApp.instance, "不允许输入特殊符号!", Toast.LENGTH_SHORT).show()
            return true
        }
        return false
    }

    /**
     * From step 1 it slides back to the old-password panel and resets to step 0. Step 0 closes the
     * screen. Any other step, in practice 2, goes to login.
     */
    private fun swichBackType() {
        when (selectType) {
            1 -> {
                swichViewState(mBinding.llOldPassword,mBinding.llNewPassword,R.anim.fragment_push_left_in,R.anim.fragment_push_right_out)
                updateView(0)
            }

            0 -> {
                finish()
            }
            else -> {
                jumpLogin()
            }
        }
    }

    private fun doUserSetNewPasswordRequest(oldPass: String, newPass: String, newPass2: String) {

        // The lambda is handed to the view model, which passes it to handleResponse, so the panel
        // switch and logout happen only if that lambda is run.
        mViewModel.featchUserSetNewPassword(oldPass, newPass, newPass2) {

            swichViewState(mBinding.llJumpLogin,mBinding.llNewPassword,R.anim.fragment_push_right_in,R.anim.fragment_push_left_out)
            updateView(2)

            // 清除用户信息  不掉用接口
            exitPerform()
            App.appViewModel.isLogin.postValue(true)

        }

    }

    /**
     * The first view is brought in with enterAnim and MatchStateBean. The second is sent out with
     * exitAnim and ViewHideListener.
     */
    private fun swichViewState(readHereLayout: View, noReadHereLayout: View, enterAnim: Int, exitAnim: Int){
        val readEnterAnimation = AnimationUtils.loadAnimation(this, enterAnim) //显示的动画
        readHereLayout.startAnimation(readEnterAnimation)
        readEnterAnimation.setAnimationListener(MatchStateBean(readHereLayout))

        val readExitAnimation = AnimationUtils.loadAnimation(this, exitAnim)
        noReadHereLayout.startAnimation(readExitAnimation)
        readExitAnimation.setAnimationListener(ViewHideListener(noReadHereLayout))
    }

    /**
     * Clears the session locally, with no server call: the cached sign becomes a single space,
     * cookies are cleared, the user is logged out, user info is nulled and the logged-out state is
     * posted.
     */
    private fun exitPerform() {
        CacheManager.lastSign = " "
        RetrofitManager.clearCookie()
        UserManager.logout()
        App.appViewModel.userInfo.value = null
        App.appViewModel.loginState.postValue(false)
        App.appViewModel.onLogout()
    }

    private fun jumpLogin() {
        val intent = Intent(this, LoginActivity::class.java)
        intent.putExtra("USER_LOGIN_TYPE", 0)
        intent.putExtra("USER_LOGIN_PHONE", "")
        intent.putExtra("USER_LOGIN_FROM", "")
        startActivity(intent)
        // This uses value rather than postValue, so it updates at once on the calling thread
        // before finish removes this screen.
        App.appViewModel.isLogin.value = false
        finish()
    }

    private fun doGetOldPasswordRequest(oldPass: String) {
        mViewModel.featchUserCheckOldPassword(oldPass) {
            // When the check succeeds, the new-password panel slides in over the old one and the
            // step becomes 1.
            swichViewState(mBinding.llNewPassword,mBinding.llOldPassword,R.anim.fragment_push_right_in,R.anim.fragment_push_left_out)
            updateView(1)

        }
    }

    private fun compileExChar(string: String): Boolean {
        // This matches one ASCII or full-width punctuation character. find() is true on the first
        // hit, so "abc.123" is rejected, while "abc_123" passes because neither underscore nor
        // hyphen is listed.
        val regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]"
        val p = Pattern.compile(regEx)
        val m = p.matcher(string)
        return m.find()
    }

    /**
     * This only records the step; panel visibility is changed by swichViewState.
     */
    private fun updateView(index: Int) {
        selectType = index
    }

    /**
     * super is not called, so Back closes the screen only through the step-0 branch or jumpLogin.
     */
    override fun onBackPressed() {
        swichBackType()
    }

}
