// Stand-in for AgentWeb's WebChromeClient (com.just.agentweb): hands the page's alert() to the UI controller.
package com.just.agentweb;

import android.webkit.JsResult;
import android.webkit.WebView;

public class WebChromeClient extends android.webkit.WebChromeClient {
    AbsAgentWebUIController controller;

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        if (controller == null) return false;
        controller.onJsAlert(view, url, message);
        result.confirm();
        return true;
    }
}
