/*
 * Settings menu: three rows open the about, register and privacy activities, the cache and update
 * rows only give local feedback, and logout ends the session. Logout empties the certification
 * table for the fixed demo phone value. It then writes userid "2" to the "uers" row whose username
 * equals the stored phone, clears the stored phone and card info in MMKV, and starts LoginActivity
 * in a fresh task.
 */
package com.valdeza.reach.ui.fragment;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.valdeza.reach.db.DbOpenHelper;
import com.valdeza.reach.ui.activity.AboutActivity;
import com.valdeza.reach.ui.activity.LoginActivity;
import com.valdeza.reach.ui.activity.SercetActivity;
import com.valdeza.reach.ui.activity.UserRegisterActivity;
import com.valdeza.reach.ui.presenter.ISatPresenter;
import com.tencent.mmkv.MMKV;
import com.yongrun.rongyidaapp.R;

public class SettingFragment extends ISatFragment {

    @Override
    public ISatPresenter initPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    public String getTitleString() {
        return "更多设置";
    }

    @BindView(R.id.ll_personal_center)
    LinearLayout ll_personal_center;

    /**
     * Both fields are set only in the logout branch.
     */
    DbOpenHelper dbOpenHelper;
    SQLiteDatabase db;

    @Override
    public void onBindView() {
        super.onBindView();
    }

    @BindView(R.id.tv_cache)
    TextView tvCache;

    @OnClick({R.id.ll_personal_center, R.id.ll_register, R.id.ll_sercet, R.id.ll_cache, R.id.btn_logout, R.id.ll_check_update})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_personal_center:
                startActivity(new Intent(getContext(), AboutActivity.class));
                break;
            case R.id.ll_register:
                startActivity(new Intent(getContext(), UserRegisterActivity.class));
                break;
            case R.id.ll_sercet:
                startActivity(new Intent(getContext(), SercetActivity.class));
                break;
            case R.id.ll_cache:
                Toast.makeText(getActivity(), "缓存已清理", Toast.LENGTH_LONG).show();
                // Only the label changes to 0KB; this method touches no storage.
                tvCache.setText("0KB");
                break;
            case R.id.ll_check_update:
                // Shows a fixed message; no version check is made here.
                Toast.makeText(getActivity(), "最新版本", Toast.LENGTH_LONG).show();
                break;
            case R.id.btn_logout:
                dbOpenHelper = DbOpenHelper.getInstance(getContext());
                db = dbOpenHelper.getWritableDatabase();
                // Only the fixed demo phone value clears the certification table, so other
                // accounts keep their saved company row.
                if (MMKV.defaultMMKV().decodeString("phone").equals("18800000000")) {
                    if (db.isOpen()) {
                        db.delete("certification",
                                null, null);
                    }
                }

                // Matches the row whose username is the current phone and writes the same username
                // back, changing only userid. If no row matches, update changes zero rows and
                // nothing else happens.
                ContentValues values = new ContentValues();
                values.put("userid", "2");
                values.put("username", MMKV.defaultMMKV().decodeString("phone", ""));
                db.update("uers", values,
                        "username= ?", new String[]{MMKV.defaultMMKV().decodeString("phone", "")});
                // The update above must stay before the encode calls below, because it reads the
                // phone value they clear.
                getActivity().finish();
                MMKV.defaultMMKV().encode("phone", "");
                MMKV.defaultMMKV().encode("EASE_ID_CARD_INFO", "");
                Intent intent = new Intent();
                // NEW_TASK with CLEAR_TASK drops every activity in the task, so Back cannot return
                // to the signed-in screens.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.setClass(getContext(), LoginActivity.class);
                getActivity().startActivity(intent);
                break;
            default:
                break;

        }
    }
}
