/*
 * Constant key names for values the app keeps in local storage, covering the login token, account
 * and membership state, identity data and prompt flags. Each string equals its constant's name, so
 * a key reads the same in code and in stored data.
 */
package com.veldatec.creditmaster.framework.config;

public class LocalStorageKey {
    public static final String USER_TOKEN = "USER_TOKEN";

    /**
     * Lower-case key separate from USER_PHONE, so the two name different stored entries.
     */
    public static final String phone = "phone";
    public static final String USER_MEMBER_STATE = "USER_MEMBER_STATE";//会员权益状态 0: 未开通  1：认证中   2：服务中(亲情贷) 3：审核拒绝 4：服务暂停
    public static final String GET_SERVICE_TIMES = "GET_SERVICE_TIMES"; // 获值服务器时长间隔
    public static final String USER_PHONE = "USER_PHONE";//登录手机号
    public static final String USER_NAME = "USER_NAME";//用户名
    public static final String USER_BINDBANK_STATE = "USER_BINDBANK_STATE";//绑定银行卡状态：0-无绑定 1-已绑定
    public static final String USER_KEFU_DESC = "USER_KEFU_DESC";//用户客服微信
    public static final String J_PUSH_ALIAS = "J_PUSH_ALIAS"; // 极光推送的Alias别名
    public static final String USER_RED_PACKET_POPUP = "USER_RED_PACKET_POPUP";//是否已经弹出过领取红包弹框：0-未弹 1-已弹
    public static final String AUTH_USER_NAME = "AUTH_USER_NAME";//用户真实名
    public static final String AUTH_USER_IDCARD = "AUTH_USER_IDCARD";//用户身份证号码
    public static final String EASE_ID_CARD_INFO = "EASE_ID_CARD_INFO";//易亿身份证信息
    public static final String HOME_ALERT_DIALOG = "HOME_ALERT_DIALOG";//首页弹窗参数配置
    public static final String SHOW_NOTIFY_PERMISSION = "SHOW_NOTIFY_PERMISSION";   // 首页通知权限弹出
    public static final String SHOW_INTRO = "SHOW_INTRO";   // 激活说明第一次开启APP 说明
}
