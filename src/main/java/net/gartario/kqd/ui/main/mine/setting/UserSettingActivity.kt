/*
 * A settings menu. Its rows open the profile editor (only through checkLogin), the password, match
 * settings and server address screens, and there is a logout button. The logout button's
 * visibility follows the app's userInfo LiveData through onDataChanged, and initView sets it once
 * from the stored user before any update arrives. Logging out clears the sign, the cookies and the
 * stored user, resets the shared app view model and closes the screen.
 */
package net.gartario.kqd.ui.main.mine.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.evbevia.lib_base.http.RetrofitManager
import ext.checkLogin
import net.gartario.kqd.R
import net.gartario.kqd.base.App
import net.gartario.kqd.base.BaseActivity
import net.gartario.kqd.data.bean.UserInfoDataBean
import net.gartario.kqd.data.local.CacheManager
import net.gartario.kqd.data.local.UserManager
import net.gartario.kqd.databinding.ActivityUserSettingBinding
import net.gartario.kqd.ui.ip.ChangeIpActivity
import net.gartario.kqd.ui.login.SetPasswordActivity
import net.gartario.kqd.ui.main.mine.userinfo.UserInfoEditActivity
import net.gartario.kqd.ui.setting.SettingActivity

/**
 * "设置": the profile, the password, the match settings, the server address and, for a logged-in
 * user, logging out.
 */
class UserSettingActivity :
    BaseActivity<UserSettingViewModel, ActivityUserSettingBinding>(R.layout.activity_user_setting) {

    /**
     * Set in initView. onDataChanged finds the logout button through it.
     */
    private lateinit var content: View

    override fun initView(savedInstanceState: Bundle?) {
        content = layoutInflater.inflate(R.layout.content_user_setting, mBinding.root as ViewGroup, true)
        content.findViewById<View>(R.id.tv_user_info).setOnClickListener {
            // checkLogin decides whether the editor opens, and the launch uses the context it
            // hands back.
            checkLogin(this) { context -> UserInfoEditActivity.launch(context) }
        }
        content.findViewById<View>(R.id.tv_set_password).setOnClickListener { SetPasswordActivity.launch(this) }
        content.findViewById<View>(R.id.tv_match_setting).setOnClickListener { SettingActivity.launch(this) }
        content.findViewById<View>(R.id.tv_change_ip).setOnClickListener {
            startActivity(Intent(this, ChangeIpActivity::class.java))
        }
        content.findViewById<View>(R.id.btn_logout).setOnClickListener { logout() }
        // Set from the stored user right away, so the button is correct before the LiveData
        // delivers anything.
        onDataChanged(this, UserManager.getUser())
    }

    override fun createObserve() {
        super.createObserve()
        App.appViewModel.userInfo.observe(this) { onDataChanged(this, it) }
    }

    /**
     * Ends the session on this device: the sign, the cookies and the stored user go.
     */
    private fun logout() {
        // The stored sign is overwritten, so later requests that read getLastSign no longer carry
        // the old one.
        CacheManager.setLastSign(" ")
        RetrofitManager.clearCookie()
        UserManager.logout()
        // Setting userInfo on the main thread also runs this screen's observer, which hides the
        // logout button. loggedIn is posted, so it may reach its observers later.
        App.appViewModel.userInfo.value = null
        App.appViewModel.loggedIn.postValue(false)
        finish()
    }

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, UserSettingActivity::class.java))
        }

        /** Logging out is offered only while a user is logged in. */
        @JvmStatic
        fun onDataChanged(activity: UserSettingActivity, user: UserInfoDataBean?) {
            // Both checks must pass: a userInfo value does not show the button unless UserManager
            // also reports a login.
            activity.content.findViewById<View>(R.id.btn_logout).visibility =
                if (user != null && UserManager.isLogin()) View.VISIBLE else View.GONE
        }
    }
}
