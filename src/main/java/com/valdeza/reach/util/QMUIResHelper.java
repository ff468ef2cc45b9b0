package com.valdeza.reach.util;

import android.content.Context;
import android.util.TypedValue;

public class QMUIResHelper {

    /**
     * Get float attribute by given context and id.
     */
    public static float getAttrFloatValue(Context context, int attrResId) {

        TypedValue typedValue = new TypedValue();

        // true follows references to the final value. The found flag returned here is ignored.
        context.getTheme().resolveAttribute(attrResId, typedValue, true);

        return typedValue.getFloat();
    }

    /**
     * Get color attribute by given context and id.
     */
    public static int getAttrColor(Context context, int attrResId) {

        TypedValue typedValue = new TypedValue();

        context.getTheme().resolveAttribute(attrResId, typedValue, true);

        // data is the ARGB value only when the attribute resolves to a plain color.
        return typedValue.data;
    }
}
