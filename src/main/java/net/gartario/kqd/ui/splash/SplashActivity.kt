/*
 * A splash screen that shows either a first-launch agreement panel or a background image with an
 * ad, then hands off to the main screen. On first use, two phrases in the agreement text become
 * clickable links, and the confirm and cancel buttons get listener objects. On later launches the
 * cached background is loaded, and the CSJ ad SDK is initialised when not ready and started with
 * SplashAdCallback. The activity is also the SplashADListener for a GDT splash ad, shown after
 * permission request 1024 is granted; that ad's dismissal or failure calls goToMain. goToMain
 * initialises several SDKs, forwards the "bean" extra to MainActivity and finishes. splashAd is a
 * public var; when it is set, onDestroy destroys its mediation manager.
 */
package net.gartario.kqd.ui.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.evbevia.lib_base.BaseApp
import com.qiyukf.unicorn.api.Unicorn
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError
import com.tencent.bugly.Bugly
import config.MatchStateBean
import net.gartario.kqd.R
import net.gartario.kqd.base.App
import net.gartario.kqd.base.BaseActivity
import net.gartario.kqd.data.bean.Banner
import net.gartario.kqd.data.bean.ExtraBean
import net.gartario.kqd.data.local.CacheManager
import net.gartario.kqd.databinding.ActivitySplashBinding
import net.gartario.kqd.ui.login.other.LoginProtocolActivity
import net.gartario.kqd.ui.main.MainActivity
import net.gartario.kqd.ui.web.WebActivity
import sdk.SdkInitializer
import splash.ActivityClickListener
import splash.ActivitySkipListener
import splash.SpanableInfo
import splash.SplashAdCallback
import splash.SplashTarget
import starter.AppStarter
import util.DisplayUtils

/**
 * 开屏页
 */
