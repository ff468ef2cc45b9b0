/*
 * Lets layouts set a TextView's text from a string resource id through the resString attribute.
 */
package com.telnolio.ui.comm.bindingadapter

import androidx.databinding.BindingAdapter

import android.widget.TextView

object TextAdapter {
    @JvmStatic
    @BindingAdapter(value = ["resString"], requireAll = false)
    fun bindResString(tv: TextView, stringId: Int) {
        tv.text = tv.context.resources.getString(stringId)
    }
}
