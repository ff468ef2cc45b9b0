/*
 * Handles JPush broadcasts by their action. It logs the registration ID, prints custom messages
 * and notification opens, and plays the system default notification sound when a notification is
 * received. processCustomMessage builds a status-bar notification from a bundle's title and alert
 * text.
 */
package com.obrevia.qishiqianbaoer.jpush;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import cn.jpush.android.api.CustomPushNotificationBuilder;

import com.google.gson.Gson;
import com.obrevia.qishiqianbaoer.R;

public class MyJPushBroadcastReceiver extends BroadcastReceiver {

    private NotificationManager nm;
    /**
     * Static, so the ringtone is loaded once and kept across receiver instances and broadcasts.
     */
    private static Ringtone mRingtone;

    CustomPushNotificationBuilder builder;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();// 获取极光推送的消息内容
        // Extras are read before the action is checked, so every action handled here expects a
        // non-null bundle.
        String extra = bundle.getString("cn.jpush.android.EXTRA");
        Gson gson =new Gson();
        System.out.println("收到了消息。消息内容是：" + bundle.toString());
        String title = bundle
                .getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        System.out.println("标题是：" + title);

        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String registrationID = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            Log.e("ym","registrationID"+registrationID);
        }else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent
                .getAction())) {
            System.out.println("收到了自定义消息。消息内容是："
                    + bundle.getString("cn.jpush.android.MESSAGE"));
            // 自定义消息不会展示在通知栏，完全要开发者写代码去处理
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent
                .getAction())) {
            System.out.println("收到了通知");
            playSound(context);
            String message = bundle.getString("cn.jpush.android.MESSAGE");
            System.out.println("收到了通知内容是："
                    + bundle.getString("cn.jpush.android.EXTRA"));
            // 在这里可以做些统计，或者做些其他工作
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent
                .getAction())) {
            System.out.println("用户点击打开了通知");

            // 在这里可以自己写代码去定义用户点击后的行为
        }
    }

    /**
     * Loads the default notification ringtone on first use and starts it only when it is not
     * already playing, so notifications arriving close together do not restart it.
     */
    public synchronized void playSound(Context context) {

        // 首次使用时取系统默认通知音
        if (mRingtone == null) {
            Uri ringtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            mRingtone = RingtoneManager.getRingtone(context, ringtoneUri);
        }

        // getRingtone can return null when no ringtone is available, which is why mRingtone is
        // checked again here.
        if (mRingtone != null && !mRingtone.isPlaying()) {
            mRingtone.play();
        }
    }

    private void processCustomMessage(Context context, Bundle bundle) {
        String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        String content = bundle.getString("cn.jpush.android.ALERT");
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setAutoCancel(true).setSmallIcon(R.mipmap.logo)
                .setContentTitle(title.equals("") ? "title" : title);
        NotificationManager mNotifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification ID is always 0, so each new notification replaces the previous one
        // shown by this method.
        mNotifyMgr.notify(0, builder.build());
    }
}
