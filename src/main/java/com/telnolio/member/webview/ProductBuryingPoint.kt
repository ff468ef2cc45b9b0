/*
 * Records a product visit and then opens that product's loan page. gotoLoan sends three requests
 * through JlhbHttpMethods: a page record, a product counter bump and a lianDen lookup. Only the
 * lianDen reply is used, and when it holds a link, that link is opened through h5Router with the
 * isLoan flag passed on.
 */
package com.telnolio.member.webview

import android.content.Context
import android.text.TextUtils
import com.obrevia.qishiqianbaoer.router.h5Router
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.LianDenRes
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.base.BaseResponse
import com.veldatec.creditmaster.retrofit.subscribers.ObserverOnNextListener
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver

fun gotoLoan(context: Context, productId: Int?, isLoan: Boolean) {

    val addPageRecordMap = HashMap<String, String>()
    addPageRecordMap["pageType"] = "3"
    JlhbHttpMethods.getInstance().addPageRecord(
        ProgressObserver(object : ObserverOnNextListener<BaseResponse<*>> {
            override fun onNext(response: BaseResponse<*>?) {
            }
        }, context, false), addPageRecordMap
    )

    val increaMap = HashMap<String, String>()
    // A null productId becomes the string "null" here, because Kotlin's toString on a nullable Int
    // does not throw.
    increaMap["productId"] = productId.toString()
    JlhbHttpMethods.getInstance().increa(
        ProgressObserver(object : ObserverOnNextListener<BaseResponse<*>> {
            override fun onNext(response: BaseResponse<*>?) {
            }
        }, context, false), increaMap
    )

    // Reuses increaMap, so lianDen is sent the same productId parameter.
    JlhbHttpMethods.getInstance().lianDen(
        ProgressObserver(object : ObserverOnNextListener<BaseResponse<LianDenRes>> {
            override fun onNext(responseBody: BaseResponse<LianDenRes>) {
                responseBody?.data?.let {
                    // A null or empty link ends the flow without navigating.
                    if (!TextUtils.isEmpty(it.link)) {
                        //跳转h5
                        h5Router(it.link, null, isLoan)
                    }
                }
            }
        }, context, false), increaMap
    )


}
