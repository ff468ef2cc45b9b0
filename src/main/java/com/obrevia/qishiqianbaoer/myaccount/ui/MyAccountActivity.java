/*
 * Withdrawal screen: on creation it applies an optional theme colour, then fetches the payout
 * accounts, the withdrawal minimum and fee, and the wallet balance, each through its own request
 * whose callback fills views and fields. The amount typed enables the draw-cash button only once
 * it reaches the minimum from the config request, and the payout account defaults to the one the
 * server marks as default. Pressing the button requests an SMS code; entering the code submits the
 * withdrawal, and a result dialog closes the screen. Accounts are refetched on resume and on each
 * RefreshAccountEvent, which needs the EventBus registration to last from onCreate to onDestroy.
 */
package com.obrevia.qishiqianbaoer.myaccount.ui;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.obrevia.qishiqianbaoer.R;
import com.obrevia.qishiqianbaoer.dialog.SelectAccountDialog;
import com.obrevia.qishiqianbaoer.dialog.VerifyCodeEditDialog;
import com.obrevia.qishiqianbaoer.dialog.WithDrawFailDialog;
import com.obrevia.qishiqianbaoer.dialog.WithDrawSuccessfulDialog;
import com.obrevia.qishiqianbaoer.myaccount.widget.DecimalTextWatcher;
import com.gyf.immersionbar.ImmersionBar;
import com.veldatec.creditmaster.framework.event.RefreshAccountEvent;
import com.veldatec.creditmaster.framework.model.ServiceConfig;
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.AccountListRes;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.BalSmsRes;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.BalanceConfigRes;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.PayAccountsRes;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.WalletRes;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.base.BaseResponse;
import com.veldatec.creditmaster.retrofit.subscribers.ObserverListener;
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver;
import com.veldatec.creditmaster.utils.ClickDelayedUtil;
import com.veldatec.creditmaster.utils.DisplayUtils;
import com.veldatec.creditmaster.utils.NumberFormat;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * 提现页面
 */

