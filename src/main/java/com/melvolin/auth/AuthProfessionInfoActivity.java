/*
 * Shows and submits a user's employment details: on creation it binds the views, sets up three
 * pickers, asks for location permission and fetches any saved record to pre-fill the form. Taps on
 * the picker fields hide the keyboard and open the matching picker, and the submit tap runs
 * auth(), which checks each field in order and requires the agreement checkbox before saveOccup()
 * posts the values. The payday is kept in the payDay int, which both the fetch and the payday
 * picker write, and that int is sent rather than the visible text. Once loaded, mOccupRes supplies
 * the record id for the save.
 */
package com.melvolin.auth;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.melvolin.auth.widget.MPickerViewHelper;
import com.melvolin.auth.widget.PickerViewHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.OccupRes;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.base.BaseResponse;
import com.veldatec.creditmaster.retrofit.subscribers.ObserverListener;
import com.veldatec.creditmaster.retrofit.subscribers.ObserverOnNextListener;
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver;

import java.util.HashMap;
import java.util.Map;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * Works with AuthProfessionInfoActivityPermissionsDispatcher, which calls the location methods
 * annotated below.
 */
@Route(path = "/auth/profession/info")
@RuntimePermissions
public class AuthProfessionInfoActivity extends AppCompatActivity {
    @BindView(R2.id.status_bar)
    View statusBar;

    @BindView(R2.id.et_company_name)
    EditText etCompanyName;
    @BindView(R2.id.et_company_phone)
    EditText etCompanyPhone;
    @BindView(R2.id.tv_years_select)
    TextView tvYearsSelect;
    @BindView(R2.id.tv_address_select)
    TextView tvAddressSelect;
    @BindView(R2.id.et_address_detail)
    EditText etAddressDetail;
    @BindView(R2.id.tv_payday_select)
    TextView tvPaydaySelect;
    @BindView(R2.id.checkBox)
    CheckBox checkBox;
    @BindView(R2.id.btn_submit)
    Button btnSubmit;

