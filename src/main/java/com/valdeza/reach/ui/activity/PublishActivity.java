/*
 * Lets the user write text, attach up to three cropped photos filled left to right, and save
 * everything as a row in the local "postings" table. All clicks go through onViewClicked. Tapping
 * a photo slot records the pending slot in PHOTO_MARK and opens the crop screen; onActivityResult
 * reads that mark to put the returned URI into urls and into the matching ImageView, and delete
 * clears a slot. Publishing runs auth, then insert, then finish. PHOTO_MARK is kept in the saved
 * instance state, so a crop result that arrives after the activity is recreated still finds its
 * slot.
 */
package com.valdeza.reach.ui.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.valdeza.reach.db.DbOpenHelper;
import com.veldatec.creditmaster.utils.DateUtil;
import com.veldatec.creditmaster.utils.ToastUtils;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.yongrun.rongyidaapp.R;

import java.util.Date;

public class PublishActivity extends AppCompatActivity {

    @BindView(com.hyphenate.helpdesk.R.id.status_bar)
    View statusBar;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.iv_photo1)
    ImageView ivPhoto1;
    @BindView(R.id.iv_del1)
    ImageView ivDel1;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.iv_photo2)
    ImageView ivPhoto2;
    @BindView(R.id.iv_del2)
    ImageView ivDel2;
    @BindView(R.id.rl2)
    RelativeLayout rl2;
    @BindView(R.id.iv_photo3)
    ImageView ivPhoto3;
    @BindView(R.id.iv_del3)
    ImageView ivDel3;
    @BindView(R.id.rl3)
    RelativeLayout rl3;
    private Unbinder unbinder;
    private DbOpenHelper dbOpenHelper;
    private SQLiteDatabase db;
    /**
     * The slot whose crop result is awaited; takePhonos sets it and onActivityResult reads it.
     */
    private TypeEnum PHOTO_MARK;
    /**
     * Image URIs by slot index 0 to 2: null before a photo is added and "" after a delete, and
     * TextUtils.isEmpty treats both as empty.
     */
    private String[] urls = new String[3];

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The pending slot is restored before the views are bound, so it is ready when
        // onActivityResult runs.
        if (savedInstanceState != null) {
            PHOTO_MARK = (TypeEnum) savedInstanceState.getSerializable("photo_mark");
        }
        setContentView(R.layout.ease_publish_activity);
        unbinder = ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        ImmersionBar.with(PublishActivity.this).statusBarDarkFont(true).statusBarView(statusBar).init();
        initView();
        initData();
    }

    private void initData() {


    }


    private void initView() {
    }

    /**
     * INVISIBLE hides all three slot containers but keeps the space they take in the layout.
     */
    private void hideRelativeLayouts() {
        rl1.setVisibility(View.INVISIBLE);
        rl2.setVisibility(View.INVISIBLE);
        rl3.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the pending slot so that recreation during the crop screen does not lose it.
        outState.putSerializable("photo_mark", PHOTO_MARK);
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    private void insert() {
        dbOpenHelper = DbOpenHelper.getInstance(this);
        db = dbOpenHelper.getWritableDatabase();
        if (db.isOpen()) {
            // The loop keeps overwriting name, so the username comes from the last row the cursor
            // returns, or stays "" if there are no rows.
            Cursor cursor = db.rawQuery("select * from uers", null);
            String name = "";
            while (cursor.moveToNext()) {
                String nick = cursor.getString(cursor.getColumnIndex("username"));
                name = nick;
            }
            cursor.close();
            ContentValues contentValues = new ContentValues();
            contentValues.put("nick", name);
            // The time is stored as formatted text, which MyPostActivity later shows through
            // setDate.
            contentValues.put("create_time", DateUtil.getDateString(new Date(), "yyyy-MM-dd HH:mm:ss"));
            // Unused slots are written as they are, null or "".
            contentValues.put("photo_one", urls[0]);
            contentValues.put("photo_two", urls[1]);
            contentValues.put("photo_three", urls[2]);
            contentValues.put("content", et.getText().toString());
            // The location is always this fixed string.
            contentValues.put("loc", "杭州市");

            db.insert("postings", null, contentValues);
            Toast.makeText(this, "发表成功，平台审核通过后可见", Toast.LENGTH_SHORT).show();


        }

    }

    @OnClick({R.id.iv_return, R.id.tv_publish,R.id.iv_del1, R.id.iv_photo1, R.id.iv_del2, R.id.iv_photo2, R.id.iv_del3, R.id.iv_photo3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_publish:
                // The screen closes only when auth passes; otherwise it stays open with the hint
                // auth has shown.
                if (auth()) {
                    insert();
                    finish();
                }
                break;
            case R.id.iv_photo1:
                takePhonos(TypeEnum.PHONE_ONE);
                break;
            case R.id.iv_photo2:
                // Slot 2 needs slot 1 filled, and slot 3 needs slot 2 filled: with only slot 1
                // filled, tapping slot 3 shows a hint and returns, while slot 2 opens the cropper.
                if (TextUtils.isEmpty(urls[0])) {
                    ToastUtils.getInstance().show(PublishActivity.this, "请从左边第一张开始依次上传", Toast.LENGTH_SHORT);
                    return;
                }
                takePhonos(TypeEnum.PHONE_TWO);
                break;
            case R.id.iv_photo3:
                if (TextUtils.isEmpty(urls[1])) {
                    ToastUtils.getInstance().show(PublishActivity.this, "请从左边第一张开始依次上传", Toast.LENGTH_SHORT);
                    return;
                }
                takePhonos(TypeEnum.PHONE_THREE);
                break;
            case R.id.iv_del1:
                // Deleting does not shift later photos: removing slot 1 while slot 2 is filled
                // leaves urls as "", uri2, null, and auth still passes because one entry is
                // non-empty.
                delete(ivPhoto1,0,ivDel1);
                break;
            case R.id.iv_del2:
                delete(ivPhoto2,1,ivDel2);
                break;
            case R.id.iv_del3:
                delete(ivPhoto3,2,ivDel3);
                break;
            default:
                break;
        }
    }

    private void delete(ImageView iv, int index, ImageView img) {
        // Puts the add icon back into the slot and hides that slot's delete button.
        iv.setImageResource(R.drawable.ease_add_icon);
        urls[index] = "";
        img.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Other request codes go straight to super, and a cancelled crop leaves every slot
        // unchanged.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                // The URI string is kept as it is and later written into the database as the photo
                // value.
                String photo = resultUri.toString();
                //这里是获取到压缩之后或者原图
                //压缩图保存的地址
                switch (PHOTO_MARK) {
                    case PHONE_ONE:
                        add(photo, ivPhoto1, 0, ivDel1);
                        break;
                    case PHONE_TWO:
                        add(photo, ivPhoto2, 1, ivDel2);
                        break;
                    case PHONE_THREE:
                        add(photo, ivPhoto3, 2, ivDel3);
                        break;
                    default:
                        break;
                }

            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 选取图片并裁剪，缩放到 800x800
     */
    private void takePhonos(TypeEnum type) {

        // The slot is set before the crop screen starts so that onActivityResult can route its
        // result.
        PHOTO_MARK = type;
        CropImage.activity()
                .setGuidelines(CropImageView.Guidelines.OFF)
                .setScaleType(CropImageView.ScaleType.CENTER_CROP)
                .setRequestedSize(800,800)
                .start(PublishActivity.this);
    }

    private void add(String photo, ImageView imageView, int index, ImageView image) {
        // Glide loads the image into the slot, and the URI is recorded at the same time.
        Glide.with(PublishActivity.this).load(photo).into(imageView);
        urls[index] = photo;
        image.setVisibility(View.VISIBLE);
    }

    /**
     * Passes only when the text is non-empty and at least one slot has a URI; isEmpty checks
     * length only, so text made of spaces passes.
     */
    private boolean auth() {
        if (TextUtils.isEmpty(et.getText().toString())) {
            ToastUtils.getInstance().show(PublishActivity.this, "请填写发表内容", Toast.LENGTH_SHORT);
            return false;
        }
        if (TextUtils.isEmpty(urls[0]) && TextUtils.isEmpty(urls[1]) && TextUtils.isEmpty(urls[2])) {
            ToastUtils.getInstance().show(PublishActivity.this, "请至少上传一张图片", Toast.LENGTH_SHORT);
            return false;
        }
        return true;
    }


    /**
     * Being an enum, it is Serializable, which lets onSaveInstanceState put it in the Bundle.
     */
    public enum TypeEnum {
        PHONE_ONE, PHONE_TWO, PHONE_THREE
    }


}
