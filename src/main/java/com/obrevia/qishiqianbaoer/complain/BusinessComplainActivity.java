/*
 * Collects complaint evidence images: product slots, bank card front and back, ID card front and
 * back, and a hand-held ID photo. It then sends either a new refund request or a resubmission of
 * an existing refund. onCreate injects the route extras, binds views and calls initView before
 * initData, which fills the slots from config and any passed refund. A tap on a slot opens the
 * cropper and records the target in cropWhich/addPos. onActivityResult then uploads the cropped
 * file, and onfresh stores the returned URL and advances the progress bar. submit gathers the
 * non-empty slots, gets a payout account through dialogs, then calls againSubmitComplaintOrder or
 * saveRefundMaterial.
 */
package com.obrevia.qishiqianbaoer.complain;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.common.collect.Lists;
import com.obrevia.qishiqianbaoer.R;
import com.obrevia.qishiqianbaoer.complain.adapter.ComplaintAdapter;
import com.obrevia.qishiqianbaoer.complain.dialog.InputAlipayDialog;
import com.obrevia.qishiqianbaoer.complain.dialog.RefundHasOrderDialog;
import com.obrevia.qishiqianbaoer.complain.dialog.RefundTipSubmitDialog;
import com.obrevia.qishiqianbaoer.complain.dialog.RefundTipsDialog;
import com.obrevia.qishiqianbaoer.complain.dialog.ShowAlipayDialog;
import com.obrevia.qishiqianbaoer.complain.listener.AppBarStateChangeListener;
import com.obrevia.qishiqianbaoer.complain.widget.MSeekBar;
import com.gyf.immersionbar.ImmersionBar;
import com.veldatec.creditmaster.framework.event.NoPayAppealEvent;
import com.veldatec.creditmaster.framework.model.ServiceConfig;
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods;
import com.veldatec.creditmaster.retrofit.jlhb.entity.request.AgainRefundReq;
import com.veldatec.creditmaster.retrofit.jlhb.entity.request.RefundReq;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.AlipayAccountRes;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.MyRefundInfoRes2;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.UserExtendDataRes;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.base.BaseResponse;
import com.veldatec.creditmaster.retrofit.service.CommonService;
import com.veldatec.creditmaster.retrofit.subscribers.ObserverListener;
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver;
import com.veldatec.creditmaster.utils.ClickDelayedUtil;
import com.veldatec.creditmaster.utils.ToastUtils;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Route opened through ARouter; the "MyRefundInfo" and "btnDesc" extras are read by the generated
 * injector in onCreate.
 */
@Route(path = "/qishiqianbaoer/businessComplain")
public class BusinessComplainActivity extends AppCompatActivity {

    /**
     * Set in onCreate and cleared in onDestroy only when it still points to this instance, so a
     * newer instance's reference is not wiped by an older one being destroyed.
     */
    public static BusinessComplainActivity sBusinessComplainActivity;

    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    /**
     * Shows the current sbMain progress as text; every change to sbMain below is followed by an
     * update of this view.
     */
    @BindView(R.id.percent)
    public TextView percent;
    private Unbinder unbinder;
    @BindView(R.id.constraintLayout_product)
    ConstraintLayout constraintLayoutProduct;
    @BindView(R.id.constraintLayout_bank)
    ConstraintLayout constraintLayoutBank;
    @BindView(R.id.constraintLayout_idcard)
    ConstraintLayout constraintLayoutIdcard;
    @BindView(R.id.constraintLayout_idcardHand)
    ConstraintLayout constraintLayoutIdcardHand;
    @BindView(R.id.iv_bankFrontPhoto)
    ImageView ivBankFrontPhoto;
    @BindView(R.id.iv_bankNegativePhoto)
    ImageView ivBankNegativePhoto;
    @BindView(R.id.iv_idcardFrontPhoto)
    ImageView ivIdcardFrontPhoto;
    @BindView(R.id.iv_idcardHandFrontPhoto)
    ImageView ivIdcardHandFrontPhoto;
    @BindView(R.id.iv_idcardNegativePhoto)
    ImageView ivIdcardNegativePhoto;

    /**
     * Null means a first complaint, so empty slots are shown and saveRefundMaterial is used.
     * Non-null means an existing refund: its files prefill the slots, and
     * againSubmitComplaintOrder resends with its refund id.
     */
    @Autowired(name = "MyRefundInfo")
    public MyRefundInfoRes2 mMyRefundInfoRes;
    /**
     * Only passed on, to the records screen and to the submit-success screen.
     */
    @Autowired(name = "btnDesc")
    public String btnDesc;
    @BindView(R.id.tv_product1_2)
    TextView tvProduct1_2;
    @BindView(R.id.tv_complain_records)
    TextView tvComplainRecords;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Looked up with findViewById instead of ButterKnife, so it must be assigned after
     * setContentView and before initView touches it.
     */
    public MSeekBar sbMain;
    @BindView(R.id.tv_refund_amount)
    public TextView tvRefundAmount;

