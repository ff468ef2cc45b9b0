/*
 * Starts the application process. It sets up crash handling, routing, key-value storage and
 * cookies, then requests a server configuration and initializes Bugly, HuanUtils and Umeng from
 * the request's callbacks. A successful response is stored in the ServiceConfig singleton first,
 * so initBugly and initUM can prefer server-supplied app ids over their defaults. A read failure
 * or request error runs the same three initializers with whatever ServiceConfig already holds.
 * Activity lifecycle callbacks clear a shared click timestamp and report page starts and ends to
 * Umeng, and JPush is set up at the end of onCreate.
 */
package com.obrevia.qishiqianbaoer.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cat.ereza.customactivityoncrash.config.CaocConfig;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.obrevia.qishiqianbaoer.jpush.JPushManager;
import com.sydedex.kefu.HuanUtils;
import com.veldatec.creditmaster.framework.app.App;
import com.veldatec.creditmaster.framework.config.Env;
import com.veldatec.creditmaster.framework.model.ServiceConfig;
import com.veldatec.creditmaster.framework.model.UserInfo;
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods;
import com.veldatec.creditmaster.retrofit.subscribers.ObserverListener;
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver;
import com.veldatec.creditmaster.utils.AppUtils;
import com.veldatec.creditmaster.utils.ClickDelayedUtil;
import com.veldatec.creditmaster.utils.LaunchModeUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * Application subclass whose onCreate runs once per process, before any activity of the process is
 * created.
 */
public class LaunchApp extends App {

    @Override
    public void onCreate() {
        // Lets the parent App class finish its own onCreate before any of the SDKs below are set
        // up.
        super.onCreate();
        // Runs first so the crash-handler configuration, which switches that handler off, is
        // applied before the later steps.
        initCustomActivityOnCrash();
        initARouter();
        MMKV.initialize(this);
        LaunchModeUtils.getInstance().markOpenApp(this);

        UserInfo.getInstance();
        Env.getInstance(getApplicationContext());
        // Lets WebViews in this process store and send cookies.
        CookieManager.getInstance().setAcceptCookie(true);
        // 获取服务端配置后初始化其他SDK（失败时使用默认配置初始化）
        JlhbHttpMethods.getInstance().getConfigInfo(new ProgressObserver<>(new ObserverListener<ResponseBody>() {
            // Receives the raw config response. The three initializers run here, not right after
            // the request, so that they can read the ids the response carries.
            @Override
            public void onNext(ResponseBody responseBody) {
                // With a null body, nothing in this branch runs, so Bugly, HuanUtils and Umeng
                // stay uninitialized. An IOException from string() falls back to the default init.
                if (responseBody != null) {
                    try {
                        // ResponseBody.string() reads the whole body and consumes it, so the text
                        // is read once and kept in mContent.
                        String mContent = responseBody.string();
                        // Must come before initBugly and initUM, which read getAppThirdConfig on
                        // this singleton for server-supplied app ids.
                        ServiceConfig.Companion.getInstance().setInstance(mContent);
                        initBugly();
                        HuanUtils.getInstance().init(LaunchApp.this);
                        initUM();

                        // Skin images are fetched only when the config has an appSkin and a
                        // non-empty URL. Each is preloaded with DiskCacheStrategy.DATA, so the
                        // downloaded source data sits in Glide's disk cache for a later load of
                        // the same URL.
                        if (ServiceConfig.Companion.getInstance().getAppSkin() != null) {
                            if (!TextUtils.isEmpty(ServiceConfig.Companion.getInstance().getAppSkin().getIndexExtractImg())) {
                                Glide.with(LaunchApp.this)
                                        .load(ServiceConfig.Companion.getInstance().getAppSkin().getIndexExtractImg())
                                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA))
                                        .preload();
                            }

                            if (!TextUtils.isEmpty(ServiceConfig.Companion.getInstance().getAppSkin().getInterceptPopImg())) {
                                Glide.with(LaunchApp.this)
                                        .load(ServiceConfig.Companion.getInstance().getAppSkin().getInterceptPopImg())
                                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA))
                                        .preload();
                            }
                        }

                    } catch (IOException e) {
                        // Reading the body failed before setInstance ran, so the initializers
                        // below see no fresh config and use earlier ServiceConfig values or their
                        // defaults.
                        e.printStackTrace();
                        initBugly();
                        HuanUtils.getInstance().init(LaunchApp.this);
                        initUM();
                    }
                }
            }

