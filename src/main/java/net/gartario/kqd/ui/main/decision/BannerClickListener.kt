/*
 * Handles taps on home page banner images by looking up the tapped entry in the bean's banner list
 * and acting on its openType. Type 1 opens the entry's href in the in-app web page. Type 2 hands
 * the href to an external app through a chooser. Type 3 opens membership renewal. Type 1 entries
 * whose page contains ".login", and all type 3 entries, first send users without a phone number to
 * the login screen.
 */
package net.gartario.kqd.ui.main.decision

import android.content.Intent
import android.net.Uri

import com.youth.banner.listener.OnBannerListener

import net.gartario.kqd.data.bean.Banner
import net.gartario.kqd.data.local.UserManager
import net.gartario.kqd.ui.home.bean.HomePageWholeV2Bean
import net.gartario.kqd.ui.login.LoginActivity
import net.gartario.kqd.ui.main.mine.renewal.UserMemberRenewalActivity
import net.gartario.kqd.ui.web.WebActivity

/**
 * Banner点击事件处理
 */
class BannerClickListener(
    val homePageBean: HomePageWholeV2Bean,
    val fragment: DecisionFragment
) :
    OnBannerListener<String> {
    override fun OnBannerClick(data: String, position: Int) {
        try {
            // The position indexes the same banner list that DecisionFragment used to build the
            // image URLs, so index i maps to the i-th image. A position past the end falls through
            // to the catch below.
            val page = homePageBean.banner[position]
            when(page.openType) {
                1 -> {
                    val extraBean = page.extraBean?:return
                    if (extraBean.page.indexOf(".login") != -1) {
                        // A user counts as logged in only when one exists and has a non-empty
                        // phone. Otherwise the login screen opens and the banner action is dropped
                        // rather than resumed after login.
                        UserManager.getUser()?.takeIf { !it.phone.isNullOrEmpty() } ?: run { LoginActivity.launch(fragment.requireContext(), LoginActivity.TYPE_CODE); return }
                    }
                    WebActivity.startFromBanner(
                        fragment.requireContext(),
                        Banner(
                            cover1 = "",
                            href = extraBean.href
                        )
                    )
                }
                2 -> {
                    val extraBean = page.extraBean?:return
                    val uri = Uri.parse(extraBean.href)
                    val intent = Intent()
                    intent.action = "android.intent.action.VIEW"
                    intent.data = uri
                    fragment.startActivity(Intent.createChooser(intent, "请选择浏览器"))
                }
                3 ->{
                    val extraBean = page.extraBean?:return
                    UserManager.getUser()?.takeIf { !it.phone.isNullOrEmpty() } ?: run { LoginActivity.launch(fragment.requireContext(), LoginActivity.TYPE_CODE); return }
                    // For type 3, only these two page values lead anywhere. Any other page does
                    // nothing after the login check.
                    if (extraBean.page.equals("user.home.pay.vip")
                        || extraBean.page.equals("user.home.pay.vip.login")
                    ) {
                        UserMemberRenewalActivity.launch(fragment.requireContext())
                    }
                }
            }
        } catch (e:IndexOutOfBoundsException){
            // 位置越界时忽略点击
        }
    }
}
