/*
 * Holds app configuration delivered by the server as one process-wide object, and turns a JSON
 * list of key/value entries into typed settings. A caller passes the response text to setInstance
 * on the shared instance. Each entry in the "data" array is matched by confKey against a Config
 * value, and its confValue is parsed with Gson into one of the nested types; two of them pass
 * through AESOperator.decrypt first. Results go into mutable fields that other code reads later,
 * so a field whose entry never arrived stays null. The domain entry also writes Env.DOMAIN_H5_URL
 * as a side effect.
 */
package com.veldatec.creditmaster.framework.model

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.veldatec.creditmaster.framework.config.Env
import com.veldatec.creditmaster.utils.AESOperator
import kotlin.LazyThreadSafetyMode
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The private constructor leaves the companion's instance as the only way to get an object.
 */
class ServiceConfig private constructor() {

    var id: Int = 0                                                         // id
    var title: String? = null                                               // 标题
    var confKey: String? = null                                             // key
    var confValue: String? = null                                           // value
    var remark: String? = null                                              // 备注
    var createTime: String? = null                                          // 创建时间
    var updateTime: String? = null                                          // 修改时间

    // common
    var appId: String? = null
    var subjectConfig: AppSubjectConfig? = null
    var updateConfig: AppUpdateConfig? = null
    var screenConfig: AppScreenConfig? = null
    var uploadConfig: UploadConfig? = null
    var appPopupConfig: AppPopupConfig? = null
    var refundImgConfig: RefundImgConfig? = null
    var appDomain: AppDomain? = null


    // 配置 config
    var imgApp: AppImg? = null
    var appSkin: AppSkin? = null
    var itemTypes: List<ItemType>? = null
    var taobaoConfig: TaobaoConfig? = null
    var appThirdConfig: AppThirdConfig? = null
    var indexActInfo: IndexActInfo? = null

