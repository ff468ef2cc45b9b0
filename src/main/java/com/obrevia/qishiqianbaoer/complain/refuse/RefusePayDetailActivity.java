/*
 * Shows the progress of one refund request. After binding views and reading refundId from the
 * launch intent, it fetches the refund record from the server and fills the step list, up to four
 * photos, the refund number and the money line. The fetched record is kept in mMyRefundInfoRes,
 * which the submit and view-photos clicks need; both do nothing until it has arrived. Clicks reach
 * onViewClicked through the view binding, which dispatches by view id to go back, re-apply, open
 * the photos, or contact customer service after a login check.
 */
package com.obrevia.qishiqianbaoer.complain.refuse;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.UserExtendDataRes;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.base.BaseResponse;
import com.veldatec.creditmaster.retrofit.subscribers.ObserverListener;
import com.veldatec.creditmaster.retrofit.subscribers.ObserverOnNextListener;
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver;
import com.veldatec.creditmaster.utils.ClickDelayedUtil;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 退款进度详情
 **/
@Route(path = "/qishiqianbaoer/refusepay/detail")
public class RefusePayDetailActivity extends AppCompatActivity {

  /**
   * Filled from the "refundId" extra by ARouter inject, and used as the only argument to the
   * refund fetch.
   */
  @Autowired(name = "refundId")
  public int refundId;
  /**
   * Passed on unchanged to the re-apply screen, and null when the extra is missing.
   */
  @Autowired(name = "btnDesc")
  public String btnDesc;


  @BindView(R.id.status_bar)
  View statusBar;
  @BindView(R.id.rl_status_bar)
  RelativeLayout relativeLayout;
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
  @BindView(R.id.tv_view_photos)
  TextView tvViewPhotos;
  @BindView(R.id.iv_rectangle)
  ImageView ivRectangle;

