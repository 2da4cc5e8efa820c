/*
 * Renders the profile tab and routes its menu clicks to other screens. The app-wide userInfo
 * LiveData feeds onUserChanged, which stores the user in the view model, clears the coin value on
 * logout and then redraws through updateUserInfo. updateUserInfo reads UserManager, not the value
 * that was passed in. The view model's integral LiveData drives the coin label and stops the
 * refresh spinner, and any emission of the app-level coinInfo also triggers a redraw. The update
 * button is recomputed from MatchBannerInfoUtils.checkUpdate on first lazy load and on every
 * resume.
 */
package net.gartario.kqd.ui.main.mine

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.qiyukf.unicorn.api.ConsultSource
import com.qiyukf.unicorn.api.Unicorn
import net.gartario.kqd.R
import net.gartario.kqd.base.App
import net.gartario.kqd.base.BaseFragment
import net.gartario.kqd.data.bean.Banner
import net.gartario.kqd.data.bean.CoinInfo
import net.gartario.kqd.data.bean.UserInfoDataBean
import net.gartario.kqd.data.local.UserManager
import net.gartario.kqd.databinding.FragmentMineBinding
import net.gartario.kqd.ui.login.LoginActivity
import net.gartario.kqd.ui.login.other.LoginProtocolActivity
import net.gartario.kqd.ui.main.mine.attend.UserAttendExpertActivity
import net.gartario.kqd.ui.main.mine.fans.UserFansActivity
import net.gartario.kqd.ui.main.mine.helpcenter.UserHelpCenterActivity
import net.gartario.kqd.ui.main.mine.setting.UserSettingActivity
import net.gartario.kqd.ui.main.mine.userinfo.UserInfoEditActivity
import net.gartario.kqd.ui.web.WebActivity
import net.gartario.kqd.utils.MatchBannerInfoUtils
import net.gartario.kqd.ui.collect.CollectActivity
import net.gartario.kqd.ui.main.mine.renewal.UserMemberRenewalActivity
import net.gartario.kqd.ui.signin.UserWelfareCenterSignInActivity
import net.gartario.kqd.ui.topic.UserMyTopicActivity
import config.MatchStateBean
import starter.AppStarter
import util.DateUtils
import ext.checkLogin
import java.text.ParseException
import java.util.Date

class MineFragment : BaseFragment<MineViewModel, FragmentMineBinding>(R.layout.fragment_mine) {

    /**
     * 创建LiveData数据观察者
     */
    @SuppressLint("SetTextI18n")
    override fun createObserve() {
        super.createObserve()
        App.appViewModel.run {
            // Tied to viewLifecycleOwner, so updates are delivered only while the view is at least
            // started, and the observer is removed when the view is destroyed.
            userInfo.observe(viewLifecycleOwner) { onUserChanged(it) }
        }
        mViewModel.run {
            // integral is set to null in onUserChanged on logout, which makes onCoinInfoChanged
            // show the dash placeholder.
            integral.observe(this@MineFragment) { onCoinInfoChanged(it) }
        }

        // The emitted value itself is ignored; any emission just redraws the user section from
        // UserManager.
        App.appViewModel.coinInfo.observe(viewLifecycleOwner) { onRefreshObserved(it) }
    }

    /**
     * 页面控制器
     */
    override fun initView() {
        mBinding.run {
            // Pull-to-refresh starts disabled; the spinner is stopped in onCoinInfoChanged and
            // requestError.
            srlRefresh.isEnabled = false
            btnLogin.setOnClickListener { onLoginClick(it) }
            ivUserIcon.setOnClickListener { onEntryClicked(it) }
            btnLoginProtocol.setOnClickListener { onLoginProtocolClickAlt(it) }
            menuMyCollect.setOnClickListener { onCollectClick(it) }
            btnRenewal.setOnClickListener { onNoOpClickAlt(it) }
            menuUserMemberRenewal.setOnClickListener { onRenewalClick(it) }
            menuUserServiceAgreement.setOnClickListener { onLoginProtocolClick(it) }
            menuUserPrivacyPolicy.setOnClickListener { onPrivacyPolicyClick(it) }
            menuSetting.setOnClickListener { onSettingClick(it) }
            menuHelpCenter.setOnClickListener { onHelpCenterClick(it) }
            menuAttendExpert.setOnClickListener { onAttendExpertClick(it) }
            menuMyFans.setOnClickListener { onFansClick(it) }
            // On channel "3143" the service button is hidden; the listener below is still attached
            // but cannot be tapped while the button is GONE.
            if (AppStarter.getChannel(requireContext()).equals("3143")) {
                btnService.visibility = View.GONE
            }
            btnService.setOnClickListener { onServiceClick(it) }
            updateButton.setOnClickListener { onUpdateClick(it) }
            menuWelfare.setOnClickListener { onSignInClick(it) }
            menuMyTopic.setOnClickListener { onMyTopicClick(it) }
        }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // The first load draws both sections; onResume only redraws the update button, so a change
        // to checkUpdate made while away shows on return.
        updateUserInfo()
        showUpdateButton()
    }

