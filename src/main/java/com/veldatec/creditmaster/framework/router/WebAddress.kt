/*
 * Holds hash-fragment routes of web pages as string constants, to be joined onto a page address.
 * Every route except ESTIMATE_INDEX starts with #/.
 */
package com.veldatec.creditmaster.framework.router

class WebAddress {
    companion object {
        const val SIGN_IN = "#/signin"//登录页面
        const val AUDIT = "#/audit"
        const val ADD_BANK_CARD = "#/addBankCard"//添加银行卡
        const val MIDDLE_PAGE = "#/middlePage"
        const val WRITE_INFO = "#/writeInfo"
        const val BASE_INFO_USE_AUTH = "#/baseInfoUseAuth"//基本信息授权
        const val ADD_CONTACTS = "#/addContacts"//添加联系人
        /**
         * Same route as ESTIMATEINDEX but with a leading slash. The two give different addresses
         * when joined to a base, so pick the one that matches how that base ends.
         */
        const val ESTIMATE_INDEX = "/#/estimateIndex"//我要评估
        const val ESTIMATEINDEX = "#/estimateIndex"//我要评估

        /**
         * Same #/ form as the routes above.
         */
        const val PAYBA = "#/payba"
        const val MEMBERS = "#/members"
        const val INFO_REVIEW = "#/infoReview"
        const val USER_AGREEMENT = "#/userAgreement"
        const val PRIVACY_AGREEMENT = "#/privacyAgreement"
        const val DISCLAIMER = "#/disclaimer"
        const val ADD_BANK_NOTICE = "#/addBankNotice"
        const val MEMBER_DETAILS="#/memberDetails"
        const val VIP_SERVE="#/vipServe"
        const val SEVER_AGREEMNET="#/severAgreemnet"
        const val REDPACK_LIST="#/redpacklist"
        const val VIP_AGREEMENT="#/VIPAgreement"
    }
}
