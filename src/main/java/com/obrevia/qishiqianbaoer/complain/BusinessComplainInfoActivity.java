/*
 * Detail screen for one refund complaint, built from the MyRefundInfoRes2 that ARouter injects
 * from the intent. onCreate injects the record, binds views, then builds the photo grid before
 * filling it. initData sorts the record's files by type into four lists: product photos go to the
 * three-column grid, and bank card, ID card and hand-held ID photos go to fixed ImageViews. Each
 * fixed section hides itself when it has no photos. The same lists back onViewClicked, which opens
 * the tapped photo at the index it was loaded from. A scroll listener fades in the status bar
 * background.
 */
package com.obrevia.qishiqianbaoer.complain;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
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
import com.obrevia.qishiqianbaoer.R;
import com.obrevia.qishiqianbaoer.complain.adapter.ComplaintAdapter;
import com.obrevia.qishiqianbaoer.utils.DialogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.MyRefundInfoRes2;
import com.veldatec.creditmaster.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 详情页
 */
@Route(path = "/qishiqianbaoer/reportPhotoCheck2")
public class BusinessComplainInfoActivity extends AppCompatActivity {

    /**
     * Created in initView and filled in initData, so initView must run first.
     */
    private ComplaintAdapter adapter;
    private Unbinder unbinder;
    private ImmersionBar mImmersionBar;
    /**
     * Set by the ARouter injector from the "MyRefundInfo" extra, and read without a null check in
     * initData.
     */
    @Autowired(name = "MyRefundInfo")
    public MyRefundInfoRes2 mMyRefundInfoRes;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_bankFrontPhoto)
    ImageView ivBankFrontPhoto;
    @BindView(R.id.iv_bankNegativePhoto)
    ImageView ivBankNegativePhoto;
    @BindView(R.id.iv_idcardFrontPhoto)
    ImageView ivIdcardFrontPhoto;
    @BindView(R.id.iv_idcardNegativePhoto)
    ImageView ivIdcardNegativePhoto;
    @BindView(R.id.iv_idcardHandFrontPhoto)
    ImageView ivIdcardHandFrontPhoto;


    @BindView(R.id.constraintLayout_product)
    ConstraintLayout constraintLayoutProduct;
    @BindView(R.id.constraintLayout_bank)
    ConstraintLayout constraintLayoutBank;
    @BindView(R.id.constraintLayout_idcard)
    ConstraintLayout constraintLayoutIdcard;
    @BindView(R.id.constraintLayout_idcardHand)
    ConstraintLayout constraintLayoutIdcardHand;

    /**
     * The four lists are rebuilt in initData and read again by onViewClicked, so a list index
     * there matches the slot that was loaded.
     */
    private List<String> bankList;//银行卡正反面图片
    private List<String> idCardList;//身份证正反面图片
    private List<String> handImgList;//手持身份证图片
    private List<String> productList;

    /**
     * The order matters: inject sets mMyRefundInfoRes, and ButterKnife.bind sets the view fields.
     * Both must happen before initView and initData use them.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.report_photo_check_activity2);
        ARouter.getInstance().inject(this);
        unbinder = ButterKnife.bind(this);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true).fitsSystemWindows(false).init();
        initView();
        initData();
        initStatusBarBg();
    }

    /**
     * Starts the status bar background fully transparent, then ties its alpha to the
     * NestedScrollView position. Each scroll event looks the views up again by id.
     */
    private void initStatusBarBg() {
        findViewById(R.id.iv_status_bar_bg).setAlpha(0);
        findViewById(R.id.nestedScrollView).getViewTreeObserver().addOnScrollChangedListener(() -> {
            int scrollY = findViewById(R.id.nestedScrollView).getScrollY();
            if (scrollY <= 0) {
                findViewById(R.id.iv_status_bar_bg).setAlpha(0);
            } else if (scrollY > 0 && scrollY <= findViewById(R.id.image).getHeight() - DensityUtil.dp2px(getBaseContext(), 67)) {
                float scale = (float) scrollY / (findViewById(R.id.image).getHeight() - DensityUtil.dp2px(getBaseContext(), 67));
                findViewById(R.id.iv_status_bar_bg).setAlpha(scale);
            } else {
                findViewById(R.id.iv_status_bar_bg).setAlpha(1);
            }
        });
    }


    /**
     * Sets up the product photo grid with three columns. Vertical scrolling and nested scrolling
     * are both turned off, so the grid never scrolls by itself and only moves with its parent.
     */
    private void initView() {

        adapter = new ComplaintAdapter(this);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setAdapter(adapter);

        // Tapping a grid item opens the image that the adapter hands back for that position in the
        // photo viewer dialog.
        adapter.setOnItemClickListener((view, o, position) -> DialogUtils.viewPhotoDialog(this, o, null));

    }

    /**
     * Relies on injection having set mMyRefundInfoRes; its file list is walked directly.
     */
    private void initData() {

        productList = new ArrayList<>();
        bankList = new ArrayList<>();//银行卡正反面照片
        idCardList = new ArrayList<>();//身份证正反面照片
        handImgList = new ArrayList<>();//手持身份证照片

        // Type 0 is a product photo, 1 a bank card photo, 2 an ID card photo and 3 a hand-held ID
        // photo. Any other type is dropped. Within each type, the file order decides which photo
        // is the front and which is the back.
        for (MyRefundInfoRes2.FilesBean filesBean : mMyRefundInfoRes.getFiles()) {
            if (filesBean.getType() == 0) {
                productList.add(filesBean.getImg());
            } else if (filesBean.getType() == 1) {//银行卡正反面照片
                bankList.add(filesBean.getImg());
            } else if (filesBean.getType() == 2) {//身份证正反面照片
                idCardList.add(filesBean.getImg());
            } else if (filesBean.getType() == 3) {//手持身份证照片
                handImgList.add(filesBean.getImg());
            }
        }

        // The product grid shows every type-0 image. The same shared Glide options, with the
        // upload icon as both placeholder and error image, a resource-level disk cache and center
        // cropping, are reused for all the fixed ImageViews below.
        adapter.setList(productList);


        //图片加载配置
        RequestOptions options = new RequestOptions()
                .priority(Priority.NORMAL)
                .dontAnimate()
                .placeholder(R.drawable.ic_mine_upload2)
                .error(R.drawable.ic_mine_upload2)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .centerCrop();

        // Each photo slot loads only if its index exists and the URL is non-empty; otherwise the
        // view turns INVISIBLE so the layout keeps its space. For example, one bank file gives a
        // visible front photo and an invisible back photo, while no bank files at all hide the
        // whole section with GONE.
        if (bankList.size() > 0) {
            constraintLayoutBank.setVisibility(View.VISIBLE);
            if (bankList.size() >= 1 && !TextUtils.isEmpty(bankList.get(0))) {//银行卡正面照片不为空
                Glide.with(this)
                        .load(bankList.get(0))
                        .apply(options)
                        .transition(new DrawableTransitionOptions().crossFade())
                        .into(ivBankFrontPhoto);
            } else ivBankFrontPhoto.setVisibility(View.INVISIBLE);

            if (bankList.size() >= 2 && !TextUtils.isEmpty(bankList.get(1))) {
                Glide.with(this)
                        .load(bankList.get(1))
                        .apply(options)
                        .transition(new DrawableTransitionOptions().crossFade())
                        .into(ivBankNegativePhoto);
            } else ivBankNegativePhoto.setVisibility(View.INVISIBLE);

        } else {
            constraintLayoutBank.setVisibility(View.GONE);
        }

        // Same rules as the bank section: index 0 is the front photo, index 1 the back, and an
        // empty list hides the section.
        if (idCardList.size() > 0) {
            constraintLayoutIdcard.setVisibility(View.VISIBLE);
            if (idCardList.size() >= 1 && !TextUtils.isEmpty(idCardList.get(0))) {
                Glide.with(this)
                        .load(idCardList.get(0))
                        .apply(options)
                        .transition(new DrawableTransitionOptions().crossFade())
                        .into(ivIdcardFrontPhoto);
            } else ivIdcardFrontPhoto.setVisibility(View.INVISIBLE);

            if (idCardList.size() >= 2 && !TextUtils.isEmpty(idCardList.get(1))) {
                Glide.with(this)
                        .load(idCardList.get(1))
                        .apply(options)
                        .transition(new DrawableTransitionOptions().crossFade())
                        .into(ivIdcardNegativePhoto);
            } else ivIdcardNegativePhoto.setVisibility(View.INVISIBLE);

        } else {
            constraintLayoutIdcard.setVisibility(View.GONE);
        }

        // Only one hand-held photo is shown. The section is made VISIBLE only when the first URL
        // is non-empty. When the list has entries but the first URL is empty, the section's
        // visibility is not changed here.
        if (handImgList.size() > 0) {
            if (handImgList.size() >= 1 && !TextUtils.isEmpty(handImgList.get(0))) {
                constraintLayoutIdcardHand.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(handImgList.get(0))
                        .apply(options)
                        .transition(new DrawableTransitionOptions().crossFade())
                        .into(ivIdcardHandFrontPhoto);
            }
        } else {
            constraintLayoutIdcardHand.setVisibility(View.GONE);
        }

    }

    /**
     * unbind clears the bound view fields and detaches their click listeners before the activity
     * is torn down.
     */
    @Override
    protected void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    /**
     * Each photo view opens the same list entry it was loaded from: index 0 for a front photo and
     * index 1 for a back photo. iv_return simply closes the screen.
     */
    @OnClick({R.id.iv_return, R.id.iv_bankFrontPhoto, R.id.iv_bankNegativePhoto, R.id.iv_idcardFrontPhoto, R.id.iv_idcardNegativePhoto, R.id.iv_idcardHandFrontPhoto})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;

            case R.id.iv_bankFrontPhoto: //银行卡正面照片
                DialogUtils.viewPhotoDialog(this, bankList.get(0), null);
                break;
            case R.id.iv_bankNegativePhoto://银行卡反面照片
                DialogUtils.viewPhotoDialog(this, bankList.get(1), null);
                break;
            case R.id.iv_idcardFrontPhoto://身份证正面照片
                DialogUtils.viewPhotoDialog(this, idCardList.get(0), null);
                break;
            case R.id.iv_idcardNegativePhoto://身份证反面照片
                DialogUtils.viewPhotoDialog(this, idCardList.get(1), null);
                break;
            case R.id.iv_idcardHandFrontPhoto://手持身份证照片
                DialogUtils.viewPhotoDialog(this, handImgList.get(0), null);
                break;
            default:
                break;
        }
    }
}
