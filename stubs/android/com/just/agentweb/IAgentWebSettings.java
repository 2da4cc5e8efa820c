// Stand-in for AgentWeb's settings interface (com.just.agentweb), which no registry serves: sets
// up the WebView that AgentWeb creates (JavaScript, storage, cache...).
package com.just.agentweb;

import android.webkit.WebView;

public interface IAgentWebSettings {
    void toSetting(WebView webView);
}
