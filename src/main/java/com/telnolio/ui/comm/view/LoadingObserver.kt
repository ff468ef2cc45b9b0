/*
 * Turns a stream of Boolean values into showing or dismissing one loading dialog that is created
 * up front and reused.
 */
package com.telnolio.ui.comm.view

import android.content.Context
import androidx.lifecycle.Observer

/**
 * Description:Loading 页面显示
 */
class LoadingObserver(
    context: Context,
    isTouchDismiss: Boolean = true
) : Observer<Boolean> {

    private val dialog = LoadingDialog(context, isTouchDismiss)

    override fun onChanged(show: Boolean?) {
        // A null value leaves the dialog as it is.
        if (show == null) return
        if (show) {
            dialog.show()
        } else {
            dialog.dismiss()
        }
    }

}
