/*
 * Collects a user's name and ID-card number, checks them locally, submits them for real-name
 * verification and then routes to the next step. Both fields are prefilled from, and saved to, a
 * key-value store opened per username, so entries survive leaving the screen. Clicks arrive
 * through onViewClicked. The next button runs auth, and a success either opens the bank-notice web
 * page (whichFrom 2) or calls checkApply, which opens the page named by the server's next-step
 * string. The title-bar back and the hardware back key both call popDialog to decide whether
 * leaving needs confirmation.
 */
package com.obrevia.qishiqianbaoer.main.ui;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obrevia.qishiqianbaoer.R;
import com.obrevia.qishiqianbaoer.utils.DialogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.veldatec.creditmaster.framework.config.Env;
import com.veldatec.creditmaster.framework.event.EventOrigin;
import com.veldatec.creditmaster.framework.event.RefreshAccountEvent;
import com.veldatec.creditmaster.framework.model.ServiceConfig;
import com.veldatec.creditmaster.framework.model.UserInfo;
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.base.BaseResponse;
import com.veldatec.creditmaster.retrofit.subscribers.ObserverOnNextListener;
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver;
import com.veldatec.creditmaster.utils.ClickDelayedUtil;
import com.veldatec.creditmaster.utils.ValidateUtil;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/qishiqianbaoer/verified")
public class VerifiedActivity extends AppCompatActivity {

