/*
 * Keeps one RetrofitManager per base URL in a static map: getInstance creates a manager on the
 * first lookup and returns the same object afterwards. The OkHttp client field is static, so all
 * managers share it.
 */
package com.valdeza.reach.network.httpclient;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

class RetrofitManager {
    private static final int TIMEOUT = 25;


    private static Map<String, RetrofitManager> managers = new HashMap<>();

    private static volatile OkHttpClient mOkHttpClient;
    private APIService mApiService;

    private boolean timeOut = false;

    public static RetrofitManager getInstance(String BASE_URL) {
        // Keys match by exact String equality, so URLs differing only by a trailing slash get
        // separate managers.
        RetrofitManager retrofitManager = managers.get(BASE_URL);
        if (retrofitManager == null) {
            retrofitManager = new RetrofitManager();
            managers.put(BASE_URL, retrofitManager);
        }
        return retrofitManager;
    }



}
