/*
 * Binding adapters that load an image URL into an ImageView, through displayWithUrl for the url
 * attribute or displayCircleWithUrl for urlCircle.
 */
package com.telnolio.ui.comm.bindingadapter

import android.text.TextUtils
import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.telnolio.utilities.displayCircleWithUrl
import com.telnolio.utilities.displayWithUrl

object ViewAdapter {
    @BindingAdapter("url")
    @JvmStatic
    fun bindImageUri(imageView: ImageView, url: String?) {
        // A null or empty URL leaves the view untouched, so any image it already shows stays.
        if (!TextUtils.isEmpty(url)) {
            imageView.displayWithUrl(url)
        }
    }

    @BindingAdapter("urlCircle")
    @JvmStatic
    fun bindImageUriCircle(imageView: ImageView, url: String?) {
        if (!TextUtils.isEmpty(url)) {
            imageView.displayCircleWithUrl(url)
        }
    }
}
