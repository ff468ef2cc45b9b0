/*
 * Shows the detail of a rejected complaint. A MyRefundInfoRes2 injected from the intent supplies
 * the product text, refusal reason, red packet text and up to three images, which load into
 * thumbnails that open a photo dialog on tap. A status bar background fades in as the page scrolls
 * over the header image. ARouter injection and view binding must both run before initData, and the
 * bindings are released in onDestroy.
 */
package com.obrevia.qishiqianbaoer.complain.refuse;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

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
import com.obrevia.qishiqianbaoer.utils.DialogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.MyRefundInfoRes2;
import com.veldatec.creditmaster.utils.DensityUtil;

import java.util.ArrayList;

/**
 * 投诉驳回详情
 */
@Route(path = "/qishiqianbaoer/refuseInfo")
public class RefusePayInfoActivity extends AppCompatActivity {

    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_platform_desc)
    TextView tvPlatformDesc;
    @BindView(R.id.tv_reson_desc)
    TextView tvResonDesc;
    @BindView(R.id.iv_photo_one)
    ImageView ivPhotoOne;
    @BindView(R.id.iv_photo_two)
    ImageView ivPhotoTwo;
    @BindView(R.id.iv_photo_three)
    ImageView ivPhotoThree;
    @BindView(R.id.tv_red_packet_desc)
    TextView tvRedPacketDesc;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.iv_status_bar_bg)
    ImageView ivStatusBarBg;
    /**
     * Kept so onDestroy can release the view bindings.
     */
    private Unbinder unbinder;

    /**
     * Must be non-null when initData runs, since it is dereferenced without a check.
     */
    @Autowired(name = "MyRefundInfo")
    public MyRefundInfoRes2 mMyRefundInfoRes;

    /**
     * Image URLs of the files with type 0, in their original order; indexes 0 to 2 feed the three
     * thumbnails and the click handler.
     */
    private ArrayList<String> productList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.refuse_info_activity);
        ARouter.getInstance().inject(this);
        unbinder = ButterKnife.bind(this);

        // fitsSystemWindows(false) lets the header image draw under the status bar, so a separate
        // background view is faded in over it.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .fitsSystemWindows(false)
                .init();

        initStatusBarBg();

        initData();
    }

    /**
     * Fades the bar from transparent to opaque over a scroll range equal to the header height
     * minus 164 dp. For example, a 1000 px header with 164 dp at 492 px gives a 508 px range, so
     * scrollY 254 yields alpha 0.5 and any scroll past 508 yields 1. If the header is not taller
     * than 164 dp, the middle branch never runs and the bar jumps straight to opaque.
     */
    private void initStatusBarBg() {
        ivStatusBarBg.setAlpha(0.0f);
        nestedScrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {

            int scrollY = nestedScrollView.getScrollY();
            if (scrollY <= 0) {//顶部图处于最顶部，标题栏透明
                ivStatusBarBg.setAlpha(00f);
            } else if (scrollY > 0 && scrollY <= ivBg.getHeight() - DensityUtil.dp2px(getBaseContext(), 164)) {//滑动过程中，渐变
                float alpha = (float) scrollY / (float) (ivBg.getHeight() - DensityUtil.dp2px(getBaseContext(), 164));
                ivStatusBarBg.setAlpha(alpha);
            } else {
                ivStatusBarBg.setAlpha(1.0f);
            }
        });

    }

    private void initData() {
        tvPlatformDesc.setText(mMyRefundInfoRes.getProductInfo());
        tvResonDesc.setText(mMyRefundInfoRes.getRefuseReason());
        tvRedPacketDesc.setText(mMyRefundInfoRes.getRedPacketInfo());
        productList = new ArrayList<>();
        // Files of any other type are skipped; getFiles must not return null.
        for (MyRefundInfoRes2.FilesBean bean : mMyRefundInfoRes.getFiles()) {
            if (bean.getType() == 0) {
                productList.add(bean.getImg());
            }
        }

        // Shared thumbnail options: a placeholder while loading and on failure, center crop, and
        // disk caching of only the decoded, transformed image.
        RequestOptions requestOptions = new RequestOptions()
                .priority(Priority.NORMAL)
                .dontAnimate()
                .placeholder(R.drawable.ic_item_product_placeholder)
                .error(R.drawable.ic_item_product_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .centerCrop();


        //加载第一张
        if (productList.size() >= 1 && !TextUtils.isEmpty(productList.get(0))) {
            Glide.with(this)
                    .load(productList.get(0))
                    .apply(requestOptions)
                    .transition(new DrawableTransitionOptions().crossFade())
                    .into(ivPhotoOne);
        } else {
            // The first slot always stays visible and falls back to the placeholder. The second
            // and third slots are hidden when their image is missing or blank.
            Glide.with(this)
                    .load(R.drawable.ic_item_product_placeholder)
                    .into(ivPhotoOne);
        }
        //第二张
        if (productList.size() >= 2 && !TextUtils.isEmpty(productList.get(1))) {
            Glide.with(this)
                    .load(productList.get(1))
                    .apply(requestOptions)
                    .transition(new DrawableTransitionOptions().crossFade())
                    .into(ivPhotoTwo);
        } else {
            // INVISIBLE keeps the slot's space, so the remaining thumbnails don't shift.
            ivPhotoTwo.setVisibility(View.INVISIBLE);
        }
        //第三张
        if (productList.size() >= 3 && !TextUtils.isEmpty(productList.get(2))) {
            Glide.with(this)
                    .load(productList.get(2))
                    .apply(requestOptions)
                    .transition(new DrawableTransitionOptions().crossFade())
                    .into(ivPhotoThree);
        } else {
            ivPhotoThree.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) {
            // Nulls the bound view fields and detaches the click listeners before the activity is
            // torn down.
            unbinder.unbind();
        }
        super.onDestroy();
    }


    @OnClick({R.id.iv_return, R.id.iv_photo_one, R.id.iv_photo_two, R.id.iv_photo_three})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.iv_photo_one:
                //第一张
                if (productList.size() >= 1 && !TextUtils.isEmpty(productList.get(0))) {
                    DialogUtils.viewPhotoDialog(this, productList.get(0), null);
                }
                break;
            case R.id.iv_photo_two:
                // There is no index check here; this relies on initData having hidden the second
                // thumbnail when index 1 is missing or blank.
                DialogUtils.viewPhotoDialog(this, productList.get(1), null);
                break;
            case R.id.iv_photo_three:
                DialogUtils.viewPhotoDialog(this, productList.get(2), null);
                break;
        }
    }


}
