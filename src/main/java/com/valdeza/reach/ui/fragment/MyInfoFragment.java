/*
 * Shows the user's profile screen: order counts, a masked phone number, an avatar and a real-name
 * certification label. On bind it seeds a fixed order list through DemoDBManager when that list is
 * empty, counts today's orders for the phone kept in MMKV, reads the avatar from the uers table
 * and checks the certification table. Clicks either open other screens through UIHelper or start
 * the cropper, whose result is shown as the avatar and written back to uers. EventBus events and a
 * result code of 220 re-run the certification check or the order count. These later handlers use
 * dbOpenHelper, which onBindView assigns, so they depend on binding having run first.
 */
package com.valdeza.reach.ui.fragment;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.valdeza.reach.db.DbOpenHelper;
import com.valdeza.reach.db.DemoDBManager;
import com.valdeza.reach.event.InfoEvent;
import com.valdeza.reach.event.RefreshEvent;
import com.valdeza.reach.model.HomeInfoModel;
import com.valdeza.reach.ui.presenter.ISatPresenter;
import com.valdeza.reach.util.UIHelper;
import com.tencent.mmkv.MMKV;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.yongrun.rongyidaapp.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 我的-个人信息
 */
public class MyInfoFragment extends ISatFragment {

    @BindView(R.id.rl_certification)
    RelativeLayout rl_certification;
    @BindView(R.id.tv_total_order)
    TextView tv_total_order;
    @BindView(R.id.tv_today_order)
    TextView tv_today_order;
    @BindView(R.id.tv_certification)
    TextView tv_certification;
    @BindView(R.id.tv_name_confirm)
    TextView tv_name_confirm;
    /**
     * This id comes from com.melvolin.auth.R, not the app's R. The layout must still contain it, or
     * binding throws.
     */
    @BindView(com.melvolin.auth.R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_myinfo;
    }

    @Override
    public String getTitleString() {
        return null;
    }

    @Override
    public ISatPresenter initPresenter() {
        return null;
    }

