// Stand-in for the Alipay payment helper (com.alipay.utils, a private module of the app's maker) as billing: there
// is no payment service here, so every payment answers unpaid, on the main thread as the real helper would.
package com.alipay.utils;

import android.app.Activity;

public class AliPayUtil {
    private final Activity activity;
    private final PayStateCallback callback;

    private AliPayUtil(Activity activity, PayStateCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public static AliPayUtil getInstance(Activity activity, PayStateCallback callback) {
        return new AliPayUtil(activity, callback);
    }

    public void startPay(String orderInfo) {
        activity.runOnUiThread(() -> callback.onPayFailed("支付未完成"));
    }
}
