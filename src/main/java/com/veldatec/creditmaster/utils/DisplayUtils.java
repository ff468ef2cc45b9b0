package com.veldatec.creditmaster.utils;

import android.content.Context;

public class DisplayUtils {

    /**
     * dip to px, rounded to the nearest pixel.
     */
    public static int dip2px(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * px to dip, rounded to the nearest dip.
     */
    public static int px2dip(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
