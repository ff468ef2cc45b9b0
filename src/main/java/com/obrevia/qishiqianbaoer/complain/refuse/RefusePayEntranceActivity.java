/*
 * Shows the refuse-pay entry screen. On creation it binds views, loads a product list and a price
 * with its labels through two network calls, and shows either the record button or the
 * open-membership footer depending on the user's member state. Pull-to-refresh reruns the same
 * loading. Product clicks and the apply button go through the member state: members move on to the
 * loan or apply screen, while non-members get an open-membership dialog or the membership apply
 * flow.
 */
package com.obrevia.qishiqianbaoer.complain.refuse;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obrevia.qishiqianbaoer.R;
import com.obrevia.qishiqianbaoer.complain.adapter.LabelAdapter;
import com.obrevia.qishiqianbaoer.complain.adapter.RefusePayProductAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.telnolio.member.router.LoanMemberRouterKt;
import com.telnolio.member.webview.ProductBuryingPointKt;
import com.telnolio.ui.comm.view.dialog.CommonDialogKt;
import com.veldatec.creditmaster.framework.model.UserInfo;
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.PayMoneyRes;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.ProductRes;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.base.BaseResponse;
import com.veldatec.creditmaster.retrofit.subscribers.ObserverListener;
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver;
import com.veldatec.creditmaster.utils.ClickDelayedUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

@Route(path = "/complain/refusePayEntrance")
public class RefusePayEntranceActivity extends AppCompatActivity {

    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;

    /**
     * ARouter's inject call in onCreate fills this from the "btnDesc" intent extra, and both
     * screens this activity opens receive it unchanged as the same extra. It stays null if the
     * extra is absent.
     */
    @Autowired(name = "btnDesc")
    public String btnDesc;

    @BindView(R.id.tv_order_refuse_pay)
    TextView tvOrderRefusePay;

    @BindView(R.id.rv_label)
    RecyclerView rvLabel;
    /**
     * Horizontal label strip; its list is replaced each time the price request succeeds.
     */
    private LabelAdapter labelsAdapter;


