/*
 * Chrome client for WebActivity; its title callback only passes through to AgentWeb's default.
 */
package net.gartario.kqd.ui.web

import android.webkit.WebView
import com.just.agentweb.WebChromeClient

class WebActivityChromeClient: WebChromeClient() {
    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
    }
}