@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity<SplashViewModel, ActivitySplashBinding>(R.layout.activity_splash),
    SplashADListener {

    /**
     * Three drawable resource ids that the lazily built SplashBannerAdapter displays.
     */
    private val bannerImageIds = listOf(R.drawable.pic_01, R.drawable.pic_02, R.drawable.pic_03)

    private val bannerAdapter: SplashBannerAdapter by lazy {
        SplashBannerAdapter(bannerImageIds)
    }

    companion object {

        const val defaultValue = 0
    }

    /**
     * 开屏广告（CSJ）
     */
    var splashAd: CSJSplashAd? = null

    override fun setFullScreen(): Boolean = true

    override fun initView(savedInstanceState: Bundle?) {
        // Removes the window background so only the layout's own background, the drawable or the
        // Glide image, shows behind the content.
        window.setBackgroundDrawable(null)
        //设置状态栏
        window.apply {
            // Drawing system bar backgrounds and clearing translucent status are both needed for
            // the transparent statusBarColor below to take effect.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            statusBarColor = Color.TRANSPARENT
        }
        mBinding.apply {
            // Falls back to 45dp when the measured height is 0 or negative. The skip view is then
            // pushed below the status bar with an 8dp right margin.
            val statusBarHeight = DisplayUtils.getStatusBarHeight(this@SplashActivity).run {
                if (this > 0) this else DisplayUtils.dp2px(this@SplashActivity, 45f).toInt() //默认一个高度
            }
            (tvSkip.layoutParams as ConstraintLayout.LayoutParams).setMargins(
                0, statusBarHeight, DisplayUtils.dp2px(this@SplashActivity, 8f).toInt(), 0
            ) //设置相对距离
            // Hidden by default; only the first-use branch makes it visible.
            layoutAgreement.visibility = View.GONE
            // On first use no ad is requested; the skip and enter views stay hidden and the
            // confirm or cancel button decides what follows.
            if (CacheManager.isFirstUse) {
                clRoot.background = resources.getDrawable(R.drawable.bg_start_page)
                tvSkip.visibility = View.GONE
                tvEnter.visibility = View.GONE
                layoutAgreement.visibility = View.VISIBLE

                // The same select, style, click, color and build sequence runs once per phrase:
                // first the service agreement, then the privacy policy.
                val clickText = tvAgreement.text
                val spanableInfo = SpanableInfo(this@SplashActivity, clickText)
                //设置点击文本的点击监听
                spanableInfo.select("服务协议")
                spanableInfo.applyStyle()
                spanableInfo.setClick(tvAgreement) {
                    LoginProtocolActivity.launch(this@SplashActivity)
                }
                spanableInfo.setColor(R.color.color_purple)
                spanableInfo.build()

                //设置点击文本的点击监听
                spanableInfo.select("隐私政策")
                spanableInfo.applyStyle()
                spanableInfo.setClick(tvAgreement) {
                    WebActivity.startFromBanner(
                        this@SplashActivity, Banner(
                            title = "隐私策略", url = MatchStateBean.getPrivacyUrl(this@SplashActivity)
                        )
                    )
                }
                spanableInfo.setColor(R.color.color_purple)
                spanableInfo.build()
                // The finished span object replaces the plain text, and highlightColor sets the
                // colour shown while a linked phrase is pressed.
                tvAgreement.text = spanableInfo
                tvAgreement.highlightColor = Color.parseColor("#4fb0ff")

                // These listeners get 1, while the skip and enter listeners below get 0.
                btnConfirm.setOnClickListener(
                    ActivityClickListener(this@SplashActivity, 1))
                btnCancel.setOnClickListener(
                    ActivitySkipListener(this@SplashActivity, 1))
            } else {
                // The background comes from the cached splashBg, with bg_start_page shown while
                // loading and on error, and is drawn into clRoot through SplashTarget.
                val realPathUrl = CacheManager.splashBg
                Glide.with(this@SplashActivity)
                    .load(realPathUrl).placeholder(R.drawable.bg_start_page)
                    .error(R.drawable.bg_start_page)
                    .into(SplashTarget(clRoot))
                tvSkip.visibility = View.GONE
                tvEnter.visibility = View.GONE
                App.Companion
                App.Companion
                // The SDK is initialised only when it is not already ready, and the debug flag
                // follows AppStarter.isDebug. TTAdSdk.start is called in either case with this
                // activity's SplashAdCallback.
                if (!TTAdSdk.isSdkReady()) {
                    //配置TTAdConfig
                    val ttAdConfig = TTAdConfig.Builder().appId(
                        "YOUR_CSJ_APP_ID"
                    )
                        .appName(resources.getString(R.string.app_name))
                        .useMediation(true).debug(AppStarter.isDebug(this@SplashActivity)).build()
                    TTAdSdk.init(
                        this@SplashActivity,
                        ttAdConfig
                    )
                }
                TTAdSdk.start(SplashAdCallback(this@SplashActivity))
            }

            // Both views are set to GONE in each branch above, so these listeners act only if the
            // views are made visible later.
            tvSkip.setOnClickListener(ActivityClickListener(this@SplashActivity, 0))
            tvEnter.setOnClickListener(ActivitySkipListener(this@SplashActivity, 0))
        }
    }

    override fun onDestroy() {
        //释放Splash Ad的资源
        if (splashAd != null) splashAd!!.mediationManager.destroy()
        super.onDestroy()
    }

    override fun createObserve() {
        App.appViewModel.appEvent.observe(this) {
        }
    }

    //是否加载成功(加载广告成功后回调)
    override fun onADLoaded(l: Long) {
        Log.i("AD_DEMO", "SplashADLoaded")
    }

    //广告被关闭
    override fun onADDismissed() {
        Log.i("AD_DEMO", "SplashADDismissed")
        // Closing the GDT ad moves on to the main screen with isSkip false.
        goToMain(false)
    }

    //广告展示
    override fun onADPresent() {
        Log.i("AD_DEMO", "SplashADPresent")
    }

    //广告加载失败
    override fun onNoAD(adError: AdError?) {
        Log.i("AD_DEMO", "SplashADonNoAD")
        // A failed ad load also moves on to the main screen, so the user is not left on the
        // splash.
        goToMain(false)
    }

    //广告点击
    override fun onADClicked() {
        Log.i("AD_DEMO", "SplashADClicked")
    }

    //广告暴露
    override fun onADExposure() {
        Log.i("onADExposure", "SplashADExposure")
    }

    //广告剩余时间
    override fun onADTick(l: Long) {
        Log.i("AD_DEMO", "SplashADTick ${l}ms")
    }

    /**
     * 权限通过时请求广告，否则提示并跳转到应用设置页
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        var flag = true //是否拥有权限
        // Only request code 1024 can lead to an ad. Any single denied result clears flag, while an
        // empty grantResults keeps it true. Every other code falls through to the toast, the
        // settings screen and finish.
        if (requestCode == 1024) {
            for (result in grantResults) { //检查回调权限
                if (result == PackageManager.PERMISSION_DENIED) {
                    flag = false
                    break
                }
            }
            if (flag) { //权限通过请求广告
                val containerView = mBinding.flTest
                val splashAD = SplashAD(
                    this, "YOUR_GDT_POS_ID", this, 3500
                )
                splashAD.showAd(containerView)
                // Returning here keeps the granted path away from the toast, settings and finish
                // below.
                return
            }
        }
        Toast.makeText(
            BaseApp.instance.applicationContext,
            "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。",
            Toast.LENGTH_SHORT
        ).show()
        // Opens this app's details in system settings; if that fails, the error is ignored and the
        // activity still finishes.
        try {
            val packageURI = Uri.parse("package:" + packageName)
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI)
            startActivity(intent)
        } catch (ignored: Exception) {
        }
        finish()
    }

    /**
     * 跳转
     */
    fun goToMain(isSkip: Boolean) {
        //初始化bugly
        Bugly.init(applicationContext, "YOUR_BUGLY_APP_ID", false)
        //初始化七鱼客服
        Unicorn.initSdk()
        // Each path into goToMain, whether the ad was dismissed or failed, sets up these SDKs
        // before the main screen starts.
        SdkInitializer.init(application)
        // Reads the optional "bean" extra from the launching intent, which may be null, and passes
        // it on to MainActivity.
        val bean = intent.getSerializableExtra("bean") as ExtraBean?
        MainActivity.launch(this, isSkip, bean)
        // Finishing removes the splash so Back from the main screen does not return to it.
        finish()
    }
}
