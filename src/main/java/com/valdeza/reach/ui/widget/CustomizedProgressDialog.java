package com.valdeza.reach.ui.widget;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * The spinner dialog the fragments show while they wait; a touch outside does not close it.
 */
public class CustomizedProgressDialog extends ProgressDialog {

    public CustomizedProgressDialog(Activity activity) {
        super(activity);
        setProgressStyle(STYLE_SPINNER);
        setCanceledOnTouchOutside(false);
    }
}
