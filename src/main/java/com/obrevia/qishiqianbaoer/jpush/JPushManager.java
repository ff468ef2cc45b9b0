/*
 * Wraps JPush startup, stop and resume, and sets the device alias and tags through a Handler.
 * setAliasAndTags posts a message, and the handler passes its AliasAndTagsInfo to
 * JPushInterface.setAliasAndTags together with mAliasCallback. On code 0 the callback stores the
 * alias in MMKV. On code 6002 it reposts the same request after 60 seconds, and for any other code
 * it only logs. The handler, callback and context are shared by every request made through one
 * instance.
 */
package com.obrevia.qishiqianbaoer.jpush;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.tencent.mmkv.MMKV;

import java.io.Serializable;
import java.util.Set;

public class JPushManager {

    private String TAG = "JPushManager";
    private Context context;

    /**
     * MMKV key under which saveAlias stores the last alias JPush accepted.
     */
    private final String KEY = "JpushConfig";

    public JPushManager(Context context) {
        this.context = context;
    }

    /**
     * 初始化
     */
    public void initJPush() {
        JPushInterface.setDebugMode(true);
        JPushInterface.init(context);
    }

    /**
     * 停止服务
     */
    public void stopJPush() {
        JPushInterface.stopPush(context);
    }

    /**
     * 开始服务
     */
    public void resumeJPush() {
        JPushInterface.resumePush(context);
    }

    /**
     * 别名+标签
     */
    public void setAliasAndTags(String alias, Set<String> tag) {
        // A null or empty alias ends the call with nothing sent, so this method never sets tags on
        // their own.
        if (TextUtils.isEmpty(alias)) {
            return;
        }

        AliasAndTagsInfo aliasAndTagsInfo = new AliasAndTagsInfo();
        aliasAndTagsInfo.setAlias(alias);
        aliasAndTagsInfo.setTag(tag);
        // Sending through mHandler gives first attempts and 6002 retries the same path, with the
        // retry only adding a delay.
        mHandler.sendMessage(
                mHandler.obtainMessage(MSG_SET_ALIAS,
                        aliasAndTagsInfo));
    }


    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch(code) {
                case 0://成功
                    Log.d(TAG, "Set tag and alias success");
                    saveAlias(alias);
                    break;
                case 6002://失败
                    Log.d(TAG, "Failed to set alias and tags due to timeout. Try again after 60s.");
                    //60秒后重试
                    AliasAndTagsInfo retryInfo = new AliasAndTagsInfo();
                    retryInfo.setAlias(alias);
                    retryInfo.setTag(tags);
                    // 1000 * 60 = 60000 ms. Each further 6002 schedules another attempt, so
                    // retries go on for as long as that code comes back.
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, retryInfo), 1000 * 60);
                    break;
                default:
                    String logs = "Failed with errorCode = " + code;
                    Log.d(TAG, logs);
            }
        }
    };

    private final static int MSG_SET_ALIAS = 1001;

    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every message is cast to AliasAndTagsInfo before what is checked, so anything sent
            // to this handler must carry one in obj.
            AliasAndTagsInfo aliasAndTagsInfo = (AliasAndTagsInfo) msg.obj;
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Log.d(TAG, "Set alias in handler.");
                    Log.e("ym", aliasAndTagsInfo.getAlias());
                    JPushInterface.setAliasAndTags(context, aliasAndTagsInfo.getAlias(), aliasAndTagsInfo.getTag(),
                            mAliasCallback);
                    break;
                default:
                    Log.d(TAG, "Unhandled msg - " + msg.what);
            }
        }
    };


    /**
     * 保存别名
     */
    private void saveAlias(String alias) {
        MMKV.defaultMMKV().encode(KEY, alias);
    }

    /**
     * 获取别名
     */
    private String getAlias(String alias) {
        // Returns the alias saved under KEY, or an empty string when none has been stored.
        return MMKV.defaultMMKV().decodeString(KEY, "");
    }

    /**
     * Carries one alias-and-tags request as the obj of a MSG_SET_ALIAS message. As an inner class,
     * each instance keeps a reference to its JPushManager.
     */
    public class AliasAndTagsInfo implements Serializable {

        private static final long serialVersionUID = 1L;

        private String alias;
        private Set<String> tag;

        public String getAlias() {
            return alias;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public Set<String> getTag() {
            return tag;
        }

        public void setTag(Set<String> tag) {
            this.tag = tag;
        }
    }
}
