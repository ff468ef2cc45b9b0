/*
 * Shows one merchant complaint record, fetched by its refund id. onCreate binds the views, injects
 * the route extras, then requests the record, and setViewData fills the records list, up to four
 * screenshots, the refund number and the money info. The loaded record is kept in
 * mMyRefundInfoRes, and the view-photos and resubmit clicks forward it to other routes; until a
 * successful response arrives, both clicks do nothing. The contact-service click refreshes a
 * cached service text and opens customer service for logged-in users, or sends anyone else to the
 * login route.
 */
package com.obrevia.qishiqianbaoer.complain;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.obrevia.qishiqianbaoer.R;
import com.obrevia.qishiqianbaoer.complain.adapter.ReportDetailAdapter;
import com.obrevia.qishiqianbaoer.complain.widget.NoSlidManager;
import com.gyf.immersionbar.ImmersionBar;
import com.sydedex.kefu.HuanUtils;
import com.veldatec.creditmaster.framework.model.UserInfo;
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.MyRefundInfoRes2;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.base.BaseResponse;
import com.veldatec.creditmaster.retrofit.subscribers.ObserverListener;
import com.veldatec.creditmaster.retrofit.subscribers.ObserverOnNextListener;
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver;
import com.veldatec.creditmaster.utils.ClickDelayedUtil;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/qishiqianbaoer/reportDetail")
public class BusinessComplainDetailActivity extends AppCompatActivity {


    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.iv_product_photo1)
    ImageView ivProductPhoto1;
    @BindView(R.id.iv_product_photo2)
    ImageView ivProductPhoto2;
    @BindView(R.id.iv_product_photo3)
    ImageView ivProductPhoto3;
    @BindView(R.id.iv_product_photo4)
    ImageView ivProductPhoto4;
    @BindView(R.id.tv_refund_order_no_desc)
    TextView tvRefundOrderNoDesc;
    @BindView(R.id.tv_money_info_desc)
    TextView tvMoneyInfoDesc;
    @BindView(R.id.textView2)
    TextView mTextView2;
    @BindView(R.id.textView3)
    TextView mTextView3;

    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy.
     */
    private Unbinder unbinder;
    /**
     * Set by ARouter injection in onCreate and sent as the request parameter for the record; it
     * stays 0 when the extra is absent.
     */
    @Autowired(name = "refundId")
    public int refundId;
    /**
     * Null until a response with code 200 and non-null data arrives; both navigation clicks check
     * it before leaving this screen.
     */
    private MyRefundInfoRes2 mMyRefundInfoRes = null;
    /**
     * Not shown on this screen; it is only passed on to the resubmit route, and is null when the
     * extra is absent.
     */
    @Autowired(name = "btnDesc")
    public String btnDesc;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters: the layout must be set before ButterKnife.bind finds its views,
        // ImmersionBar needs the bound statusBar, and injection must run before initData so the
        // request sends the passed refundId rather than 0.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.report_detail_activity2);
        unbinder = ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarView(statusBar)
                .statusBarDarkFont(true)
                .init();
        ARouter.getInstance().inject(this);

        initView();
        initData();
    }

    /**
     * Gives the list an empty adapter and a layout manager so it can lay out before data arrives;
     * setViewData later replaces both.
     */
    private void initView() {
        recyclerView.setNestedScrollingEnabled(false);
        ReportDetailAdapter adapter = new ReportDetailAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    private void initData() {
        getRefundInfo();
    }


    /**
     * Sends refundId through a ProgressObserver tied to this activity. A code other than 200, or
     * null data, leaves both the screen and mMyRefundInfoRes unchanged.
     */
    private void getRefundInfo() {
        JlhbHttpMethods.getInstance().getRefundInfo2(new ProgressObserver<BaseResponse<MyRefundInfoRes2>>((ObserverOnNextListener<BaseResponse<MyRefundInfoRes2>>) response -> {
            if (200 == response.getCode()) {
                if (response.getData() != null) {
                    mMyRefundInfoRes = (MyRefundInfoRes2) response.getData();
                    setViewData((MyRefundInfoRes2) response.getData());
                }
            }
        }, this, true), refundId);
    }

    private void setViewData(MyRefundInfoRes2 res) {
        tvTitle.setText("商家投诉订单");
        mTextView2.setText("上传截图信息");
        mTextView3.setText("退款信息");
        // Swaps in a fresh adapter and a NoSlidManager with setScrollEnabled(false), so the
        // records list does not scroll on its own inside the page.
        ReportDetailAdapter adapter = new ReportDetailAdapter(this);
        NoSlidManager manager = new NoSlidManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        manager.setScrollEnabled(false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        adapter.setList(res.getRecords());
        // Only status 1 shows the resubmit button; every other status hides it.
        if (res.getStatus() == 1) {//显示重新提交
            btnSubmit.setVisibility(View.VISIBLE);
        } else {
            btnSubmit.setVisibility(View.GONE);
        }
        // Screenshots fill the four fixed image slots in order, and files past the fourth are not
        // shown. For example, three files fill slots 1 to 3 while slot 4 keeps its layout
        // visibility, and zero files puts a placeholder in slot 1.
        List<String> mPhotos = new ArrayList<>();
        for (MyRefundInfoRes2.FilesBean file : res.getFiles()) {
            mPhotos.add(file.getImg());
        }
        if (mPhotos.size() == 0) {
            ivProductPhoto1.setVisibility(View.VISIBLE);
            Glide.with(this).load(R.drawable.ic_item_product_placeholder).into(ivProductPhoto1);
        }
        if (mPhotos.size() >= 1) {
            ivProductPhoto1.setVisibility(View.VISIBLE);
            Glide.with(this).load(mPhotos.get(0)).into(ivProductPhoto1);
        }
        if (mPhotos.size() >= 2) {
            ivProductPhoto2.setVisibility(View.VISIBLE);
            Glide.with(this).load(mPhotos.get(1)).into(ivProductPhoto2);
        }
        if (mPhotos.size() >= 3) {
            ivProductPhoto3.setVisibility(View.VISIBLE);
            Glide.with(this).load(mPhotos.get(2)).into(ivProductPhoto3);
        }
        if (mPhotos.size() >= 4) {
            ivProductPhoto4.setVisibility(View.VISIBLE);
            Glide.with(this).load(mPhotos.get(3)).into(ivProductPhoto4);
        }
        tvRefundOrderNoDesc.setText(res.getRefundNo());
        // Status 0 or 1 shows a dash for the money info. Any other status shows the server text,
        // or a fallback label when that text is null or empty.
        if (res.getStatus() == 0 || res.getStatus() == 1) {
            tvMoneyInfoDesc.setText("—");
        } else {
            tvMoneyInfoDesc.setText(TextUtils.isEmpty(res.getMoneyInfo()) ? "暂无" : res.getMoneyInfo());
        }
        // The label is set for every status, though the button is visible only when status is 1.
        btnSubmit.setText("重新提交");
    }


    @Override
    protected void onDestroy() {
        // The null check covers destruction that happens before bind assigned the unbinder; unbind
        // itself must run only once.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    /**
     * 跳转客服
     */
    private void kefuDesc() {
        // Only logged-in users reach customer service; anyone else is routed to the login screen
        // instead.
        if (UserInfo.getInstance().isLogin()) {
            JlhbHttpMethods.getInstance().kefuDesc(new ProgressObserver<BaseResponse<String>>(new ObserverListener<BaseResponse<String>>() {
                @Override
                public void onNext(BaseResponse<String> body) {
                    // The service text is cached under "USER_KEFU_DESC" only on code 200. With any
                    // other code, or on error, the service is still opened with the username and
                    // the same event is logged, so a failed request does not block contact.
                    if (body.getCode() == 200) {
                        String s = body.getData();
                        MMKV.defaultMMKV().encode("USER_KEFU_DESC", s);
                    }
                    HuanUtils.getInstance().registerService(BusinessComplainDetailActivity.this,
                            UserInfo.getInstance().getUsername(), null);

                    // The event name depends on member state: members log the after-sale event and
                    // others log the before-sale one.
                    MobclickAgent.onEvent(BusinessComplainDetailActivity.this,
                            UserInfo.getInstance().isMemberState() ? "complaint_after-sale" : "complaint_before-sale");
                }

                @Override
                public void onError() {
                    HuanUtils.getInstance().registerService(BusinessComplainDetailActivity.this,
                            UserInfo.getInstance().getUsername(), null);
                    MobclickAgent.onEvent(BusinessComplainDetailActivity.this,
                            UserInfo.getInstance().isMemberState() ? "complaint_after-sale" : "complaint_before-sale");
                }

                @Override
                public void onComplete() {

                }
            }, this, false));
        } else {
            ARouter.getInstance().build("/main/login").navigation();
        }
    }

    /**
     * Clicks arrive here through the debounced listeners set in the view binding; noDoubleClick
     * adds a second guard against repeated taps.
     */
    @OnClick({R.id.iv_return, R.id.tv_view_photos, R.id.btn_contact_customer_service, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_view_photos:
                if (ClickDelayedUtil.noDoubleClick(view)) {
                    // Viewing photos needs a loaded record with order type 0; any other type does
                    // nothing.
                    if (mMyRefundInfoRes != null
                            && mMyRefundInfoRes.getOrderType() == 0) {
                        ARouter.getInstance().build("/qishiqianbaoer/reportPhotoCheck2")
                                .withObject("MyRefundInfo", mMyRefundInfoRes)
                                .navigation();
                    }
                }
                break;
            case R.id.btn_contact_customer_service:
                if (ClickDelayedUtil.noDoubleClick(view)) {
                    kefuDesc();
                }
                break;
            case R.id.btn_submit:
                if (ClickDelayedUtil.noDoubleClick(view)) {
                    // Returning here has the same effect as breaking, because nothing follows the
                    // switch.
                    if (mMyRefundInfoRes == null) {
                        return;
                    }
                    // Like photo viewing, resubmission is offered only for order type 0. It
                    // forwards both the record and btnDesc to the complaint form.
                    if (mMyRefundInfoRes.getOrderType() == 0) {
                        ARouter.getInstance().build("/qishiqianbaoer/businessComplain")
                                .withObject("MyRefundInfo", mMyRefundInfoRes)
                                .withString("btnDesc", btnDesc)
                                .navigation();

                    }
                }
                break;
        }
    }

}
