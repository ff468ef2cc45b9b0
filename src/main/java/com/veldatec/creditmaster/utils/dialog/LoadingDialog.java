/*
 * Loading dialog with a fixed layout and style that by default ignores outside touches and the
 * Back key.
 */
package com.veldatec.creditmaster.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;

import com.veldatec.creditmaster.utils.R;

public class LoadingDialog extends Dialog {

    public Boolean isTouchDismiss = false;

    public LoadingDialog(Context context) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(isTouchDismiss);
    }

    /**
     * Keeps outside-touch cancelling and the flag onKeyDown reads in step.
     */
    public void isTouchDismiss(boolean isDismiss) {
        isTouchDismiss = isDismiss;
        setCanceledOnTouchOutside(isDismiss);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the dialog is not dismissible, Back is consumed so the dialog stays open, and other
        // keys are handled normally.
        if (isTouchDismiss) {
            return super.onKeyDown(keyCode, event);
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
