/*
 * Checks that the push SDK has registered by the time the app is up and that three push broadcasts
 * are handled by the app's receiver, judged by what that receiver prints. System.out is swapped
 * for a buffer while the broadcasts are sent and is restored in a finally block, so a failing send
 * still leaves the console in place.
 */
package com.obrevia.qishiqianbaoer.jpush;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Q24: the push service started at launch registers, and each push action reaches the app's receiver. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void pushActionsReachTheReceiver() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String id = JPushInterface.getRegistrationID(app);
        // A non-empty registration ID shows the SDK registered; the log under tag ym must carry
        // that same ID.
        assertFalse(id.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("ym").stream().anyMatch(l -> l.msg.equals("registrationID" + id)));

        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Captures everything printed during the pushes as UTF-8, the same charset used to read it
        // back below.
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            push(app, "cn.jpush.android.intent.MESSAGE_RECEIVED", "cn.jpush.android.MESSAGE", "还款提醒");
            push(app, "cn.jpush.android.intent.NOTIFICATION_RECEIVED", "cn.jpush.android.EXTRA", "{\"type\":1}");
            push(app, "cn.jpush.android.intent.NOTIFICATION_OPENED", "cn.jpush.android.EXTRA", "{}");
        } finally {
            System.setOut(console);
        }
        String log = printed.toString(StandardCharsets.UTF_8.name());
        assertTrue(log, log.contains("收到了自定义消息。消息内容是：还款提醒"));
        assertTrue(log, log.contains("收到了通知内容是：{\"type\":1}"));
        assertTrue(log, log.contains("用户点击打开了通知"));
    }

    private static void push(Application app, String action, String key, String value) {
        // Both the category and the target package are the app's package name, so the broadcast
        // goes to this app's receivers; idling the main looper then lets the receiver run before
        // the next push is sent.
        app.sendBroadcast(new Intent(action).addCategory(app.getPackageName()).setPackage(app.getPackageName())
                .putExtra(key, value));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
