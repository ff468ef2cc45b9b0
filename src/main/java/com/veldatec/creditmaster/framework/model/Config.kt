/*
 * Maps each configuration group to its string key, as Update to app_update_config, so the key is
 * read through value rather than the constant name.
 */
package com.veldatec.creditmaster.framework.model

enum class Config(val value: String) {
    Main("app_subject_config"),
    Update("app_update_config"),//更新配置
    Screen("app_screen_config"),//打开app闪屏
    Upload("upload_config"),
    Popup("app_popup_config"),
    Refund("refund_img_config"),//退款图片
    Domain("domain_name_config"),//域名配置
    Img("img_code_state"),//是否需要图形验证码
    Third("app_thrid_config"),
    Skin("skin_config"),//换肤配置
    Item("item_type_config"),//产品分类名称
    TaoKe("taoke_account_config"),
    /**
     * IndexInfo is the last of thirteen keys.
     */
    IndexInfo("index_activ_info")
}
