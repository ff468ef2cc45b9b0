/*
 * Builds a no-title, non-cancelable dialog and caches its four views in the constructor, so the
 * setters can fill them before or after it shows. setButton only sets a label, a colour and a
 * listener, so whether a click closes the dialog depends on that listener calling dismiss.
 */
package com.valdeza.reach.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.yongrun.rongyidaapp.R;

/**
 * The first-run dialog of the login screen: a message, an optional text under it and two
 * buttons. Only its buttons close it.
 */
public class LoginDialog extends Dialog {
    private final TextView tvTitle;
    private final TextView tvMessage;
    private final Button btnLeft;
    private final Button btnRight;

    public LoginDialog(Context context) {
        super(context);
        // Must come before setContentView, or the platform throws an AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.reach_dialog_login);
        // Back presses and outside touches are ignored, so a listener that never dismisses leaves
        // the dialog open.
        setCancelable(false);
        tvTitle = findViewById(R.id.tv_title);
        tvMessage = findViewById(R.id.tv_message);
        btnLeft = findViewById(R.id.btn_left);
        btnRight = findViewById(R.id.btn_right);
    }

    /**
     * detail shows under the message; null shows nothing there.
     */
    public void setMessage(String message, CharSequence detail) {
        // The message goes into the tv_title view and the detail into tv_message.
        tvTitle.setText(message);
        tvMessage.setText(detail);
        // GONE rather than INVISIBLE, so an absent detail takes no space.
        tvMessage.setVisibility(detail == null ? View.GONE : View.VISIBLE);
    }

    public void setLeftButton(String text, int textColor, View.OnClickListener listener) {
        setButton(btnLeft, text, textColor, listener);
    }

    public void setRightButton(String text, int textColor, View.OnClickListener listener) {
        setButton(btnRight, text, textColor, listener);
    }

    /**
     * textColor is a colour int, not a resource id.
     */
    private static void setButton(Button button, String text, int textColor, View.OnClickListener listener) {
        button.setText(text);
        button.setTextColor(textColor);
        button.setOnClickListener(listener);
    }
}
