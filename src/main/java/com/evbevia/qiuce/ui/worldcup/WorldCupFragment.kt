/*
 * Shows a configured web address inside a tab, with pull-to-refresh, a refresh button and a share
 * button. initView reads the address and wires the controls, then calls loadPage. loadPage builds
 * the AgentWeb on its first call and afterwards re-navigates only while reloading is set. refresh
 * and switchTab reload that address. onDestroyView tears the web view down and clears agentWeb so
 * the next view builds a fresh one.
 */
package com.evbevia.qiuce.ui.worldcup

import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import app.click.ActionDispatcher
import app.click.BannerClickListener
import app.lifecycle.ObserverDispatcher
import com.just.agentweb.AgentWeb
import com.just.agentweb.AgentWebConfig
import com.just.agentweb.WebChromeClient
import jsbridge.DefaultWebSettings
import jsbridge.TabSwitchListener
import jsbridge.WebJsBridge
import net.gartario.kqd.R
import net.gartario.kqd.base.App
import net.gartario.kqd.base.BaseFragment
import net.gartario.kqd.data.local.UserManager
import net.gartario.kqd.databinding.FragmentWorldCupBinding
import net.gartario.kqd.ui.login.LoginActivity
import net.gartario.kqd.utils.MatchBannerInfoUtils
import refresh.callback.ScrollChecker

/**
 * The world cup page as a tab: the configured web page (worldcup.url, reloaded when a new sign
 * brings a new address), pull-to-refresh, and the WeChat share of the world cup. The page's
 * switchTab(0) asks for login, or refreshes once logged in.
 */
class WorldCupFragment :
    BaseFragment<WorldCupViewModel, FragmentWorldCupBinding>(R.layout.fragment_world_cup), TabSwitchListener {

    @JvmField
    var agentWeb: AgentWeb? = null

    @JvmField
    var url = ""

    /** Set while a new address must replace the page already shown. */
    @JvmField
    var reloading = false

    override fun initView() {
        url = MatchBannerInfoUtils.instance.worldcup?.url ?: ""
        mBinding.ivRefresh.setOnClickListener { refresh() }
        mBinding.ivShare.setOnClickListener(BannerClickListener.SHARE_BANNER)
        mBinding.refreshLayout.setRefreshWorldCupListener(ActionDispatcher(this, 0))
        mBinding.refreshLayout.setScrollChecker(object : ScrollChecker {
            // A pull is allowed only while the page sits at its top; with no AgentWeb yet, null ==
            // 0 is false, so no pull starts.
            override fun canScrollUp(view: View) = agentWeb?.webCreator?.webView?.scrollY == 0

            override fun canScrollDown(view: View) = false
        })
        loadPage()
    }

    override fun createObserve() {
        super.createObserve()
        App.appViewModel.loginSign.observe(viewLifecycleOwner, ObserverDispatcher(this, 1))
    }

    fun loadPage() {
        val web = agentWeb
        if (web == null) {
            // The WebView fills the container (-1 is MATCH_PARENT) and is built once per fragment
            // view.
            val builder = AgentWeb.with(requireActivity())
                .setAgentWebParent(mBinding.flWebContainer, FrameLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setWebChromeClient(object : WebChromeClient() {
                    override fun onReceivedTitle(view: WebView?, title: String?) {
                        super.onReceivedTitle(view, title)
                        // A null title is shown as empty text.
                        mBinding.tvTitle.text = title ?: ""
                    }
                })
                .setAgentWebWebSettings(DefaultWebSettings())
            agentWeb = builder.createAgentWeb().ready().go(url).apply {
                // The bridge gets this fragment as its TabSwitchListener, so the page's switchTab
                // calls arrive here.
                jsInterfaceHolder.addJavaObject(WebJsBridge(requireActivity(), this@WorldCupFragment))
            }
        } else if (reloading) {
            // An existing page is left as it is unless reloading asks for the new address.
            web.urlLoader.loadUrl(url)
        }
    }

    fun refresh() {
        // Before loadPage has built the AgentWeb there is nothing to refresh.
        val web = agentWeb ?: return
        val webView = web.webCreator.webView
        webView.stopLoading()
        AgentWebConfig.removeAllCookies()
        AgentWebConfig.clearDiskCache(requireContext())
        // If the page has navigated away, for example to a linked page, this returns it to url
        // rather than reloading the other page.
        if (webView.url == url) webView.reload() else web.urlLoader.loadUrl(url)
    }

    override fun switchTab(position: Int) {
        // Only position 0 is handled; any other position is ignored.
        if (position != 0) return
        if (UserManager.isLogin()) refresh() else LoginActivity.launch(requireContext(), 0)
    }

    override fun onDestroyView() {
        // The AgentWeb is destroyed before the reference is dropped, because a later view creation
        // builds a new one.
        agentWeb?.webLifeCycle?.onDestroy()
        agentWeb = null
        super.onDestroyView()
    }
}
