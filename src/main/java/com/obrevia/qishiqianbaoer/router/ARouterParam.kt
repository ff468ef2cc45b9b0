/*
 * Holds the route paths and extra keys used to build ARouter navigations between screens.
 */
package com.obrevia.qishiqianbaoer.router

class ARouterParam {
    companion object {

        /**
         * 登录页
         */
        const val LoginActivity = "/main/login"

        /**
         * 首页
         */
        const val MainActivity = "/main/home"

        /**
         * 产品列表
         */
        const val LoanListActivity = "/main/loan"
        /**
         * Extra key for the list type. The numeric branch of h5Router also uses "type", but it
         * builds a different path.
         */
        const val LoanListActivity_TYPE = "type"

        /**
         * H5页面
         */
        const val WebComActivity = "/web/common"
        /**
         * Key for the page address that is passed to the WebComActivity route.
         */
        const val WebComActivity_URL: String = "url"

        /**
         * H5页面
         */
        const val MyWebComActivity = "/web/common/my"
    }
}