    @BindView(R.id.tv_price)
    TextView tvPrice;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Vertical product list. It is created in initRv before initData runs because the commonList
     * callback writes into it.
     */
    private RefusePayProductAdapter adapter;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Order matters here. The layout must be set before ImmersionBar looks up the status_bar view.
     * ButterKnife must bind before initView touches the views. initView must create both adapters
     * before initData's callbacks fill them.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.refuse_pay_entrance_activity);
        // Injects btnDesc from the intent before any click can read it.
        ARouter.getInstance().inject(this);
        initImmersionBar();
        ButterKnife.bind(this);
        initView();
        initData();

    }

    private void initView() {
        initSrl();

        initRv();
    }

    private void initSrl() {
        // Only pull-down refresh is used; the lists are not paged.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            initData();
            // Closes the refresh indicator after 1500 ms whether or not the requests have
            // returned; the requests update the views on their own when they arrive.
            smartRefreshLayout.finishRefresh(1500);
        });
    }

    private void initRv() {
        labelsAdapter = new LabelAdapter(this);
        LinearLayoutManager rvLabelLayoutManager = new LinearLayoutManager(this);
        // Labels scroll horizontally; the product list below keeps the default vertical
        // orientation.
        rvLabelLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        rvLabel.setLayoutManager(rvLabelLayoutManager);
        rvLabel.setAdapter(labelsAdapter);

        adapter = new RefusePayProductAdapter(this);
        LinearLayoutManager rvLabelLayoutManager2 = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(rvLabelLayoutManager2);
        recyclerView.setAdapter(adapter);

        //产品列表 adapter 点击事件
        adapter.setOnItemClickListener((View view, Object data, int position) -> {
            ProductRes item = (ProductRes) data;
            // A product with member flag 1 needs a membership, so a non-member gets the
            // open-membership dialog instead of the loan page. Any other flag value, or a member,
            // goes straight to the loan page with the product id.
            if (item.getMemStatus() == 1 && !UserInfo.getInstance().isMemberState()) { //会员标志为 1 且未开通会员
                // The dialog is built on the first blocked click and reused for later ones.
                if (dialog == null) {
                    dialog = CommonDialogKt.createDialogOpenMemberOnLoanClick(RefusePayEntranceActivity.this);
                    dialog.show();
                } else {
                    dialog.show();
                }
            } else {
                ProductBuryingPointKt.gotoLoan(view.getContext(), item.getId(), false);
            }
        });
    }

    /**
     * Lazily created open-membership dialog, shared by all product clicks for the activity's life.
     */
    Dialog dialog = null;

    /**
     * Fires both requests without waiting for them, then sets the member-dependent views at once
     * from the cached user info. Refresh calls this again, so the two views also follow a change
     * in member state.
     */
    private void initData() {
        commonList();
        payMoney();
        //是会员
        if (UserInfo.getInstance().isMemberState()) {
            //显示“查看记录”按钮
            tvOrderRefusePay.setVisibility(View.VISIBLE);
            //隐藏底部开通会员布局
            frameLayout.setVisibility(View.GONE);
        } else {//不是会员
            //隐藏“查看记录”按钮
            tvOrderRefusePay.setVisibility(View.GONE);
            //显示底部开通会员布局
            frameLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Only code 200 updates the views; on any other code or an error the previous price and labels
     * stay.
     */
    private void payMoney() {


        JlhbHttpMethods.getInstance().payMoney(new ProgressObserver<>(new ObserverListener<BaseResponse<PayMoneyRes>>() {

            @Override
            public void onError() {

            }

            @Override
            public void onNext(BaseResponse<PayMoneyRes> response) {
                if (response.getCode() == 200) {
                    double payMoney = response.getData().getPayMoney();
                    // The double is shown as Java formats it, e.g. a price of 99 appears as
                    // "99.0".
                    tvPrice.setText(payMoney + "");
                    labelsAdapter.setList(response.getData().getPriceList());
                }
            }

            @Override
            public void onComplete() {

            }
        }, this, false));
    }


    private void commonList() {
        JlhbHttpMethods.getInstance().commonList(new ProgressObserver<>(new ObserverListener<BaseResponse<List<ProductRes>>>() {

            @Override
            public void onError() {

            }

            @Override
            public void onNext(BaseResponse<List<ProductRes>> response) {
                if (response.getCode() == 200) {
                    // An empty list is ignored, so a refresh that returns nothing keeps the
                    // products already shown.
                    if (response.getData().size() > 0)
                        adapter.setList(response.getData());
                }
            }

            @Override
            public void onComplete() {

            }
        }, this, false));
    }




    private void initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(findViewById(R.id.status_bar))
                .statusBarDarkFont(true)
                .fitsSystemWindows(true).init();

    }

    @OnClick({R.id.iv_return, R.id.btn_applay, R.id.tv_order_refuse_pay, R.id.btn_pay_vip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_pay_vip:
                //去开通会员
                if (!ClickDelayedUtil.noDoubleClick(view)) return;
                LoanMemberRouterKt.checkApply();
                break;
            case R.id.iv_return:
                //返回
                finish();
                break;
            /**
             * 申请拒付
             */
            case R.id.btn_applay:
                if (!ClickDelayedUtil.noDoubleClick(view)) return;

                // Only members go to the apply screen; others are sent into the membership apply
                // flow, the same as the footer button.
                if (UserInfo.getInstance().isMemberState()) {
                    ARouter.getInstance()
                        .build("/qishiqianbaoer/apply/refusepay")
                        .withString("btnDesc", btnDesc)
                        .navigation();
                } else {
                    LoanMemberRouterKt.checkApply();
                }
                break;
            /**
             * 查看拒付记录
             */
            case R.id.tv_order_refuse_pay:
                // initData shows this view only to members. Unlike the other two actions, this
                // click has no repeat-tap check.
                ARouter.getInstance()
                    .build("/qishiqianbaoer/refusepay/records")
                    .withString("btnDesc", btnDesc)
                    .navigation();
                break;
        }
    }

}
