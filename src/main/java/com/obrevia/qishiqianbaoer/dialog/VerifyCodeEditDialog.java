/*
 * Collects a verification code in a centered dialog that also shows an amount and a resend button
 * with a 60-second countdown. showDialog builds a fresh dialog on every call, applies the
 * configured theme color, starts the countdown that keeps the resend button disabled and raises
 * the keyboard after a short delay. Typing is forwarded to the listener. A completed code, a
 * resend tap or the close icon each dismiss the dialog and cancel the countdown, and only the
 * first two notify the listener. The countdown lives in the inner TimeCount, which drives the
 * resend button and the seconds label.
 */
package com.obrevia.qishiqianbaoer.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.TextUtils;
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

import com.obrevia.qishiqianbaoer.R;
import com.telnolio.common_view.custom.VerifyCodeEditText;
import com.veldatec.creditmaster.framework.model.ServiceConfig;
import com.veldatec.creditmaster.utils.DensityUtil;

import org.jetbrains.annotations.NotNull;

public class VerifyCodeEditDialog {
    private Context mContext;
    private AlertDialog dialog;
    /**
     * Holds the timer from the latest showDialog call so that cancelTime can stop it when the
     * dialog closes.
     */
    private TimeCount mTimeCount;
    /**
     * Read once while the dialog is built, so setMoney must be called before showDialog to change
     * the displayed amount.
     */
    private String mMoney = "";

    public interface OnClickListener {
        void onClick(View view);

        void onVerCodeChanged(@NotNull CharSequence code, int start, int before, int count);

        void onInputCompleted(@NotNull CharSequence code);
    }

    public VerifyCodeEditDialog(Context context) {
        this.mContext = context;
    }

    public VerifyCodeEditDialog(Context context, String money) {
        this.mContext = context;
        this.mMoney = money;
    }

    public void setMoney(String money) {
        mMoney = money;
    }

    //开启倒计时
    private void countTime(Button fetch, TextView countView) {
        // Runs for sixty seconds, ticking once per second; the new timer replaces the stored
        // reference.
        mTimeCount = new TimeCount(60 * 1000, 1000, fetch, countView);
        mTimeCount.start();
    }

    //清除倒计时
    private void cancelTime() {
        if (mTimeCount != null)
            mTimeCount.cancel();
    }

