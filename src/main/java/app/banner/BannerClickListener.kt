/*
 * Sends a tap on a home-page banner to a screen chosen by that entry's openType. The tap position
 * indexes bean.banner, and the entry's extraBean supplies the page name and href. Type 1 opens an
 * in-app web page, or login or world cup screens for login pages; type 2 hands the href to a
 * browser chooser; type 3 sends logged-in users to member renewal. Every screen starts from the
 * given fragment, which must be attached when the tap arrives.
 */
package app.banner

import android.content.Intent
import android.net.Uri
import android.text.TextUtils

import com.youth.banner.listener.OnBannerListener

import net.gartario.kqd.data.bean.Banner
import net.gartario.kqd.data.bean.ExtraBean
import net.gartario.kqd.data.local.UserManager
import net.gartario.kqd.ui.home.bean.HomePageWholeV2Bean
import net.gartario.kqd.ui.login.LoginActivity
import net.gartario.kqd.ui.main.mine.renewal.UserMemberRenewalActivity
import net.gartario.kqd.ui.realinfo.RealInfoFragment
import net.gartario.kqd.ui.web.WebActivity
import net.gartario.kqd.ui.worldcup.WorldCupActivity

class BannerClickListener(
        private val bean: HomePageWholeV2Bean,
        private val fragment: RealInfoFragment
) :
        OnBannerListener<Any> {
    override fun OnBannerClick(data: Any?, position: Int) {
        val url = data as String?
        try {
            // An out-of-range position throws here and the catch below swallows it, so the tap
            // does nothing.
            val bannerBean = bean.banner[position]
            val type = bannerBean.openType
            // Any other openType, or a null extraBean in any case, leaves the tap without effect.
            when (type) {
                1 -> {
                    val extraBean = bannerBean.extraBean
                    if (extraBean != null) {
                        val page = extraBean.page
                        // Only page names containing ".login" are gated by login; other pages go
                        // straight to the web screen below.
                        if (page.indexOf(".login") != -1) {
                            val manager = UserManager
                            manager.user
                            if (!manager.isLogin()) {
                                // 未登录跳转至登录页面
                                LoginActivity.start(fragment.requireActivity())
                                return
                            }
                            // This page name also contains ".login", so a logged-out user reaches
                            // the login screen instead.
                            if (page == "jump.new.cup.login") {
                                // 跳转世界杯新页面
                                val context = fragment.requireContext()
                                val intent = Intent(context, WorldCupActivity::class.java)
                                intent.putExtra("ETXBEAN", extraBean)
                                context.startActivity(intent)
                                return
                            }
                        }
                        // Reached for pages without ".login" and for logged-in ".login" pages
                        // other than the world cup one.
                        WebActivity.startFromBanner(
                                fragment.requireContext(),
                                Banner(title = "", href = extraBean.href)
                        )
                    }
                }
                2 -> {
                    // 浏览器打开
                    val extraBean = bannerBean.extraBean
                    if (extraBean != null) {
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        val url2 = extraBean.href
                        // A null href is parsed as an empty string.
                        val uri = Uri.parse(url2 ?: "")
                        intent.data = uri
                        fragment.startActivity(Intent.createChooser(intent, "请选择浏览器"))
                    }
                }
                3 -> {
                    // 用户续费
                    val extraBean = bannerBean.extraBean
                    if (extraBean != null) {
                        val user = UserManager.user
                        // Here login means a stored user with a non-empty phone, not isLogin() as
                        // in case 1.
                        if (user != null && !TextUtils.isEmpty(user.phone)) {
                            // 已登录 续费跳转
                            handleTipClick(extraBean)
                        } else {
                            // 未登录跳转至登录页面
                            LoginActivity.start(fragment.requireContext(), 0)
                        }
                    }
                }
            }
        } catch (ignore: IndexOutOfBoundsException) {
        }
    }

    private fun handleTipClick(extraBean: ExtraBean) {
        // Any other page value is ignored.
        if (extraBean.page.equals("user.home.pay.vip")) {
            UserMemberRenewalActivity.launch(fragment.requireContext())
        }
    }
}
