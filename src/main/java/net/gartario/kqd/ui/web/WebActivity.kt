/*
 * Shows a web page in an AgentWeb view whose address comes from one of four parcelable intent
 * extras. initView picks the address, builds the AgentWeb inside flWebContainer, loads the page
 * and registers a JavaScript bridge. The pause, resume and destroy callbacks then pass the
 * activity lifecycle on to that same AgentWeb, so initView must have run before them.
 */
package net.gartario.kqd.ui.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import com.just.agentweb.AgentWeb
import net.gartario.kqd.R
import net.gartario.kqd.base.BaseActivity
import net.gartario.kqd.data.bean.Article
import net.gartario.kqd.data.bean.Banner
import net.gartario.kqd.data.bean.CollectArticle
import net.gartario.kqd.data.bean.CollectUrl
import net.gartario.kqd.databinding.ActivityWebBinding
import jsbridge.TabSwitchListener
import jsbridge.WebJsBridge

class WebActivity : BaseActivity<WebViewModel, ActivityWebBinding>(R.layout.activity_web), TabSwitchListener {
    private lateinit var mAgentWeb: AgentWeb
    private var article:Article? = null
    private var collectArticle:CollectArticle? = null
    private var collectUrl:CollectUrl? = null
    private var banner:Banner? = null
    /**
     * Set in initView from whichever extra is present, and loaded by go() below.
     */
    private lateinit var mUrl:String
    /**
     * Only a banner supplies a title; for the other sources the header text stays empty.
     */
    private var mTitle:String = ""

    override fun initView(savedInstanceState: Bundle?) {

        intent.apply {
            article = getParcelableExtra("extra_article")
            collectArticle = getParcelableExtra("extra_collect_article")
            collectUrl = getParcelableExtra("extra_collect_url")
            banner = getParcelableExtra("extra_banner")

            // Extras are checked in a fixed order, so an article wins if several are sent. When
            // none of the first three is present a banner extra is required, since banner!! throws
            // otherwise.
            if (article != null) {
                mUrl = article!!.link
                val isFav = article!!.collect
            } else if (collectArticle != null) {
                mUrl = collectArticle!!.link
            } else if (collectUrl != null) {
                mUrl = collectUrl!!.link
            } else {
                mUrl = banner!!.url
                mTitle = banner!!.title
            }

        }

        mBinding.titleLayout.binding.tvTitle.text = mTitle
        // -1 by -1 is MATCH_PARENT in both directions, so the web view fills the container.
        val commonBuilder = AgentWeb
            .with(this)
            .setAgentWebParent(mBinding.flWebContainer, FrameLayout.LayoutParams(-1, -1))
            .useDefaultIndicator()
        commonBuilder.setWebChromeClient(WebActivityChromeClient())
        // The builder result is created, readied, then go() starts loading mUrl and returns the
        // AgentWeb kept for the lifecycle callbacks.
        val preAgentWeb = commonBuilder.createAgentWeb()
        preAgentWeb.ready()
        mAgentWeb = preAgentWeb.go(mUrl)

        //注入系统方法
        mAgentWeb.jsInterfaceHolder.addJavaObject(
            WebJsBridge(
                this,
                this,
            )
        )

    }

    override fun onDestroy() {
        mAgentWeb.webLifeCycle.onDestroy()
        super.onDestroy()
    }

    override fun onPause() {
        val webView = mAgentWeb.webCreator.webView
        if (webView != null) {
            webView.onPause()
            // pauseTimers affects every WebView in the process, so it is paired with resumeTimers
            // in onResume.
            webView.pauseTimers()
        }
        super.onPause()
    }

    override fun onResume() {
        val webView = mAgentWeb.webCreator.webView
        if (webView != null) {
            webView.onResume()
            webView.resumeTimers()
        }
        super.onResume()
    }



    companion object {
        /**
         * The extra key must match the one read in initView.
         */
        fun start(context: Context, article: Article) {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("extra_article", article)
            context.startActivity(intent)
        }

        fun startFromBanner(context: Context, banner: Banner) {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("extra_banner", banner)
            context.startActivity(intent)
        }
    }

    override fun switchTab(index: Int) {
    }
}
