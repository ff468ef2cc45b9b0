/*
 * Builds a single-button alert dialog with an optional title, a message and one button whose click
 * is passed to an OnItemClickListener. The constructor inflates the layout, sizes the window and
 * binds the views, in that order. Each setter returns this, so callers can chain them before
 * show(). Button clicks reach onClick, which only relays to the listener stored by
 * setListenerButton.
 */
package com.veldatec.creditmaster.webview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.veldatec.creditmaster.webview.R;

public class DialogCommonSingBtn extends Dialog implements View.OnClickListener {

    private TextView titleView;
    private TextView contentView;
    private TextView btnLeft;

    private OnItemClickListener itemClickListener;

    public DialogCommonSingBtn(@NonNull Context context) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_common_sign_btn);
        setparams();
        // initView must run after setContentView, because findViewById finds the views only once
        // the layout has been inflated.
        initView();
    }

    private void setparams() {
        setCancelable(true);
        setCanceledOnTouchOutside(false);

        Window win = getWindow();
        Display display = win.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = win.getAttributes();
        // The width is 76% of the display width: for example, a 1080-pixel display gives
        // (int)(1080 * 0.76) = 820 pixels.
        params.width = (int) (display.getWidth() * (double) 0.76); //屏幕百分76
        win.setAttributes(params);
        // A fully transparent decor background leaves only the layout's own background visible
        // around the content.
        win.getDecorView().getBackground().setAlpha(0);
    }

    private void initView() {
        titleView = (TextView) findViewById(R.id.dialog_title);
        contentView = (TextView) findViewById(R.id.dialog_message);
        btnLeft = (TextView) findViewById(R.id.dialog_back);
        btnLeft.setOnClickListener(this);
        // The title starts hidden and becomes visible only through a setTitleView call.
        titleView.setVisibility(View.GONE);
    }

    public DialogCommonSingBtn setTitleView(String title) {
        // An empty or null title leaves the visibility as it was, so a title that has never been
        // set stays hidden.
        if (!TextUtils.isEmpty(title)) {
            this.titleView.setVisibility(View.VISIBLE);
        }
        this.titleView.setText(title);
        return this;
    }

    public DialogCommonSingBtn setTitleView(@StringRes int titleId) {
        this.titleView.setVisibility(View.VISIBLE);
        this.titleView.setText(titleId);
        return this;
    }

    public DialogCommonSingBtn setMessageView(String message) {
        this.contentView.setText(message);
        return this;
    }

    public DialogCommonSingBtn setMessageView(@StringRes int titleId) {
        this.contentView.setText(titleId);
        return this;
    }

    public DialogCommonSingBtn setListenerButton(String leftText, OnItemClickListener onItemClickListener) {
        // Empty or null text hides the button, and the listener is stored in either case.
        if (TextUtils.isEmpty(leftText)) {
            btnLeft.setVisibility(View.GONE);
        } else btnLeft.setText(leftText);
        this.itemClickListener = onItemClickListener;
        return this;
    }


    public DialogCommonSingBtn setListenerButton(@StringRes int leftStr, @StringRes int rightColor, OnItemClickListener onItemClickListener) {
        // A resource id of 0 counts as no text and hides the button.
        if (leftStr == 0) {
            btnLeft.setVisibility(View.GONE);
        } else btnLeft.setText(leftStr);
        this.itemClickListener = onItemClickListener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // The dialog is not dismissed here, so closing it is left to the listener.
        if (v.getId() == R.id.dialog_back) {
            if (itemClickListener != null)
                itemClickListener.onLeftOnClick();
        }
    }

    public interface OnItemClickListener {
        void onLeftOnClick();

    }
}
