/*
 * Asks the server which step of the loan or member flow the user has reached, then opens the
 * matching screen through ARouter or h5Router. The overloads funnel into the three-argument
 * version. A response is acted on only when its code is 200 and its data equals one of the listed
 * step strings; anything else does nothing. When an activity is passed, most branches finish it
 * after navigating, so it leaves the back stack. A markStr of "joinMember" sends two steps to the
 * estimateIndex H5 page instead.
 */
package com.telnolio.member.router

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter
import com.obrevia.qishiqianbaoer.router.h5Router
import com.veldatec.creditmaster.framework.app.App
import com.veldatec.creditmaster.framework.event.EventOrigin
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.base.BaseResponse
import com.veldatec.creditmaster.retrofit.subscribers.ObserverOnNextListener
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver

/**
 * With no origin, no activity and an empty markStr, no origin is recorded, nothing is finished and
 * the "joinMember" branches are never taken.
 */
fun checkApply() {
    checkApply(null, null, "")
}

/**
 * This records the origin on success but never finishes a screen.
 */
fun checkApply(eventOrigin: String?) {
    checkApply(eventOrigin, null, "")
}

fun checkApply(eventOrigin: String?, activity: Activity?, markStr: String?) {
    // The ProgressObserver gets the application context from App, not the activity. Only onNext is
    // overridden here.
    JlhbHttpMethods.getInstance().checkApply(ProgressObserver(object : ObserverOnNextListener<BaseResponse<String>> {
        override fun onNext(t: BaseResponse<String>) {
            // Codes other than 200 are ignored.
            when (t.code) {
                200 -> {
                    // The origin is stored only on success and before any navigation call, so a
                    // failed check leaves the previous origin in place.
                    eventOrigin?.let {
                        EventOrigin.setOrigin(it)
                    }
                    // Matching is exact and case-sensitive. A null or unlisted data value opens
                    // nothing and leaves the activity running.
                    when (t.data) {
                        "memberIndex" -> {//会员首页
                            ARouter.getInstance().build("/web/common").withString("url", "#/vipServe")
                                .navigation()
                            activity?.finish()
                        }

                        "showLoanResult" -> {//审核中
                            // The literal is on the left, so a null markStr simply compares false.
                            // In this branch the activity is not finished in either case.
                            if ("joinMember" == markStr) {
                                h5Router("/#/estimateIndex")
                            } else {
                                h5Router("#/infoReview")
                            }
                        }

                        "loanShop" -> {//商品列表
                            ARouter.getInstance().build("/main/loan").withInt("type", 1).navigation()
                            activity?.finish()
                        }

                        "bindBankCard" -> {//绑卡
                            ARouter.getInstance().build("/web/common").withString("url", "#/addBankCard")
                                .navigation()
                            activity?.finish()
                        }

                        "refundApprove" -> {//还款审批
                            ARouter.getInstance().build("/web/common").withString("url", "#/audit").navigation()
                            activity?.finish()
                        }

                        "realAuth" -> {//实人认证
                            ARouter.getInstance().build("/qishiqianbaoer/verified").navigation()
                            activity?.finish()
                        }

                        "addLoanInfo" -> {//补充资料
                            // Like "showLoanResult", this branch never finishes the activity, so
                            // the caller stays under the opened screen.
                            if ("joinMember" == markStr) {
                                h5Router("/#/estimateIndex")
                            } else {
                                ARouter.getInstance().build("/auth/info").navigation()
                            }
                        }
                        "addPerson" -> {//添加联系人
                            ARouter.getInstance().build("/web/common").withString("url", "#/addContacts").navigation()
                            activity?.finish()
                        }
                        "openMember" -> {//开通会员
                            // This opens the same "#/estimateIndex" fragment through
                            // "/web/common", while the "joinMember" branches reach it through
                            // h5Router.
                            ARouter.getInstance().build("/web/common").withString("url", "#/estimateIndex").navigation()
                            activity?.finish()
                        }
                    }
                }
            }
        }
    }, App.getContext(), false))
}
