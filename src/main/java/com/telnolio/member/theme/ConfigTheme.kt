/*
 * Styles views with the server-supplied skin from ServiceConfig.instance.appSkin: gradient or
 * solid backgrounds, enabled or disabled text colors, a logo, and rectangle or oval shapes. Each
 * function reads the skin when it is called, so it only reflects values that are already loaded,
 * and calling it again restyles the views. Most functions leave a view untouched when the needed
 * skin value is null or empty. Skin colors go through the parseColor extension, which falls back
 * to c0087ff for malformed strings. configRectangleShape and configOvalShape call Color.parseColor
 * directly, so malformed input throws there.
 */
package com.telnolio.member.theme

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.telnolio.utils.dip2px
import com.veldatec.creditmaster.framework.app.App
import com.veldatec.creditmaster.framework.model.ServiceConfig
import com.veldatec.creditmaster.webview.R

/**
 * This uses a gradient when both themeFromColor and themeToColor are non-empty, falls back to a
 * solid themeColor, and otherwise leaves the background as it was. For example, "#FF0000" to
 * "#0000FF" gives a red-to-blue left-to-right bar.
 */
fun configThemeTitle(vararg v: View) {
    // A null appSkin makes both values null. TextUtils.isEmpty treats null as empty, so the
    // fallback branch is used.
    val fromColor = ServiceConfig.instance.appSkin?.themeFromColor
    val toColor = ServiceConfig.instance.appSkin?.themeToColor
    for (i in v) {
        if (!TextUtils.isEmpty(fromColor) && !TextUtils.isEmpty(toColor)) {
            // A new drawable is built for each view, so no two views share one mutable
            // GradientDrawable.
            val bg = GradientDrawable()
            val colors = intArrayOf(fromColor!!.parseColor, toColor!!.parseColor)
            bg.colors = colors
            bg.shape = GradientDrawable.RECTANGLE
            bg.orientation = GradientDrawable.Orientation.LEFT_RIGHT
            i.background = bg
        } else {
            val color = ServiceConfig.instance.appSkin?.themeColor
            if (!TextUtils.isEmpty(color)) {
                val bg = GradientDrawable()
                bg.setColor(color!!.parseColor)
                i.background = bg
            }
        }
    }
}

/**
 * This uses the button gradient keys, but its solid fallback is still themeColor rather than a
 * button-specific color.
 */
fun configThemeButton(vararg v: TextView) {
    val fromColor = ServiceConfig.instance.appSkin?.btnBackgroundFromColor
    val toColor = ServiceConfig.instance.appSkin?.btnBackgroundToColor
    for (i in v) {
        if (!TextUtils.isEmpty(fromColor) && !TextUtils.isEmpty(toColor)) {
            val bg = GradientDrawable()
            val colors = intArrayOf(fromColor!!.parseColor, toColor!!.parseColor)
            bg.colors = colors
            bg.shape = GradientDrawable.RECTANGLE
            bg.orientation = GradientDrawable.Orientation.LEFT_RIGHT
            i.background = bg
        } else {
            val color = ServiceConfig.instance.appSkin?.themeColor
            if (!TextUtils.isEmpty(color)) {
                val bg = GradientDrawable()
                bg.setColor(color!!.parseColor)
                i.background = bg
            }
        }
    }
}

fun configThemeEnableTV(vararg tv: TextView) {
    val themeColor: String? = ServiceConfig.instance.appSkin?.themeColor
    // An empty themeColor returns before the loop, so existing text colors stay unchanged.
    if (TextUtils.isEmpty(themeColor)) return
    for (i in tv) {
        val colors = intArrayOf(themeColor!!.parseColor, ContextCompat.getColor(i.context, R.color.cb8c1cc))
        // The states pair by index with colors. The first matching state set wins: enabled takes
        // the theme color, and not-enabled (the negated attribute) takes cb8c1cc.
        val states = arrayOf(intArrayOf(android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_enabled))
        val colorStateList = ColorStateList(states, colors)
        i.setTextColor(colorStateList)
    }
}

