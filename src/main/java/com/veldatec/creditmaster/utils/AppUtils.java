/*
 * Small lookups about the running app: a process name read from the kernel's per-process command
 * line, and one manifest meta-data value turned into text. Both give null instead of throwing.
 */
package com.veldatec.creditmaster.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.io.BufferedReader;
import java.io.FileReader;

public class AppUtils {

    /**
     * Reads /proc/[pid]/cmdline; null when it cannot be read.
     */
    public static String getProcessName(int pid) {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"))) {
            String name = reader.readLine();
            if (name == null) {
                return null;
            }
            // The command line holds NUL-separated arguments, so the text up to the first NUL is
            // the process name; e.g. "app:push\0" gives "app:push".
            int end = name.indexOf('\0');
            return (end >= 0 ? name.substring(0, end) : name).trim();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The application's manifest meta-data value as text; null when absent.
     */
    public static String getAppMetaData(Context context, String key) {
        if (context == null || key == null) {
            return null;
        }
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData == null || info.metaData.get(key) == null) {
                return null;
            }
            // Bundle values may be numbers or booleans; String.valueOf turns an integer 5 into
            // "5".
            return String.valueOf(info.metaData.get(key));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
