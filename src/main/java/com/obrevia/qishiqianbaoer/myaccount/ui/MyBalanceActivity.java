/*
 * Shows the wallet balance screen routed at /mine/myaccount. onCreate binds the views, styles the
 * status bar, then initData fires two independent requests: one fills tvBalance from the wallet
 * response, the other stores mixQuota from the balance config. The withdraw button reads mixQuota
 * at tap time, so the dialog gets whatever the config request has stored by then, or 0 if it has
 * not yet succeeded. The back view closes the screen and the bill entry navigates to /mine/bill.
 */
package com.obrevia.qishiqianbaoer.myaccount.ui;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obrevia.qishiqianbaoer.R;
import com.obrevia.qishiqianbaoer.dialog.WithDrawEnableDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.BalanceConfigRes;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.WalletRes;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.base.BaseResponse;
import com.veldatec.creditmaster.retrofit.subscribers.ObserverListener;
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver;
import com.veldatec.creditmaster.utils.ClickDelayedUtil;
import com.veldatec.creditmaster.utils.NumberFormat;
import com.umeng.analytics.MobclickAgent;

@Route(path = "/mine/myaccount")
public class MyBalanceActivity extends AppCompatActivity {

    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.tv_balance)
    TextView tvBalance;

    private Unbinder unbinder;

    /**
     * Value from BalanceConfigRes.getMixQuota() handed to WithDrawEnableDialog; stays 0 until
     * extractBalConfig gets a 200 response with data.
     */
    private double mixQuota = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_balance_activity);
        // Binding must follow setContentView so the layout's views exist; the returned Unbinder is
        // kept for onDestroy.
        unbinder = ButterKnife.bind(this);
        // ImmersionBar uses statusBar, which is only assigned by the bind above, so this call must
        // come after it.
        ImmersionBar.with(this)
                .statusBarView(statusBar)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                        | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
                .init();
        initData();
    }

    private void initData() {
        // The two requests are not chained, so their responses may arrive in either order; each
        // one writes only its own field.
        wallet();
        extractBalConfig();
    }

    private void wallet() {
        JlhbHttpMethods.getInstance().wallet(new ProgressObserver<BaseResponse<WalletRes>>(new ObserverListener<BaseResponse<WalletRes>>() {
            @Override
            public void onNext(BaseResponse<WalletRes> rqtRespBody) {
                // Any code other than 200, or a null payload, leaves the balance text unchanged
                // and shows nothing to the user.
                if (200 == rqtRespBody.getCode() && rqtRespBody.getData() != null) {
                    WalletRes walletRes = rqtRespBody.getData();
                    tvBalance.setText(NumberFormat.formatDoubleHasDec(walletRes.getBalance()));
                }
            }
        }, MyBalanceActivity.this, false));
    }


    private void extractBalConfig() {
        JlhbHttpMethods.getInstance().extractBalConfig(new ProgressObserver<BaseResponse<BalanceConfigRes>>(new ObserverListener<BaseResponse<BalanceConfigRes>>() {
            @Override
            public void onNext(BaseResponse<BalanceConfigRes> balanceConfigR) {
                if (200 == balanceConfigR.getCode() && balanceConfigR.getData() != null) {
                    BalanceConfigRes rqtRespBody = balanceConfigR.getData();
                    mixQuota = rqtRespBody.getMixQuota();
                }
            }
        }, this, false));
    }

    @Override
    protected void onDestroy() {
        // unbinder is null only if onCreate never reached bind; unbinding nulls the view fields
        // and removes the click listeners so they no longer point at this activity.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @OnClick({R.id.iv_return, R.id.tv_bill, R.id.btn_draw_cash})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_bill:
                // The analytics event and the navigation both run only when
                // ClickDelayedUtil.noDoubleClick(view) returns true.
                if (ClickDelayedUtil.noDoubleClick(view)) {
                    MobclickAgent.onEvent(this, "bill");
                    ARouter.getInstance().build("/mine/bill").navigation(this);
                }
                break;
            case R.id.btn_draw_cash:
                if (ClickDelayedUtil.noDoubleClick(view)) {
                    // The dialog receives the current mixQuota, and its listener finishes this
                    // activity when invoked.
                    new WithDrawEnableDialog(this).showDialog(mixQuota, new WithDrawEnableDialog.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    });

                }
                break;
        }
    }
}
