// Stand-in for the JPush Android SDK: the app only declares a field of this type; the stand-in shows no notifications.
package cn.jpush.android.api;

public class CustomPushNotificationBuilder {
}