    private DbOpenHelper dbHelper;
    DemoDBManager demoDBManager;
    @Override
    public void onBindView() {
        super.onBindView();
        // demoDBManager must be set before initdata, which reads and writes orders through it.
        demoDBManager = DemoDBManager.getInstance(getContext());
        initdata();
        // Runs before the database checks below, so the fixed-phone shortcut sets the labels even
        // when no certification row matches.
        initfristcome();
        // Kept in a field so onActivityResult and the event handlers can open the database later.
        dbOpenHelper = DbOpenHelper.getInstance(getContext());

        SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
        Cursor cursor=db.rawQuery("select * from uers",null);
        // Each row with a non-empty avatar starts a load into the same view, and a new load into a
        // view replaces the previous one, so the last such row's image is the one shown.
        while(cursor.moveToNext()){
            String iv=cursor.getString(cursor.getColumnIndex("avatar"));
            if (iv != null && !iv.equals("")){
                // The default head image shows while loading and when the load fails; CircleCrop
                // clips the result to a circle.
                Glide.with(this).load(iv).apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.mipmap.iv_myinfo_head).placeholder(R.mipmap.iv_myinfo_head)
                        .into(ivAvatar);
            }
        }
        String phone = MMKV.defaultMMKV().decodeString("phone");
        if (phone != null && !phone.equals("")){
            // hideId keeps the first four characters, e.g. a stored 12345678901 shows as
            // Hi:1234****.
            tv_phone.setText("Hi:"+hideId(phone));
        }
        // The ID card entry is only checked for being non-empty; its contents are not read here.
        String id=MMKV.defaultMMKV().decodeString("EASE_ID_CARD_INFO");
        if (db.isOpen()){
            Cursor cursor2=db.rawQuery("select * from certification",null);
            while(cursor2.moveToNext()){
                String companyname=cursor2.getString(cursor2.getColumnIndex("companyname"));
                String phone2=cursor2.getString(cursor2.getColumnIndex("nick"));
                // Marks the user certified when any row has a non-empty companyname, a non-empty ID
                // card entry exists in MMKV, and the row's nick equals the stored phone. Nothing in
                // this class switches the labels back.
                if (companyname != null && !companyname.equals("")  && id != null && !id.equals("") && phone2.equals(MMKV.defaultMMKV().decodeString("phone"))){
                    tv_name_confirm.setText("已认证");
                    tv_certification.setText("实名认证");
                    tv_name_confirm.setTextColor(getResources().getColor(R.color.clr_333));
                }
            }
            cursor2.close();
        }
    }
    private void initfristcome(){
        // The constant comes first, so a null phone from decodeString just fails the comparison
        // instead of throwing.
        if ("13800000000".equals(MMKV.defaultMMKV().decodeString("phone"))){
            tv_name_confirm.setText("已认证");
            tv_certification.setText("实名认证");
            tv_name_confirm.setTextColor(getResources().getColor(R.color.clr_333));
        }
    }

    /**
     * Saves six fixed orders while orderlist is empty, then counts today's orders whose
     * getUserphone matches the stored phone. Today and total both show that one count. With no
     * orders today, both read 0.
     */
    private void initdata() {
        List<HomeInfoModel> list=new ArrayList<>();
        HomeInfoModel model=new HomeInfoModel();
        model.setName("王先生");
        model.setAvator(R.drawable.ease_avator_1);
        model.setTime("2020-09-11 12:24:39");
        model.setState("1");
        model.setPhone("13800000001");
        model.setSex("男");
        model.setEducation("本科");
        model.setAge("29");
        model.setWork("工程师");
        model.setLocation("城镇户口");
        model.setSecurity("缴纳中");
        model.setHouse("一套");
        model.setCar("无");
        list.add(model);

        HomeInfoModel model3=new HomeInfoModel();
        model3.setName("李先生");
        model3.setAvator(R.drawable.ease_avator_2);
        model3.setTime("2020-09-13 12:44:12");
        model3.setState("2");
        model3.setPhone("13800000002");
        model3.setSex("男");
        model3.setEducation("本科");
        model3.setAge("34");
        model3.setWork("个体户");
        model3.setLocation("城镇户口");
        model3.setSecurity("缴纳中");
        model3.setHouse("无");
        model3.setCar("无");
        list.add(model3);

        HomeInfoModel model2=new HomeInfoModel();
        model2.setName("周女士");
        model2.setAvator(R.drawable.ease_avator_3);
        model2.setTime("2020-09-16 11:14:39");
        model2.setState("0");
        model2.setPhone("13800000003");
        model2.setSex("女");
        model2.setEducation("本科");
        model2.setAge("27");
        model2.setWork("美妆");
        model2.setLocation("城镇户口");
        model2.setSecurity("缴纳中");
        model2.setHouse("无");
        model2.setCar("无");
        list.add(model2);

        HomeInfoModel model4=new HomeInfoModel();
        model4.setAvator(R.drawable.ease_avator_4);
        model4.setName("赵女士");
        model4.setTime("2020-09-16 11:14:39");
        model4.setState("1");
        // This sample reuses the first sample's phone, so two seeded orders share one number.
        model4.setPhone("13800000001");
        model4.setSex("女");
        model4.setEducation("本科");
        model4.setAge("27");
        model4.setWork("美妆");
        model4.setLocation("城镇户口");
        model4.setSecurity("缴纳中");
        model4.setHouse("无");
        model4.setCar("无");
        list.add(model4);

        HomeInfoModel model5=new HomeInfoModel();
        model5.setAvator(R.drawable.ease_avator_4);
        model5.setName("李先生");
        model5.setTime("2020-09-26 17:11:29");
        model5.setState("0");
        model5.setPhone("13800000004");
        model5.setSex("男");
        model5.setEducation("高中");
        model5.setAge("27");
        model5.setWork("厨师");
        model5.setLocation("城镇户口");
        model5.setSecurity("缴纳中");
        model5.setHouse("无");
        model5.setCar("无");
        list.add(model5);

        HomeInfoModel model6=new HomeInfoModel();
        model6.setAvator(R.drawable.ease_avator_6);
        model6.setName("李先生");
        model6.setTime("2020-09-16 14:12:31");
        model6.setState("0");
        model6.setPhone("13800000005");
        model6.setSex("男");
        model6.setEducation("本科");
        model6.setAge("25");
        model6.setWork("销售");
        model6.setLocation("城镇户口");
        model6.setSecurity("缴纳中");
        model6.setHouse("无");
        model6.setCar("无");
        list.add(model6);
        // Checking for emptiness first keeps later binds from saving the samples a second time.
        if (demoDBManager.getOrderList().isEmpty()) {
            demoDBManager.saveOrderList(list);
        }
        if (demoDBManager.getTodayList()!=null&&demoDBManager.getTodayList().size()>0){
            List<HomeInfoModel> list1 = demoDBManager.getTodayList();
            List<HomeInfoModel> list2 = new ArrayList<>();
            for (int i = 0; i <list1.size() ; i++) {
                // Matching uses getUserphone against the stored phone; the getPhone value set on
                // the samples above is not compared. Example: three orders today, two with a
                // matching userphone, gives 2.
                if (list1.get(i).getUserphone().equals(MMKV.defaultMMKV().decodeString("phone"))){
                    list2.add(list1.get(i));
                }
            }
            // Concatenating with an empty string turns the count into a String; passing the int to
            // setText would make it look up a string resource with that id.
            tv_today_order.setText(""+list2.size());
            tv_total_order.setText(""+list2.size());
        }else{
            tv_today_order.setText("0");
            tv_total_order.setText("0");
        }
    }

    public static String hideId(String userId){
        // StringBuilder.replace clamps the end index to the length, so for an 11-character phone
        // indices 4 to 10 become ****. A string exactly four characters long gets **** appended,
        // and a shorter one throws StringIndexOutOfBoundsException.
        StringBuilder stringBuilder = new StringBuilder(userId);
        stringBuilder.replace(4,16,"****");
        return stringBuilder.toString();
    }


    @OnClick({R.id.ll_today_order,R.id.ll_all_order,R.id.rl_help_setting,R.id.rl_certification, R.id.iv_avatar, R.id.rl_setting})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_avatar:
                // Starting with requireActivity and this routes the cropper's result back to this
                // fragment's onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                CropImage.activity().setGuidelines(CropImageView.Guidelines.OFF)
                        .setScaleType(CropImageView.ScaleType.CENTER_CROP).setRequestedSize(800, 800).start(requireActivity(), this);

                break;
            case R.id.rl_setting:
                //设置
                UIHelper.showIsatCommonActivity(getContext(), SettingFragment.class.getName());
                break;
            case R.id.rl_help_setting:
                //帮助
                UIHelper.showIsatCommonActivity(getContext(), HelpFragment.class.getName());
                break;
            case R.id.rl_certification:
                //实名认证
                Bundle bundle = new Bundle();
                // Launched through the activity with request code 209; the label refresh happens
                // in onActivityResult when a result code of 220 comes back.
                UIHelper.showIsatCommonActivity(getActivity(), CertificationFragment.class.getName(), bundle, 209);

                break;
            case R.id.ll_today_order:
                //今日订单
                UIHelper.showIsatCommonActivity(getContext(), TodayOrderFragment.class.getName());
                break;
            case R.id.ll_all_order:
                //全部订单
                UIHelper.showIsatCommonActivity(getContext(), TodayOrderFragment.class.getName());
                break;
        }
    }
    /**
     * Reassigned on each handler run, so it holds the last database handle taken from
     * dbOpenHelper.
     */
    SQLiteDatabase db;
    DbOpenHelper dbOpenHelper;
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.getUri();
                String filePath = resultUri.toString();
                // The new avatar is shown at once, before the database write below.
                Glide.with(this).load(filePath).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivAvatar);
                String userid="1";
                String username=null;
                String nick=null;
                db = dbOpenHelper.getReadableDatabase();
                if (db.isOpen()){
                    Cursor cursor=db.rawQuery("select * from uers",null);
                    // The loop leaves username and nick from the last row of uers, or null when
                    // the table is empty; they are carried into the written row next to the new
                    // avatar.
                    while (cursor.moveToNext()){
                        username= cursor.getString(cursor.getColumnIndex("username"));
                        nick =cursor.getString(cursor.getColumnIndex("nick"));
                    }
                    ContentValues values=new ContentValues();
                    values.put("username",username);
                    values.put("userid",userid);
                    values.put("nick",nick);
                    values.put("avatar", filePath);
                    // SQLite's replace inserts the row and first deletes any existing row that
                    // conflicts with it on a unique or primary key.
                    db.replace("uers",null,values);
                }
            }
        } else if (resultCode==220) {
            String id=MMKV.defaultMMKV().decodeString("EASE_ID_CARD_INFO");
            db = dbOpenHelper.getReadableDatabase();
            if (db.isOpen()){
                Cursor cursor=db.rawQuery("select * from certification",null);
                while (cursor.moveToNext()){
                    String companyname =cursor.getString(cursor.getColumnIndex("companyname"));
                    String nick =cursor.getString(cursor.getColumnIndex("nick"));
                    if (companyname != null && !companyname.equals("")  && id != null && !id.equals("") && nick.equals(MMKV.defaultMMKV().decodeString("phone"))){
                        tv_name_confirm.setText("已认证");
                        tv_certification.setText("实名认证");
                        tv_name_confirm.setTextColor(getResources().getColor(R.color.clr_333));
                    }
                }
                cursor.close();
            }
        }
        // Reached on every path, so the superclass also sees crop results.
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Unlike the other checks, this handler does not compare nick with the stored phone. Any row
     * with a non-empty companyname plus a non-empty ID card entry marks the user certified. With
     * EventBus's default thread mode it runs on the posting thread, and since it updates views it
     * must be posted from the main thread.
     */
    @Subscribe
    public void onEvent(InfoEvent responseModel) {
        String id=MMKV.defaultMMKV().decodeString("EASE_ID_CARD_INFO");
        db = dbOpenHelper.getReadableDatabase();
        if (db.isOpen()){
            Cursor cursor=db.rawQuery("select * from certification",null);
            while (cursor.moveToNext()){
                String companyname =cursor.getString(cursor.getColumnIndex("companyname"));
                if (companyname != null && !companyname.equals("")  && id != null && !id.equals("")){
                    tv_name_confirm.setText("已认证");
                    tv_certification.setText("实名认证");
                    tv_name_confirm.setTextColor(getResources().getColor(R.color.clr_333));
                }
            }
            cursor.close();
        }
    }
    @Subscribe
    public void onEvent(RefreshEvent event) {
        // References are compared, so only an event carrying this fragment's own presenter
        // instance refreshes the counts; when both are null the event also passes.
        if (event.presenter != presenter) {
            return;
        }
        // Same counting as at the end of initdata, so today and total again show one shared value.
        if (demoDBManager.getTodayList()!=null&&demoDBManager.getTodayList().size()>0){
            List<HomeInfoModel> list1 = demoDBManager.getTodayList();
            List<HomeInfoModel> list2 = new ArrayList<>();
            for (int i = 0; i <list1.size() ; i++) {
                if (list1.get(i).getUserphone().equals(MMKV.defaultMMKV().decodeString("phone"))){
                    list2.add(list1.get(i));
                }
            }
            tv_today_order.setText(""+list2.size());
            tv_total_order.setText(""+list2.size());
        }else{
            tv_today_order.setText("0");
            tv_total_order.setText("0");
        }

    }

}