    public void showDialog(@NonNull OnClickListener listener) {
        // 创建dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.com_apply_dialog);
        RelativeLayout relativeLayout = new RelativeLayout(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.code_edit_dialog, relativeLayout, true);
        // 把布局设置给dialog
        builder.setView(view);
        ImageView ivClose = view.findViewById(R.id.ic_close); // 取消按钮
        TextView tvMoney = view.findViewById(R.id.tv_money); // 金额
        VerifyCodeEditText verifyInput = view.findViewById(R.id.verifyCode);   // 验证码
        verifyInput.setText("");
        /**
         * AppCompatEditText 锁住焦点
         */
        focusInput(verifyInput);
        Button btnFetch = view.findViewById(R.id.btn_fetch);
        TextView tvCount = view.findViewById(R.id.tv_count);
        tvMoney.setText(mMoney); // 设置需还款金额
        // 按配置的主题色适配

        if (ServiceConfig.Companion.getInstance().getAppSkin() != null && !TextUtils.isEmpty(ServiceConfig.Companion.getInstance().getAppSkin().getThemeColor())) {
            String color = ServiceConfig.Companion.getInstance().getAppSkin().getThemeColor();
            tvMoney.setTextColor(Color.parseColor(color));
            verifyInput.setMSelectColor(Color.parseColor(color));
            verifyInput.setMCursorColor(Color.parseColor(color));
            // The first matching state spec wins: an enabled button takes the theme color, and a
            // disabled button in a focused window takes grey.
            int[] colors = new int[]{Color.parseColor(color), Color.parseColor("#999999")};
            int[][] states = new int[][]{{android.R.attr.state_enabled}, {android.R.attr.state_window_focused}};
            ColorStateList colorList = new ColorStateList(states, colors);
            btnFetch.setTextColor(colorList);
        }
        // 创建dialog
        dialog = builder.setCancelable(false).create();
        // The countdown starts before the dialog is shown, so the resend button is disabled from
        // the first tick.
        countTime(btnFetch, tvCount);
        // 取消按钮的点击事件
        ivClose.setOnClickListener(v -> {
            if (dialog != null) {
                dialog.dismiss();
                cancelTime();
            }
        });
        // 获取验证码的点击事件
        btnFetch.setOnClickListener(v -> {
            // The resend button becomes enabled only after the countdown finishes. A tap then
            // closes this dialog and cancels the timer before notifying the listener.
            if (dialog != null) {
                dialog.dismiss();
                cancelTime();
            }
            if (listener != null) {
                listener.onClick(v);
            }
        });
        // 获取验证码输入的监听
        verifyInput.setOnVerifyCodeChangedListener(new VerifyCodeEditText.OnVerifyCodeChangedListener() {
            @Override
            public void onVerCodeChanged(@NotNull CharSequence s, int start, int before, int count) {
                if (listener != null) {
                    listener.onVerCodeChanged(s, start, before, count);
                }
            }

            @Override
            public void onInputCompleted(@NotNull CharSequence s) {
                // On a completed code the keyboard is hidden while the dialog window still exists.
                // The dialog then closes and the timer stops before the listener gets the code.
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
        // The width is fixed at 315 dp converted to pixels and is applied after show(), together
        // with centered gravity.
        dialog.getWindow().setLayout(DensityUtil.dp2px(mContext, 315), ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置在中间显示
        dialog.getWindow().setGravity(Gravity.CENTER);

        // 延迟拉起输入法
        new Thread(() -> {
            // A background thread waits 300 ms and then toggles the soft keyboard on the UI
            // thread. The context must be an Activity for runOnUiThread, or the cast throws.
            SystemClock.sleep(300);
            ((Activity) mContext).runOnUiThread(() -> {
                InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            });
        }).start();
    }

    /**
     * 隐藏软键盘
     */
    private void KeyBoardCancle() {
        // peekDecorView returns null when the window has no decor view yet, and in that case
        // nothing is hidden.
        View view = dialog.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) mContext.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 输入框聚焦
     */
    private void focusInput(AppCompatEditText input) {
        input.setFocusable(true);
        input.setFocusableInTouchMode(true);
        input.requestFocus();
    }

    /**
     * 计时器
     */
    private class TimeCount extends CountDownTimer {
        TextView tvCount;
        Button btnFetch;

        public TimeCount(long millisInFuture, long countDownInterval, Button btnFetch, TextView tvCount) {
            super(millisInFuture, countDownInterval);
            this.btnFetch = btnFetch;
            this.tvCount = tvCount;
        }

        @Override
        public void onTick(long millisUntilFinished) {

            tvCount.setVisibility(View.VISIBLE);
            // In integer division (millisUntilFinished + 999 - 1000) / 1000 equals
            // (millisUntilFinished - 1) / 1000, so 59,800 ms shows "(59秒)", 1,001 ms shows "(1秒)"
            // and 1,000 ms shows "(0秒)".
            tvCount.setText("(" + (millisUntilFinished + 999 - 1000) / 1000 + "秒)");
            btnFetch.setClickable(false);
            btnFetch.setEnabled(false);
        }

        @Override
        public void onFinish() {
            // Hides the label, restores its text, and renames and re-enables the resend button so
            // the user can request a code again.
            tvCount.setVisibility(View.GONE);
            tvCount.setText("(60秒)");
            btnFetch.setText("重新获取");
            btnFetch.setClickable(true);
            btnFetch.setEnabled(true);
        }
    }
}