    /**
     * The inject call in onCreate fills this from the "whichfrom" intent extra, and it stays 0
     * when the extra is absent. Value 2 makes a successful check open the bank-notice page and
     * makes cancel in the leave dialog post RefreshAccountEvent. checkApply relaunches this screen
     * with 1.
     */
    @Autowired(name = "whichfrom")
    public int whichFrom;

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_id_no)
    EditText etIdNo;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.tv_auth_info_service_url)
    TextView tvAuthorizeServiceUrl;
    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * Store keyed by the current username and opened in initView. It holds the last name and ID
     * number typed, so they reappear on the next visit.
     */
    private MMKV mMkv;
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.verified_activity);
        // Binding must come before initView and initAppSkin, which read the bound views. Injection
        // fills whichFrom, which auth and popDialog read later.
        unbinder = ButterKnife.bind(this);
        ARouter.getInstance().inject(this); // Autowired 标签需要

        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();

        initView();
        initAppSkin();
    }

    /**
     * Tints the next button's background and the agreement link with the configured theme color
     * when one is set; otherwise the layout's colors stay. The button background must be a
     * GradientDrawable for the cast to succeed. Color.parseColor throws IllegalArgumentException
     * on a string it cannot parse.
     */
    private void initAppSkin() {
        if (ServiceConfig.Companion.getInstance().getAppSkin() != null && !TextUtils.isEmpty(ServiceConfig.Companion.getInstance().getAppSkin().getThemeColor())) {
            GradientDrawable drawable = (GradientDrawable) btnNext.getBackground();
            drawable.setColor(Color.parseColor(ServiceConfig.Companion.getInstance().getAppSkin().getThemeColor()));
            tvAuthorizeServiceUrl.setTextColor(Color.parseColor(ServiceConfig.Companion.getInstance().getAppSkin().getThemeColor()));
        }
    }

    private void initView() {
        // The store ID is the username, so each account keeps its own saved name and ID number.
        mMkv = MMKV.mmkvWithID(UserInfo.getInstance().getUsername(), MMKV.SINGLE_PROCESS_MODE);

        String authUserName = mMkv.decodeString("AUTH_USER_NAME", "");
        String authUserIDCard = mMkv.decodeString("AUTH_USER_IDCARD", "");

        // An empty saved value leaves the field as the layout set it.
        if (!TextUtils.isEmpty(authUserName)){
            etName.setText(authUserName);
        }
        if (!TextUtils.isEmpty(authUserIDCard)){
            etIdNo.setText(authUserIDCard);
        }
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Saves every non-empty edit, so the last non-empty name is kept. Clearing the
                // field does not remove the stored value.
                if (!TextUtils.isEmpty(s.toString())){
                    mMkv.encode("AUTH_USER_NAME", s.toString());
                }
            }
        });

        etIdNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only entries of 18 or more characters are stored. A half-typed number of 11
                // digits therefore never overwrites a complete one saved earlier.
                if (!TextUtils.isEmpty(s.toString()) && s.toString().length() >= 18){
                    mMkv.encode("AUTH_USER_IDCARD", s.toString());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Guards against onCreate having stopped before binding. Unbinding nulls the view fields
        // and detaches the click listeners.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @OnClick({R.id.btn_next, R.id.iv_return, R.id.tv_auth_info_service_url})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Leaves directly only when popDialog returns false. When it shows the dialog, the
            // dialog's buttons decide.
            case R.id.iv_return: { // 返回
                boolean flag = popDialog();
                if (!flag){
                    finish();
                }
                break;
            }

            case R.id.tv_auth_info_service_url: { // 授权协议
                // Opens the authorization agreement in the common web page, with the route
                // appended to the H5 domain.
                ARouter.getInstance().build("/web/common")
                        .withString("url", Env.DOMAIN_H5_URL + "#/severAgreemnet")
                        .navigation();
                break;
            }

            case R.id.btn_next: { // 下一步
                // noDoubleClick gates repeated taps on the same view. Only a passing tap logs the
                // event and submits.
                if (ClickDelayedUtil.noDoubleClick(view)) {

                    // Logs an analytics event naming where the flow started. An origin other than
                    // the four listed logs nothing but still submits.
                    if (EventOrigin.getOrigin().equals("home")){
                        MobclickAgent.onEvent(this, "Realname1");
                    }else if (EventOrigin.getOrigin().equals("vip")){
                        MobclickAgent.onEvent(this, "Realname2");
                    }else if (EventOrigin.getOrigin().equals("mine")){
                        MobclickAgent.onEvent(this, "Realname3");
                    }else if (EventOrigin.getOrigin().equals("personal")){
                        MobclickAgent.onEvent(this, "Realname0");
                    }

                    auth();
                }
                break;
            }

            default:
                break;
        }
    }

    /**
     * Validates in a fixed order: name empty, name format, ID empty, ID format, agreement ticked.
     * It stops at the first failure with a toast, so an empty name with an empty ID shows only the
     * name toast. The network call is made only after all five checks pass.
     */
    private void auth() {
        String sName = etName.getText().toString();
        String sID = etIdNo.getText().toString();

        if (TextUtils.isEmpty(sName)) {
            Toast.makeText(VerifiedActivity.this, "姓名不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!ValidateUtil.isUserName(sName)) {
            Toast.makeText(VerifiedActivity.this, "请填写正确的姓名", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(sID)) {
            Toast.makeText(VerifiedActivity.this, "身份证号不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!ValidateUtil.isIDCard(sID)) {
            Toast.makeText(VerifiedActivity.this, "请填写正确的身份证号", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!checkBox.isChecked()) {
            Toast.makeText(VerifiedActivity.this, "请选择信息授权服务协议", Toast.LENGTH_SHORT).show();
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("name", sName);
        params.put("idCard", sID);

        JlhbHttpMethods.getInstance()
                .twoElementsRealInfo(new ProgressObserver<>((ObserverOnNextListener<BaseResponse>) response -> {

                    if (response.getCode() == 200){
                        // Coming from whichFrom 2, a success shows the bank-notice web page and
                        // closes this screen instead of asking the server for the next step.
                        if (whichFrom == 2) {
                            ARouter.getInstance()
                                    .build("/web/common")
                                    .withString("url", "#/addBankNotice")
                                    .navigation();
                            finish();
                        } else {
                            checkApply();
                        }
                    } else {
                        // Any other code shows the server's message and keeps the form filled for
                        // another try.
                        Toast.makeText(VerifiedActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }, VerifiedActivity.this, true), params);
    }

    /**
     * Asks the server for the user's next step and maps the returned string to a route. Every
     * listed case except realAuth also closes this screen. A non-200 code, or a string not listed,
     * leaves the user here with no message.
     */
    private void checkApply() {
        JlhbHttpMethods.getInstance()
                .checkApply(new ProgressObserver<>((ObserverOnNextListener<BaseResponse<String>>) response -> {

                    if (response.getCode() == 200) {
                        String data = (String) response.getData();
                        switch (data) {
                            // Opens this same verification route again with whichfrom 1 without
                            // finishing the current one, so the new screen sits on top of this
                            // one.
                            case "realAuth":
                                // 实名认证
                                ARouter.getInstance()
                                        .build("/qishiqianbaoer/verified")
                                        .withInt("whichfrom", 1)
                                        .navigation();
                                break;

                            case "addPerson":
                                // 添加联系人
                                ARouter.getInstance()
                                        .build("/web/common")
                                        .withString("url", "#/addContacts")
                                        .navigation();
                                finish();
                                break;

                            case "bindBankCard":
                                // 绑定银行卡
                                ARouter.getInstance()
                                        .build("/web/common")
                                        .withString("url", "#/addBankCard")
                                        .navigation();
                                finish();
                                break;

                            case "openMember":
                                ARouter.getInstance()
                                        .build("/web/common")
                                        .withString("url", "#/estimateIndex")
                                        .navigation();
                                finish();
                                break;

                            // Opens the native loan screen rather than a web page, passing type 1.
                            case "loanShop":
                                ARouter.getInstance()
                                        .build("/main/loan")
                                        .withInt("type", 1)
                                        .navigation();
                                finish();
                                break;

                            case "refundApprove":
                                ARouter.getInstance()
                                        .build("/web/common")
                                        .withString("url", "#/audit")
                                        .navigation();
                                finish();
                                break;

                            default:
                                break;

                        }
                    }

                }, this, true));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // As with the title-bar back: when popDialog shows the dialog, the key is consumed and the
        // dialog decides whether to finish.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && popDialog()) {
            return true;
        }
        // Keys other than back, and back when no dialog was shown, get the default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shows a confirmation dialog and returns true unless the user's loan state is 1; in that case
     * it returns false and callers leave normally. In the dialog, confirm does nothing here, so
     * the user stays on the form. Cancel closes the screen, first posting RefreshAccountEvent when
     * whichFrom is 2.
     */
    public boolean popDialog() {
        if (UserInfo.getInstance().getLoanState() != 1) {
            DialogUtils.showReturnDialog(VerifiedActivity.this, v -> {
                switch (v.getId()) {
                    case R.id.btn_confirm:
                        break;
                    case R.id.btn_cancel:
                        if (whichFrom == 2) {
                            EventBus.getDefault().post(new RefreshAccountEvent());
                        }
                        finish();
                        break;
                    default:
                        break;
                }
            });
            return true;
        }
        return false;
    }
}
