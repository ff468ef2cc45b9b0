// Stand-in for the JPush Android SDK (cn.jiguang.sdk:jpush): no push server. It keeps the init and stop state, a
// registration id made once per install, and the alias and tags the app sets, in the app's shared preferences.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class JPushInterface {

    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    /** Result code of setAliasAndTags when push was never initialised or is stopped. */
    static final int ERROR_NOT_RUNNING = 6001;

    private static final String TAG = "JPush";
    private static boolean debug;

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("jpush_stub", Context.MODE_PRIVATE);
    }

    public static void setDebugMode(boolean on) {
        debug = on;
    }

    /** Registers once: the first call makes the registration id and tells the app's receivers. */
    public static void init(Context context) {
        SharedPreferences p = prefs(context);
        if (p.contains("rid")) {
            return;
        }
        String rid = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
        p.edit().putString("rid", rid).apply();
        if (debug) {
            Log.d(TAG, "registered: " + rid);
        }
        context.sendBroadcast(new Intent(ACTION_REGISTRATION_ID).setPackage(context.getPackageName())
                .putExtra(EXTRA_REGISTRATION_ID, rid));
    }

    /** "" until init has run. */
    public static String getRegistrationID(Context context) {
        return prefs(context).getString("rid", "");
    }

    public static void stopPush(Context context) {
        prefs(context).edit().putBoolean("stopped", true).apply();
    }

    public static void resumePush(Context context) {
        prefs(context).edit().putBoolean("stopped", false).apply();
    }

    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        SharedPreferences p = prefs(context);
        int code = !p.contains("rid") || p.getBoolean("stopped", false) ? ERROR_NOT_RUNNING : 0;
        if (code == 0) {
            p.edit().putString("alias", alias)
                    .putStringSet("tags", tags == null ? new HashSet<String>() : new HashSet<>(tags)).apply();
        }
        if (debug) {
            Log.d(TAG, "setAliasAndTags " + alias + " " + tags + " -> " + code);
        }
        if (callback != null) {
            callback.gotResult(code, alias, tags);
        }
    }
}
