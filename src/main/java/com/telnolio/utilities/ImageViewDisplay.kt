/*
 * Adds Glide helpers to ImageView: one loads a URL as-is, the other fits it and crops it to a
 * circle.
 */
package com.telnolio.utilities

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter

fun ImageView.displayWithUrl(url: String?) {
    Glide.with(context).load(url).into(this)

}

fun ImageView.displayCircleWithUrl(url: String?) {
    Glide.with(this).load(url).transform(FitCenter(), CircleCrop()).into(this)
}
