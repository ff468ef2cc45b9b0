// Stand-in for AgentWeb's WebViewClient (com.just.agentweb): shows the error view when the main frame fails to load
// and drops links that aren't http(s) when unknown URLs are intercepted.
package com.just.agentweb;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

public class WebViewClient extends android.webkit.WebViewClient {
    AgentWeb agentWeb;
    boolean interceptUnknown;

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (request.isForMainFrame() && agentWeb != null) agentWeb.showError();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String scheme = request.getUrl().getScheme();
        return interceptUnknown && !"http".equals(scheme) && !"https".equals(scheme);
    }
}
