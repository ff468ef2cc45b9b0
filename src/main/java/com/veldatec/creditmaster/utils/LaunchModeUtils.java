package com.veldatec.creditmaster.utils;

import android.content.Context;

import com.tencent.mmkv.MMKV;
import com.veldatec.creditmaster.framework.config.LocalStorageKey;

/**
 * How the app was opened in this process: 1 = first launch after install, 2 = a later launch,
 * 0 = not marked yet. Only the first markOpenApp in a process decides.
 */
public class LaunchModeUtils {

    private static final int MODE_FIRST = 1;
    private static final int MODE_AGAIN = 2;

    private static volatile LaunchModeUtils instance;

    private int launchMode;

    private LaunchModeUtils() {
    }

    public static LaunchModeUtils getInstance() {
        if (instance == null) {
            synchronized (LaunchModeUtils.class) {
                if (instance == null) {
                    instance = new LaunchModeUtils();
                }
            }
        }
        return instance;
    }

    public synchronized void markOpenApp(Context context) {
        if (launchMode != 0) {
            return;
        }
        MMKV mmkv = MMKV.defaultMMKV();
        if (mmkv.decodeBool(LocalStorageKey.SHOW_INTRO)) {
            launchMode = MODE_AGAIN;
        } else {
            launchMode = MODE_FIRST;
            mmkv.encode(LocalStorageKey.SHOW_INTRO, true);
        }
    }

    public int getLaunchMode() {
        return launchMode;
    }
}