  private Unbinder unbinder;
  /**
   * Stays null until a successful fetch, and guards the submit and view-photos actions.
   */
  private MyRefundInfoRes2 mMyRefundInfoRes = null;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.refuse_pay_detail_activity);
    // Binding must follow setContentView because the lookups search the inflated layout. The
    // Unbinder is released in onDestroy.
    unbinder = ButterKnife.bind(this);
    // Runs after bind because statusBar is only assigned by the binding.
    ImmersionBar.with(this)
        .statusBarView(statusBar)
        .statusBarDarkFont(true)
        .init();
    // Injection comes before initData so the fetch sends the intended refundId rather than the
    // field's default of 0.
    ARouter.getInstance().inject(this);
    initView();
    initData();
  }

  private void initView() {
    // Gives the list an empty adapter until data arrives. setViewData later replaces both the
    // layout manager and the adapter.
    recyclerView.setNestedScrollingEnabled(false);
    ReportDetailAdapter reportDetailAdapter = new ReportDetailAdapter(this);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    //设置adapter
    recyclerView.setAdapter(reportDetailAdapter);
  }

  /**
   * 数据初始化
   */
  private void initData() {
    getRefundInfo();
  }

  /**
   * 退款信息
   */
  private void getRefundInfo() {
    JlhbHttpMethods.getInstance().getRefundInfo2(
        new ProgressObserver<>(new ObserverOnNextListener<BaseResponse<MyRefundInfoRes2>>() {
          @Override
          public void onNext(BaseResponse<MyRefundInfoRes2> baseResponse) {
            // Only a 200 code with a non-null body updates the screen. Any other reply leaves the
            // empty list and the null record.
            if (200 == baseResponse.getCode() && baseResponse.getData() != null) {
              mMyRefundInfoRes = baseResponse.getData();
              setViewData(baseResponse.getData());
            }
          }
        }, this, true)
        , refundId
    );
  }

  /**
   * 设置视图数据
   */
  private void setViewData(MyRefundInfoRes2 data) {
    // A fresh adapter and a NoSlidManager with scrolling disabled replace the ones set in
    // initView, so the list itself does not scroll.
    ReportDetailAdapter reportDetailAdapter = new ReportDetailAdapter(this);
    NoSlidManager noSlidManager = new NoSlidManager(this);
    noSlidManager.setOrientation(RecyclerView.VERTICAL);
    noSlidManager.setScrollEnabled(false);
    recyclerView.setLayoutManager(noSlidManager);
    recyclerView.setAdapter(reportDetailAdapter);
    reportDetailAdapter.setList(data.getRecords());

    // Only status 1 shows the submit button.
    if (data.getStatus() == 1) {
      btnSubmit.setVisibility(View.VISIBLE);
    } else {
      btnSubmit.setVisibility(View.GONE);
    }

    // Collects the image URLs from the record's files, in order.
    List<String> imgs = new ArrayList<>();
    for (MyRefundInfoRes2.FilesBean bean : data.getFiles()) {
      imgs.add(bean.getImg());
    }
    // With no files, the first slot shows a placeholder drawable. With n files, the first min(n,
    // 4) slots load the URLs. For example, 6 files fill all four slots and the last two are not
    // shown, while 2 files fill slots 1 and 2 and leave slots 3 and 4 as laid out.
    if (imgs.size() == 0) {
      ivProductPhoto1.setVisibility(View.VISIBLE);
      Glide.with(this).load(R.drawable.ic_item_product_placeholder).into(ivProductPhoto1);
    }
    if (imgs.size() >= 1) {
      ivProductPhoto1.setVisibility(View.VISIBLE);
      Glide.with(this).load(imgs.get(0)).into(ivProductPhoto1);
    }
    if (imgs.size() >= 2) {
      ivProductPhoto2.setVisibility(View.VISIBLE);
      Glide.with(this).load(imgs.get(1)).into(ivProductPhoto2);
    }
    if (imgs.size() >= 3) {
      ivProductPhoto3.setVisibility(View.VISIBLE);
      Glide.with(this).load(imgs.get(2)).into(ivProductPhoto3);
    }
    if (imgs.size() >= 4) {
      ivProductPhoto4.setVisibility(View.VISIBLE);
      Glide.with(this).load(imgs.get(3)).into(ivProductPhoto4);
    }
    tvRefundOrderNoDesc.setText(data.getRefundNo());
    // Status 0 or 1 shows a dash. Any other status shows the money text, or a fixed "none yet"
    // text when that is null or empty.
    if (data.getStatus() == 0 || data.getStatus() == 1) {
      tvMoneyInfoDesc.setText("—");
    } else {
      tvMoneyInfoDesc.setText(!TextUtils.isEmpty(data.getMoneyInfo()) ? data.getMoneyInfo() : "暂无");
    }
    // The label is set to the same resubmit text whatever the status; visibility alone decides
    // whether it shows.
    btnSubmit.setText("重新提交");
  }

  @Override
  protected void onDestroy() {
    // The null check covers an onCreate that stopped before binding. unbind runs before
    // super.onDestroy.
    if (unbinder != null) {
      unbinder.unbind();
    }
    super.onDestroy();
  }

  /**
   * 联系客服
   * 联系客服的按钮
   */
  private void kefuDesc() {
    // Users who are not logged in are sent to the login route instead.
    boolean login = UserInfo.getInstance().isLogin();
    if (login) {
      JlhbHttpMethods.getInstance().kefuDesc(
          new ProgressObserver<>(new ObserverListener<BaseResponse<String>>() {
            @Override
            public void onNext(BaseResponse<String> baseResponse) {
              // The description is cached in MMKV under USER_KEFU_DESC only on a 200 code. The
              // customer-service registration and the analytics event run on any reply and also on
              // error, so a failed fetch still reaches registration.
              if (baseResponse.getCode() == 200) {
                String kefuDesc = baseResponse.getData();
                MMKV.defaultMMKV().encode("USER_KEFU_DESC", kefuDesc);
              }
              HuanUtils.getInstance().registerService(
                  RefusePayDetailActivity.this,
                  UserInfo.getInstance().getUsername(),
                  null);
              //友盟统计
              MobclickAgent.onEvent(
                  RefusePayDetailActivity.this,
                  UserInfo.getInstance().isMemberState() ? "complaint_after-sale" : "complaint_before-sale"
              );
            }

            @Override
            public void onError() {
              HuanUtils.getInstance().registerService(
                  RefusePayDetailActivity.this,
                  UserInfo.getInstance().getUsername(),
                  null);
              //友盟统计
              MobclickAgent.onEvent(
                  RefusePayDetailActivity.this,
                  UserInfo.getInstance().isMemberState() ? "complaint_after-sale" : "complaint_before-sale"
              );
            }

            @Override
            public void onComplete() {
            }
          }, this, false));
    } else {
      ARouter.getInstance().build("/main/login").navigation();
    }
  }

  @OnClick({R.id.iv_return, R.id.btn_submit, R.id.tv_view_photos, R.id.btn_contact_customer_service})
  public void onViewClicked(View view) {
    // Each id here must also be bound as a click in the view binding, or its case is never
    // reached.
    switch (view.getId()) {
      case R.id.iv_return:
        finish();
        break;
      case R.id.btn_submit:
        // noDoubleClick throttles repeated taps on the same view. If no record has loaded yet, the
        // tap is ignored.
        if (ClickDelayedUtil.noDoubleClick(view)) {
          if (mMyRefundInfoRes == null) {
            return;
          }
          JlhbHttpMethods.getInstance().userExtendDataRes(
              new ProgressObserver<>(new ObserverOnNextListener<BaseResponse<UserExtendDataRes>>() {
                                       @Override
                                       public void onNext(BaseResponse<UserExtendDataRes> baseResponse) {
                                         // On a 200 reply, the user's extended data is stored in
                                         // its shared instance, and then the apply screen opens
                                         // with the loaded record and btnDesc. Other codes do
                                         // nothing.
                                         if (baseResponse.getCode() == 200) {
                                           UserExtendDataRes.getInstance().setInstance(baseResponse.getData());
                                           ARouter.getInstance().build("/qishiqianbaoer/apply/refusepay")
                                               .withObject("MyRefundInfo", mMyRefundInfoRes)
                                               .withString("btnDesc", btnDesc)
                                               .navigation();
                                         }
                                       }
                                     }
                  , this, false));
        }
        break;
      case R.id.tv_view_photos:
        //查看照片
        if (ClickDelayedUtil.noDoubleClick(view) && mMyRefundInfoRes != null){
          ARouter.getInstance().build("/qishiqianbaoer/refuseInfo")
              .withObject("MyRefundInfo", mMyRefundInfoRes).navigation();
                      }
        break;
      case R.id.btn_contact_customer_service:
        if (ClickDelayedUtil.noDoubleClick(view)){
          kefuDesc();
        }
        break;
    }
  }
}