@Deprecated
public class MyAccountActivity extends AppCompatActivity {
    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.rl_status_bar)
    RelativeLayout rlStatusBar;
    @BindView(R.id.bg)
    View bg;
    @BindView(R.id.tv_amount)
    EditText etAmount;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.iv_bank_logo)
    ImageView ivBankLogo;
    @BindView(R.id.iv_bank_name)
    TextView ivBankName;
    @BindView(R.id.btn_draw_cash)
    Button btnDrawCash;
    @BindView(R.id.cl_bank_select)
    ConstraintLayout clBankSelect;
    @BindView(R.id.cl_to_auth)
    ConstraintLayout clToAuth;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.tv_text3)
    TextView tvText3;
    @BindView(R.id.btn_withdraw)
    Button btnWithdraw;
    /**
     * Last payout-accounts response; the click handler and extractBalSms read its pageKey, where a
     * non-empty value means card binding or identity verification is still pending.
     */
    private PayAccountsRes mPayAccountsRes;
    private Unbinder unbinder;
    /**
     * Payout account the withdrawal is sent to; set from the default account on each accounts
     * response or from the selection dialog, and null until then, in which case the SMS and
     * withdrawal requests silently do nothing.
     */
    private AccountListRes mAccountListRes = null;
    /**
     * Created once in initView and reused for every SMS round, with only its amount updated.
     */
    private VerifyCodeEditDialog verifyCodeEditDialog;

    /**
     * Minimum withdrawal amount from the balance config; -1 means the config has not arrived yet,
     * which keeps the draw-cash button disabled whatever is typed.
     */
    private double mixQuota = -1;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_account_activity);
        EventBus.getDefault().register(this);
        // Binding must follow setContentView, and every later step uses the bound fields; the
        // returned Unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this);
        // Ties the status bar view to the system bar and keeps the keyboard hidden at start while
        // panning the window, so the amount field stays visible while typing.
        ImmersionBar.with(this).statusBarView(statusBar).keyboardEnable(true).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN).init();
        initAppSkin();
        initView();
        initData();
    }

    private void initAppSkin() {
        // Theme colouring applies only when the remote config has a skin with a colour; otherwise
        // the layout's own colours stay. The colour must be a string Color.parseColor accepts.
        if (ServiceConfig.Companion.getInstance().getAppSkin()!=null&&!TextUtils.isEmpty(ServiceConfig.Companion.getInstance().getAppSkin().getThemeColor())){
            String themeColor = ServiceConfig.Companion.getInstance().getAppSkin().getThemeColor();
             statusBar.setBackgroundColor(Color.parseColor(themeColor));
            rlStatusBar.setBackgroundColor(Color.parseColor(themeColor));
            // Fills the header image with a vertical fade from the theme colour to white.
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,new int[]{Color.parseColor(themeColor),Color.WHITE});
            image.setImageDrawable(gradientDrawable);
            // 选中和不可选时 按钮显示不同的图标
            StateListDrawable drawable=new StateListDrawable();
            // 选中时
            GradientDrawable drawable1 = new GradientDrawable();
            drawable1.setColor(Color.parseColor(themeColor));
            drawable1.setCornerRadius(DisplayUtils.dip2px(this,26));
            drawable.addState(new int[]{android.R.attr.state_enabled},drawable1);
            // 不可选时
            GradientDrawable drawable2 = new GradientDrawable();
            // Builds the disabled colour by putting alpha 50 (hex) before the RGB digits of a
            // "#RRGGBB" theme colour: "#FF6600" becomes "#50FF6600", a translucent version of the
            // enabled fill.
            drawable2.setColor(Color.parseColor("#50"+themeColor.substring(1,themeColor.length())));
            drawable2.setCornerRadius(DisplayUtils.dip2px(this,26));
            drawable.addState(new int[]{-android.R.attr.state_enabled},drawable2);
            // The state list makes the button fill follow the setEnabled calls made by the amount
            // watcher.
            btnDrawCash.setBackgroundDrawable(drawable);
            btnWithdraw.setTextColor(Color.parseColor(themeColor));
            tvText3.setTextColor(Color.parseColor(themeColor));
        }

    }

    private void initView() {
        verifyCodeEditDialog = new VerifyCodeEditDialog(this);
        // Re-evaluated on each change the DecimalTextWatcher passes on: the button is enabled only
        // when the text is non-empty, the minimum is known and the amount is at least that
        // minimum. With a minimum of 10, "9.5" disables it and "10" enables it.
        etAmount.addTextChangedListener(new DecimalTextWatcher(etAmount, editable -> {
            if (!TextUtils.isEmpty(editable.toString())){
                double v = Double.valueOf(editable.toString());
                if (mixQuota!=-1&&v>=mixQuota){
                    btnDrawCash.setEnabled(true);
                }else {
                    btnDrawCash.setEnabled(false);
                }
            }else {
                btnDrawCash.setEnabled(false);
            }
        }));
    }

    private void initData() {
        // The three requests run independently and their callbacks may arrive in any order; each
        // writes only its own views and fields.
        getPayAccounts();
        extractBalConfig();
        wallet();
    }

    private void wallet() {
        JlhbHttpMethods.getInstance().wallet(new ProgressObserver<>(new ObserverListener<BaseResponse<WalletRes>>() {
            @Override
            public void onNext(BaseResponse<WalletRes> walletResBaseResponse) {
                // Only a 200 code with data updates the balance; anything else leaves the previous
                // text.
                if (200==walletResBaseResponse.getCode()){
                    if (walletResBaseResponse.getData()!=null){
                        WalletRes data = walletResBaseResponse.getData();
                        tvBalance.setText(NumberFormat.formatDoubleHasDec(data.getBalance()));
                    }
                }
            }
        }, this, false));
    }

    private void extractBalConfig() {
        JlhbHttpMethods.getInstance().extractBalConfig(new ProgressObserver<>(new ObserverListener<BaseResponse<BalanceConfigRes>>() {
            @Override
            public void onNext(BaseResponse<BalanceConfigRes> balanceConfigResBaseResponse) {
                if (200==balanceConfigResBaseResponse.getCode()){
                    BalanceConfigRes data = balanceConfigResBaseResponse.getData();
                    // Storing the minimum here is what lets the amount watcher enable the button;
                    // text typed before this arrives is not re-checked until it changes.
                    mixQuota = data.getMixQuota();
                    etAmount.setHint("提现金额不可小于"+data.getMixQuota()+"元");
                    String tvDesString = "";
                    // chargeType picks the fee wording: 0 shows a zero fee, 1 treats charge as a
                    // fraction shown as a whole percent, any other value shows charge as a fixed
                    // amount in yuan.
                    if (data.getChargeType()==0){
                        tvDesString = "每笔提现需要收取<font color=\"#FA0F36\">0元</font>手续费";
                    }else if (data.getChargeType()==1){
                        // Moving the decimal point two places and truncating turns a fraction into
                        // a percent: charge 0.05 gives 5, and 0.125 gives 12.
                        tvDesString = "每笔提现需要收取<font color=\"#FA0F36\">"+BigDecimal.valueOf(data.getCharge()).movePointRight(2).intValue()+"%</font>手续费";
                    }else {
                        tvDesString = "每笔提现需要收取<font color=\"#FA0F36\">"+data.getCharge()+"元</font>手续费";
                    }
                    // The font tag colours the fee red, which needs the HTML parse rather than
                    // plain text.
                    tvDesc.setText(Html.fromHtml(tvDesString));
                }
            }
        }, this, false));
    }

    private void getPayAccounts() {
        JlhbHttpMethods.getInstance().getPayAccounts(new ProgressObserver<>(new ObserverListener<BaseResponse<PayAccountsRes>>() {
            @Override
            public void onNext(BaseResponse<PayAccountsRes> payAccountsResBaseResponse) {
                if (200==payAccountsResBaseResponse.getCode()){
                    // Kept even when null so later checks see the newest state.
                    mPayAccountsRes = payAccountsResBaseResponse.getData();
                    if (mPayAccountsRes!=null){
                        // Three layouts: with accounts, show the selector; with no accounts but a
                        // pageKey, show the prompt to bind a card or verify identity; with
                        // neither, show the selector with nothing chosen.
                        if (mPayAccountsRes.getAccounts()!=null&&mPayAccountsRes.getAccounts().size()>0){
                            clBankSelect.setVisibility(View.VISIBLE);
                            clToAuth.setVisibility(View.GONE);
                            // Every account with defaultState 1 overwrites the selection, so the
                            // last such account wins; if none has it, the earlier selection,
                            // possibly null, is kept.
                            for (AccountListRes accountListRes :mPayAccountsRes.getAccounts()){
                                if (accountListRes.getDefaultState()==1){
                                    mAccountListRes = accountListRes;
                                    Glide.with(MyAccountActivity.this).load(accountListRes.getAccountIco()).into(ivBankLogo);
                                    ivBankName.setText(accountListRes.getAccountName());
                                }
                            }
                        }else if (!TextUtils.isEmpty(mPayAccountsRes.getPageKey())){
                            clBankSelect.setVisibility(View.GONE);
                            clToAuth.setVisibility(View.VISIBLE);
                            // Any pageKey other than bindBankCard is treated as pending identity
                            // verification, here and in the click and SMS handlers.
                            if (mPayAccountsRes.getPageKey().equals("bindBankCard")){
                                tvText3.setText("未完成绑卡");
                            }else {
                                tvText3.setText("未完成实名认证");
                            }
                        }else {
                            clBankSelect.setVisibility(View.VISIBLE);
                            clToAuth.setVisibility(View.GONE);
                        }
                    }
                }else {
                    // A non-200 code shows the server's message and leaves the views as they were.
                    Toast.makeText(MyAccountActivity.this,payAccountsResBaseResponse.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }
        }, this, false));
    }

    // 再次调用Activity后刷新视图
    @Override
    protected void onResume() {
        // Refetching on every resume picks up a card bound or identity verified on the screens
        // opened from this one.
        getPayAccounts();
        super.onResume();
    }

    /**
     * Delivered on the main thread because the handler ends up touching views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UserStatusChangeEvent(RefreshAccountEvent refreshAccountEvent) {
        getPayAccounts();
    }

    @Override
    protected void onDestroy() {
        // Releases the ButterKnife bindings and the EventBus registration made in onCreate;
        // without unregistering, the bus would keep delivering events to this destroyed activity.
        if (unbinder!=null){
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * All six clickable views route here; the binding class wraps each in a debouncing listener,
     * and most cases add a noDoubleClick check as well.
     */
    @OnClick({R.id.iv_return, R.id.tv_bill,R.id.cl_to_auth,R.id.cl_bank_select,R.id.btn_draw_cash,R.id.btn_withdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                if (ClickDelayedUtil.noDoubleClick(view)) {
                    finish();
                }
                break;
            case R.id.tv_bill:
                if (ClickDelayedUtil.noDoubleClick(view)) {
                    //友盟统计
                    MobclickAgent.onEvent(this, "bill");
                    ARouter.getInstance()
                        .build("/mine/bill")
                        .navigation(this);
                }
                break;
            case R.id.cl_to_auth:
                if (ClickDelayedUtil.noDoubleClick(view)) {
                    // The same pageKey rule as getPayAccounts picks the destination: a web page
                    // for card binding or the verification screen, passing whichfrom 2.
                    if (mPayAccountsRes!=null&&!TextUtils.isEmpty(mPayAccountsRes.getPageKey())){
                        if (mPayAccountsRes.getPageKey().equals("bindBankCard")){
                            ARouter.getInstance().build("/web/common").withString("url","#/addBankNotice").navigation();
                        }else {
                            ARouter.getInstance().build("/qishiqianbaoer/verified").withInt("whichfrom",2).navigation();
                        }
                    }
                }
                break;
            case R.id.cl_bank_select:
                // 友盟统计
                MobclickAgent.onEvent(this, "Accountreceived");
                // Starts empty so the dialog receives an empty list, not null, when there are no
                // accounts.
                List<AccountListRes> list = new ArrayList<>();
                if (mPayAccountsRes!=null&&mPayAccountsRes.getAccounts()!=null&&mPayAccountsRes.getAccounts().size()>0){
                    list = mPayAccountsRes.getAccounts();
                }
                // Picking an account changes only the local selection with its logo and name; the
                // next accounts refetch sets the selection back to the server default.
                new SelectAccountDialog<>(this,list).showDialog((dialogView, bean, position) -> {
                    MobclickAgent.onEvent(MyAccountActivity.this, "Selectbankcard");
                    mAccountListRes = bean;
                    Glide.with(MyAccountActivity.this).load(bean.getAccountIco()).into(ivBankLogo);
                    ivBankName.setText(bean.getAccountName());
                });
                break;
            case R.id.btn_draw_cash:
                if (ClickDelayedUtil.noDoubleClick(view)) {
                    // 友盟统计
                    MobclickAgent.onEvent(this, "Withdrawal");
                    // The button is only enabled once the amount meets the minimum, but the
                    // pageKey and account checks happen inside extractBalSms.
                    extractBalSms();
                }
                break;
            case R.id.btn_withdraw:
                if (ClickDelayedUtil.noDoubleClick(view)) {
                    // 友盟统计
                    MobclickAgent.onEvent(this, "Withdrawall");
                    // Copies the shown balance into the amount field and puts the cursor at its
                    // end; the text change runs the amount watcher, which sets the button state
                    // for the new value.
                    String amount = tvBalance.getText().toString();
                    etAmount.setText(amount);
                    etAmount.setSelection(amount.length());
                }
                break;
            default:
                break;
        }
    }

    private void extractBalSms(){
        // A non-empty pageKey means setup is incomplete, so a toast names the missing step and no
        // request is sent.
        if (mPayAccountsRes!=null&&!TextUtils.isEmpty(mPayAccountsRes.getPageKey())){
            if (mPayAccountsRes.getPageKey().equals("bindBankCard")){
                Toast.makeText(MyAccountActivity.this,"请先完成绑卡",Toast.LENGTH_SHORT).show();
                return;
            }else {
                Toast.makeText(MyAccountActivity.this,"请先完成实名认证",Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // Without a selected account there is nothing to send; it returns without feedback.
        if (mAccountListRes==null){
            return;
        }
        String amount = etAmount.getText().toString();
        Map<String,String> map = new HashMap<>();
        // All values are sent as strings; the amount is the raw field text.
        map.put("money",""+amount);
        map.put("payeeType",""+mAccountListRes.getType());
        map.put("account",""+mAccountListRes.getAccount());
        JlhbHttpMethods.getInstance().extractBalSms(new ProgressObserver<>(new ObserverListener<BaseResponse<BalSmsRes>>() {
            @Override
            public void onNext(BaseResponse<BalSmsRes> balSmsResBaseResponse) {
                if (200==balSmsResBaseResponse.getCode()){
                    // 友盟统计
                    MobclickAgent.onEvent(MyAccountActivity.this, "Verificationcodeverificationsucceeded");
                    BalSmsRes balSmsRes = balSmsResBaseResponse.getData();
                    // realMoney from the response is what the code dialog shows, set on the
                    // existing dialog before it is shown again.
                    if (verifyCodeEditDialog != null) {
                        verifyCodeEditDialog.setMoney(String.valueOf(balSmsRes.getRealMoney()));
                    } else {
                        verifyCodeEditDialog = new VerifyCodeEditDialog(MyAccountActivity.this, String.valueOf(balSmsRes.getRealMoney()));
                    }
                    showSmsDialog();
                }else {
                    // 友盟统计
                    MobclickAgent.onEvent(MyAccountActivity.this, "Verificationcodeverificationfailed");
                    // On failure the dialog's button closes this screen as well.
                    new WithDrawFailDialog(MyAccountActivity.this,balSmsResBaseResponse.getMsg()).showDialog(view -> finish());
                }
            }
        }, this, true),map);
    }

    private void extractBal(String code){
        if (mAccountListRes==null){
            return;
        }
        // The amount and account are read again here, so they are whatever the field and selection
        // hold when the code is entered.
        String amount = etAmount.getText().toString();
        Map<String,String> map = new HashMap<>();
        map.put("money",""+amount);
        map.put("payeeType",""+mAccountListRes.getType());
        map.put("account",""+mAccountListRes.getAccount());
        map.put("verifyCode",code);
        JlhbHttpMethods.getInstance().extractBal(new ProgressObserver<>(new ObserverListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                if (200==baseResponse.getCode()){
                    // Success and failure both close the screen once the dialog's button is
                    // pressed, so another attempt means reopening it.
                    new WithDrawSuccessfulDialog(MyAccountActivity.this,baseResponse.getMsg()).showDialog(view -> finish());
                }else{
                    new WithDrawFailDialog(MyAccountActivity.this,baseResponse.getMsg()).showDialog(v -> finish());
                }
            }
        }, this, true),map);
    }

    // 显示短信验证弹窗
    private void showSmsDialog(){
        verifyCodeEditDialog.showDialog(new VerifyCodeEditDialog.OnClickListener() {
            @Override
            public void onVerCodeChanged(@NotNull CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onClick(View v) {
                // 友盟统计
                MobclickAgent.onEvent(MyAccountActivity.this, "Reacquire");
                // Resending repeats the whole SMS request, which updates the amount and shows the
                // dialog again.
                extractBalSms();
            }

            @Override
            public void onInputCompleted(@NotNull CharSequence code) {
                // Runs once the dialog reports a complete code, which is passed on as typed.
                extractBal(code.toString());
            }
        });
    }

}