    private TimePickerView timePv;
    private OptionsPickerView<String> pvOptions;
    private OptionsPickerView datePV;
    private Unbinder unbinder;
    /**
     * Payday as a plain day number, set either from the fetched record or from the picker as
     * option index plus one, and sent unchanged by saveOccup().
     */
    private int payDay;
    private MPickerViewHelper mMPickerViewHelper;
    /**
     * Record from the last successful fetch; it stays null until then, and in that case
     * saveOccup() sends no id.
     */
    private OccupRes mOccupRes;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auth_profession_info_activity);
        // Binding has to follow setContentView because the views are looked up in the inflated
        // layout; every bound field is null before this call.
        unbinder = ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        // Uses the bound statusBar view as the spacer behind the status bar and switches the
        // status bar to dark icons.
        ImmersionBar.with(this)
                .statusBarView(statusBar)
                .statusBarDarkFont(true)
                .init();
        // Runs after binding because the helpers are handed bound text views, which would still be
        // null before it.
        initPickerView();
        // The permission check starts before the fetch, and the fetch does not wait for its
        // outcome.
        AuthProfessionInfoActivityPermissionsDispatcher.LocationWithPermissionCheck(this);
        initData();
    }

    private void initData() {
        getOccupInfo();
    }

    private void getOccupInfo() {
        JlhbHttpMethods.getInstance().getOccupInfo(new ProgressObserver<>(new ObserverListener<BaseResponse<OccupRes>>() {
            @Override
            public void onNext(BaseResponse<OccupRes> response) {
                // The form is filled only for code 200 with non-null data; any other code, null
                // data or an error leaves the fields as they were.
                if (response.getCode() == 200 && response.getData() != null) {
                    mOccupRes = response.getData();
                    etCompanyName.setText(mOccupRes.getOccupName());
                    etCompanyPhone.setText(mOccupRes.getOccupPhone());
                    tvYearsSelect.setText(mOccupRes.getDate());
                    tvAddressSelect.setText(mOccupRes.getOccupAddress());
                    etAddressDetail.setText(mOccupRes.getAddressDetail());
                    // The display pads to two digits: payDay 5 shows as 05 and 15 stays 15, while
                    // the field keeps the plain int.
                    payDay=mOccupRes.getPayDay();
                    tvPaydaySelect.setText("每月"+(payDay<10?"0"+payDay:payDay)+"号");
                }
            }

            @Override
            public void onError() {

            }

            @Override
            public void onComplete() {

            }
        },this));
    }

    private void initPickerView() {
        // The chosen option index is offset by one, so option 0 gives payDay 1 and option 14 gives
        // 15.
        PickerViewHelper mPickerViewHelper = new PickerViewHelper(this, tvPaydaySelect, R.array.auth_date, "选择发薪日", (op1, op2) -> {
            payDay = op1 + 1;
        });
        datePV = mPickerViewHelper.getPickerView();
        timePv = new MPickerViewHelper(this, tvYearsSelect, "yyyy-MM-dd", "选择入职时间").getTimePickerView();
        // Unlike the start-date helper, this helper is kept in a field along with its picker.
        mMPickerViewHelper = new MPickerViewHelper(this, tvAddressSelect, "选择单位住址");
        pvOptions = mMPickerViewHelper.getPickerView();
    }


    @Override
    protected void onDestroy() {
        // Unbinding nulls the bound view fields and detaches their click listeners before the
        // activity is torn down.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    /**
     * One handler serves every clickable view; the annotation takes R2 ids, while the runtime view
     * id is compared against R ids.
     */
    @OnClick({R2.id.iv_return, R2.id.tv_years_select, R2.id.tv_address_select, R2.id.tv_payday_select,R2.id.tv_info_authorize_service_url, R2.id.btn_submit})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_return) {
            finish();
        } else if (id == R.id.tv_years_select) {
            // Hides the keyboard first so it does not cover the picker.
            hideKeyBoard(view);
            timePv.show();
        } else if (id == R.id.tv_address_select) {
            hideKeyBoard(view);
            pvOptions.show();
        } else if (id == R.id.tv_payday_select) {
            hideKeyBoard(view);
            datePV.show();
        } else if (id == R.id.tv_info_authorize_service_url) {
            // Opens the shared web route with the given url fragment and changes no form state.
            ARouter.getInstance().build("/web/common").withString("url","#/baseInfoUseAuth").navigation();
        } else if (id == R.id.btn_submit) {
            // saveOccup() runs only when every check passes; a failed check has already shown its
            // message or the dialog.
            if (auth()) {
                saveOccup();
            }
        }
    }

    /**
     * Checks the fields from top to bottom and stops at the first empty one, showing a toast for
     * it, so each tap reports only one problem; the agreement checkbox is checked last.
     */
    private boolean auth() {
        if (TextUtils.isEmpty(etCompanyName.getText().toString())) {
            Toast.makeText(this, "请输入单位名称", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(etCompanyPhone.getText().toString())) {
            Toast.makeText(this, "请输入单位电话", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(tvYearsSelect.getText().toString())) {
            Toast.makeText(this, "请选择入职时间", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(tvAddressSelect.getText().toString())) {
            Toast.makeText(this, "请选择单位地址", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(etAddressDetail.getText().toString())) {
            Toast.makeText(this, "请输入详细地址", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(tvPaydaySelect.getText().toString())) {
            Toast.makeText(this, "请选择发薪日", Toast.LENGTH_SHORT).show();
            return false;
        }
        // An unchecked agreement opens the dialog; confirming there ticks the box but does not
        // submit, so the user has to tap submit again.
        if (!checkBox.isChecked()) {
            showDialog();
            return false;
        }
        return true;
    }

    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.com_apply_dialog);
        // With attachToRoot true, inflate returns the new RelativeLayout that wraps the layout,
        // and that wrapper becomes the dialog content.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.auth_tips_dialog,new RelativeLayout(this),true);
        builder.setView(dialogView);
        Button button = dialogView.findViewById(R.id.btn_confirm);
        ImageView imageView = dialogView.findViewById(R.id.iv_close);
        final Dialog dialog = builder.setCancelable(true).create();
        button.setOnClickListener(v -> {
            if (dialog!=null){
                dialog.dismiss();
            }
            checkBox.setChecked(true);
        });
        // Closing with the icon leaves the checkbox unchanged.
        imageView.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.show();
        // Set after show() so that the full width applies to the displayed window.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void saveOccup() {
        Map<String, Object> objectMap = new HashMap<>();
        // The id is added only after a successful fetch; otherwise the map has no id key at all.
        if (mOccupRes != null) {
            objectMap.put("id", mOccupRes.getId());
        }
        objectMap.put("occupName", etCompanyName.getText().toString());
        objectMap.put("occupPhone", etCompanyPhone.getText().toString());
        objectMap.put("date", tvYearsSelect.getText().toString());
        // Comes from the int field rather than the displayed text, so it is a plain number such as
        // 5 instead of the padded label.
        objectMap.put("payDay", payDay);
        objectMap.put("occupAddress", tvAddressSelect.getText().toString());
        objectMap.put("addressDetail", etAddressDetail.getText().toString());
        // The response message is shown either way, and only code 200 closes the screen.
        JlhbHttpMethods.getInstance().saveOccup(new ProgressObserver<>((ObserverOnNextListener<BaseResponse>) response -> {
            if (response.getCode() == 200) {
                Toast.makeText(this, response.getMsg(), Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(this, response.getMsg(), Toast.LENGTH_SHORT).show();
            }
        },this,true), objectMap);
    }

    //hide keyboard
    public void hideKeyBoard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Hides the keyboard for the tapped view's window; HIDE_NOT_ALWAYS keeps a keyboard the
        // user opened explicitly.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    @SuppressLint("NeedOnRequestPermissionsResult")
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on so the dispatcher can call the granted, denied or never-ask-again
        // method.
        AuthProfessionInfoActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @NeedsPermission({"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"})
    void Location() {
    }

    @OnShowRationale({"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"})
    void showRationaleForLocation(PermissionRequest request) {
        // Skips any explanation and goes straight to the system permission prompt.
        request.proceed();
    }

    @OnPermissionDenied({"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"})
    void onLocationPermissionDenied() {

    }

    @OnNeverAskAgain({"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"})
    void onLocationNeverAskAgain() {

    }

    private void initLoc() {
    }
}
