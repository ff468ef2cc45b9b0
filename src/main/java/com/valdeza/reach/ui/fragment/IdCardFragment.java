/*
 * Lets the user pick and crop two ID card photos, front and back, and shows each in its own image
 * view. A click on either image records in PHOTO_MARK which slot is pending, then starts the
 * cropper. onActivityResult reads that mark to decide which view gets the cropped image's URI. The
 * mark is written to and read back from the instance state bundle, so the choice survives the
 * fragment being recreated while the cropper is in front.
 */
package com.valdeza.reach.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.valdeza.reach.ui.presenter.ISatPresenter;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.yongrun.rongyidaapp.R;

/**
 * 个人-身份证
 */
public class IdCardFragment extends ISatFragment {


    @Override
    public String getTitleString() {
        return getString(R.string.tv_service_infomessage);
    }


    /**
     * 执行拍照标记
     */
    private TypeEnum PHOTO_MARK;

    /**
     * 属性
     * PHONE_ONE:第一张照片
     * PHONE_TWO:第二张照片
     */
    public enum TypeEnum {
        PHONE_ONE, PHONE_TWO
    }


    @BindView(R.id.iv_id_card_front)
    ImageView ivIdCardFront;
    @BindView(R.id.iv_id_card_back)
    ImageView ivIdCardBack;


    @Override
    public void onBindView() {
        super.onBindView();

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The mark is restored only while the field is still unset, so a value already assigned in
        // this instance is not overwritten by the saved one.
        if (savedInstanceState != null && PHOTO_MARK == null) {
            PHOTO_MARK = (TypeEnum) savedInstanceState.getSerializable("photo_mark");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key that onCreate reads; when no photo has been requested the
        // stored value is null.
        outState.putSerializable("photo_mark", PHOTO_MARK);
    }


    @OnClick({R.id.iv_id_card_front, R.id.iv_id_card_back, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_id_card_front:
                takePhonos(TypeEnum.PHONE_ONE);
                break;
            case R.id.iv_id_card_back:
                takePhonos(TypeEnum.PHONE_TWO);
                break;

        }
    }

    private void takePhonos(TypeEnum typeEnum) {
        // The mark must be set before the cropper starts, because the result callback gets only
        // the cropper's request code and could not otherwise tell front from back.
        PHOTO_MARK = typeEnum;
        // Passing this fragment as the second argument routes the result to this fragment's
        // onActivityResult; 800, 800 is the requested output size.
        CropImage.activity().setGuidelines(CropImageView.Guidelines.OFF)
                .setScaleType(CropImageView.ScaleType.CENTER_CROP).setRequestedSize(800, 800).start(requireContext(), this);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        // Other request codes than the cropper's go straight to the superclass.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.getUri();
                String filePath = resultUri.toString();
                // PHOTO_MARK holds the slot from the last click, e.g. PHONE_TWO after tapping the
                // back image, so the result lands in ivIdCardBack.
                switch (PHOTO_MARK) {
                    case PHONE_ONE:
                        add(filePath, ivIdCardFront);
                        break;
                    case PHONE_TWO:
                        add(filePath, ivIdCardBack);
                        break;
                    default:
                        break;
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void add(String filePath, ImageView itemView) {
        // Glide loads the URI string asynchronously and ties the request to this fragment's
        // lifecycle.
        Glide.with(this).load(filePath)
                .into(itemView);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_qualification;
    }

    @Override
    public ISatPresenter initPresenter() {
        return null;
    }

}
