/*
 * Lets the user enter company details (name, phone, region and detail address) and save them as
 * one row in the local SQLite "certification" table. On bind it may first seed that table with
 * sample values, then copies the table into the fields and sets up the region picker. Commit
 * checks that all four fields are non-empty, replaces the table contents with a single row tagged
 * with the MMKV "phone" value as "nick", sets result code 200 on the host activity and closes it.
 */
package com.valdeza.reach.ui.fragment;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.valdeza.reach.db.DbOpenHelper;
import com.valdeza.reach.ui.presenter.ISatPresenter;
import com.melvolin.auth.widget.MPickerViewHelper;
import com.veldatec.creditmaster.utils.ToastUtils;
import com.tencent.mmkv.MMKV;
import com.yongrun.rongyidaapp.R;

public class QualificationFragment extends ISatFragment {

    @Override
    public ISatPresenter initPresenter() {
        return null;
    }

    @Override
    public String getTitleString() {
        return getString(R.string.tv_service_infomessage);
    }

    /**
     * Shared helper instance; db is also set by initfristcome and by the commit branch, each time
     * to the writable database.
     */
    DbOpenHelper dbOpenHelper;
    SQLiteDatabase db;
    private MPickerViewHelper mMPickerViewHelper;
    private OptionsPickerView<String> pvOptions;
    @BindView(R.id.et_company_name)
    EditText et_company_name;
    @BindView(R.id.et_company_phone)
    EditText et_company_phone;
    @BindView(R.id.ll_company_address)
    LinearLayout ll_company_address;
    @BindView(R.id.tv_select_address)
    TextView tv_select_address;
    @BindView(R.id.et_detail_address)
    EditText et_detail_address;

    @Override
    public void onBindView() {
        super.onBindView();
        // The helper must be set before initfristcome, which calls getWritableDatabase on it.
        dbOpenHelper = DbOpenHelper.getInstance(getContext());
        // Seeding runs before the read below so that the sample values show up in the fields on
        // this same bind.
        initfristcome();
        SQLiteDatabase sqLiteDatabase = dbOpenHelper.getReadableDatabase();
        if (sqLiteDatabase.isOpen()) {
            // The query has no filter; if several rows exist, each non-empty column of a later row
            // overwrites the text set from an earlier one. A null or empty column leaves the field
            // as it was.
            Cursor query = sqLiteDatabase.rawQuery("select * from certification", null);
            while (query.moveToNext()) {
                String companyname = query.getString(query.getColumnIndex("companyname"));
                if (companyname != null && !companyname.equals("")) {
                    et_company_name.setText(companyname);
                }
                String companyphone = query.getString(query.getColumnIndex("companyphone"));
                if (companyphone != null && !companyphone.equals("")) {
                    et_company_phone.setText(companyphone);
                }
                String companyaddress = query.getString(query.getColumnIndex("companyaddress"));
                if (companyaddress != null && !companyaddress.equals("")) {
                    tv_select_address.setText(companyaddress);
                }
                String companydetailaddress = query.getString(query.getColumnIndex("companydetailaddress"));
                if (companydetailaddress != null && !companydetailaddress.equals("")) {
                    et_detail_address.setText(companydetailaddress);
                }
            }
            query.close();
        }
        // The helper is given the address label; pvOptions, shown when the address row is clicked,
        // is taken from it.
        mMPickerViewHelper = new MPickerViewHelper(getContext(), tv_select_address, "选择住址");
        pvOptions = mMPickerViewHelper.getPickerView();

    }

    /**
     * For the fixed demo phone value, wipes the table and writes one sample row, so anything that
     * account saved earlier is replaced on every bind. Other accounts leave the table untouched.
     */
    private void initfristcome() {
        //演示账号预填默认企业信息
        if (MMKV.defaultMMKV().decodeString("phone").equals("18800000000")) {
            db = dbOpenHelper.getWritableDatabase();
            if (db.isOpen()) {
                // A null where-clause deletes every row, so after the replace below the table
                // holds exactly the sample row.
                db.delete("certification", null, null);
                ContentValues certificationDefaltValues = new ContentValues();
                certificationDefaltValues.put("companyname", "示例有限公司");
                certificationDefaltValues.put("companyphone", "13900000000");
                certificationDefaltValues.put("companyaddress", "示例省示例市示例区");
                certificationDefaltValues.put("companydetailaddress", "示例路1号1幢1单元");
                certificationDefaltValues.put("nick", MMKV.defaultMMKV().decodeString("phone"));
                db.replace("certification", null, certificationDefaltValues);
            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_qualification;
    }

    /**
     * Dispatches by view id: the address row opens the picker and the commit button validates and
     * saves.
     */
    @OnClick({R.id.ll_company_address, R.id.btn_commit})
    public void OnClick(View view) {
        switch (view.getId()) {

            case R.id.ll_company_address:
                pvOptions.show();
                break;
            case R.id.btn_commit:
                dbOpenHelper = DbOpenHelper.getInstance(getContext());
                db = dbOpenHelper.getWritableDatabase();
                // Checks run in the order name, phone, region, detail address, and the first empty
                // one shows its toast and returns before any write. For example, a filled name
                // with an empty phone shows only the phone message and leaves the table unchanged.
                if (et_company_name.getText().toString() == null || et_company_name.getText().toString().equals("")) {
                    Toast.makeText(getContext(), "请填写公司名称", Toast.LENGTH_LONG).show();
                    return;
                }
                if (et_company_phone.getText().toString() == null || et_company_phone.getText().toString().equals("")) {
                    Toast.makeText(getContext(), "请填写公司电话", Toast.LENGTH_LONG).show();
                    return;
                }
                if (tv_select_address.getText().toString() == null || tv_select_address.getText().toString().equals("")) {
                    Toast.makeText(getContext(), "请填写公司地址", Toast.LENGTH_LONG).show();
                    return;
                }
                if (et_detail_address.getText().toString() == null || et_detail_address.getText().toString().equals("")) {
                    Toast.makeText(getContext(), "请填写公司详细地址", Toast.LENGTH_LONG).show();
                    return;
                }
                // If the database is not open, nothing is saved, the activity stays open and no
                // message is shown.
                if (db.isOpen()) {
                    // Clearing first keeps the table at one row, which is the row onBindView reads
                    // back.
                    db.delete("certification", null, null);
                    ContentValues certificationValues = new ContentValues();
                    certificationValues.put("companyname", et_company_name.getText().toString());
                    certificationValues.put("companyphone", et_company_phone.getText().toString());
                    certificationValues.put("companyaddress", tv_select_address.getText().toString());
                    certificationValues.put("companydetailaddress", et_detail_address.getText().toString());
                    certificationValues.put("nick", MMKV.defaultMMKV().decodeString("phone"));
                    db.replace("certification", null, certificationValues);
                    Intent intent = new Intent();
                    // Code 200 with an empty intent tells the caller that a save happened; the
                    // toast after finish still uses the fragment's context.
                    getActivity().setResult(200, intent);
                    getActivity().finish();
                    ToastUtils.getInstance().show(getContext(), "提交成功", 0);
                }
                break;
            default:
                break;
        }
    }
}