    override fun onResume() {
        super.onResume()
        showUpdateButton()
    }

    override fun requestError(msg: String?) {
        super.requestError(msg)
        mBinding.run {
            // Clears the spinner on a failed request, since no coin result will arrive to stop it.
            srlRefresh.isRefreshing = false
        }
    }

    /**
     * 收到应用级通知后刷新用户信息
     */
    private fun onRefreshObserved(orderID: Any?) {
        // The argument is not used; the notification only serves as a trigger.
        updateUserInfo()
    }

    /**
     * 用户信息变更
     */
    private fun onUserChanged(user: UserInfoDataBean?) {
        // A null user means logout, so the coin value is reset as well, and tvCoin falls back to
        // "—".
        mViewModel.user.set(user)
        if (user == null) {
            mViewModel.integral.value = null
        }
        // Redraws from UserManager rather than from the user argument.
        updateUserInfo()
    }

    /**
     * 用户金币变更
     */
    private fun onCoinInfoChanged(coinInfo: CoinInfo?) {
        mBinding.run {
            srlRefresh.isRefreshing = false
            // Both a null coinInfo and a null coinCount show "—"; for example, a coinCount of 120
            // shows "120".
            tvCoin.text = coinInfo?.coinCount?.toString() ?: "—"
        }
    }

    /**
     * 刷新操作
     */
    private fun onRefresh() {
        if (UserManager.isLogin) {
            mBinding.run {
                srlRefresh.isEnabled = true
                srlRefresh.isRefreshing = true
            }
        } else {
            mBinding.srlRefresh.isEnabled = false
        }
    }

    /**
     * 显示更新按钮
     */
    private fun showUpdateButton() {
        // The button is hidden first, so a null checkUpdate keeps it hidden; it is shown only when
        // is_update == 1.
        mBinding.updateButton.visibility = View.GONE
        val updateInfo = MatchBannerInfoUtils.instance.checkUpdate
        if (updateInfo != null) {
            mBinding.updateButton.visibility =
                if (updateInfo.is_update == 1) View.VISIBLE else View.GONE
        }
    }

    /**
     * 更新用户信息
     */
    private fun updateUserInfo() {
        mBinding.run {
            val user = UserManager.user
            // VIP needs both a login and is_vip == 1, so a user object still held after logout
            // renders as non-VIP.
            val isVip = UserManager.isLogin && user?.is_vip == 1
            val icon = if (UserManager.isLogin) user?.headimg else ""
            // Placeholder, fallback and error all use default_profile, so a null or failing avatar
            // URL shows the default image.
            val iconOptions =
                RequestOptions().placeholder(R.drawable.default_profile).fallback(R.drawable.default_profile)
                    .error(R.drawable.default_profile)
            Glide.with(this@MineFragment).load(icon).apply(iconOptions).into(ivUserIcon)
            tvNick.text = if (UserManager.isLogin) user?.nick else "登录/注册"
            val profile = if (UserManager.isLogin) user?.profile else "登录后可享受更多服务"
            // An empty or null profile of a logged-in user shows "暂无简介" instead of a blank line.
            tvProfile.text = if (TextUtils.isEmpty(profile)) "暂无简介" else profile
            tvRenewal.text = if (isVip) "去续费" else "去开通"
            ivVipDiamond.setImageResource(if (isVip) R.drawable.ic_vip_on else R.drawable.ic_vip_off)
            tvVipProfile.text = if (isVip) "数据模型已全部解锁" else "将解锁全部数据模型"
            val sign = user?.signin
            val end = user?.vip_limit
            // vip_limit is treated as a seconds timestamp string; empty or "0" means no expiry
            // line is shown.
            val isShowEnd = !TextUtils.isEmpty(end) && "0" != end
            var isEndTime = false
            if (isShowEnd) {
                // 过期或解析失败时清空到期文案
                var endText = ""
                val currentTime = Date().time
                // Seconds are scaled to milliseconds before comparing with the current time; for
                // example, "1700000000" becomes 1700000000000 ms, and the line shows only if that
                // lies in the future.
                isEndTime = (end?.toLong() ?: 0L) * 1000 > currentTime
                if (isEndTime) {
                    try {
                        // A ParseException from formatting resets isEndTime, which leaves endText
                        // empty and hides the label.
                        val date = DateUtils.getStringDate(end, "yyyy.MM.dd")
                        endText = String.format(" %s到期", date)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                        isEndTime = false
                    }
                } else {
                    isEndTime = false
                }
                // tvEnd text is only reassigned inside this branch; otherwise the old text stays
                // but the view is made invisible below.
                tvEnd.text = endText
            }
            // INVISIBLE rather than GONE keeps the label's layout space when no expiry is shown.
            tvEnd.visibility =
                if (isShowEnd && isEndTime) View.VISIBLE else View.INVISIBLE
        }
    }

