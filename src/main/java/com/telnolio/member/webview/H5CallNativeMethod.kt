/*
 * Exposes static entry points that route web page requests to native actions. jumpNativeWeb turns
 * a JSON string into a navigation to the in-app web screen registered at "/web/common" through
 * ARouter, and passes the target address as the "url" extra.
 */
package com.telnolio.member.webview

import com.alibaba.android.arouter.launcher.ARouter
import org.json.JSONException
import org.json.JSONObject

class H5CallNativeMethod {

    companion object {
        fun goBack() {

        }

        fun close() {

        }

        fun setNavBar() {

        }

        fun redPacketDrawResultsFunc() {

        }

        fun jumpNativeWeb(router: String?) {
            val jsonObject: JSONObject
            try {
                jsonObject = JSONObject(router)

                var jumpUrl: String
                // A jumpURL starting with "http" is used as is, while anything else, such as
                // "order/list", becomes "/#order/list". A missing key or malformed JSON goes to
                // the catch block, so nothing opens.
                jumpUrl = if (jsonObject.getString("jumpURL").startsWith("http")) {
                    jsonObject.getString("jumpURL")
                } else {
                    "/#${jsonObject.getString("jumpURL")}"
                }
                ARouter.getInstance()
                    .build("/web/common")
                    .withString("url", jumpUrl)
                    .navigation()
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        fun jumpNative(router: String) {

        }

        fun threeGoback() {

        }

        fun toBankList() {

        }

        fun jumpAliPay() {

        }
    }
}
