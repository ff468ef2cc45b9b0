/*
 * Shows one order passed in through the "info" and "state" arguments and lets the user either
 * place the order or phone the person. State "1" shows the order button and hides the phone row,
 * and state "2" does the reverse. The order button checks for a non-empty EASE_ID_CARD_INFO value
 * in MMKV and a non-empty companyname in the certification table. When both are present,
 * initmessage switches the screen to the phone row, marks the order as state "2", records it in
 * todayorder and posts a RefreshEvent. Both the phone row and the card dialog lead to a bottom
 * dialog that starts the dialer.
 */
package com.valdeza.reach.ui.fragment;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.valdeza.reach.db.DbOpenHelper;
import com.valdeza.reach.dialog.CardDialog;
import com.valdeza.reach.dialog.PhoneDialog;
import com.valdeza.reach.event.RefreshEvent;
import com.valdeza.reach.model.HomeInfoModel;
import com.valdeza.reach.ui.presenter.ISatPresenter;
import com.valdeza.reach.ui.widget.StateButton;
import com.tencent.mmkv.MMKV;
import com.yongrun.rongyidaapp.R;

import org.greenrobot.eventbus.EventBus;

public class OrderFragment extends ISatFragment {

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.tv_education)
    TextView tv_education;
    @BindView(R.id.tv_work)
    TextView tv_work;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.tv_social)
    TextView tv_social;
    @BindView(R.id.tv_house)
    TextView tv_house;
    @BindView(R.id.tv_car)
    TextView tv_car;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.btn_order)
    StateButton btn_order;
    @BindView(R.id.rl_phone)
    RelativeLayout rl_phone;
    @BindView(R.id.tv_name)
    TextView tv_name;

    /**
     * The order being shown. It is set once from the arguments and then read by the dial buttons
     * and by the database writes, which match rows by its name.
     */
    HomeInfoModel model;
    /**
     * Shared between initmessage and inittodayOrder: inittodayOrder writes through whichever
     * database initmessage last stored here.
     */
    SQLiteDatabase db;
    DbOpenHelper dbOpenHelper;
    String state;

    @Override
    public ISatPresenter initPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public String getTitleString() {
        return getString(R.string.tv_my_order);
    }

    @Override
    public void onBindView() {
        super.onBindView();
        Bundle bundle = getArguments();
        // Both keys come from the bundle MyOderFragment builds for a tapped entry, which carries
        // only state "1" or "2".
        state = bundle.getString("state");
        model = (HomeInfoModel) bundle.getSerializable("info");

        dbOpenHelper = DbOpenHelper.getInstance(getContext());
        // Any other state leaves both views as the layout declares them.
        if (state.equals("1")) {
            rl_phone.setVisibility(View.GONE);
            btn_order.setVisibility(View.VISIBLE);
        } else if (state.equals("2")) {
            rl_phone.setVisibility(View.VISIBLE);
            btn_order.setVisibility(View.GONE);
        }
        initView();
    }

    private void initView() {
        if (model != null) {
            Glide.with(this).load(model.getAvator()).into(ivAvatar);
            tv_phone.setText(model.getPhone());
            tv_sex.setText(model.getSex());
            tv_age.setText(model.getAge());
            tv_education.setText(model.getEducation());
            tv_work.setText(model.getWork());
            tv_location.setText(model.getLocation());
            tv_social.setText(model.getSecurity());
            tv_house.setText(model.getHouse());
            tv_car.setText(model.getCar());
            tv_name.setText(model.getName());
            tv_time.setText(model.getTime());
        }
    }

    @OnClick({R.id.btn_order, R.id.rl_phone})
    public void OnClick(View view) {
        if (view.getId() == R.id.btn_order) {
            // A non-empty value here and a non-empty companyname are both needed before an order
            // can be placed.
            String easeCard = MMKV.defaultMMKV().decodeString("EASE_ID_CARD_INFO");
            db = dbOpenHelper.getReadableDatabase();
            if (db.isOpen()) {
                Cursor cursor = db.rawQuery("select * from certification", null);
                // Each certification row is judged on its own. A null or empty companyname, or a
                // missing or empty MMKV value, shows the prompt; any other row calls initmessage.
                while (cursor.moveToNext()) {
                    String companyName = cursor.getString(cursor.getColumnIndex("companyname"));
                    if (companyName == null || companyName.equals("") || easeCard == null || easeCard.equals("")) {
                        Toast.makeText(getContext(),  "请实名认证", Toast.LENGTH_SHORT).show();
                    } else {
                        initmessage();
                    }
                }
                cursor.close();
                // When there are no rows the loop never runs, so this count check is what prompts
                // the user in that case.
                if (cursor.getCount() == 0) {
                    Toast.makeText(getContext(),  "请实名认证", Toast.LENGTH_SHORT).show();
                }
            }

        } else if (view.getId() == R.id.rl_phone) {
            PhoneDialog phoneDialog = new PhoneDialog(getContext(), null, null);
            Window dialogWindow = phoneDialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Bottom gravity with a match-parent width makes the dialog span the full width at the
            // bottom edge. The changed attributes only take effect once they are passed back
            // through setAttributes.
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
            phoneDialog.show();
            phoneDialog.setRightButton(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    phoneDialog.dismiss();
                    // ACTION_DIAL opens the dialer with the number filled in and leaves placing
                    // the call to the user.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + model.getPhone());
                    intent.setData(data);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Called from OnClick once the certification check passes. Only the dialog waits for the user;
     * the view switch and the database writes below run straight away, not when the dialog's
     * button is pressed.
     */
    private void initmessage() {
        CardDialog cardDialog = new CardDialog(getContext(), null, null);
        cardDialog.show();
        cardDialog.setRightButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardDialog.dismiss();
                PhoneDialog phoneDialog = new PhoneDialog(getContext(), null, null);
                Window dialogWindow = phoneDialog.getWindow();
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.gravity = Gravity.BOTTOM;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                dialogWindow.setAttributes(lp);
                phoneDialog.show();
                phoneDialog.setRightButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        phoneDialog.dismiss();
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + model.getPhone());
                        intent.setData(data);
                        startActivity(intent);
                    }
                });
            }
        });

        rl_phone.setVisibility(View.VISIBLE);
        btn_order.setVisibility(View.GONE);
        db = dbOpenHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        // Rows are matched by name rather than by an id, so every listuser and orderlist row with
        // this name becomes state "2".
        values.put("state", "2");
        values.put("name", model.getName());
        db.update("listuser", values, "name= ?", new String[]{model.getName()});
        db.update("orderlist", values, "name= ?", new String[]{model.getName()});
        // This must run after the line above stores the writable database, because inittodayOrder
        // writes through the db field.
        inittodayOrder();
        // The event is posted after all the writes, so a subscriber that reloads from the database
        // sees the updated rows.
        EventBus.getDefault().post(new RefreshEvent(1000));
    }

    private void inittodayOrder() {
        // If the database is closed, todayorder is left unchanged, even though listuser and
        // orderlist have already been updated.
        if (db.isOpen()) {
            ContentValues values = new ContentValues();
            values.put("name", model.getName());
            values.put("avatar", model.getAvator());
            values.put("time", model.getTime());
            values.put("state", "2");
            values.put("phone", model.getPhone());
            values.put("sex", model.getSex());
            values.put("age", model.getAge());
            values.put("education", model.getEducation());
            values.put("work", model.getWork());
            values.put("location", model.getLocation());
            values.put("security", model.getSecurity());
            values.put("house", model.getHouse());
            values.put("car", model.getCar());
            // The value stored under the MMKV key "phone" ties this todayorder row to the current
            // user.
            values.put("username", MMKV.defaultMMKV().decodeString("phone"));
            // replace inserts the row. If the row conflicts with an existing one on a unique key,
            // that row is deleted and this one is inserted.
            db.replace("todayorder", null, values);
        }
    }
}
