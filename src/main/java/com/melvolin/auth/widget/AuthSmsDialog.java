/*
 * Shows a non-cancelable dialog for entering an SMS verification code and runs a 60-second
 * countdown that keeps the fetch button disabled until it ends. Code edits, a finished code and
 * fetch clicks go to a caller-supplied OnClickListener. Closing, fetching and completing the code
 * each dismiss the dialog and stop the timer. The fields dialog and mTimeCount are shared by these
 * handlers and hold only the latest ones made by showDialog. After showing, a background thread
 * waits 300 ms and then toggles the soft keyboard on the UI thread, so mContext must be an
 * Activity.
 */
package com.melvolin.auth.widget;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;

import com.melvolin.auth.R;
import com.telnolio.common_view.custom.VerifyCodeEditText;
import com.veldatec.creditmaster.utils.DensityUtil;

import org.jetbrains.annotations.NotNull;

/**
 * 短信验证码dialog
 */
public class AuthSmsDialog {
    private Context mContext;
    private AlertDialog dialog;
    /**
     * Only the timer from the latest showDialog call is kept, and cancelTime stops only that one.
     */
    private TimeCount mTimeCount;

    public AuthSmsDialog(Context context) {
        mContext = context;
    }

    private void countTime(Button btn_fetch, TextView tv_count) {
        // 60000 ms in total with a tick every 1000 ms, which gives one label update per second.
        mTimeCount = new TimeCount(60000, 1000, btn_fetch, tv_count);
        mTimeCount.start();
    }

    private void cancelTime() {
        // Null before the first showDialog, when there is no timer to cancel.
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
    }

    public void showDialog(@NonNull OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.com_apply_dialog);
        // With attachToRoot true, inflate returns the throwaway RelativeLayout holding the layout,
        // and findViewById below searches inside it.
        View mView = LayoutInflater.from(mContext).inflate(R.layout.sms_code_edit_dialog, new RelativeLayout(mContext), true);
        builder.setView(mView);

        ImageView iv_close = mView.findViewById(R.id.iv_close);
        VerifyCodeEditText verifyCode = mView.findViewById(R.id.verifyCode);
        verifyCode.setText("");
        focusInput(verifyCode);
        Button btn_fetch = mView.findViewById(R.id.btn_fetch);
        TextView tv_count = mView.findViewById(R.id.tv_count);

        // Because the dialog can't be cancelled, back presses and outside touches do nothing; the
        // only exits are the three handlers below, and each of them also cancels the timer.
        dialog = builder.setCancelable(false).create();

        // The timer starts before show(), so the button is disabled from the first tick.
        countTime(btn_fetch, tv_count);

        iv_close.setOnClickListener(v -> {
            if (dialog != null) {
                dialog.dismiss();
                cancelTime();
            }
        });

        // Fetching dismisses this dialog and hands the click to the caller, who can open a new
        // dialog with a new countdown.
        btn_fetch.setOnClickListener(v -> {
            if (dialog != null) {
                dialog.dismiss();
                cancelTime();
            }
            if (listener != null) {
                listener.onClick(v);
            }
        });

        verifyCode.setOnVerifyCodeChangedListener(new VerifyCodeEditText.OnVerifyCodeChangedListener() {
            @Override
            public void onVerCodeChanged(@NotNull CharSequence s, int start, int before, int count) {
                if (listener != null) {
                    listener.onVerCodeChanged(s, start, before, count);
                }
            }

            @Override
            public void onInputCompleted(@NotNull CharSequence s) {
                // The keyboard is hidden before dismiss while the dialog window still exists,
                // because KeyBoardCancle reads that window's decor view.
                if (dialog != null) {
                    KeyBoardCancle();
                }
                if (dialog != null) {
                    dialog.dismiss();
                    cancelTime();
                }
                if (listener != null) {
                    listener.onInputCompleted(s);
                }

            }
        });


        dialog.show();

        // The width is 320 dp converted to pixels by DensityUtil, and the height wraps the
        // content.
        dialog.getWindow().setLayout(
                DensityUtil.dp2px(mContext, 320),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);

        // The 300 ms wait runs off the main thread, and the toggle then runs on the UI thread.
        // With hide flag HIDE_NOT_ALWAYS, a keyboard that is already visible is hidden instead of
        // shown.
        new Thread(() -> {
            SystemClock.sleep(300);
            ((Activity) mContext).runOnUiThread(() -> {
                InputMethodManager im = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                //显示或者隐藏输入法
                im.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            });
        }).start();
    }

    /**
     * onClick fires for the fetch button, onVerCodeChanged for each edit of the code, and
     * onInputCompleted with the full code after the dialog is dismissed.
     */
    public interface OnClickListener {
        void onClick(View v);

        void onVerCodeChanged(@NotNull CharSequence s, int start, int before, int count);

        void onInputCompleted(@NotNull CharSequence s);
    }

    /**
     * A countdown bound to the two views it updates on each tick and when it finishes.
     */
    private class TimeCount extends CountDownTimer {
        Button btnFetch;
        TextView tvCount;

        public TimeCount(long millisInFuture, long countDownInterval, Button btnFetch, TextView tvCount) {
            super(millisInFuture, countDownInterval);
            this.btnFetch = btnFetch;
            this.tvCount = tvCount;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvCount.setVisibility(View.VISIBLE);
            // The seconds value is (millis - 1) / 1000 with integer division: 60000 shows 59, 1500
            // shows 1 and 1000 shows 0.
            tvCount.setText("(" + (millisUntilFinished + 999 - 1000) / 1000 + "秒)");
            // Both flags are set on every tick, so the button stays disabled for the whole
            // countdown.
            btnFetch.setClickable(false);
            btnFetch.setEnabled(false);
        }

        @Override
        public void onFinish() {
            tvCount.setVisibility(View.GONE);
            // The label is reset so that the next countdown starts from a clean view.
            tvCount.setText("(60秒)");
            btnFetch.setText("重新获取");
            btnFetch.setClickable(true);
            btnFetch.setEnabled(true);

        }
    }

    /**
     * Uses the dialog window's token to hide the keyboard. peekDecorView returns null when the
     * decor view has not been created, and then nothing is done.
     */
    private void KeyBoardCancle() {
        //隐藏软键盘
        View view = dialog.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) mContext.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Makes the field focusable in both touch and non-touch mode before asking for focus, so the
     * delayed keyboard toggle targets it.
     */
    private void focusInput(AppCompatEditText verifyCode) {
        verifyCode.setFocusable(true);
        verifyCode.setFocusableInTouchMode(true);
        verifyCode.requestFocus();
    }

}
