/*
 * Runs the settings screen: it shows the cache size, the version, the payment account label and
 * menu rows chosen by cached user state, and it routes row taps to other screens or web pages.
 * onCreate binds views, registers with EventBus and builds the logout dialog. It then reads cached
 * user state and starts the address-list and account requests. onResume repeats the account
 * request, so that request also runs a second time right after creation. The first saved address
 * is kept in address and handed to the address editor, and a ChangeAddressEvent with code 502
 * reloads it. onDestroy unbinds the views and unregisters from EventBus.
 */
package com.obrevia.qishiqianbaoer.mine.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obrevia.qishiqianbaoer.R;
import com.obrevia.qishiqianbaoer.dialog.LoginOutDialog;
import com.obrevia.qishiqianbaoer.router.MainRouterKt;
import com.gyf.immersionbar.ImmersionBar;
import com.veldatec.creditmaster.framework.event.ChangeAddressEvent;
import com.veldatec.creditmaster.framework.model.UserInfo;
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.Address;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.AlipayAccountRes;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.base.BaseResponse;
import com.veldatec.creditmaster.retrofit.subscribers.ObserverOnNextListener;
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver;
import com.veldatec.creditmaster.utils.ClickDelayedUtil;
import com.veldatec.creditmaster.utils.DataCleanManager;
import com.veldatec.creditmaster.utils.ToastUtils;

import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置界面
 */
