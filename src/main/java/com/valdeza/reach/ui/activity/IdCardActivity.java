/*
 * Collects a user's name, ID number and photos of both sides of an ID card, and keeps them as one
 * JSON record in MMKV under EASE_ID_CARD_INFO. onCreate may first seed that record for one fixed
 * phone number. initData then reads the record back into the fields, the two image views and the
 * urls array. Tapping an image stores the side in PHOTO_MARK and opens the cropper, and
 * onActivityResult reads PHOTO_MARK to put the cropped URI into the matching urls slot and view.
 * Submitting checks that the name, the number and both photos are present, rewrites the record and
 * finishes with result code 100.
 */
package com.valdeza.reach.ui.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.valdeza.reach.model.IdCardInfo;
import com.veldatec.creditmaster.utils.ToastUtils;
import com.tencent.mmkv.MMKV;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.yongrun.rongyidaapp.R;

public class IdCardActivity extends AppCompatActivity {


    @BindView(R.id.iv_id_card_front)
    ImageView ivIdCardFront;
    @BindView(R.id.iv_id_card_back)
    ImageView ivIdCardBack;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_id_no)
    EditText etIdNo;

    private Unbinder unbinder;


    /**
     * Holds the image URIs as strings, index 0 for the front and 1 for the back. Both start null,
     * and auth treats null as missing because TextUtils.isEmpty is true for null.
     */
    String[] urls = new String[2];

    /**
     * Names which side a pending crop is for: PHONE_ONE fills the front (index 0) and PHONE_TWO
     * the back (index 1).
     */
    public enum TypeEnum {
        PHONE_ONE, PHONE_TWO
    }

    /**
     * Side chosen by the last tap. It must last until onActivityResult, so it is saved to and
     * restored from the instance state under photo_mark.
     */
    private TypeEnum PHOTO_MARK;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before the layout is built, so a crop result delivered after the activity was
        // recreated still goes to the side that was tapped.
        if (savedInstanceState != null) {
            PHOTO_MARK = (TypeEnum) savedInstanceState.getSerializable("photo_mark");
        }
        setContentView(R.layout.ease_id_card_activity);
        // Binding must come after setContentView because it looks the annotated views up in the
        // inflated layout.
        unbinder = ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        // Seeding runs before initData, so a demo record written here is what initData then loads.
        initfristcome();
        initData();


    }

    // Pre-fills sample ID card data for the demo account
    private void initfristcome() {
        // The phone value is the one stored by a successful login. Only an exact match writes the
        // record, and it replaces any record saved earlier.
        String phone= MMKV.defaultMMKV().decodeString("phone");
        if(phone.equals("13800000000")) {
            Uri uri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE +
                    "://" + getResources().getResourcePackageName(R.drawable.id_card_font)
                    + "/" + getResources().getResourceTypeName(R.drawable.id_card_font) + "/" + getResources().getResourceEntryName(R.drawable.id_card_font));

            Uri uri2 = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE +
                    "://" + getResources().getResourcePackageName(R.drawable.iv_idcard_backgroud)
                    + "/" + getResources().getResourceTypeName(R.drawable.iv_idcard_backgroud) + "/" + getResources().getResourceEntryName(R.drawable.iv_idcard_backgroud));
            urls[0] = uri.toString();
            urls[1] = uri2.toString();
            IdCardInfo idCardInfo = new IdCardInfo();
            idCardInfo.setName("张三");
            idCardInfo.setIdNo("110101199001010000");
            idCardInfo.setUrls(urls);
            Gson gson = new Gson();
            String restoreJsonString = gson.toJson(idCardInfo);
            // Written under the same key that initData reads and the submit button writes, so a
            // later submission overwrites this seed.
            MMKV.defaultMMKV().encode("EASE_ID_CARD_INFO", restoreJsonString);
        }
    }


    /**
     * Does nothing when no record is stored. Otherwise it fills both text fields and both images
     * and adopts the stored array as urls, so auth passes for the photos without retaking them.
     */
    private void initData() {
        String easeString = MMKV.defaultMMKV().decodeString("EASE_ID_CARD_INFO");
        if (!TextUtils.isEmpty(easeString)) {
            IdCardInfo idCardInfo = new Gson().fromJson(easeString, IdCardInfo.class);
            etName.setText(idCardInfo.getName());
            // Puts the cursor at the end of the restored name; for example, a 5-character name
            // leaves the cursor at index 5.
            etName.setSelection(idCardInfo.getName().length());
            etIdNo.setText(idCardInfo.getIdNo());
            Glide.with(this)
                    .load(idCardInfo.getUrls()[0])
                    .into(ivIdCardFront);
            Glide.with(this)
                    .load(idCardInfo.getUrls()[1])
                    .into(ivIdCardBack);
            // Replaces the array object itself, so later add calls write into the restored array,
            // and that array is what submit saves.
            urls = idCardInfo.getUrls();

        }


    }


    /**
     * One handler for all four bound views. The binding class routes each click here, and the
     * switch picks the action by view id.
     */
    @OnClick({R.id.iv_id_card_front, R.id.iv_id_card_back, R.id.btn_login, R.id.iv_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.iv_id_card_front:
                takePhonos(TypeEnum.PHONE_ONE);
                break;
            case R.id.iv_id_card_back:
                takePhonos(TypeEnum.PHONE_TWO);
                break;
            case R.id.btn_login:
                // Nothing is saved or returned unless auth passes; auth shows its own message on
                // the first failure.
                if (auth()) {
                    IdCardInfo idCardInfo = new IdCardInfo();
                    idCardInfo.setName(etName.getText().toString());
                    idCardInfo.setIdNo(etIdNo.getText().toString());
                    // The array holds the last URI chosen for each side, whether from the cropper,
                    // the stored record or the seeded drawables.
                    idCardInfo.setUrls(urls);
                    Gson gson = new Gson();
                    String restoreJsonString = gson.toJson(idCardInfo);
                    MMKV.defaultMMKV().encode("EASE_ID_CARD_INFO", restoreJsonString);
                    ToastUtils.getInstance().show(this, "提交成功", 0);
                    // Result code 100 with an empty intent tells the launching activity that a
                    // record was saved; no data travels in the intent itself.
                    setResult(100,new Intent());
                    finish();
                }
                break;
        }
    }

    /**
     * Checks in a fixed order (name, ID number, front photo, back photo) and stops at the first
     * empty one with a toast, so the user sees one message at a time.
     */
    private boolean auth() {
        String name = etName.getText().toString();
        String idNo = etIdNo.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.getInstance().show(this, "请输入姓名", 0);
            return false;
        }

        if (TextUtils.isEmpty(idNo)) {
            ToastUtils.getInstance().show(this, "请输入身份证号码", 0);
            return false;
        }
        if (TextUtils.isEmpty(urls[0])) {
            ToastUtils.getInstance().show(this, "请输上传身份证正面照", 0);
            return false;
        }

        if (TextUtils.isEmpty(urls[1])) {
            ToastUtils.getInstance().show(this, "请输上传身份证反面照", 0);
            return false;
        }
        return true;
    }

    /**
     * Records the side before launching, because the crop result arrives later in onActivityResult
     * without a side of its own. The cropper is asked for an 800 by 800 output with guidelines
     * hidden.
     */
    private void takePhonos(TypeEnum typeEnum) {
        PHOTO_MARK = typeEnum;
        CropImage.activity()
                .setGuidelines(CropImageView.Guidelines.OFF)
                .setScaleType(CropImageView.ScaleType.CENTER_CROP)
                .setRequestedSize(800, 800)
                .start(IdCardActivity.this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Paired with the read in onCreate; without it, a recreated activity would not know which
        // side the arriving result belongs to.
        outState.putSerializable("photo_mark", PHOTO_MARK);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only crop results with RESULT_OK are used, so a cancelled crop leaves urls and the
        // images unchanged.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                String url = result.getUri().toString();
                switch (PHOTO_MARK) {

                    case PHONE_ONE:
                        add(url, ivIdCardFront, 0);
                        break;
                    case PHONE_TWO:
                        add(url, ivIdCardBack, 1);
                        break;
                }
            }
        }
        // Passes every result up to super, including ones this method does not handle.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows the chosen image and stores its URI string at the given index, 0 for front or 1 for
     * back, which is what auth and submit later read.
     */
    private void add(String picturePath, ImageView imageView, int positon) {

        Glide.with(this)
                .load(picturePath)
                .into(imageView);
        urls[positon] = picturePath;

    }

}
