// Stand-in for AgentWeb's IAgentWebSettings (com.just.agentweb): settings applied to the WebView AgentWeb makes.
package com.just.agentweb;

import android.webkit.WebView;

public interface IAgentWebSettings {

    IAgentWebSettings toSetting(WebView webView);
}