    private fun onLoginClick(it: View) {
        // Tapping while already logged in does nothing.
        if (!UserManager.isLogin) {
            LoginActivity.launch(requireContext())
        }
    }

    private fun onServiceClick(it: View) {
        val source = ConsultSource(
            "https://www.service-center.example/",
            "赛事通客服",
            "custom information string"
        )
        // Opens the Unicorn customer-service screen with a fixed title and the ConsultSource built
        // above.
        Unicorn.openServiceActivity(requireContext(), "赛事通客服", source)
    }

    private fun onUpdateClick(it: View) {
        // Nothing happens when checkUpdate is null; setbMineLayout(true) is called only when
        // apkinfo is present, and then the update info is posted to showUpdate for an app-level
        // observer.
        MatchBannerInfoUtils.instance.checkUpdate?.let { updata ->
            updata.apkinfo?.run {
                setbMineLayout(true)
            }
            App.appViewModel.showUpdate.postValue(updata)
        }
    }

    private fun onLoginProtocolClick(it: View) {
        LoginProtocolActivity.launch(requireContext())
    }

    private fun onPrivacyPolicyClick(it: View) {
        // The privacy page opens in WebActivity as a Banner built from a fixed title and the URL
        // from MatchStateBean.
        WebActivity.startFromBanner(
            requireContext(),
            Banner(
                title = "隐私策略",
                url = MatchStateBean.getPrivacyUrl(requireContext()),
            )
        )
    }

    private fun onMyTopicClick(it: View) {
        // The launch runs inside checkLogin with the fragment's context, and the block starts the
        // activity from the Context it receives; the sign-in, collect and renewal rows follow the
        // same pattern.
        requireContext().let { weak_it ->
            val context: Context = weak_it
            checkLogin(context) { context ->
                context.startActivity(Intent(context, UserMyTopicActivity::class.java))
            }
        }
    }

    private fun onLoginProtocolClickAlt(it: View) {}

    private fun onNoOpClickAlt(it: View) {}

    /**
     * The fans, settings, help-center and attended-expert rows launch directly, without going
     * through checkLogin.
     */
    private fun onFansClick(it: View) {
        UserFansActivity.launch(requireContext())
    }

    private fun onSignInClick(it: View) {
        requireContext().let { weak_it ->
            val context: Context = weak_it
            checkLogin(context) { context ->
                UserWelfareCenterSignInActivity.launch(context)
            }
        }
    }

    private fun onCollectClick(it: View) {
        requireContext().let { weak_it ->
            val context: Context = weak_it
            checkLogin(context) { context ->
                context.startActivity(Intent(context, CollectActivity::class.java))
            }
        }
    }

    private fun onRenewalClick(it: View) {
        requireContext().let { weak_it ->
            val context: Context = weak_it
            checkLogin(context) { context ->
                UserMemberRenewalActivity.launch(context)
            }
        }
    }

    private fun onSettingClick(it: View) {
        UserSettingActivity.launch(requireContext())
    }

    private fun onHelpCenterClick(it: View) {
        UserHelpCenterActivity.launch(requireContext())
    }

    private fun onAttendExpertClick(it: View) {
        UserAttendExpertActivity.launch(requireContext())
    }

    companion object {
        /**
         * Plain factory; the fragment takes no arguments.
         */
        fun newInstance(): MineFragment {
            return MineFragment()
        }

        /**
         * Static bridge that lets callers outside the instance reach the private coin handler on a
         * given fragment.
         */
        @JvmStatic
        fun onCoinInfoChanged(fragment: MineFragment, coinInfo: CoinInfo?) = fragment.onCoinInfoChanged(coinInfo)

        /**
         * The head of the tab: the logged-in user edits the profile there.
         */
        @JvmStatic
        fun onEntryClicked(view: View) {
            // Takes its context from the clicked view, so the avatar handler needs no fragment
            // instance; editing opens through checkLogin.
            checkLogin(view.context) { context -> UserInfoEditActivity.launch(context) }
        }
    }
}