fun configThemeLoginLogo(vararg iv: ImageView) {
    val logo = ServiceConfig.instance.appSkin?.appLogo
    for (i in iv) {
        // Unlike the color setters, the logo is not checked for null or empty before it is handed
        // to Glide for each view.
        Glide.with(i.context).load(logo).into(i)
    }
}

//设置颜色
fun configRectangleShape(v: View, color: String, corner: Float) {
    // Only emptiness is checked, and Color.parseColor throws IllegalArgumentException on a
    // malformed string such as "#12". The corner value is converted through the context's dip2px
    // before it becomes the radius.
    if (color.isNotEmpty()) {
        val bg = GradientDrawable()
        bg.cornerRadius = v.context.dip2px(corner).toFloat()
        bg.shape = GradientDrawable.RECTANGLE;
        bg.setColor(Color.parseColor(color))
        v.background = bg
    }
}

/**
 * This is the single-view form of the gradient branch, with no solid fallback. Empty skin colors
 * leave the background unchanged.
 */
fun configGradients(v: View) {
    val fromColor = ServiceConfig.instance.appSkin?.themeFromColor
    val toColor = ServiceConfig.instance.appSkin?.themeToColor
    if (!TextUtils.isEmpty(fromColor) && !TextUtils.isEmpty(toColor)) {
        val gradientDrawable = GradientDrawable()
        val colors = intArrayOf(fromColor!!.parseColor,
                toColor!!.parseColor)
        gradientDrawable.colors = colors
        gradientDrawable.shape = GradientDrawable.RECTANGLE
        gradientDrawable.orientation = GradientDrawable.Orientation.LEFT_RIGHT
        v.background = gradientDrawable

    }
}

fun configOnBaseShape(v: View) {
    val color = ServiceConfig.instance.appSkin?.themeColor

    if (!TextUtils.isEmpty(color)) {
        // This recolors the view's existing background instead of replacing it. Any background
        // that is not a GradientDrawable becomes null here and is left alone.
        val bg = v.background as? GradientDrawable
        bg?.setColor(color!!.parseColor)
    }
}

fun configOnBaseShapeGradients(v: View) {
    val fromColor = ServiceConfig.instance.appSkin?.themeFromColor
    val toColor = ServiceConfig.instance.appSkin?.themeToColor
    if (!TextUtils.isEmpty(fromColor) && !TextUtils.isEmpty(toColor)) {
        val gradientDrawable = v.background as? GradientDrawable
        // Colors are only parsed when the background is a GradientDrawable
        gradientDrawable?.colors = intArrayOf(fromColor!!.parseColor,
                toColor!!.parseColor)
        // Shape and orientation are also overwritten, so an oval background becomes a rectangle.
        gradientDrawable?.shape = GradientDrawable.RECTANGLE
        gradientDrawable?.orientation = GradientDrawable.Orientation.LEFT_RIGHT
    }
}

/**
 * btnTitleColor is applied as a single plain color, with no disabled state, unlike
 * configThemeEnableTV.
 */
fun configThemeTextColor(vararg tvs: TextView) {
    val txtColor = ServiceConfig.instance.appSkin?.btnTitleColor
    for (tv in tvs) {
        if (!TextUtils.isEmpty(txtColor)) {
            tv.setTextColor(txtColor!!.parseColor)
        }
    }
}

//椭圆
fun configOvalShape(v: View, color: String) {
    // Like configRectangleShape, this parses without the fallback, so a malformed color throws.
    if (color.isNotEmpty()) {
        val bg = GradientDrawable()
        bg.shape = GradientDrawable.OVAL
        bg.setColor(Color.parseColor(color))
        v.background = bg
    }
}

/**
 * Only IllegalArgumentException is caught. For example, "#FF5722" parses to 0xFFFF5722, while
 * "abc" falls back to c0087ff resolved from the application context. Every caller in this file
 * checks for empty before calling.
 */
val String.parseColor: Int
    get() {
        return try {
            Color.parseColor(this)
        } catch (e: IllegalArgumentException) {
            ContextCompat.getColor(App.getContext(), R.color.c0087ff)
        }
    }
