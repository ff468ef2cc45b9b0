/*
 * Shows two verification steps, the ID card and the service provider, and marks each one as
 * completed by changing its label text, text color and background. The ID card step counts as done
 * when MMKV holds a non-empty value under "EASE_ID_CARD_INFO". The service step counts as done
 * when a row in the certification table matches the phone number stored in MMKV. Both states are
 * worked out in onBindView and checked again in onActivityResult when a child screen returns
 * result code 200 or 100. The commit button sets result 220 on the host activity, finishes it and
 * posts InfoEvent(1002).
 */
package com.valdeza.reach.ui.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.valdeza.reach.db.DbOpenHelper;
import com.valdeza.reach.event.InfoEvent;
import com.valdeza.reach.ui.activity.IdCardActivity;
import com.valdeza.reach.ui.presenter.CommonPresenter;
import com.valdeza.reach.ui.widget.StateButton;
import com.valdeza.reach.util.UIHelper;
import com.tencent.mmkv.MMKV;
import com.yongrun.rongyidaapp.R;

import org.greenrobot.eventbus.EventBus;

public class CertificationFragment extends ISatFragment {
    @BindView(R.id.rv_iccard_message)
    RelativeLayout rv_iccard_message;
    @BindView(R.id.rl_service_message)
    RelativeLayout rl_service_message;
    @BindView(R.id.tv_service)
    TextView tv_service;
    @BindView(R.id.tv_card)
    TextView tv_card;
    @BindView(R.id.ll_card)
    LinearLayout ll_card;
    @BindView(R.id.ll_service)
    LinearLayout ll_service;
    @BindView(R.id.btn_commit)
    StateButton btn_commit;
    /**
     * Set in onBindView; onActivityResult reads it, so onBindView must have run before any child
     * screen returns.
     */
    DbOpenHelper dbOpenHelper;

    @Override
    public String getTitleString() {
        return getString(R.string.tv_certification_makesure);
    }

    @Override
    public CommonPresenter initPresenter() {
        return null;
    }


    @Override
    public void onBindView() {
        super.onBindView();
        // This runs before the stored-data checks. Every branch in this class only switches a step
        // to the completed look and none switches it back, so the later checks cannot undo what
        // this call sets.
        initfristcome();
        dbOpenHelper = DbOpenHelper.getInstance(getContext());
        //校验信息是否为空
        String idCardInfo = MMKV.defaultMMKV().decodeString("EASE_ID_CARD_INFO");
        // Both null and the empty string count as missing; any other value marks the card step as
        // done.
        if (idCardInfo != null && !idCardInfo.equals("")) {
            tv_card.setText("已完成");
            tv_card.setTextColor(getResources().getColor(R.color.clr_333));
            ll_card.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_backgroud_black));
        }
        //查询服务认证信息
        SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
        if (db.isOpen()) {
            // Every row is scanned. One matching row is enough, and further matches only apply the
            // same styling again.
            Cursor cursor = db.rawQuery("select * from certification", null);
            while (cursor.moveToNext()) {
                String companyname = cursor.getString(cursor.getColumnIndex("companyname"));
                String nick = cursor.getString(cursor.getColumnIndex("nick"));
                // A row counts only when its companyname is non-empty and its nick equals the
                // "phone" value in MMKV. Rows saved for other accounts are skipped.
                if (companyname != null && !companyname.equals("") && nick.equals(MMKV.defaultMMKV().decodeString("phone"))) {
                    tv_service.setText("已完成");
                    tv_service.setTextColor(getResources().getColor(R.color.clr_333));
                    ll_service.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_backgroud_black));
                }
            }
            // Only the cursor is closed here; the database handle from the helper is left open.
            cursor.close();
        }

    }

    //指定账号直接显示为已完成
    private void initfristcome() {
        // Uses the same three-part styling as the data-driven branches, so a step marked here
        // looks the same as one completed through stored data.
        if (MMKV.defaultMMKV().decodeString("phone").equals("13000000000")) {
            tv_card.setText("已完成");
            tv_card.setTextColor(getResources().getColor(R.color.clr_333));
            ll_card.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_backgroud_black));
            tv_service.setText("已完成");
            tv_service.setTextColor(getResources().getColor(R.color.clr_333));
            ll_service.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_backgroud_black));

        }
    }

    @OnClick({R.id.rv_iccard_message, R.id.rl_service_message, R.id.btn_commit})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rv_iccard_message:
                Intent intent = new Intent(getActivity(), IdCardActivity.class);
                // 208 is passed as the request code, but onActivityResult never checks the request
                // code; only the result code decides what is refreshed.
                startActivityForResult(intent, 208);
                break;
            case R.id.rl_service_message:
                Bundle b = new Bundle();
                // Opens the qualification screen through the shared container activity with an
                // empty Bundle and request code 204.
                UIHelper.showIsatCommonActivity(getActivity(), QualificationFragment.class.getName(), b, 204);
                break;
            case R.id.btn_commit:
                Intent backIntent = new Intent();
                // The result is set before finish() so the calling activity receives 220. finish()
                // does not stop this method, so the event below is still posted.
                getActivity().setResult(220, backIntent);
                getActivity().finish();
                EventBus.getDefault().post(new InfoEvent(1002));
                break;
        }
    }

    //接收认证页面返回的结果
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Posted on every return, whatever the request or result code, including a cancelled child
        // screen.
        EventBus.getDefault().post(new InfoEvent(1002));
        // Only the result code is checked. For example, 200 reruns the certification-table query,
        // 100 re-reads the ID card value from MMKV, and any other code leaves the view unchanged.
        if (resultCode == 200) {
            //重新查询服务商信息更换页面颜色
            SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
            if (db.isOpen()) {
                // Same query and match rule as in onBindView, so a provider saved on the child
                // screen turns the service step to completed.
                Cursor cursor = db.rawQuery("select * from certification", null);
                while (cursor.moveToNext()) {
                    String companyname = cursor.getString(cursor.getColumnIndex("companyname"));
                    String nick = cursor.getString(cursor.getColumnIndex("nick"));
                    if (companyname != null && !companyname.equals("") && nick.equals(MMKV.defaultMMKV().decodeString("phone"))) {
                        tv_service.setText("已完成");
                        tv_service.setTextColor(getResources().getColor(R.color.clr_333));
                        ll_service.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_backgroud_black));
                    }
                }
                cursor.close();
            }
        }else if (resultCode == 100) {
            //重新读取身份证信息更换页面颜色
            String idCardInfo = MMKV.defaultMMKV().decodeString("EASE_ID_CARD_INFO");
            if (idCardInfo != null && !idCardInfo.equals("")) {
                tv_card.setText("已完成");
                tv_card.setTextColor(getResources().getColor(R.color.clr_333));
                ll_card.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_backgroud_black));
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_certification;
    }
}
