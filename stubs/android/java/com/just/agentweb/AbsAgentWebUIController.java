// Stand-in for AgentWeb's AbsAgentWebUIController (com.just.agentweb): the app's own UI for what a page asks of it.
package com.just.agentweb;

import android.webkit.WebView;

public abstract class AbsAgentWebUIController {

    /** The page called alert(message). */
    public abstract void onJsAlert(WebView view, String url, String message);
}
