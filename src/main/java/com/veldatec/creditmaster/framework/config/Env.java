/*
 * Picks the backend domain once per process from the app's ENV meta-data and exposes it
 * statically. getInstance must first run with a non-null Context; until then getDomain returns an
 * empty string. An empty or NULL ENV falls back to development, where DEV_DOMAIN meta-data, if
 * present, replaces the default development domain.
 */
package com.veldatec.creditmaster.framework.config;

import android.content.Context;
import android.text.TextUtils;

import com.veldatec.creditmaster.utils.AppUtils;

public class Env {
    //环境
    private static final String ENV_PRODUCT = "PRODUCT";
    private static final String ENV_DEV = "DEV";
    private static final String ENV_INNER_DEV = "IDEV";
    private static final String ENV_SWITCH = "NULL";//开关关闭

    private static volatile Env instance = null;

    //域名
    private static final String DOMAIN_PRODUCT = "https://api.product.example";//正式环境域名
    private static final String DOMAIN_DEV = "http://203.0.113.10:9411";//外部测试环境域名
    private String DomainName;

    /*             合约-Loan             */
    public static String DOMAIN_H5_URL = "http://203.0.113.20:9415/";//内部测试合约域名

    /**
     * Double-checked locking on the volatile field builds a single instance. A null Context before
     * construction yields null, and once built, later Context arguments are ignored.
     */
    public static Env getInstance(Context context) {
        if (instance == null) {
            if (context == null) {
                return null;
            }
            synchronized (Env.class) {
                if (instance == null) {
                    instance = new Env(context);
                }
            }
        }
        return instance;
    }

    //从构造方法分析后台域名
    private Env(Context context) {
        String env = AppUtils.getAppMetaData(context, "ENV");
        if (TextUtils.isEmpty(env) || ENV_SWITCH.equals(env)) {
            env = ENV_DEV;
        }
        // An ENV value other than the three known ones matches no case, so DomainName stays null
        // and getDomain returns null.
        switch (env) {
            case ENV_DEV:
                // Meta-data DEV_DOMAIN, where set, points the development domain at another server.
                String devDomain = AppUtils.getAppMetaData(context, "DEV_DOMAIN");
                DomainName = TextUtils.isEmpty(devDomain) ? DOMAIN_DEV : devDomain;
                break;
            case ENV_INNER_DEV:
                DomainName = DOMAIN_PRODUCT;
                break;
            case ENV_PRODUCT:
                DomainName = DOMAIN_PRODUCT;
                break;
        }
    }

    //静态方法可获取后台域名
    public static String getDomain() {
        if (instance == null) {
            return "";
        }
        return instance.DomainName;
    }

}
