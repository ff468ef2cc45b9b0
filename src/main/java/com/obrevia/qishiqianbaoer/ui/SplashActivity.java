/*
 * Shows a splash screen with a countdown label. One second after setup a 5-second timer starts,
 * updating the label on each tick. When the timer finishes or the label is tapped,
 * routerToActivity cancels the timer, starts LoginActivity and closes the splash. A launcher
 * intent that arrives when this activity is not the task root just finishes, and onDestroy cancels
 * the timer and unbinds.
 */
package com.obrevia.qishiqianbaoer.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obrevia.qishiqianbaoer.R;
import com.gyf.immersionbar.ImmersionBar;
import com.veldatec.creditmaster.utils.ClickDelayedUtil;

public class SplashActivity extends AppCompatActivity {

    @BindView(R.id.tv_time)
    TextView tvTime;

    private Unbinder unbinder;
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                // Only a MAIN action with the LAUNCHER category is dropped; other intents continue
                // to the splash.
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
        }
        setContentView(R.layout.splash_activity);
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorPrimary)     //状态栏颜色
                .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
                .fitsSystemWindows(true)
                .init();
        unbinder = ButterKnife.bind(this);
        //倒计时组件
        CountDownButton(tvTime, 5, 1);
    }

    public void CountDownButton(final TextView mTv, int maxsecond, int secondinterval) {
        // With 5 and 1, the timer runs 5000 ms with a 990 ms interval; at 3995 ms left, (3995 +
        // 10) / 1000 gives 4 instead of the 3 that 3995 / 1000 would give.
        countDownTimer = new CountDownTimer(maxsecond * 1_000, secondinterval * 1_000 - 10) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!isFinishing()) {
                    //注意：此处是为了确保在倒计时停留在一秒、两秒的时候，防止出现四舍五入的情况。
                    mTv.setText((millisUntilFinished + 10) / 1_000 + "s  跳过");
                    // Re-enabled on every tick.
                    mTv.setEnabled(true);
                }
            }

            @Override
            public void onFinish() {
                routerToActivity();
            }
        };
        //延迟1秒开始
        new Handler().postDelayed(() -> {
            // Starts one second after setup, so the splash stays about 6 s unless it is skipped; a
            // splash left or skipped by then starts none.
            if (!isFinishing() && !isDestroyed()) {
                countDownTimer.start();
            }
        }, 1_000);
    }

    /**
     * 路由跳转
     */
    private void routerToActivity() {
        // Cancelling here stops a running timer from later calling onFinish and routing a second
        // time after a tap.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        Intent mainActivityIntent = new Intent(SplashActivity.this, com.valdeza.reach.ui.activity.LoginActivity.class);
        startActivity(mainActivityIntent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // A timer cancelled before the delayed start still gets start() if the activity is alive,
        // which the isFinishing and isDestroyed check covers.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @OnClick(R.id.tv_time)
    public void onViewClicked() {
        // Routes only when ClickDelayedUtil.isFastClick returns true.
        if (ClickDelayedUtil.isFastClick()) {
            routerToActivity();
        }
    }
}
