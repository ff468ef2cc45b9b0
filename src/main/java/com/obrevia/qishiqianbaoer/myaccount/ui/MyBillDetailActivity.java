/*
 * Shows the details of one trade bill, routed at /mine/billdetail. onCreate binds the views, then
 * ARouter injection sets id from the intent, and only after that does initData request the bill
 * with that id, so this order matters. A 200 response is rendered by init, and any other code
 * toasts the server message. initAppSkin recolours the question button from the configured theme
 * color. That button calls HuanUtils.registerService with the current username.
 */
package com.obrevia.qishiqianbaoer.myaccount.ui;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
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
import com.gyf.immersionbar.ImmersionBar;
import com.sydedex.kefu.HuanUtils;
import com.veldatec.creditmaster.framework.model.ServiceConfig;
import com.veldatec.creditmaster.framework.model.UserInfo;
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.MyTradeBillInfoRes;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.base.BaseResponse;
import com.veldatec.creditmaster.retrofit.subscribers.ObserverListener;
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver;
import com.veldatec.creditmaster.utils.ClickDelayedUtil;

@Route(path = "/mine/billdetail")
public class MyBillDetailActivity extends AppCompatActivity {

    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_deal_desc)
    TextView tvDealDesc;
    @BindView(R.id.tv_deal_time)
    TextView tvDealTime;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_deal_account)
    TextView tvDealAccount;
    @BindView(R.id.btn_question)
    Button btnQuestion;

    @Autowired(name = "id")
    public int id;

    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bill_detail_activity);
        unbinder = ButterKnife.bind(this);
        // Must run before initData, which reads id for the request.
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this)
                .statusBarView(statusBar)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                        | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
                .init();
        initData();

        initAppSkin();
    }

    private void initAppSkin() {
        // Applies only when a skin with a non-empty theme color is configured, otherwise the
        // button keeps its layout background; parseColor reads forms such as #RRGGBB.
        if (ServiceConfig.Companion.getInstance().getAppSkin() != null &&
                !TextUtils.isEmpty(ServiceConfig.Companion.getInstance().getAppSkin().getThemeColor())) {
            String themeColor = ServiceConfig.Companion.getInstance().getAppSkin().getThemeColor();
            btnQuestion.setBackgroundColor(Color.parseColor(themeColor));
        }
    }

    private void initData() {
        JlhbHttpMethods.getInstance().getMyTradeBillInfo(
                new ProgressObserver<BaseResponse<MyTradeBillInfoRes>>(
                        new ObserverListener<BaseResponse<MyTradeBillInfoRes>>() {
                            @Override
                            public void onNext(BaseResponse<MyTradeBillInfoRes> onNext) {
                                if (200 == onNext.getCode()) {
                                    init(onNext.getData());
                                } else {
                                    Toast.makeText(MyBillDetailActivity.this, onNext.getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, MyBillDetailActivity.this, true), id);
    }

    private void init(MyTradeBillInfoRes data) {
        // Type 1 picks the income label, income icon and a leading plus sign; every other type,
        // including 0, is shown as a cost with a minus sign, so a money value of 12.5 with type 2
        // displays as -12.5.
        if(data.getType()==1){
            tvType.setText("收入");
            Drawable incomeDrawable = getResources().getDrawable(R.drawable.ic_detail_bill_income);
            // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
            // minimum size first; without them the icon would have empty bounds and not appear.
            incomeDrawable.setBounds(0,0,incomeDrawable.getMinimumWidth(),incomeDrawable.getMinimumHeight());
            tvType.setCompoundDrawables(incomeDrawable,null,null,null);
            tvAmount.setText("+"+data.getMoney());
        }else{
            tvType.setText("支出");
            Drawable incomeDrawable = getResources().getDrawable(R.drawable.ic_detail_bill_cost);
            incomeDrawable.setBounds(0,0,incomeDrawable.getMinimumWidth(),incomeDrawable.getMinimumHeight());
            tvType.setCompoundDrawables(incomeDrawable,null,null,null);
            tvAmount.setText("-"+data.getMoney());
        }
        // The remaining fields are copied straight from the response with no formatting.
        tvDealAccount.setText(data.getAccountInfo());
        tvDealDesc.setText(data.getTradeExplain());
        tvDealTime.setText(data.getTradeTime());
        tvOrderNo.setText(data.getSerialNum());
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @OnClick({R.id.iv_return, R.id.btn_question})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.btn_question:
                // The service call runs only when ClickDelayedUtil.noDoubleClick(view) returns
                // true, and it is passed the current username.
                if (ClickDelayedUtil.noDoubleClick(view)) {
                    String number = UserInfo.getInstance().getUsername();
                    HuanUtils.getInstance().registerService(MyBillDetailActivity.this, number, null);
                }
                break;
        }
    }
}