    /**
     * One flag per fixed slot: 1 and 2 are bank front/back, 3 and 4 are ID front/back, 5 is the
     * hand-held photo. A flag makes its slot add progress only the first time it gets an image.
     */
    private boolean isUpload1, isUpload2, isUpload3, isUpload4, isUpload5;

    /**
     * Sticky subscriber, so registering in onCreate delivers the last posted NoPayAppealEvent at
     * once; the handler only reads the code and changes no state.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onNoPayAppealEvent(NoPayAppealEvent event) {
        event.getCode();
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.business_complain_activity);
        sBusinessComplainActivity = this;
        // Must run before initData, which branches on mMyRefundInfoRes filled here.
        ARouter.getInstance().inject(this);
        unbinder = ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        sbMain = findViewById(R.id.sb_main);
        ImmersionBar.with(this).statusBarDarkFont(true).fitsSystemWindows(false).init();

        // initView creates the adapter that initEmptyData and initRefundData fill, so this order
        // is required.
        initView();
        initData();
    }

    private void initView() {
        // Consuming every touch stops the user from dragging the bar; its value only moves through
        // code.
        sbMain.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // Swaps toolbar and app bar backgrounds by collapse state; any state other than EXPANDED
        // or COLLAPSED uses the expanded look.
        appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                switch (state) {
                    case EXPANDED:
                        toolbar.setBackgroundResource(R.drawable.shape_rect_layer_list);
                        appBar.setBackgroundResource(R.drawable.ic_complaints_title_bg_new);
                        break;
                    case COLLAPSED:
                        toolbar.setBackgroundResource(R.drawable.shape_rect_yellow_gra);
                        appBar.setBackgroundResource(R.drawable.shape_rect_layer_list);
                        break;
                    default:
                        toolbar.setBackgroundResource(R.drawable.shape_rect_layer_list);
                        appBar.setBackgroundResource(R.drawable.ic_complaints_title_bg_new);
                        break;
                }
            }
        });

        adapter = new ComplaintAdapter(this);
        // Records the product slot and crop target after starting the cropper; both are read later
        // in onfresh, because the crop result returns asynchronously through onActivityResult.
        adapter.setOnItemClickListener((view, o, postion) -> {
            CropImage.activity()
                    .setGuidelines(CropImageView.Guidelines.OFF)
                    .setScaleType(CropImageView.ScaleType.CENTER_CROP)
                    .setRequestedSize(800,800)
                    .start(BusinessComplainActivity.this);
            this.cropWhich = CROP_IMAGE_PHOTO_PRODUCT;
            addPos = postion;
        });
        recyclerView.setNestedScrollingEnabled(false);
        // Two-column grid that never scrolls itself, so with nested scrolling off all product
        // slots scroll together with the outer layout.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setAdapter(adapter);

    }

    private void initData() {
        // Refreshes the shared UserExtendDataRes singleton; only a 200 response replaces it, and
        // other codes are ignored.
        JlhbHttpMethods
                .getInstance()
                .userExtendDataRes(
                        new ProgressObserver<BaseResponse<UserExtendDataRes>>(response -> {
                            if (response.getCode() == 200) {
                                UserExtendDataRes.getInstance().setInstance((UserExtendDataRes) response.getData());
                            }
                        }, this, false));

        // Base progress of 39 before any image; each filled slot adds 6. For example, two product
        // images and a bank front give 39 + 18 = 57.
        sbMain.setProgress(39);
        percent.setText("39");
        if (mMyRefundInfoRes != null) {
            initRefundData();
        } else {
            initEmptyData();
        }
        // Runs regardless of which branch filled the slots.
        getPayOrderMoney();
    }

    /**
     * Shows the server's string unchanged as the refund amount; any non-200 response shows its
     * message as a toast instead.
     */
    private void getPayOrderMoney() {
        JlhbHttpMethods.getInstance()
                .getPayOrderMoney(new ProgressObserver<>(new ObserverListener<BaseResponse<String>>() {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        if (200 == response.getCode()) {
                            tvRefundAmount.setText(response.getData());
                        } else {
                            Toast.makeText(BusinessComplainActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, this, false));
    }

    /**
     * 初始化空数据
     */
    private void initEmptyData() {
        // When no refund image config is present, all values stay 0: no product slots are created
        // and the bank, ID and hand sections are all hidden.
        int productCount = 0;
        int bankState = 0;
        int idCardState = 0;
        int handState = 0;
        if (ServiceConfig.Companion.getInstance().getRefundImgConfig() != null) {
            productCount = ServiceConfig.Companion.getInstance().getRefundImgConfig().getProductCount();
            bankState = ServiceConfig.Companion.getInstance().getRefundImgConfig().getBankState();
            idCardState = ServiceConfig.Companion.getInstance().getRefundImgConfig().getIdCardState();
            handState = ServiceConfig.Companion.getInstance().getRefundImgConfig().getHandState();
        }

        // Creates one empty slot per configured product image and marks it as not yet counted
        // toward progress. For example, productCount 3 gives ["", "", ""] and map {0:false,
        // 1:false, 2:false}.
        for (int i = 0; i < productCount; i++) {
            productImges.add("");
            map.put(i, false);
        }
        adapter.setList(productImges);

        // A state of 1 shows a section; any other value hides it.
        if (bankState == 1) {
            constraintLayoutBank.setVisibility(View.VISIBLE);
        } else {
            constraintLayoutBank.setVisibility(View.GONE);
        }
        if (idCardState == 1) {
            constraintLayoutIdcard.setVisibility(View.VISIBLE);
        } else {
            constraintLayoutIdcard.setVisibility(View.GONE);
        }
        if (handState == 1) {
            constraintLayoutIdcardHand.setVisibility(View.VISIBLE);
        } else {
            constraintLayoutIdcardHand.setVisibility(View.GONE);
        }

    }

    /**
     * 初始化申诉页面数据
     */
    private void initRefundData() {
        int productCount = ServiceConfig.Companion.getInstance().getRefundImgConfig().getProductCount();
        int bankState = ServiceConfig.Companion.getInstance().getRefundImgConfig().getBankState();
        int idCardState = ServiceConfig.Companion.getInstance().getRefundImgConfig().getIdCardState();
        int handState = ServiceConfig.Companion.getInstance().getRefundImgConfig().getHandState();
        // Same empty-slot setup as initEmptyData; the refund's files are then written into these
        // slots.
        for (int i = 0; i < productCount; i++) {
            productImges.add("");
            map.put(i, false);
        }
        List<String> productList = new ArrayList<>();
        List<String> bankList = new ArrayList<>();
        List<String> idCardList = new ArrayList<>();
        List<String> handList = new ArrayList<>();
        // Sorts the refund's files by type: 0 product, 1 bank, 2 ID card, 3 hand-held. Any other
        // type is ignored.
        for (MyRefundInfoRes2.FilesBean filesBean : mMyRefundInfoRes.getFiles()) {
            if (filesBean.getType() == 0) {
                productList.add(filesBean.getImg());
            } else if (filesBean.getType() == 1) {
                bankList.add(filesBean.getImg());
            } else if (filesBean.getType() == 2) {
                idCardList.add(filesBean.getImg());
            } else if (filesBean.getType() == 3) {
                handList.add(filesBean.getImg());
            }
        }

        // Product files beyond the slot count are dropped. For example, with 2 slots and 3 product
        // files, progress goes 39 → 45 → 51, and the third file is skipped.
        for (int i = 0; i < productList.size(); i++) {
            if (i < productImges.size()) {
                productImges.set(i, productList.get(i));
                sbMain.setProgress(sbMain.getProgress() + 6);
                percent.setText(String.valueOf(sbMain.getProgress()));
                map.put(i, true);
            }
        }

        // Capped at the fixed slot counts (2 bank, 2 ID, 1 hand) so set(i) stays inside the preset
        // lists; each placed image also sets its isUpload flag, so a later re-upload adds no more
        // progress.
        int bankSize = bankList.size() > 2 ? 2 : bankList.size();
        for (int i = 0; i < bankSize; i++) {
            bankImges.set(i, bankList.get(i));
            sbMain.setProgress(sbMain.getProgress() + 6);
            percent.setText(String.valueOf(sbMain.getProgress()));
            if (i == 0) {
                isUpload1 = true;
            } else if (i == 1) {
                isUpload2 = true;
            }
        }
        int idCardSize = idCardList.size() > 2 ? 2 : idCardList.size();
        for (int i = 0; i < idCardSize; i++) {
            idCardImges.set(i, idCardList.get(i));
            sbMain.setProgress(sbMain.getProgress() + 6);
            percent.setText(String.valueOf(sbMain.getProgress()));
            if (i == 0) {
                isUpload3 = true;
            } else if (i == 1) {
                isUpload4 = true;
            }
        }
        int handSize = handList.size() > 1 ? 1 : handList.size();
        for (int i = 0; i < handSize; i++) {
            handImgs.set(i, handList.get(i));
            sbMain.setProgress(sbMain.getProgress() + 6);
            percent.setText(String.valueOf(sbMain.getProgress()));
            if (i == 0) {
                isUpload5 = true;
            }
        }

        adapter.setList(productImges);

        // With state 1, prefilled images are loaded and the section's visibility is left as is;
        // otherwise the section is hidden. An empty slot keeps its layout image.
        if (bankState == 1) {
            if (bankImges.size() > 0) {
                if (bankImges.size() >= 1 && !TextUtils.isEmpty(bankImges.get(0))) {
                    Glide.with(BusinessComplainActivity.this).load(bankImges.get(0))
                            .apply(getOptions(R.drawable.ic_bank_card))
                            .transition(new DrawableTransitionOptions().crossFade())
                            .into(ivBankFrontPhoto);
                }
                if (bankImges.size() >= 2 && !TextUtils.isEmpty(bankImges.get(1))) {
                    Glide.with(BusinessComplainActivity.this).load(bankImges.get(1))
                            .apply(getOptions(R.drawable.ic_bank_card_back))
                            .transition(new DrawableTransitionOptions().crossFade())
                            .into(ivBankNegativePhoto);
                }

            }
        } else {
            constraintLayoutBank.setVisibility(View.GONE);
        }
        if (idCardState == 1) {
            if (idCardImges.size() > 0) {
                if (idCardImges.size() >= 1 && !TextUtils.isEmpty(idCardImges.get(0))) {
                    Glide.with(BusinessComplainActivity.this).load(idCardImges.get(0))
                            .apply(getOptions(R.drawable.ic_idcard_front))
                            .transition(new DrawableTransitionOptions().crossFade())
                            .into(ivIdcardFrontPhoto);
                }
                if (idCardImges.size() >= 2 && !TextUtils.isEmpty(idCardImges.get(1))) {
                    Glide.with(BusinessComplainActivity.this).load(idCardImges.get(1))
                            .apply(getOptions(R.drawable.ic_idcard_back))
                            .transition(new DrawableTransitionOptions().crossFade())
                            .into(ivIdcardNegativePhoto);
                }
            }
        } else {
            constraintLayoutIdcard.setVisibility(View.GONE);
        }

        if (handState == 1) {
            if (handImgs.size() > 0) {
                if (handImgs.size() >= 1 && !TextUtils.isEmpty(handImgs.get(0))) {
                    Glide.with(BusinessComplainActivity.this).load(handImgs.get(0))
                            .apply(getOptions(R.drawable.ic_idcard_hands_hold))
                            .transition(new DrawableTransitionOptions().crossFade())
                            .into(ivIdcardHandFrontPhoto);
                }
            }
        } else {
            constraintLayoutIdcardHand.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onDestroy() {
        // Undoes the binding and the EventBus registration made in onCreate.
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
        if (sBusinessComplainActivity == this) {
            sBusinessComplainActivity = null;
        }
        super.onDestroy();
    }


    /**
     * Each photo slot opens the cropper for an 800×800 centre-cropped image and remembers which
     * slot asked. noDoubleClick drops rapid repeat taps; submit applies the same check itself.
     */
    @OnClick({R.id.iv_bankFrontPhoto, R.id.btn_submit2, R.id.iv_bankNegativePhoto, R.id.ib_back, R.id.iv_idcardFrontPhoto, R.id.iv_idcardNegativePhoto,
            R.id.iv_idcardHandFrontPhoto, R.id.iv_tips, R.id.tv_complain_records})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_tips:
                if (ClickDelayedUtil.noDoubleClick(view)) {
                    new RefundTipsDialog(this).showDialog(null);
                }
                break;
            case R.id.iv_bankFrontPhoto:
                if (ClickDelayedUtil.noDoubleClick(view)) {
                    CropImage.activity()
                            .setGuidelines(CropImageView.Guidelines.OFF)
                            .setScaleType(CropImageView.ScaleType.CENTER_CROP)
                            .setRequestedSize(800,800)
                            .start(this);
                    this.cropWhich = CROP_IMAGE_PHOTO_BANK_FRONT;
                }
                break;
            case R.id.iv_bankNegativePhoto:
                if (ClickDelayedUtil.noDoubleClick(view)) {
                    CropImage.activity()
                            .setGuidelines(CropImageView.Guidelines.OFF)
                            .setScaleType(CropImageView.ScaleType.CENTER_CROP)
                            .setRequestedSize(800,800)
                            .start(this);
                    this.cropWhich = CROP_IMAGE_PHOTO_BANK_NEGATIVE;
                }
                break;
            case R.id.iv_idcardFrontPhoto:
                if (ClickDelayedUtil.noDoubleClick(view)) {
                    CropImage.activity()
                            .setGuidelines(CropImageView.Guidelines.OFF)
                            .setScaleType(CropImageView.ScaleType.CENTER_CROP)
                            .setRequestedSize(800,800)
                            .start(this);
                    this.cropWhich = CROP_IMAGE_PHOTO_IDCARD_FRONT;
                }
                break;
            case R.id.iv_idcardNegativePhoto:
                if (ClickDelayedUtil.noDoubleClick(view)) {
                    CropImage.activity()
                            .setGuidelines(CropImageView.Guidelines.OFF)
                            .setScaleType(CropImageView.ScaleType.CENTER_CROP)
                            .setRequestedSize(800,800)
                            .start(this);
                    this.cropWhich = CROP_IMAGE_PHOTO_IDCARD_NEGATIVE;
                }
                break;
            case R.id.iv_idcardHandFrontPhoto:
                if (ClickDelayedUtil.noDoubleClick(view)) {
                    CropImage.activity()
                            .setGuidelines(CropImageView.Guidelines.OFF)
                            .setScaleType(CropImageView.ScaleType.CENTER_CROP)
                            .setRequestedSize(800,800)
                            .start(this);
                    this.cropWhich = CROP_IMAGE_PHOTO_IDCARD_HAND_FRONT;
                }
                break;
            case R.id.btn_submit2:
                submit(view);
                break;
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_complain_records:
                if (ClickDelayedUtil.noDoubleClick(view)) {
                    // Opens the records screen and passes btnDesc on.
                    ARouter.getInstance()
                            .build("/qishiqianbaoer/reportRecords")
                            .withString("btnDesc", btnDesc)
                            .navigation(this);
                }
                break;
        }
    }

    private void submit(View view) {
        // Guarded here because onViewClicked calls submit without its own check.
        if (!ClickDelayedUtil.noDoubleClick(view)) return;

        RefundReq refundReq = new RefundReq();
        AgainRefundReq againReq = new AgainRefundReq();
        int productCount = ServiceConfig.Companion.getInstance().getRefundImgConfig() != null ?
                ServiceConfig.Companion.getInstance().getRefundImgConfig().getProductCount() : 0;

        // Product images are required only when the config asks for them: at least two non-empty
        // slots. For example, ["url1", "", "url2"] passes with two images, and ["url1", ""] is
        // rejected with a toast.
        if (productCount > 0) {
            List<String> productList = new ArrayList<>();
            for (String product : productImges) {
                if (!TextUtils.isEmpty(product)) {
                    productList.add(product);
                }
            }
            if (productList.size() < 2) {
                Toast.makeText(this, "请至少上传2张产品驳回图", Toast.LENGTH_SHORT).show();
                return;
            }

            refundReq.setProductImges(productList);
            againReq.setProductImges(productList);
        }

        // Bank, ID and hand slots have no minimum; empty slots are just left out.
        List<String> bankList = new ArrayList<>();
        for (String bank : bankImges) {
            if (!TextUtils.isEmpty(bank)) {
                bankList.add(bank);
            }
        }
        List<String> idCardList = new ArrayList<>();
        for (String idCard : idCardImges) {
            if (!TextUtils.isEmpty(idCard)) {
                idCardList.add(idCard);
            }
        }
        List<String> handList = new ArrayList<>();
        for (String hand : handImgs) {
            if (!TextUtils.isEmpty(hand)) {
                handList.add(hand);
            }
        }
        // Both requests get the same lists because which one is sent is decided after the account
        // dialog, based on mMyRefundInfoRes.
        refundReq.setBankImges(bankList);
        refundReq.setIdCardImges(idCardList);
        refundReq.setHandImgs(handList);
        againReq.setBankImges(bankList);
        againReq.setIdCardImges(idCardList);
        againReq.setHandImgs(handList);

        getAlipayAccount(againReq, refundReq);
    }

    private void getAlipayAccount(AgainRefundReq againReq, RefundReq refundReq) {
        // Only a 200 response moves on; any other code does nothing. A missing account leads to
        // InputAlipayDialog, and a known one to ShowAlipayDialog. Either way the chosen account
        // string goes through a RefundTipSubmitDialog confirmation before it is set on the
        // request. Cancelling sends nothing, so the user has to tap submit again.
        JlhbHttpMethods.getInstance().getAlipayAccount(new ProgressObserver<BaseResponse<AlipayAccountRes>>(response -> {
            if (response.getCode() == 200) {
                if (response.getData() == null || ((AlipayAccountRes) (response.getData())).getAlipayAccount() == null) {
                    //没有支付宝账号，需输入
                    new InputAlipayDialog(this).showDialog((view, s2) -> {
                        new RefundTipSubmitDialog(BusinessComplainActivity.this).showDialog(new RefundTipSubmitDialog.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // A prefilled refund is resubmitted; otherwise a new refund is
                                // created.
                                if (mMyRefundInfoRes != null) {
                                    againReq.setAlipayAccount(s2);
                                    againSubmitComplaintOrder(againReq);
                                } else {
                                    refundReq.setAlipayAccount(s2);
                                    saveRefundMaterial(refundReq);
                                }
                            }

                            @Override
                            public void onCancelClick(View view) {
                            }
                        });
                    });
                } else {
                    //已返回支付宝账号
                    String aliPayAccount = ((AlipayAccountRes) (response.getData())).getAlipayAccount();
                    new ShowAlipayDialog(this).showDialog(aliPayAccount, (view, s) -> {
                        new RefundTipSubmitDialog(BusinessComplainActivity.this).showDialog(new RefundTipSubmitDialog.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (mMyRefundInfoRes != null) {
                                    againReq.setAlipayAccount(s);
                                    againSubmitComplaintOrder(againReq);
                                } else {
                                    refundReq.setAlipayAccount(s);
                                    saveRefundMaterial(refundReq);
                                }
                            }

                            @Override
                            public void onCancelClick(View view) {
                            }
                        });
                    });
                }
            }
        }, this, false));
    }

    /**
     * 再次提交
     */
    final void againSubmitComplaintOrder(AgainRefundReq againReq) {
        // Needs mMyRefundInfoRes to be non-null; getAlipayAccount calls this only in that case.
        againReq.setRefundId(mMyRefundInfoRes.getRefundId());
        JlhbHttpMethods.getInstance().againSubmitComplaintOrder(new ProgressObserver<BaseResponse<Integer>>(response -> {
            if (response.getCode() == 200) {
                // On success, opens the success screen with type 2, btnDesc and the returned
                // refund id (cast from the Integer data), then closes this screen.
                ARouter.getInstance()
                        .build("/qishiqianbaoer/submitSuccessful")
                        .withInt("type", 2)
                        .withString("btnDesc", btnDesc)
                        .withInt("refundId", (Integer) response.getData())
                        .navigation();
                finish();
            }

            // Runs for every response, including 200. One specific server message opens
            // RefundHasOrderDialog; any other message is toasted.
            if (response.getMsg().equals("已存在一条未下款举报订单")) {
                new RefundHasOrderDialog(BusinessComplainActivity.this)
                        .showDialog(null);
            } else {
                Toast.makeText(BusinessComplainActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
            }

        }, this, true), againReq);
    }

    /**
     * 提交申诉订单
     */
    final void saveRefundMaterial(RefundReq refundReq) {
        JlhbHttpMethods.getInstance().submitRefundFils(new ProgressObserver<BaseResponse<Integer>>(response -> {
            if (response.getCode() == 200) {
                // Same success navigation as the resubmit path, but this screen is not finished
                // here.
                ARouter.getInstance()
                        .build("/qishiqianbaoer/submitSuccessful")
                        .withInt("type", 2)
                        .withString("btnDesc", btnDesc)
                        .withInt("refundId", (Integer) response.getData())
                        .navigation();
            }
            // Same message handling as againSubmitComplaintOrder, and it also runs after a 200.
            if (response.getMsg().equals("已存在一条未下款举报订单")) {
                new RefundHasOrderDialog(BusinessComplainActivity.this)
                        .showDialog(null);
            } else {
                Toast.makeText(BusinessComplainActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }, this, true), refundReq);
    }

    /**
     * Crop targets, not request codes: the cropper always returns
     * CROP_IMAGE_ACTIVITY_REQUEST_CODE, so the target is kept in cropWhich instead.
     */
    private static final int CROP_IMAGE_PHOTO_PRODUCT = 201;
    private static final int CROP_IMAGE_PHOTO_BANK_FRONT = 205;
    private static final int CROP_IMAGE_PHOTO_BANK_NEGATIVE = 206;
    private static final int CROP_IMAGE_PHOTO_IDCARD_FRONT = 207;
    private static final int CROP_IMAGE_PHOTO_IDCARD_NEGATIVE = 208;
    private static final int CROP_IMAGE_PHOTO_IDCARD_HAND_FRONT = 209;
    /**
     * -1 until a slot is tapped; it holds the most recent tap, so only one crop can be in flight
     * at a time.
     */
    private int cropWhich = -1;

    /**
     * Index of the product slot last tapped; onfresh writes to this index.
     */
    private int addPos = -1;
    private ComplaintAdapter adapter;

    /**
     * Product slot index to whether that slot has already added its 6 progress points;
     * initEmptyData and initRefundData create an entry for every slot.
     */
    private Map<Integer, Boolean> map = new HashMap<>();

    private List<String> productImges = new ArrayList<>();
    /**
     * Fixed sizes: two bank slots (front, back), two ID slots (front, back) and one hand slot. An
     * empty string marks an unfilled slot, and the code writes to these positions with set().
     */
    private List<String> bankImges = Lists.newArrayList("", "");
    private List<String> idCardImges = Lists.newArrayList("", "");
    private List<String> handImgs = Lists.newArrayList("");

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only cropper results are handled. RESULT_OK uploads with the remembered target, the
        // cropper's error code shows a toast, and a cancel does nothing.
        switch (requestCode) {
            case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                if (resultCode == RESULT_OK) {
                    upload(result.getUri(), cropWhich);
                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    ToastUtils.getInstance().show(this, getString(R.string.mine_add_pic_failed), Toast.LENGTH_SHORT);
                }
                break;
        }
    }

    private void upload(Uri uri, int cropWhich) {
        // Without an upload server, the config is fetched and this image is sent once it names one.
        if (ServiceConfig.Companion.getInstance().getUploadConfig() == null ||
                TextUtils.isEmpty(ServiceConfig.Companion.getInstance().getUploadConfig().getUploadServer())) {
            getConfigInfo(uri, cropWhich);
            return;
        }
        // A new client and Retrofit instance is built for each upload with a 5-second connect
        // timeout; uploadServer from config is passed to the call as its first argument.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //设置超时时间
        builder.connectTimeout(5, TimeUnit.SECONDS);
        String uploadServer = ServiceConfig.Companion.getInstance().getUploadConfig().getUploadServer();
        String baseUrl = "https://www.lender.example/";

        CommonService commonService = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build()
                .create(CommonService.class);
        // The cropper's result URI is read as a file path and sent as the multipart field "file".
        File file = new File(uri.getPath());
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        Observable<com.veldatec.creditmaster.retrofit.entity.response.base.BaseResponse<List<String>>> observable
                = commonService.upload(uploadServer, MultipartBody.Part.createFormData("file", file.getName(), body));
        // Success is judged by getCodeEnum equal to "SUCCESS", and the first URL of the returned
        // list is used. cropWhich is the value captured when the upload started, not the field's
        // current value.
        ProgressObserver observer = new ProgressObserver<com.veldatec.creditmaster.retrofit.entity.response.base.BaseResponse>(response -> {
            if (response.getCodeEnum().equals("SUCCESS")) {
                String url = ((List<String>) response.getData()).get(0);
                onfresh(url, cropWhich);
            } else {
                ToastUtils.getInstance().show(this, response.getMsg(), Toast.LENGTH_SHORT);
            }
        }, this, true, false);
        // Network work runs on the IO scheduler; the result is delivered on the main thread
        // because onfresh updates views.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Called by upload when the upload server is unknown. upload is called again only if the new
     * config names a server, so it cannot loop; otherwise the image is not uploaded.
     */
    private void getConfigInfo(Uri uri, int cropWhich) {
        JlhbHttpMethods
                .getInstance()
                .getConfigInfo(
                        new ProgressObserver<ResponseBody>(responseBody -> {
                            // The raw body replaces the whole ServiceConfig. A read failure is
                            // only logged, and the upload is not retried.
                            if (responseBody != null) {
                                String data = null;
                                try {
                                    data = responseBody.string();
                                    ServiceConfig.Companion.getInstance().setInstance(data);
                                    if (ServiceConfig.Companion.getInstance().getUploadConfig() != null &&
                                            !TextUtils.isEmpty(ServiceConfig.Companion.getInstance().getUploadConfig().getUploadServer())) {
                                        upload(uri, cropWhich);
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }, this, false));
    }

    /**
     * Stores the upload domain plus the returned path into the target slot and shows it. Only the
     * first image in a slot adds 6 progress; a replacement does not. For example, uploading the
     * bank front twice moves 39 to 45 only once.
     */
    private void onfresh(String url, int cropWhich) {
        if (cropWhich == CROP_IMAGE_PHOTO_PRODUCT) {
            // Uses addPos from the last product tap, which initView set before starting the
            // cropper.
            productImges.set(addPos, ServiceConfig.Companion.getInstance().getUploadConfig().getDomain() + url);
            adapter.notifyItemChanged(addPos, productImges.get(addPos));
            if (!map.get(addPos)) {
                sbMain.setProgress(sbMain.getProgress() + 6);
                percent.setText(String.valueOf(sbMain.getProgress()));
                map.put(addPos, true);
            }
        } else if (cropWhich == CROP_IMAGE_PHOTO_BANK_FRONT) {
            bankImges.set(0, ServiceConfig.Companion.getInstance().getUploadConfig().getDomain() + url);
            Glide.with(BusinessComplainActivity.this).load(bankImges.get(0))
                    .apply(getOptions(R.drawable.ic_bank_card))
                    .transition(new DrawableTransitionOptions().crossFade())
                    .into(ivBankFrontPhoto);
            if (!isUpload1) {
                sbMain.setProgress(sbMain.getProgress() + 6);
                percent.setText(String.valueOf(sbMain.getProgress()));
                isUpload1 = true;
            }
        } else if (cropWhich == CROP_IMAGE_PHOTO_BANK_NEGATIVE) {
            bankImges.set(1, ServiceConfig.Companion.getInstance().getUploadConfig().getDomain() + url);
            Glide.with(BusinessComplainActivity.this).load(bankImges.get(1))
                    .apply(getOptions(R.drawable.ic_bank_card_back))
                    .transition(new DrawableTransitionOptions().crossFade())
                    .into(ivBankNegativePhoto);
            if (!isUpload2) {
                sbMain.setProgress(sbMain.getProgress() + 6);
                percent.setText(String.valueOf(sbMain.getProgress()));
                isUpload2 = true;
            }
        } else if (cropWhich == CROP_IMAGE_PHOTO_IDCARD_FRONT) {
            idCardImges.set(0, ServiceConfig.Companion.getInstance().getUploadConfig().getDomain() + url);
            Glide.with(BusinessComplainActivity.this).load(idCardImges.get(0))
                    .apply(getOptions(R.drawable.ic_idcard_front))
                    .transition(new DrawableTransitionOptions().crossFade())
                    .into(ivIdcardFrontPhoto);
            if (!isUpload3) {
                sbMain.setProgress(sbMain.getProgress() + 6);
                percent.setText(String.valueOf(sbMain.getProgress()));
                isUpload3 = true;
            }
        } else if (cropWhich == CROP_IMAGE_PHOTO_IDCARD_NEGATIVE) {
            idCardImges.set(1, ServiceConfig.Companion.getInstance().getUploadConfig().getDomain() + url);
            Glide.with(BusinessComplainActivity.this).load(idCardImges.get(1))
                    .apply(getOptions(R.drawable.ic_idcard_back))
                    .transition(new DrawableTransitionOptions().crossFade())
                    .into(ivIdcardNegativePhoto);
            if (!isUpload4) {
                sbMain.setProgress(sbMain.getProgress() + 6);
                percent.setText(String.valueOf(sbMain.getProgress()));
                isUpload4 = true;
            }
        } else if (cropWhich == CROP_IMAGE_PHOTO_IDCARD_HAND_FRONT) {
            handImgs.set(0, ServiceConfig.Companion.getInstance().getUploadConfig().getDomain() + url);
            Glide.with(BusinessComplainActivity.this).load(handImgs.get(0))
                    .apply(getOptions(R.drawable.ic_idcard_hands_hold))
                    .transition(new DrawableTransitionOptions().crossFade())
                    .into(ivIdcardHandFrontPhoto);
            if (!isUpload5) {
                sbMain.setProgress(sbMain.getProgress() + 6);
                percent.setText(String.valueOf(sbMain.getProgress()));
                isUpload5 = true;
            }

        }
    }

    /**
     * The same drawable is the placeholder and the error image, so a slot shows its sample picture
     * while loading or on failure. Only the final transformed image is cached on disk.
     */
    private RequestOptions getOptions(@DrawableRes int resourceId) {
        return new RequestOptions()
                .priority(Priority.NORMAL)
                .dontAnimate()
                .placeholder(resourceId)
                .error(resourceId)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .centerCrop();
    }
}
