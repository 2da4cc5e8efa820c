package net.gartario.kqd.ui.web

import android.webkit.WebView
import x6.m0_2

class WebActivityChromeClient: m0_2() {
    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
    }
}