            @Override
            public void onError() {
                // The request itself failed; the same three initializers run as on the success
                // path, but without a new config.
                initBugly();
                HuanUtils.getInstance().init(LaunchApp.this);
                initUM();
            }

            // Nothing to do on completion; all setup happens in onNext or onError.
            @Override
            public void onComplete() {

            }
        }, this, false));

        registerActivityLifecycleCallbacks(new CustomActivityLifecycleCallbacks());
        initJPush();
    }

    /**
     * 初始化bugly
     */
    private void initBugly() {
        String packageName = getPackageName();
        //获取当前进程名
        String processName = AppUtils.getProcessName(android.os.Process.myPid());
        //设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(getApplicationContext());
        // Crash reports are uploaded only from the main process. With package "a.b", process "a.b"
        // gives true and "a.b:push" gives false. A process name that cannot be found (null) also
        // gives true.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));

        CrashReport.setIsDevelopmentDevice(getApplicationContext(), false);
        String buglyAppId = AppUtils.getAppMetaData(LaunchApp.this, "BUGLY_APPID");
        // The manifest BUGLY_APPID is the default. Only a null server value keeps it, so an empty
        // string from the server still replaces it.
        String dynamicBuglyAppId=buglyAppId;
        // 优先使用服务端下发的appid
        if (ServiceConfig.Companion.getInstance() != null && ServiceConfig.Companion.getInstance().getAppThirdConfig() != null
                && ServiceConfig.Companion.getInstance().getAppThirdConfig().getBuglyAndroidAppid()!=null) {
            dynamicBuglyAppId=ServiceConfig.Companion.getInstance().getAppThirdConfig().getBuglyAndroidAppid();
        }
        CrashReport.initCrashReport(getApplicationContext(), dynamicBuglyAppId, false, strategy);
        // Every install reports the same fixed user id.
        CrashReport.setUserId("R_");
    }

    /**
     * 崩溃后重启APP的功能，当前关闭
     */
    private void initCustomActivityOnCrash() {
        CaocConfig.Builder.create()
                .enabled(false) //If set to false, CustomActivityOnCrash will be disabled and not installed (all calls will be ignored)
                .apply();
    }

    private void initARouter() {
        ARouter.init(this);
    }

    private void initUM() {
        // With a server-supplied Umeng key, the five-argument init uses that key with channel
        // "Android_fenfa". Otherwise the overload without an app key is used, which takes the key
        // and channel from manifest meta-data.
        if (ServiceConfig.Companion.getInstance() != null && ServiceConfig.Companion.getInstance().getAppThirdConfig() != null
                && ServiceConfig.Companion.getInstance().getAppThirdConfig().getUmengAndroid()!=null) {
            UMConfigure.init(this, ServiceConfig.Companion.getInstance().getAppThirdConfig().getUmengAndroid(), "Android_fenfa", UMConfigure.DEVICE_TYPE_PHONE, null);
        } else {
            UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
        }
        UMConfigure.setLogEnabled(true);

        MobclickAgent.setScenarioType(getApplicationContext(), MobclickAgent.EScenarioType.E_UM_NORMAL);

        // 关闭Activity页面时长自动采集，页面统计在生命周期回调中手动处理
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);

        MobclickAgent.setDebugMode(false);
    }


    private void initJPush() {
        // A new JPushManager is created here and used only for this one init call.
        JPushManager jPushManager = new JPushManager(LaunchApp.this);
        jPushManager.initJPush();
        Log.d("LaunchApp", "registrationID：" + JPushInterface.getRegistrationID(LaunchApp.this));
    }
    /**
     * Receives callbacks for every activity in the process. onActivityResumed and onActivityPaused
     * bracket each visible period with Umeng page and session calls.
     */
    private class CustomActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            // Clears the static last-click time whenever any activity is created, so no click time
            // from an earlier screen carries into the new one.
            ClickDelayedUtil.lastClickTime = 0L;
        }
        @Override
        public void onActivityStarted(@NonNull Activity activity) {}
        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            // The page name is the activity's local class name. onActivityPaused passes the same
            // string, so each onPageStart pairs with its onPageEnd.
            MobclickAgent.onPageStart(activity.getLocalClassName());
            MobclickAgent.onResume(activity);
        }
        @Override
        public void onActivityPaused(@NonNull Activity activity) {
            MobclickAgent.onPageEnd(activity.getLocalClassName());
            MobclickAgent.onPause(activity);
        }
        @Override
        public void onActivityStopped(@NonNull Activity activity) {}
        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {}
        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {}
    }
}
