/*
 * Shows a match web page in AgentWeb, choosing its address from intent extras, the cached
 * world-cup info or a built-in default. initView wires up the refresh triggers, a share button and
 * a header that follows the page title, then creates the AgentWeb once and adds the JavaScript
 * bridge. refresh() clears cookies and disk cache before reloading or going back to the chosen
 * address. switchTab(0) sends a logged-out user to login and otherwise refreshes.
 */
package net.gartario.kqd.ui.worldcup

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import com.just.agentweb.AgentWeb
import com.evbevia.qiuce.ui.worldcup.WorldCupViewModel
import net.gartario.kqd.R
import net.gartario.kqd.base.App
import net.gartario.kqd.base.BaseActivity
import net.gartario.kqd.data.bean.ExtraBean
import net.gartario.kqd.data.local.UserManager
import net.gartario.kqd.databinding.FragmentWorldCupBinding
import net.gartario.kqd.ui.login.LoginActivity
import net.gartario.kqd.utils.CommonUtil
import net.gartario.kqd.utils.MatchBannerInfoUtils
import jsbridge.DefaultWebSettings
import jsbridge.TabSwitchListener
import jsbridge.WebJsBridge
import observer.ActivityChangeObserver
import refresh.callback.ScrollChecker
import com.just.agentweb.AgentWebConfig
import com.just.agentweb.WebChromeClient

class WorldCupActivity : BaseActivity<WorldCupViewModel, FragmentWorldCupBinding>(R.layout.fragment_world_cup),TabSwitchListener{
    @JvmField
    var agentWeb: AgentWeb? = null
    /**
     * Main-thread handler that ends the refresh animation shortly after refresh() starts a load.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    @JvmField
    var url = "https://matchsite.example/Guess/kicks_app.html?v=220927"
    override fun switchTab(index: Int) {
        if(index == 0){
            if (!UserManager.isLogin()) {
                val intent = Intent(this@WorldCupActivity, LoginActivity::class.java)
                intent.putExtra("USER_LOGIN_TYPE", 0)
                intent.putExtra("USER_LOGIN_PHONE", "")
                intent.putExtra("USER_LOGIN_FROM", "")
                startActivity(intent)
            }else{
                refresh()
            }
        }
    }

    override fun createObserve() {
        super.createObserve()
        // Observing with this activity as lifecycle owner stops delivery once the activity is
        // destroyed.
        App.appViewModel.liveData.observe(this, ActivityChangeObserver(this,6))
    }

    @SuppressLint("JavascriptInterface")
    override fun initView(savedInstanceState: Bundle?) {
        mBinding.ivRefresh.setOnClickListener { refresh() }
        var image: String? = null
        val worldcup = MatchBannerInfoUtils.instance.worldcup
        worldcup?.let {
            image = it.wx_share?.icon
        }
        //如果外部跳转需要加载的地址
        val urlstring = intent.getStringExtra("URLSTRING")
        // A non-empty URLSTRING extra beats the cached world-cup address. An ETXBEAN extra below
        // overrides both and also replaces the share image.
        if(!TextUtils.isEmpty(urlstring)) {
            url = urlstring!!
        } else if (worldcup != null) {
            url = worldcup.url ?: ""
        }
        //如果是主页面需要加载的url
        if (intent.getSerializableExtra("ETXBEAN") != null) {
            val extraBean = intent.getSerializableExtra("ETXBEAN") as ExtraBean
            url = extraBean.href
            image = extraBean.wxShare
        }
        val _URL = "https://matchsite.example/Guess/wcup_score_app.html"
        //判断url是否为该地址的一部分,是则屏蔽掉右上角的三个点
        val URL = _URL.indexOf(url, 0,false)
        //有分享图片且不是该页面时才显示三个点按钮
        if (image != null && URL == -1) {
            mBinding.ivShare.visibility = View.VISIBLE
        } else {
            mBinding.ivShare.visibility = View.GONE
        }
        //点击三个点分享按钮,需要传递分享图片
        mBinding.ivShare.setOnClickListener(
            View.OnClickListener {

                CommonUtil.showShareDialog(image, false, this@WorldCupActivity)
            }
        )

        mBinding.refreshLayout.setRefreshWorldCupListener {

            refresh()
        }

        // canScrollUp is true only while the web view sits at its top (scrollY <= 0), and false
        // before agentWeb exists; canScrollDown is always false.
        mBinding.refreshLayout.setScrollChecker(object : ScrollChecker {
            override fun canScrollUp(content: View): Boolean {
                agentWeb?.let {
                    return it.webCreator.webView.scrollY <= 0
                }
                return false
            }

            override fun canScrollDown(content: View): Boolean {
                return false
            }
        })

        // Builds the AgentWeb only if none exists yet, so an existing instance is kept and not
        // reloaded.
        if (agentWeb == null) {
            val commonBuilder = AgentWeb
                .with(this)
                .setAgentWebParent(mBinding.flWebContainer, FrameLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
            val chromeClient = object : WebChromeClient() {
                override fun onReceivedTitle(view: WebView?, title: String?) {
                    super.onReceivedTitle(view, title)
                    val myTitle = title ?: ""
                    // The header follows each page title; a null title clears it.
                    mBinding.tvTitle.text = myTitle
                }
            }
            commonBuilder.setWebChromeClient(chromeClient)
            commonBuilder.setAgentWebWebSettings(DefaultWebSettings())
            val preAgentWeb = commonBuilder.createAgentWeb()
            preAgentWeb.ready()
            agentWeb = preAgentWeb.go(url)
        }
        agentWeb!!.jsInterfaceHolder
            .addJavaObject(WebJsBridge(this@WorldCupActivity,this@WorldCupActivity))
    }


    fun refresh(){
        agentWeb?.let {
            // Captured before stopLoading, so the comparison below uses the page that was showing.
            val currentUrl = it.webCreator.webView.url

            it.webCreator.webView.stopLoading()
            // Cookies and disk cache are wiped on every refresh, for all pages and not just this
            // one.
            AgentWebConfig.removeAllCookies()
            AgentWebConfig.clearDiskCache(this)
            handler?.let {  handler ->
                if (currentUrl != null && currentUrl == url) {
                    agentWeb!!.webCreator.webView.reload()
                    handler.postDelayed({ mBinding.refreshLayout.stopRefresh() }, 150)
                } else {
                    agentWeb!!.urlLoader.loadUrl(
                        url
                    )
                    handler.postDelayed({ mBinding.refreshLayout.stopRefresh() }, 150)
                }
            }

        }

    }

    override fun onDestroy() {
        if (agentWeb != null) {
            agentWeb!!.webLifeCycle.onDestroy()
        }
        super.onDestroy()
    }

    companion object
}
