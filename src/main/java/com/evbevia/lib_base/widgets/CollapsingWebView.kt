package com.evbevia.lib_base.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * The web view in the collapsing header of the match screens, where web live streams play.
 */
class CollapsingWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {

    init {
        @SuppressLint("SetJavaScriptEnabled")
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.mediaPlaybackRequiresUserGesture = false
    }

    /**
     * Loads the live page [url]; [buffering] shows until the page has loaded. A page made for
     * [pageWidth] x [pageHeight] pixels (both above 0) is scaled to fit this view's width.
     */
    fun loadLiveUrl(url: String, buffering: View, pageWidth: Int, pageHeight: Int) {
        webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                buffering.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                buffering.visibility = View.GONE
            }
        }
        if (pageWidth > 0 && pageHeight > 0 && width > 0) setInitialScale(100 * width / pageWidth)
        loadUrl(url)
    }
}
