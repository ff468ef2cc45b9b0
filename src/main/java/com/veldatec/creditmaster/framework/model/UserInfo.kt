package com.veldatec.creditmaster.framework.model

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.tencent.mmkv.MMKV
import com.veldatec.creditmaster.framework.config.LocalStorageKey

/**
 *    desc   : 用户基本信息
 *
 * The logged-in user: a process singleton and also the data of api/user/info.
 * Token, phone, username, member state and bind-bank state are kept in MMKV, so a restart stays
 * logged in; getInstance therefore needs MMKV.initialize to have run.
 * The no-argument constructor is Gson's: a parsed object reads nothing from MMKV.
 */
class UserInfo private constructor() {

    var token: String? = null
        set(value) {
            field = value
            MMKV.defaultMMKV().encode(LocalStorageKey.USER_TOKEN, value)
        }
    var phone: String? = null
        set(value) {
            field = value
            MMKV.defaultMMKV().encode(LocalStorageKey.USER_PHONE, value)
        }
    var username: String? = null
        set(value) {
            field = value
            MMKV.defaultMMKV().encode(LocalStorageKey.USER_NAME, value)
        }
    var nickname: String? = null
        private set
    var headimgurl: String? = null
    var sex: Int = 0//1: 先生 其他: 女士
        private set
    @SerializedName("memberState")
    var isMemberState: Boolean = false
        private set
    var loanState: Int = 0//1: 只展示滚动列表
        private set
    @SerializedName("bindBankState")
    var isBindBankState: Boolean = false
        private set
    var realAuthInfo: RealAuthInfo? = null
        private set
    var loanMemberInfo: LoanMemberInfo? = null//不为空且非会员: 会员已到期
        private set
    var equityMemberInfo: EquityMemberInfo? = null
        private set
    var showRBDialog: Long = 0//红包提示不再弹出的截止时间

    val isLogin: Boolean
        get() = !TextUtils.isEmpty(token)

    /**
     * Restores the persisted fields.
     */
    private constructor(mmkv: MMKV) : this() {
        token = mmkv.decodeString(LocalStorageKey.USER_TOKEN, "")
        phone = mmkv.decodeString(LocalStorageKey.USER_PHONE, "")
        username = mmkv.decodeString(LocalStorageKey.USER_NAME, "")
        isMemberState = mmkv.decodeBool(LocalStorageKey.USER_MEMBER_STATE)
        isBindBankState = mmkv.decodeBool(LocalStorageKey.USER_BINDBANK_STATE)
    }

    /**
     * Makes the server object the shared instance. It keeps the current token, and the current
     * phone and username when the server sends none. null is ignored.
     */
    fun setInstance(info: UserInfo?) {
        if (info == null) {
            return
        }
        synchronized(UserInfo::class.java) {
            val old = getInstance()
            info.token = old.token
            if (TextUtils.isEmpty(info.phone)) {
                info.phone = old.phone
            }
            if (TextUtils.isEmpty(info.username)) {
                info.username = old.username
            }
            instance = info
            info.save()
        }
    }

    /**
     * Logout: empties every field of this object and the persisted values.
     */
    fun clean() {
        token = null
        phone = null
        username = null
        nickname = null
        headimgurl = null
        sex = 0
        isMemberState = false
        loanState = 0
        isBindBankState = false
        realAuthInfo = null
        loanMemberInfo = null
        equityMemberInfo = null
        showRBDialog = 0
        save()
    }

    /**
     * A null text removes its key.
     */
    private fun save() {
        val mmkv = MMKV.defaultMMKV()
        mmkv.encode(LocalStorageKey.USER_TOKEN, token)
        mmkv.encode(LocalStorageKey.USER_PHONE, phone)
        mmkv.encode(LocalStorageKey.USER_NAME, username)
        mmkv.encode(LocalStorageKey.USER_MEMBER_STATE, isMemberState)
        mmkv.encode(LocalStorageKey.USER_BINDBANK_STATE, isBindBankState)
    }

    class RealAuthInfo {
        var realName: String? = null
            private set
        var idCard: String? = null
            private set
    }

    /**
     * Only tested for null; its content is not read.
     */
    class LoanMemberInfo

    class EquityMemberInfo {
        var memberEndtime: String? = null
            private set
    }

    companion object {
        @Volatile
        private var instance: UserInfo? = null

        @JvmStatic
        fun getInstance(): UserInfo {
            return instance ?: synchronized(UserInfo::class.java) {
                instance ?: UserInfo(MMKV.defaultMMKV()).also { instance = it }
            }
        }
    }
}
