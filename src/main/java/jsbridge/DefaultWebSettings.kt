package jsbridge

import android.annotation.SuppressLint
import android.webkit.WebView
import com.just.agentweb.IAgentWebSettings

/**
 * Settings of the world cup pages: JavaScript (the pages call WebJsBridge) and DOM storage.
 */
class DefaultWebSettings : IAgentWebSettings {

    @SuppressLint("SetJavaScriptEnabled")
    override fun toSetting(webView: WebView) {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
    }
}
