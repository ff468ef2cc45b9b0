// Stand-in for AgentWeb's AgentWebConfig (com.just.agentweb): cookies through the system CookieManager.
package com.just.agentweb;

import android.webkit.CookieManager;

public class AgentWebConfig {

    public static void syncCookie(String url, String cookie) {
        CookieManager manager = CookieManager.getInstance();
        manager.setCookie(url, cookie);
        manager.flush();
    }

    /** The cookies sent to the url as "a=1; b=2", or "" for none. */
    public static String getCookiesByUrl(String url) {
        String cookies = CookieManager.getInstance().getCookie(url);
        return cookies == null ? "" : cookies;
    }
}
