// Stand-in for AgentWeb's AgentWebConfig (com.just.agentweb), which no registry serves: clears
// what web pages have stored.
package com.just.agentweb;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.WebView;

public final class AgentWebConfig {
    private AgentWebConfig() {
    }

    public static void removeAllCookies() {
        CookieManager.getInstance().removeAllCookies(null);
    }

    /** Clears the WebView cache that every WebView of the app shares (main thread). */
    public static void clearDiskCache(Context context) {
        new WebView(context).clearCache(true);
    }
}
