/*
 * Shows the signed-in user's masked profile and bank-binding state, and routes taps to whichever
 * setup step the server names next. onCreate binds views through ButterKnife and fills the masked
 * phone, name and ID number once via getUserAndBankInfo. onResume runs initData on every return,
 * which refreshes the bank label from getUserInfo and stores the next-step code in guide through
 * checkApply1. Taps on the name or ID rows ask the server for that step afresh through checkApply,
 * while the bank row reuses the stored guide and does nothing until checkApply1 has answered with
 * a non-empty value. The ButterKnife binding is released in onDestroy.
 */
package com.obrevia.qishiqianbaoer.mine.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.gyf.immersionbar.ImmersionBar;
import com.veldatec.creditmaster.framework.event.EventOrigin;
import com.veldatec.creditmaster.framework.model.UserInfo;
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.UserAndBankInfo;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.base.BaseResponse;
import com.veldatec.creditmaster.retrofit.subscribers.ObserverListener;
import com.veldatec.creditmaster.retrofit.subscribers.ObserverOnNextListener;
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver;
import com.veldatec.creditmaster.utils.ClickDelayedUtil;

/**
 * SettingActivity opens this screen through this path when its personal-center row is tapped.
 */
@Route(path = "/qishiqianbaoer/personal")
public class PersonalCenterActivity extends AppCompatActivity {

    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id_no)
    TextView tvIdNo;
    @BindView(R.id.tv_bank_no)
    TextView tvBankNo;
    /**
     * Held from onCreate so that onDestroy can clear the bound views and click listeners.
     */
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_activity);
        // Binding must follow setContentView, because the views are looked up in the layout it
        // inflates; ImmersionBar then needs statusBar already bound.
        unbinder= ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarView(statusBar)
                .statusBarDarkFont(true)
                .init();
        initView();
    }


    private void initView(){
        getUserAndBankInfo();
    }

    private void getUserAndBankInfo(){
        // Runs only from onCreate, so the masked fields are filled once per activity instance; any
        // code other than 200 leaves every row untouched.
        JlhbHttpMethods.getInstance().getUserAndBankInfo(new ProgressObserver<BaseResponse<UserAndBankInfo>>((ObserverOnNextListener<BaseResponse<UserAndBankInfo>>)
                userInfo -> {
                    if (userInfo.getCode() == 200) {
                        if (userInfo.getData() != null) {
                            UserAndBankInfo info = userInfo.getData();
                            // The phone number comes from the cached UserInfo singleton, not from
                            // the response.
                            String phone = UserInfo.getInstance().getUsername();
                            if (!TextUtils.isEmpty(phone)) {
                                // Keeps the first three characters and everything from index 7 on,
                                // e.g. 12345678901 becomes 123****8901.
                                phone = phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
                                tvPhone.setText(phone);
                            }

                            String name = info.getName();
                            if (!TextUtils.isEmpty(name)) {
                                // Only the first character survives, so any non-empty name shows
                                // as that character followed by two stars.
                                name = name.substring(0, 1) + "**";
                                tvName.setText(name);
                                // Removing the compound drawables once a value is shown strips
                                // whatever icon the row carried while empty.
                                tvName.setCompoundDrawables(null,null,null,null);
                            }

                            String idCard = info.getIdCard();
                            if (!TextUtils.isEmpty(idCard)) {
                                // An 18-character ID keeps its first six and last four characters
                                // with eight stars between, e.g. ABCDEF12345678WXYZ becomes
                                // ABCDEF********WXYZ.
                                idCard = idCard.substring(0, 6) + "********" + idCard.substring(14, idCard.length());
                                tvIdNo.setText(idCard);
                                tvIdNo.setCompoundDrawables(null,null,null,null);
                            }
                        }else {
                            // With a 200 code but no data, only the phone row is filled, again
                            // from the cached username.
                            String phone = UserInfo.getInstance().getUsername();
                            phone = phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
                            tvPhone.setText(phone);
                        }
                    }
                }, this, true));
    }


    /**
     * Called from onResume, so both requests repeat each time the screen returns to the front.
     */
    private void initData(){
        getUserInfo();
        checkApply1();
    }

    /**
     * Next-step code from the server, set by checkApply1; it stays null until the first successful
     * reply and is read by the bank-row tap.
     */
    private String guide = null;

    /**
     * Skipped entirely when logged out, which leaves the bank label as the layout set it.
     */
    private void getUserInfo(){
        if(UserInfo.getInstance().isLogin()) {
            JlhbHttpMethods.getInstance().getUserInfo(new ProgressObserver<>(new ObserverListener<BaseResponse<UserInfo>>() {
                @Override
                public void onNext(BaseResponse<com.veldatec.creditmaster.framework.model.UserInfo> loginUserInfo) {
                    if (loginUserInfo.getCode() == 200) {
                        UserInfo userInfo = loginUserInfo.getData();
                        // The fresh response replaces the shared UserInfo singleton, so other
                        // screens read the updated state as well.
                        UserInfo.getInstance().setInstance(userInfo);
                        if (!userInfo.isBindBankState()) {
                            tvBankNo.setText("未绑定");
                        } else {
                            tvBankNo.setText("查看列表");
                        }
                    }
                }

                @Override
                public void onError() {
                    // On failure the label falls back to the bind state already cached in the
                    // singleton.
                    if (!UserInfo.getInstance().isBindBankState()) {
                        tvBankNo.setText("未绑定");
                    } else {
                        tvBankNo.setText("查看列表");
                    }

                }

                @Override
                public void onComplete() {
                }
            }, this));
        }
    }
    private void checkApply1(){
        if(UserInfo.getInstance().isLogin()) {
            // Only stores the reply; unlike checkApply it neither navigates nor sets the event
            // origin.
            JlhbHttpMethods.getInstance().checkApply(new ProgressObserver<BaseResponse<String>>((ObserverOnNextListener<BaseResponse<String>>) checkApplyRes -> {
                if (checkApplyRes.getCode() == 200) {
                    guide = (String)checkApplyRes.getData();
                }
            }, this, false));
        }
    }

    @Override
    protected void onDestroy() {
        // Unbinding before super clears the field references and listeners while the activity is
        // still alive.
        if(unbinder!=null){
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @OnClick({R.id.iv_return, R.id.tv_name,R.id.tv_id_no, R.id.tv_bank_no})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_name:
                // A name row already filled by getUserAndBankInfo ignores taps; only an empty one
                // asks the server for the next step.
                if (ClickDelayedUtil.noDoubleClick(view)) {
                    String name = tvName.getText().toString();
                    if(TextUtils.isEmpty(name)){
                        checkApply();
                    }
                }
                break;

            case R.id.tv_id_no:
                if (ClickDelayedUtil.noDoubleClick(view)) {
                    String idNo = tvIdNo.getText().toString();
                    if(TextUtils.isEmpty(idNo)){
                        checkApply();
                    }
                }
                break;
            case R.id.tv_bank_no:
                if (ClickDelayedUtil.noDoubleClick(view)) {
                    // guide is empty until checkApply1 returns, so taps that come earlier are
                    // ignored.
                    if (TextUtils.isEmpty(guide)){
                        return;
                    }
                    // The three known step codes lead to the real-name screen or a web page; any
                    // other non-empty code opens the bank-card editor.
                    if (guide.equals("realAuth")){
                        ARouter.getInstance().build("/qishiqianbaoer/verified").navigation();
                    }else if (guide.equals("addPerson")){
                        ARouter.getInstance().build("/web/common").withString("url", "#/addContacts").navigation();
                    }else if (guide.equals("bindBankCard")){
                        ARouter.getInstance().build("/web/common").withString("url", "#/addBankCard").navigation();
                    }else {
                        ARouter.getInstance().build("/qishiqianbaoer/bankcardedit").navigation();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        // initData runs before super.onResume, on every resume including the first one after
        // onCreate.
        initData();
        super.onResume();
    }

    /**
     * 统一方法
     */
    private void checkApply(){
        // Unlike the bank-row path, this asks the server on each tap, marks the origin as personal
        // before routing, and sends logged-out users to the login screen.
        if(UserInfo.getInstance().isLogin()) {
            JlhbHttpMethods.getInstance().checkApply(new ProgressObserver<BaseResponse<String>>((ObserverOnNextListener<BaseResponse<String>>) o -> {
                if (o.getCode() == 200) {
                    String type = (String) o.getData();
                    EventOrigin.setOrigin("personal");
                    switch (type) {
                        case "realAuth":
                            ARouter.getInstance().build("/qishiqianbaoer/verified").navigation();
                            break;
                        case "addPerson":
                            ARouter.getInstance().build("/web/common").withString("url", "#/addContacts").navigation();
                            break;
                        case "bindBankCard":
                            ARouter.getInstance().build("/web/common").withString("url", "#/addBankCard").navigation();
                            break;
                        // Codes other than the three listed leave the user on this screen.
                        default:
                            break;
                    }
                }
            }, this, false));
        }else {
            ARouter.getInstance().build("/main/login").navigation();
        }
    }

}
