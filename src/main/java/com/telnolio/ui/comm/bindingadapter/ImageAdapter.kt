/*
 * Lets layouts set an ImageView's drawable from a resource id through the resDrawable attribute,
 * resolved with the view's context.
 */
package com.telnolio.ui.comm.bindingadapter

import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

object ImageAdapter {
    @JvmStatic
    @BindingAdapter(value = ["resDrawable"], requireAll = false)
    fun bindResDrawable(iv: ImageView, drawableId: Int) {
        iv.setImageDrawable(ContextCompat.getDrawable(iv.context, drawableId))
    }
}
