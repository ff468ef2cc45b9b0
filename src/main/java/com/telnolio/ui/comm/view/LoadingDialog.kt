/*
 * Shows a modal loading dialog with an animated image loaded through Glide. A single flag controls
 * both whether touching outside closes it and whether the back key is swallowed, and the setter
 * keeps the two in step.
 */
package com.telnolio.ui.comm.view

import android.app.Dialog
import android.content.Context
import android.view.KeyEvent
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.melvolin.auth.R

/**
 * Description:自定义加载动画 dialog
 */
class LoadingDialog(context: Context?, var isTouchDismiss: Boolean) : Dialog(context!!, R.style.http_loading_dialog) {

    init {
        setContentView(com.yongrun.rongyidaapp.R.layout.http_loading_dialog)
        val iv = findViewById<ImageView>(R.id.iv)
        Glide.with(context!!)
                .load(R.drawable.webview_loading)
                .into(iv)

        setCanceledOnTouchOutside(isTouchDismiss)
    }

    fun isTouchDismiss(isTouchDismiss: Boolean) {
        this.isTouchDismiss = isTouchDismiss
        // The flag is reapplied here because the constructor applied it only once.
        setCanceledOnTouchOutside(isTouchDismiss)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Returning true consumes back so the dialog stays open; other keys, and back on a
        // dismissible dialog, fall through to the default handling.
        return (if (!isTouchDismiss && event.keyCode == KeyEvent.KEYCODE_BACK) true else super.onKeyDown(keyCode, event))
    }
}
