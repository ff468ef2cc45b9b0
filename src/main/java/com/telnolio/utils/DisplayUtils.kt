/*
 * Converts dp to px from the display density, and reads the screen width in px. Adding 0.5 before
 * truncating rounds the result: 10 dp at density 2.75 is 27.5 and becomes 28.
 */
package com.telnolio.utils

import android.content.Context

/**
 * dp to px, rounded.
 */
fun dip2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

/**
 * Both functions compile to a static dip2px(Context, float) in the same file class, so this one
 * needs a different JVM name.
 */
@JvmName("dip2pxExt")
fun Context.dip2px(dp: Float): Int = dip2px(this, dp)

/**
 * 屏幕宽度(px)
 */
fun getWidthPixels(context: Context): Int = context.resources.displayMetrics.widthPixels