@Route(path = "/qishiqianbaoer/setting")
public class SettingActivity extends AppCompatActivity {
    @BindView(R.id.tv_version_no)
    TextView tvVersionNo;
    @BindView(R.id.ll_pay_complaint)
    LinearLayout payComplaintLL;
    @BindView(R.id.ll_agreement)
    LinearLayout agreementLL;
    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.tv_complain_entrance)
    TextView tvComplainEntrance;
    private Unbinder unbinder;
    @BindView(R.id.tv_alipay_add_account)
    TextView tvAlipayAddAccount;
    @BindView(R.id.tv_setting_cache)
    TextView settingCacheTV;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_activity);
        unbinder = ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarView(statusBar)
                .statusBarDarkFont(true)
                .init();
        // Pairs with the unregister in onDestroy; onChangeAddressEvent is delivered only while
        // this registration holds.
        EventBus.getDefault().register(this);
        // Created once and reused by every logout tap.
        dialog = new LoginOutDialog(this);
        initView();
        initData();
        controlVisibleViews();
        getAlipayAccount();
    }

    //防止连续点击
    private long lastClickTime =0;
    /**
     * Logout taps closer together than this many milliseconds are refused, measured from the last
     * accepted tap. With lastClickTime at 0 the first tap always passes. After an accepted tap at
     * T, a tap at T+300 only shows a toast and leaves lastClickTime at T, while one at T+600 opens
     * the dialog.
     */
    private final int MIN_CLICK_DELAY_TIME =500;
    private LoginOutDialog dialog;

    /**
     * 获取用户支付宝账号
     */
    private void getAlipayAccount(){
        // A non-200 code leaves the label as it was. A 200 with no data or an empty account shows
        // the add prompt instead of the getEncryAccount string, and both branches set the same
        // color.
        JlhbHttpMethods.getInstance().getAlipayAccount(new ProgressObserver<BaseResponse<AlipayAccountRes>>((ObserverOnNextListener<BaseResponse<AlipayAccountRes>>) res -> {
            if (res.getCode() == 200) {
                if (res.getData()!=null&&!TextUtils.isEmpty(res.getData().getEncryAccount())){
                    tvAlipayAddAccount.setText(res.getData().getEncryAccount());
                    tvAlipayAddAccount.setTextColor(Color.parseColor("#333333"));
                }else {
                    tvAlipayAddAccount.setText("去添加");
                    tvAlipayAddAccount.setTextColor(Color.parseColor("#333333"));
                }
            }
        },this,false));
    }

    private void controlVisibleViews() {
        // Read once from the cached singleton in onCreate: the complaint entry is shown only for
        // members.
        boolean vipState = UserInfo.getInstance().isMemberState();
        if (vipState) {
            tvComplainEntrance.setVisibility(View.VISIBLE);
        } else {
            tvComplainEntrance.setVisibility(View.GONE);
        }
    }

    private void initView() {
        // A loan state of 1 hides the payment-complaint and agreement rows; any other value shows
        // them.
        int userLoginFlag = UserInfo.getInstance().getLoanState();
        if (userLoginFlag == 1) {
            payComplaintLL.setVisibility(View.GONE);
            agreementLL.setVisibility(View.GONE);
        } else {
            payComplaintLL.setVisibility(View.VISIBLE);
            agreementLL.setVisibility(View.VISIBLE);
        }

        tvVersionNo.setText("v1.0.0");
        String totalCacheSize="";
        // If computing the size throws, the label shows an empty string.
        try {
            totalCacheSize = DataCleanManager.getTotalCacheSize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        settingCacheTV.setText(totalCacheSize);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs again after the call in onCreate, so the account label is refetched each time the
        // user comes back to this screen.
        getAlipayAccount();
    }

    @Override
    protected void onDestroy() {
        // Unbinding before super clears the view fields and listeners; dropping the EventBus
        // registration stops address events from reaching this activity.
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Each listed view routes here; an id without a matching case below falls to default and does
     * nothing.
     */
    @OnClick({R.id.iv_return, R.id.tv_statement, R.id.tv_vip_agreement_url, R.id.tv_register_agreement_url, R.id.btn_logout, R.id.ll_personal_center, R.id.tv_add_mail_address,R.id.tv_writeInfo, R.id.tv_complain_entrance,R.id.rl_alipay,R.id.rl_clean_cache, 2131297380})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                this.finish();
                break;
            case R.id.ll_personal_center:
                if (ClickDelayedUtil.noDoubleClick(view)) {
                    // Opens PersonalCenterActivity through its route path.
                    ARouter.getInstance().build("/qishiqianbaoer/personal").navigation(this);
                }
                break;
            case R.id.rl_alipay:
                if (ClickDelayedUtil.noDoubleClick(view)) {
                    ARouter.getInstance().build("/qishiqianbaoer/addalipay").navigation(this);
                }
                break;
            case R.id.tv_complain_entrance:
                if (ClickDelayedUtil.noDoubleClick(view)) {
                    ARouter.getInstance().build("/qishiqianbaoer/businessComplain").withString("btnDesc","返回我的").navigation(this);
                }
                break;
            // Logout uses its own time check instead of ClickDelayedUtil.
            case R.id.btn_logout:
                long currentTime = Calendar.getInstance().getTimeInMillis();
                if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                    lastClickTime = currentTime;
                    dialog.showLoginOut();
                } else {
                    ToastUtils.getInstance().show(this, "请不要连续点击", Toast.LENGTH_SHORT);
                }
                break;
            case R.id.tv_add_mail_address:
                if (ClickDelayedUtil.noDoubleClick(view)) {
                    // address may still be null if no address has loaded yet, and it is passed as
                    // is.
                    ARouter.getInstance().build("/qishiqianbaoer/addmailaddress").withObject("Address", address).navigation(this);
                }
                break;
            case R.id.tv_statement:
                // These four rows open web pages by hash path through MainRouterKt.h5Router, with
                // no double-click guard.
                MainRouterKt.h5Router("#/disclaimer", view);
                break;
            case R.id.tv_vip_agreement_url:
                MainRouterKt.h5Router("#/VIPAgreement", view);
                break;
            case R.id.tv_register_agreement_url:
                MainRouterKt.h5Router("#/userAgreement", view);
                break;
            case R.id.tv_writeInfo:
                MainRouterKt.h5Router("#/writeInfo", view);
                break;
            case R.id.rl_clean_cache:
                // The label is set to 0KB directly instead of being recomputed; this case then
                // falls into default, which only breaks.
                DataCleanManager.clearAllCache(this);
                settingCacheTV.setText("0KB");
                Toast.makeText(this, "清理缓存成功",Toast.LENGTH_SHORT).show();
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeAddressEvent(final ChangeAddressEvent changeAddress) {
        // Only code 502 triggers a reload; events with any other code are ignored.
        if (changeAddress.getCode() == 502) {
            initData();
        }
    }

    /** The saved mailing address, handed to the edit screen; null until one is saved. */
    private Address address;

    private void initData() {
        // Keeps only the first entry of a non-empty list; an empty list or an error leaves the
        // previous value, which is null at first.
        JlhbHttpMethods.getInstance().getAddressList(new ProgressObserver<BaseResponse<List<Address>>>((ObserverOnNextListener<BaseResponse<List<Address>>>) res -> {
            if (res.getCode() == 200 && res.getData() != null && !res.getData().isEmpty()) {
                address = res.getData().get(0);
            }
        }, this, false));
    }

}
