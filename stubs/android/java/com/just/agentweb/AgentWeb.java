// Stand-in for AgentWeb (com.just.agentweb): the builder puts an android.webkit.WebView into the given parent,
// applies the settings, the clients and the UI controller, keeps the error view hidden until the main frame fails to
// load, and loads the URL. The AgentWeb it hands back reaches the WebView, its JS bridge and its life cycle.
package com.just.agentweb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;

import org.json.JSONObject;

import java.lang.reflect.Method;

public class AgentWeb {

    public enum SecurityType {DEFAULT_CHECK, STRICT_CHECK}

    private final WebView webView;
    private final View errorView;
    private final SecurityType securityType;

    private AgentWeb(AgentBuilder b) {
        webView = new WebView(b.activity);
        securityType = b.securityType;
        b.settings.toSetting(webView);
        b.chromeClient.controller = b.uiController;
        b.webViewClient.agentWeb = this;
        b.webViewClient.interceptUnknown = b.interceptUnknown;
        webView.setWebChromeClient(b.chromeClient);
        webView.setWebViewClient(b.webViewClient);
        FrameLayout frame = new FrameLayout(b.activity);
        frame.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        errorView = b.errorView != null ? b.errorView : View.inflate(b.activity, b.errorLayout, null);
        View retry = b.errorClickId == -1 ? errorView : errorView.findViewById(b.errorClickId);
        if (b.errorView == null && retry != null) retry.setOnClickListener(v -> reload());
        errorView.setVisibility(View.GONE);
        frame.addView(errorView, new FrameLayout.LayoutParams(-1, -1));
        b.parent.addView(frame, b.layoutParams);
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    /**
     * Unlike AgentWeb, whose getters here hand back separate objects (a JsInterfaceHolder, an
     * IUrlLoader, a WebCreator, a WebLifeCycle and a JsAccessEntrace), each of these five getters
     * returns this AgentWeb itself, so every call goes straight to its own methods.
     */
    public AgentWeb getJsInterfaceHolder() {
        return this;
    }

    public AgentWeb getUrlLoader() {
        return this;
    }

    public AgentWeb getWebCreator() {
        return this;
    }

    public AgentWeb getWebLifeCycle() {
        return this;
    }

    public AgentWeb getJsAccessEntrace() {
        return this;
    }

    /** Adds the object as window.name; under STRICT_CHECK only an object with @JavascriptInterface methods. */
    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    public void addJavaObject(String name, Object object) {
        boolean exposed = securityType != SecurityType.STRICT_CHECK;
        for (Method m : object.getClass().getMethods()) exposed |= m.isAnnotationPresent(JavascriptInterface.class);
        if (!exposed) throw new IllegalArgumentException(name + " has no @JavascriptInterface method");
        webView.addJavascriptInterface(object, name);
    }

    public void reload() {
        errorView.setVisibility(View.GONE);
        webView.reload();
    }

    public void loadUrl(String url) {
        errorView.setVisibility(View.GONE);
        webView.loadUrl(url);
    }

    public WebView getWebView() {
        return webView;
    }

    /** Goes back in the page history; false when there is none. */
    public boolean back() {
        if (!webView.canGoBack()) return false;
        webView.goBack();
        return true;
    }

    public void onPause() {
        webView.onPause();
    }

    public void onResume() {
        webView.onResume();
    }

    public void onDestroy() {
        ((ViewGroup) webView.getParent()).removeView(webView);
        webView.destroy();
    }

    public void callJs(String js) {
        webView.evaluateJavascript(js.startsWith("javascript:") ? js.substring("javascript:".length()) : js, null);
    }

    /** Calls the page's function with the parameters as JS string literals. */
    public void quickCallJs(String method, String... params) {
        StringBuilder js = new StringBuilder(method).append('(');
        for (int i = 0; i < params.length; i++) js.append(i == 0 ? "" : ",").append(JSONObject.quote(params[i]));
        callJs(js.append(')').toString());
    }

    void showError() {
        errorView.setVisibility(View.VISIBLE);
    }

    public static final class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private IAgentWebSettings settings;
        private SecurityType securityType = SecurityType.DEFAULT_CHECK;
        private WebChromeClient chromeClient;
        private WebViewClient webViewClient;
        private AbsAgentWebUIController uiController;
        private View errorView;
        private int errorLayout;
        private int errorClickId = -1;
        private boolean interceptUnknown;
        private String url;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        /** This stand-in draws no progress indicator, so there is none to close. */
        public AgentBuilder closeIndicator() {
            return this;
        }

        public AgentBuilder setAgentWebWebSettings(IAgentWebSettings settings) {
            this.settings = settings;
            return this;
        }

        public AgentBuilder setSecurityType(SecurityType securityType) {
            this.securityType = securityType;
            return this;
        }

        public AgentBuilder setWebChromeClient(WebChromeClient client) {
            chromeClient = client;
            return this;
        }

        public AgentBuilder setWebViewClient(WebViewClient client) {
            webViewClient = client;
            return this;
        }

        public AgentBuilder setAgentWebUIController(AbsAgentWebUIController controller) {
            uiController = controller;
            return this;
        }

        public AgentBuilder setMainFrameErrorView(View view) {
            errorView = view;
            return this;
        }

        /** The error layout; a click on clickId (the whole view for -1) reloads. */
        public AgentBuilder setMainFrameErrorView(int layoutRes, int clickId) {
            errorLayout = layoutRes;
            errorClickId = clickId;
            return this;
        }

        /** Other apps are never opened: links to them are dropped when interceptUnkownUrl is set. */
        public AgentBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            return this;
        }

        public AgentBuilder interceptUnkownUrl() {
            interceptUnknown = true;
            return this;
        }

        /**
         * In AgentWeb, createAgentWeb and ready return a PreAgentWeb that go is then called on; in
         * this stub both return the builder unchanged, and the AgentWeb is only made in go.
         */
        public AgentBuilder createAgentWeb() {
            return this;
        }

        public AgentBuilder ready() {
            return this;
        }

        public AgentWeb go(String url) {
            AgentWeb web = new AgentWeb(this);
            web.loadUrl(url);
            return web;
        }
    }
}
