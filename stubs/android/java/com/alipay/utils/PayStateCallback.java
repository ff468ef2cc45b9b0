// Stand-in for the Alipay payment helper's callback (com.alipay.utils, a private module of the app's maker).
package com.alipay.utils;

public interface PayStateCallback {

    void onPaySuccess(String describe);

    void onPayFailed(String describe);

    void onPayWatting(String describe);
}