    companion object {
        /**
         * The lock only makes creation happen once, on first access; the fields are not guarded,
         * and each setInstance call writes over them.
         */
        val instance: ServiceConfig by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ServiceConfig()
        }
    }

    /**
     * Expects text shaped like {"data":[{"confKey":...,"confValue":...}, ...]} and fills only the
     * fields whose keys appear in it.
     */
    fun setInstance(strJson: String?) {
        try {
            val gson = Gson()

            val jsonObject = JSONObject(strJson)
            // If "data" is missing or is not an array, a JSONException is thrown and caught below,
            // so no field changes.
            val jsonArray = jsonObject.getJSONArray("data")

            for (i in 0 until jsonArray.length()) {

                // optString does not throw when confKey is absent, whereas the getString on the
                // next line does.
                val key = jsonArray.getJSONObject(i).optString("confKey")
                // A missing confValue throws, and because the try wraps the whole loop, every
                // later entry is skipped while earlier assignments stay.
                val value = jsonArray.getJSONObject(i).getString("confValue")

                // The first matching branch wins and unknown keys are ignored; if a key repeats,
                // the later entry overwrites the earlier one.
                when {
                    key == Config.Main.value -> // 主配置
                        subjectConfig = gson.fromJson<AppSubjectConfig>(value, AppSubjectConfig::class.java)
                    key == Config.Update.value -> // 升级配置
                        updateConfig = gson.fromJson<AppUpdateConfig>(value, AppUpdateConfig::class.java)
                    key == Config.Screen.value -> // 屏保图配置
                        screenConfig = gson.fromJson<AppScreenConfig>(value, AppScreenConfig::class.java)
                    key == Config.Upload.value -> // 上传图配置
                        uploadConfig = gson.fromJson<UploadConfig>(value, UploadConfig::class.java)
                    key == Config.Popup.value -> // 首页提示弹窗广告
                        appPopupConfig = gson.fromJson<AppPopupConfig>(value, AppPopupConfig::class.java)
                    key == Config.Refund.value -> // 退款图片资料配置
                        refundImgConfig = gson.fromJson<RefundImgConfig>(value, RefundImgConfig::class.java)
                    key == Config.Domain.value -> { // domain
                        appDomain = gson.fromJson<AppDomain>(value, AppDomain::class.java)
                        // Gson can return null, for example for a confValue of "null", so the
                        // field is checked before use.
                        if (appDomain != null) {
                            // isEmpty treats null as empty too, so a blank h5Name leaves the
                            // earlier Env value in place.
                            if (!TextUtils.isEmpty(appDomain!!.h5Name)) {
                                Env.DOMAIN_H5_URL = appDomain!!.h5Name
                            }
                        }
                    }
                    key == Config.Img.value -> // 图片地址
                        imgApp = gson.fromJson(jsonArray.getJSONObject(i).toString(), AppImg::class.java)
                    key == Config.Third.value -> // 第三方配置解密
                        appThirdConfig = gson.fromJson<AppThirdConfig>(AESOperator.decrypt(jsonArray.getJSONObject(i).getString("confValue")), AppThirdConfig::class.java)
                    key == Config.Skin.value -> // 皮肤
                        appSkin = gson.fromJson<AppSkin>(jsonArray.getJSONObject(i).getString("confValue"), AppSkin::class.java)
                    key == Config.Item.value -> { // 商品分类
                        val content = jsonArray.getJSONObject(i).getString("confValue")
                        // The anonymous TypeToken subclass keeps the List<ItemType> type argument
                        // that erasure would drop, so the elements come out as ItemType objects
                        // rather than generic maps.
                        val listType = object : TypeToken<List<ItemType>>() {

                        }.type
                        itemTypes = Gson().fromJson<List<ItemType>>(content, listType)
                    }
                    key == Config.TaoKe.value -> // 陶宝配置文件加密
                        taobaoConfig = gson.fromJson<TaobaoConfig>(AESOperator.decrypt(jsonArray.getJSONObject(i).getString("confValue")), TaobaoConfig::class.java)
                    key == Config.IndexInfo.value -> // 首页提现信息
                        indexActInfo = gson.fromJson<IndexActInfo>(jsonArray.getJSONObject(i).getString("confValue"), IndexActInfo::class.java)
                }
            }

        } catch (e: JSONException) {
            // Only JSONException is caught here; Gson's own parse exceptions are unchecked and
            // reach the caller.
            e.printStackTrace()
        }

    }


    /**
     * Built from the Main entry's confValue; the JSON names must match these property names.
     */
    data class AppSubjectConfig(
            val appName: String,
            val companyName: String,
            val kefuPhone: String,
            val openContacts: Boolean,
            val openEquity: Boolean
    )

    data class AppUpdateConfig(
            val forceUpdate: Boolean,
            val haveUpdate: Boolean,
            val link: String,
            val newVersion: String,
            val updateDes: String,
            val verifyState: Boolean
    )

    data class AppScreenConfig(
            val img: String,
            val link: String,
            val show: Boolean
    )

    /**
     * Here show is an Int, unlike the Boolean in AppScreenConfig, so this entry's JSON must carry
     * a number.
     */
    data class AppPopupConfig(
            val img: String,
            val link: String,
            val show: Int
    )

    data class RefundImgConfig(
            val bankState: Int,
            val handState: Int,
            val idCardState: Int,
            val productCount: Int
    )

    /**
     * Of these, only h5Name is copied out, into Env.DOMAIN_H5_URL.
     */
    data class AppDomain(
            val apiName: String,
            val h5Name: String,
            val mngName: String
    )

    class AppImg {
        var id: Int = 0
        var appId: String? = null
        var title: String? = null
        var confKey: String? = null
        /**
         * Gson sets fields directly without calling setters, so a JSON null can still land in the
         * backing field.
         */
        var confValue: String? = ""
            get() {
                // Null reads back as "", so callers never have to null-check confValue.
                return field ?: ""
            }
        var remark: String? = null
        var createTime: String? = null
        var updateTime: String? = null

    }

    /**
     * Nullable vars with defaults, so any property missing from the JSON stays null.
     */
    class UploadConfig {
        var domain: String? = null
        var uploadServer: String? = null
    }

    /**
     * Parsed from the Skin entry's confValue; colours and image addresses are kept as plain
     * strings exactly as received.
     */
    class AppSkin {
        var id: Int = 0
        var version: String? = null//配置版本
        var themeColor: String? = null//主色
        var themeFromColor: String? = null//主色从
        var themeToColor: String? = null//主色到
        var appIcon: String? = null//应用图标
        var appLogo: String? = null//应用logo
        var btnTitleColor: String? = null//按钮字体颜色
        var btnBackgroundFromColor: String? = null//按钮背景从色
        var btnBackgroundToColor: String? = null//按钮背景到色
        var memberInfoImg: String? = null
        var assessQuotaImg: String? = null          //测额背景图片
        var indexExtractImg: String? = null         //首页砍断上游背景图
        var appName: String? = null
        var goldName: String? = null
        var companyName: String? = null
        var androidDownUrl: String? = null          //下载地址（安卓
        var iosDownUrl: String? = null              //下载地址（苹果
        var interceptPopImg: String? = null

        var payPopImg: String? = null
        var icpInfo: String? = null
        var umengJs: String? = null
        var createTime: String? = null//创建时间
        var updateTime: String? = null//修改时间
    }

    class TaobaoConfig {
        var pid: String? = null
        var inviterCode: String? = null

    }

    class ItemType {
        var type: Int = 0
        var typeName: String? = null

    }

    class AppThirdConfig {
        var umengAndroid: String? = null
        var umengIos: String? = null
        var buglyAndroidAppid: String? = null
        var buglyAndroidAppkey: String? = null
        var buglyIosAppid: String? = null
        var buglyIosAppkey: String? = null
        var easemobAppkey: String? = null
        var easemobImServiceA: String? = null
        var easemobImServiceB: String? = null
        var easemobClientID: String? = null
        var easemobClientSecret: String? = null
        var easemobOrg: String? = null
        var easemobApplyName: String? = null
        var easemobRelationID: String? = null
        var easemobSkillGroupA: String? = null
        var easemobSkillGroupB: String? = null
    }

    class IndexActInfo {
        var title: String? = null
        var desc: String? = null
        /**
         * Nullable, so an entry without an amount leaves null rather than 0.0.
         */
        var amount: Double? = null

    }
}
