/*
 * Reports whether the app's notifications are switched on and opens the system screen where the
 * user can change that. Callers check isNotificationEnabled first and call openPush only from a
 * running activity.
 */
package com.obrevia.qishiqianbaoer.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * Whether the app may post notifications, and the system page that switches them on.
 */
public class NotificationsUtils {

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static void openPush(Activity activity) {
        Intent intent;
        // From Android 8, the per-app notification page takes the package as an extra. Earlier
        // versions open the app details page, addressed by a "package:" URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null));
        }
        // The activity context starts the settings screen in the current task, so no new-task flag
        // is needed.
        activity.startActivity(intent);
    }
}
