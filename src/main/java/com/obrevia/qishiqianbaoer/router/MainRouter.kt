package com.obrevia.qishiqianbaoer.router

import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.veldatec.creditmaster.framework.config.Env
import com.veldatec.creditmaster.framework.model.UserInfo
import com.veldatec.creditmaster.utils.ClickDelayedUtil
import java.util.regex.Pattern

/**
 * 路由跳转
 *
 * @param router 路由
 */
fun h5Router(router: String?) {
    h5Router(router, null, false)
}

/**
 * 路由跳转
 *
 * @param router 路由
 * @param v      view
 */
fun h5Router(router: String?, v: View?) {
    h5Router(router, v,false)
}

/**
 * 路由跳转
 *
 * @param router  路由
 * @param v       view
 * @param isLoan  是否网贷类型
 */
fun h5Router(router: String?, v: View?, isLoan: Boolean) {
    // When this returns false nothing else runs, even for a valid router.
    if (!ClickDelayedUtil.noDoubleClick(v)) {
        return
    }
    // Null, blank and "#" routers open nothing.
    if (router == null || TextUtils.isEmpty(router.trim()) || "#" == router) {
        return
    }
    var realRouter = h5Prefix(router)

    when {
        // Anything else left after h5Prefix is a bare number, e.g. "3" opens /taobao/product with
        // type 3.
        realRouter.startsWith("http") -> {
            ARouter.getInstance().build(ARouterParam.WebComActivity).withString(
                    ARouterParam.WebComActivity_URL,
                    realRouter).withBoolean("isLoan", isLoan).navigation()
        }
        else -> {
            try {
                // A value that is not an integer opens nothing, because the exception is caught
                // and ignored.
                val type = realRouter.toInt()
                // 注意：这里没有用到LoanListActivity
                ARouter.getInstance().build("/taobao/product").withInt("type", type).navigation()
            } catch (e: NumberFormatException) {
            }
        }
    }
}

/**
 * 路由跳转
 *
 * @param router       路由
 * @param v            view
 * @param needLogin    是否需要登录
 * @param needMem      是否需要会员
 */
fun h5Router(router: String?, v: View?, needLogin: Boolean?, needMem: Boolean?) {
    // A null flag counts as false. Login is checked first, so a logged-out user goes to login even
    // when membership is also required.
    if (needLogin?:false && !UserInfo.getInstance().isLogin) {
        ARouter.getInstance().build(ARouterParam.LoginActivity).navigation()
        return
    }
    if (needMem?:false && !UserInfo.getInstance().isMemberState) {
        return
    }
    h5Router(router, v, false)
}

/**
 * 路由处理
 *
 * @param url
 * @return
 */
fun h5Prefix(url: String): String {
    // Every branch uses the trimmed copy. For example,
    // "order/list" becomes Env.DOMAIN_H5_URL + "#/order/list", and "12" stays "12".
    val s = url.trim()
    when {
        s.startsWith("http") -> {
            return s
        }
        s.contains("#/")    -> {
            return Env.DOMAIN_H5_URL+s
        }
        !s.isStartWithNumber() -> {
            return Env.DOMAIN_H5_URL+"#/" + s
        }
        else -> {
            return s
        }
    }
}

/**
 * 正则判断是否以数字开头
 *
 * @return
 */
fun String.isStartWithNumber(): Boolean{
    val pattern = Pattern.compile("[0-9].*")
    // Only the first character is tested; on an empty string this[0] throws.
    val matcher = pattern.matcher("" + this[0])

    return matcher.matches()
}
