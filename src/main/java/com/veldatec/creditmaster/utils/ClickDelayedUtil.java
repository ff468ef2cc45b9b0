package com.veldatec.creditmaster.utils;

import android.view.View;

/**
 * Drops repeated clicks. All checks share one timestamp, so within MIN_DELAY_TIME of an accepted
 * click every further click is refused, on any view. A refused click does not move the timestamp.
 */
public class ClickDelayedUtil {

    private static final int MIN_DELAY_TIME = 1000;

    public static long lastClickTime;

    /**
     * true: go ahead. The view may be null; it is not looked at.
     */
    public static boolean noDoubleClick(View v) {
        return isFastClick();
    }

    /**
     * true when the last accepted click is at least MIN_DELAY_TIME ms ago (the click is then
     * accepted), false for a click that comes too soon.
     */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_DELAY_TIME) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
