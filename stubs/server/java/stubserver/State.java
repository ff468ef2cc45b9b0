// Stand-in for the app's backend server: the in-memory state the stand-in serves from.
package stubserver;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class State {

    /** One app configuration entry (api/appConfigInfo). */
    public static final class ConfigEntry {
        public final int id;
        public final String title;
        public final String value;
        public final String createTime;
        public final String updateTime;

        ConfigEntry(int id, String title, String value, String time) {
            this.id = id;
            this.title = title;
            this.value = value;
            this.createTime = time;
            this.updateTime = time;
        }
    }

    /**
     * A user of the app, registered on the first login of a phone. Only the profile that several endpoint
     * groups read lives here; each group keeps its own per-user data, keyed by phone, in its own class.
     * Membership is only ever bought through billing, which answers unpaid: nothing here sets member.
     */
    public static final class User {
        public final String phone;
        public String nickname;
        public String headimgurl;
        public int sex;
        public boolean member;

        User(String phone) {
            this.phone = phone;
            this.nickname = "用户" + phone.substring(phone.length() - 4);
        }
    }

    /** phone -> user */
    public final Map<String, User> users = new ConcurrentHashMap<>();
    /** token -> phone */
    public final Map<String, String> tokens = new ConcurrentHashMap<>();

    /** Logs a phone in, registering it on first use, and hands out a new token for it. */
    public String login(String phone) {
        users.computeIfAbsent(phone, User::new);
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, phone);
        return token;
    }

    /** The user a token belongs to, or null for a missing or unknown token. */
    public User user(String token) {
        String phone = token == null ? null : tokens.get(token);
        return phone == null ? null : users.get(phone);
    }

    public static final String APP_ID = "qsqb";
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** Server address as the app sees it, e.g. http://127.0.0.1:9411. */
    public final String url;
    /** confKey -> entry, in the order the app asks for them. */
    public final Map<String, ConfigEntry> config = new LinkedHashMap<>();

    State(String url) {
        this.url = url;
        String files = url + "/files/";
        String appName = "贷款超市";
        String company = "本地网络科技有限公司";
        conf("app_subject_config", "主体配置", json("appName", appName, "companyName", company,
                "kefuPhone", "400-820-0000", "openContacts", true, "openEquity", true));
        conf("app_update_config", "升级配置", json("forceUpdate", false, "haveUpdate", true,
                "link", files + "app.apk", "newVersion", "4.2.0", "updateDes", "修复已知问题||优化借款流程", "verifyState", false));
        conf("app_screen_config", "闪屏配置", json("img", files + "screen.png", "link", "", "show", false));
        conf("upload_config", "上传配置", json("domain", url, "uploadServer", url + "/upload"));
        conf("app_popup_config", "首页弹窗", json("img", files + "popup.png", "link", "", "show", 0));
        conf("refund_img_config", "投诉图片配置", json("productCount", 3, "bankState", 1, "idCardState", 1, "handState", 0));
        conf("domain_name_config", "域名配置", json("apiName", url, "h5Name", url + "/h5/", "mngName", url));
        conf("img_code_state", "图形验证码开关", "0");
        conf("app_thrid_config", "第三方配置", ConfigCrypto.encrypt(json(
                "umengAndroid", "5f3c2a9e8b1d4e0012a7c6f1", "umengIos", "5f3c2aa18b1d4e0012a7c6f2",
                "buglyAndroidAppid", "3f8a2c91d7", "buglyAndroidAppkey", "b2e4c6a8-1d3f-4a5b-9c7e-0f1a2b3c4d5e",
                "buglyIosAppid", "7c1e9b3a25", "buglyIosAppkey", "e1f2a3b4-c5d6-4e7f-8a9b-0c1d2e3f4a5b",
                "easemobAppkey", "qsqb#kefuapp1098123", "easemobImServiceA", "kefuchannelimid_510231",
                "easemobImServiceB", "kefuchannelimid_510232", "easemobClientID", "YXA6qsqbClientId01",
                "easemobClientSecret", "YXA6qsqbClientSecret01", "easemobOrg", "qsqb",
                "easemobApplyName", "kefuapp1098123", "easemobRelationID", "1098123",
                "easemobSkillGroupA", "售前咨询", "easemobSkillGroupB", "会员服务")));
        conf("skin_config", "皮肤配置", json("id", 1, "version", "1.0.0",
                "themeColor", "#FF6A3D", "themeFromColor", "#FF8A4C", "themeToColor", "#FF5232",
                "appIcon", files + "icon.png", "appLogo", files + "logo.png", "btnTitleColor", "#FFFFFF",
                "btnBackgroundFromColor", "#FF8A4C", "btnBackgroundToColor", "#FF5232",
                "memberInfoImg", files + "member.png", "assessQuotaImg", files + "assess.png",
                "indexExtractImg", files + "extract.png", "appName", appName, "goldName", "金币",
                "companyName", company, "androidDownUrl", files + "app.apk", "iosDownUrl", "",
                "interceptPopImg", files + "intercept.png", "payPopImg", files + "pay.png",
                "icpInfo", "ICP备00000000号", "umengJs", "", "createTime", now(), "updateTime", now()));
        conf("item_type_config", "产品分类", StubServer.GSON.toJson(List.of(
                Map.of("type", 1, "typeName", "热门推荐"), Map.of("type", 2, "typeName", "新品上线"))));
        conf("taoke_account_config", "淘客配置", ConfigCrypto.encrypt(json(
                "pid", "mm_1098123_2210456_3320789", "inviterCode", "QSQB88")));
        conf("index_activ_info", "首页开通信息", json("title", "开通会员",
                "desc", "开通会员即享专属借款通道与拒就赔特权", "amount", 99.0));
    }

    public static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /** Sets one config entry; the app reads it on its next api/appConfigInfo. */
    public void conf(String key, String title, String value) {
        config.put(key, new ConfigEntry(config.size() + 1, title, value, now()));
    }

    /** A JSON object text from name/value pairs, in order. */
    static String json(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put((String) pairs[i], pairs[i + 1]);
        return StubServer.GSON.toJson(map);
    }
}
