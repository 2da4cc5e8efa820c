/*
 * Shows the account deletion notice and deletes the account on request. onStart starts a
 * ten-second ButtonCountdownTimer that keeps the confirm button unclickable and shows the seconds
 * left, and onStop cancels it, so each return to the screen restarts the wait. Clicking the
 * confirm button hides the tip area. The click handler on tbBack calls cancelAccount, which asks
 * UserDeleteAccountModel to delete the account. On success it clears the stored sign, cookies and
 * user state before leaving the page.
 */
package net.gartario.kqd.ui.main.mine.delete

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.core.text.HtmlCompat
import com.evbevia.lib_base.http.RetrofitManager
import net.gartario.kqd.R
import net.gartario.kqd.base.App
import net.gartario.kqd.base.BaseActivity
import net.gartario.kqd.data.local.CacheManager
import net.gartario.kqd.data.local.UserManager
import net.gartario.kqd.databinding.ActivityUserDeleteAccountBinding

/**
 * 注销账号页面.
 *
 */
class UserDeleteAccountActivity : BaseActivity<UserDeleteAccountModel, ActivityUserDeleteAccountBinding>(
    R.layout.activity_user_delete_account
) {

    companion object {
        /**
         * 启动注销账号页面.
         *
         */
        fun launch(context: Context) {
            context.startActivity(
                Intent(context, UserDeleteAccountActivity::class.java)
            )
        }

        @JvmStatic
        fun onViewClick(activity: UserDeleteAccountActivity, v: View) = activity.cancelAccount()

        /** The confirm button hides the tips. */
        @JvmStatic
        fun onHideTipClick(binding: ActivityUserDeleteAccountBinding, v: View) {
            binding.flTipArea.visibility = View.GONE
        }
    }

    /**
     * Holds the running countdown only between onStart and onStop, and is null at other times.
     */
    private var timer: CountDownTimer? = null

    private fun countTime(millisInFuture: Long) {
        timer = ButtonCountdownTimer(millisInFuture)
        timer?.start()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The %s is filled with the app name, and the text is parsed as HTML so the red font span
        // and the br breaks render.
        val tips = String.format("1.账号注销是一项不可逆的操作,<font color=\"#E65353\">一旦完成账号注销流程，您将无法再次登录并使用账号，您的身份信息将无法再次绑定任何%s账号。</font><br /><br />"+
                "2.注销后，本账号及本账号中所有您的个人资料、历史信息（包括但不限于昵称、头像、消息记录、方案记录、账户权益）等都将被删除且无法恢复。<br /><br />"+
                "3.本账号注销前，请您务必确定已清空或使用完毕本账号全部虚拟资产（包括但不限于球币、钻石），且确认您的会员权益已到期。",
                resources.getString(R.string.app_name))
        mBinding.tvDeleteTip.text = HtmlCompat.fromHtml(tips, HtmlCompat.FROM_HTML_MODE_LEGACY)
        // 执行账号注销，成功后清除登录状态并返回
        mBinding.tbBack.setOnClickListener { onViewClick(this, it) }
        //点击确定，隐藏提示
        mBinding.btDeleteConfirm.setOnClickListener { onHideTipClick(mBinding, it) }
    }

    private fun cancelAccount() {
        mViewModel.fetchLoginCancellation {
            // Runs only after the deletion request succeeds. The local sign, cookies and login
            // state are cleared first, and the page closes only after resetUserState calls back.
            CacheManager.setLastSign(" ")
            RetrofitManager.clearCookie()

            UserManager.logout()

            App.appViewModel.userInfo.value = null
            // postValue delivers the change to observers asynchronously, while userInfo is set at
            // once.
            App.appViewModel.loggedIn.postValue(false)
            App.appViewModel.resetUserState {
                onBackPressed()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // A fresh timer is started on every onStart, so the countdown starts over from ten seconds
        // each time the page becomes visible.
        countTime(10000)
    }

    override fun onStop() {
        super.onStop()
        timer?.cancel()
        timer = null
    }

    /**
     * 确定按钮倒计时器.
     *
     * @param timeMIllis 倒计时总时长(毫秒).
     */
    inner class ButtonCountdownTimer(timeMIllis: Long) : CountDownTimer(
        timeMIllis, 1000
    ) {

        override fun onTick(millisUntilFinished: Long) {
            // Clickability is set on every tick, so the button stays locked for the whole
            // countdown.
            mBinding.btDeleteConfirm.isClickable = false
            // Integer division rounds down, so 9500 ms left shows 9.
            mBinding.btDeleteConfirm.text = "请阅读（${millisUntilFinished / 1000}）"
        }

        override fun onFinish() {
            mBinding.btDeleteConfirm.isClickable = true
            mBinding.btDeleteConfirm.text = "确定"
        }

    }
}
