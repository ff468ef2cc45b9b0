/*
 * Shows and submits a basic identity form covering education, marriage, residence, home address
 * and two contacts. onCreate binds the views, builds the pickers, starts the location permission
 * check and loads any saved record from the server. That record's numeric codes fill both the
 * string code fields and the matching TextView labels. Each picker callback rewrites one code
 * field, while the TextViews hold what the user sees. On submit, auth() checks the visible texts
 * and the consent checkbox, then saveBasic() posts the code fields and text inputs and closes the
 * page on a 200 reply.
 */
package com.melvolin.auth;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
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
import com.melvolin.auth.widget.MPickerViewHelper;
import com.melvolin.auth.widget.PickerViewHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.BasicInfoRes;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.base.BaseResponse;
import com.veldatec.creditmaster.retrofit.subscribers.ObserverListener;
import com.veldatec.creditmaster.retrofit.subscribers.ObserverOnNextListener;
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver;
import com.veldatec.creditmaster.utils.ClickDelayedUtil;

import java.util.HashMap;
import java.util.Map;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * @ Description：基础身份信息页
 */
@RuntimePermissions
@Route(path = "/auth/base/info")
public class AuthBaseInfoActivity extends AppCompatActivity {

    /**
     * Views injected by ButterKnife.bind in onCreate; they stay usable until unbinder.unbind()
     * runs in onDestroy.
     */
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_education_select)
    TextView tvEducationSelect;
    @BindView(R.id.tv_marriage_select)
    TextView tvMarriageSelect;
    @BindView(R.id.tv_residence_select)
    TextView tvResidenceSelect;
    @BindView(R.id.tv_address_select)
    TextView tvAddressSelect;
    @BindView(R.id.et_address_detail)
    EditText etAddressDetail;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_relationship_select)
    TextView tvRelationshipSelect;
    @BindView(R.id.et_name2)
    EditText etName2;
    @BindView(R.id.et_phone2)
    EditText etPhone2;
    @BindView(R.id.tv_relationship_select2)
    TextView tvRelationshipSelect2;
    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.cb_checked)
    CheckBox checkBox;

    /**
     * Handle returned by ButterKnife.bind, kept so onDestroy can release the bound views.
     */
    private Unbinder unbinder;

    //基础身份信息选择器
    private OptionsPickerView dwellPV, educationPV, marriagePV, relationshipPV, relationshipPV2;
    /**
     * Home address picker built by MPickerViewHelper and tied to tvAddressSelect; no code field
     * goes with it, because saveBasic reads the address as text.
     */
    private OptionsPickerView<String> pvOptions;


    /**
     * Server codes kept as strings, for example educate "20" or marriage "1". Each stays null
     * until getBasic succeeds or the matching picker reports a choice. saveBasic puts them into
     * the request map as they are, so an untouched null is sent as null.
     */
    private String educate;
    private String marriage;
    private String liveType;
    private String linkType;
    private String linkType2;

    /**
     * Last record loaded by getBasic; when present, its id goes into the save request.
     */
    private BasicInfoRes mBasicInfoRes;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auth_base_info_activity);
        // Binding must come first, because ImmersionBar, initPickerView and getBasic all use bound
        // views such as statusBar and the select TextViews.
        unbinder = ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this).statusBarView(statusBar).statusBarDarkFont(true).init();
        initPickerView();
        // Starts the location permission flow in the dispatcher; Location() has an empty body, so
        // the grant result does not change the form.
        AuthBaseInfoActivityPermissionsDispatcher.LocationWithPermissionCheck(this);
        initData();
    }

    private void initData() {
        getBasic();
    }

    /***
     * 获取基础信息
     */
    private void getBasic() {
        // The listener is wrapped in a ProgressObserver built with this activity; only onNext does
        // any work, since onError and onComplete are empty.
        JlhbHttpMethods.getInstance().getBasicInfo(new ProgressObserver<>(new ObserverListener<BaseResponse<BasicInfoRes>>() {

            @Override
            public void onError() {

            }

            @Override
            public void onNext(BaseResponse<BasicInfoRes> response) {
                // The form is filled only for a code 200 reply that carries data; any other reply
                // leaves the inputs empty and the code fields null.
                if (response.getCode() == 200 && response.getData() != null) {
                    mBasicInfoRes = response.getData();
                    if (null != mBasicInfoRes) {
                        // These writes target the activity fields and must stay above the int
                        // locals declared below with the same names. Placed after those
                        // declarations, the names would resolve to the locals instead.
                        educate = String.valueOf(mBasicInfoRes.getEducate());
                        marriage = String.valueOf(mBasicInfoRes.getMarriage());
                        liveType = String.valueOf(mBasicInfoRes.getLiveType());
                        linkType = String.valueOf(mBasicInfoRes.getLinkType());
                        linkType2 = String.valueOf(mBasicInfoRes.getLinkType2());

                        // Address and contact texts are copied straight from the record with no
                        // mapping.
                        tvAddressSelect.setText(mBasicInfoRes.getAddress());
                        etAddressDetail.setText(mBasicInfoRes.getAddressDetail());
                        etName.setText(mBasicInfoRes.getLinkName());
                        etPhone.setText(mBasicInfoRes.getLinkPhone());

                        etName2.setText(mBasicInfoRes.getLinkName2());
                        etPhone2.setText(mBasicInfoRes.getLinkPhone2());
                        /**
                         * 最高学历：
                         * 10:研究生
                         * 20:大学本科   30:大学专科
                         * 40:中专或中技  50:技术学校
                         * 60:高中
                         * 70:初中   80:小学
                         * 90:文盲或半文盲
                         */
                        int educate = mBasicInfoRes.getEducate();
                        // A code outside 10 to 90 leaves the label unchanged. For example, educate
                        // 0 stores "0" in the field but leaves the label empty on first load, so
                        // auth() still asks for a choice.
                        if (educate == 10) {
                            tvEducationSelect.setText("研究生");
                        } else if (educate == 20) {
                            tvEducationSelect.setText("大学本科");
                        } else if (educate == 30) {
                            tvEducationSelect.setText("大学专科");
                        } else if (educate == 40) {
                            tvEducationSelect.setText("中专或中技");
                        } else if (educate == 50) {
                            tvEducationSelect.setText("技术学校");
                        } else if (educate == 60) {
                            tvEducationSelect.setText("高中");
                        } else if (educate == 70) {
                            tvEducationSelect.setText("初中");
                        } else if (educate == 80) {
                            tvEducationSelect.setText("小学");
                        } else if (educate == 90) {
                            tvEducationSelect.setText("文盲或半文盲");
                        }
                        /**
                         * 婚姻状况：
                         * 0：未婚
                         * 1：已婚
                         * 2：丧偶
                         * 3：离异
                         */
                        int marriage = mBasicInfoRes.getMarriage();
                        // Marriage codes 0 to 3 map to labels; any other value leaves
                        // tvMarriageSelect as it was.
                        if (marriage == 0) {
                            tvMarriageSelect.setText("未婚");
                        } else if (marriage == 1) {
                            tvMarriageSelect.setText("已婚");
                        } else if (marriage == 2) {
                            tvMarriageSelect.setText("丧偶");
                        } else if (marriage == 3) {
                            tvMarriageSelect.setText("离异");
                        }

                        /**
                         * 居住状况：
                         * 1：自有
                         * 2：父母同住
                         * 3：租赁
                         * 4：其他
                         */
                        int liveType = mBasicInfoRes.getLiveType();
                        // Residence codes 1 to 4 map to labels; any other value leaves the label
                        // as it was.
                        if (liveType == 1) {
                            tvResidenceSelect.setText("自有");
                        } else if (liveType == 2) {
                            tvResidenceSelect.setText("父母同住");
                        } else if (liveType == 3) {
                            tvResidenceSelect.setText("租赁");
                        } else if (liveType == 4) {
                            tvResidenceSelect.setText("其他");
                        }

                        /**
                         * 联系人关系：
                         * 1:配偶
                         * 2:父亲
                         * 3:母亲
                         * 4:子女
                         * 5:兄弟姐妹
                         */
                        int linkType = mBasicInfoRes.getLinkType();
                        // First contact codes 1 to 5 map to family relations.
                        if (linkType == 1) {
                            tvRelationshipSelect.setText("配偶");
                        } else if (linkType == 2) {
                            tvRelationshipSelect.setText("父亲");
                        } else if (linkType == 3) {
                            tvRelationshipSelect.setText("母亲");
                        } else if (linkType == 4) {
                            tvRelationshipSelect.setText("子女");
                        } else if (linkType == 5) {
                            tvRelationshipSelect.setText("兄弟姐妹");
                        }

                        /**
                         * 联系人关系2：
                         * 1：朋友
                         * 2：同学
                         * 3：亲戚
                         * 4：工作伙伴
                         */
                        int linkType2 = mBasicInfoRes.getLinkType2();
                        // Second contact codes 1 to 4 use a separate list from the first contact's
                        // codes.
                        if (linkType2 == 1) {
                            tvRelationshipSelect2.setText("朋友");
                        } else if (linkType2 == 2) {
                            tvRelationshipSelect2.setText("同学");
                        } else if (linkType2 == 3) {
                            tvRelationshipSelect2.setText("亲戚");
                        } else if (linkType2 == 4) {
                            tvRelationshipSelect2.setText("工作伙伴");
                        }

                    }
                }

            }

            @Override
            public void onComplete() {

            }

        }, this));
    }

    private void initPickerView() {
        // Maps the picker index to a code with the formula (index + 1) * 10, so index 2 (大学专科)
        // gives "30". The cases assume auth_education lists its items in this order. An index
        // outside 0 to 8 leaves educate unchanged.
        educationPV = new PickerViewHelper(this, tvEducationSelect, R.array.auth_education, "选择最高学历", (options1, s2) -> {
            switch (options1) {
                case 0://研究生
                    educate = "10";
                    break;
                case 1://大学本科
                    educate = "20";
                    break;
                case 2://大学专科
                    educate = "30";
                    break;
                case 3://中专或中技
                    educate = "40";
                    break;
                case 4://技术学校
                    educate = "50";
                    break;
                case 5://高中
                    educate = "60";
                    break;
                case 6://初中
                    educate = "70";
                    break;
                case 7://小学
                    educate = "80";
                    break;
                case 8://文盲或半文盲
                    educate = "90";
                    break;
            }
        }).getPickerView();

        // For marriage the code equals the picker index, so index 3 gives "3".
        marriagePV = new PickerViewHelper(this, tvMarriageSelect, R.array.auth_marriage, "选择婚姻状况", (options1, s2) -> {
            switch (options1) {
                case 0://未婚
                    marriage = "0";
                    break;
                case 1://已婚
                    marriage = "1";
                    break;
                case 2://丧偶
                    marriage = "2";
                    break;
                case 3://离异
                    marriage = "3";
                    break;
            }
        }).getPickerView();

        // For residence the code is the index plus one, so index 2 (租赁) gives "3".
        dwellPV = new PickerViewHelper(this, tvResidenceSelect, R.array.auth_dwell, "选择居住情况", (options1, s2) -> {
            switch (options1) {
                case 0://自有
                    liveType = "1";
                    break;
                case 1://父母同住
                    liveType = "2";
                    break;
                case 2://租赁
                    liveType = "3";
                    break;
                case 3://其他
                    liveType = "4";
                    break;
            }
        }).getPickerView();

        // For the first contact the code is the index plus one, so index 4 (兄弟姐妹) gives "5"; the
        // order must match auth_relationship.
        relationshipPV = new PickerViewHelper(this, tvRelationshipSelect, R.array.auth_relationship, "选择与本人关系", (options1, s2) -> {
            switch (options1) {
                case 0://配偶
                    linkType = "1";
                    break;
                case 1://父亲
                    linkType = "2";
                    break;
                case 2://母亲
                    linkType = "3";
                    break;
                case 3://子女
                    linkType = "4";
                    break;
                case 4://兄弟姐妹
                    linkType = "5";
                    break;
            }
        }).getPickerView();

        // The second contact reads auth_relationship1, a different list from the first contact's.
        // Its code is the index plus one, so index 3 (工作伙伴) gives "4".
        relationshipPV2 = new PickerViewHelper(this, tvRelationshipSelect2, R.array.auth_relationship1, "选择与本人关系", (options1, s2) -> {
            switch (options1) {
                case 0://朋友
                    linkType2 = "1";
                    break;
                case 1://同学
                    linkType2 = "2";
                    break;
                case 2://亲戚
                    linkType2 = "3";
                    break;
                case 3://工作伙伴
                    linkType2 = "4";
                    break;
            }
        }).getPickerView();

        // No callback is passed here; the chosen address reaches the server only through
        // tvAddressSelect's text in saveBasic.
        pvOptions = new MPickerViewHelper(this, tvAddressSelect, "选择家庭住址").getPickerView();
    }


    @Override
    protected void onDestroy() {
        // Releases the ButterKnife bindings before the activity is torn down; the null check
        // covers a destroy that happens before the bind.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    /**
     * One handler serves every clickable view; the picker rows close the keyboard before opening
     * their picker.
     */
    @OnClick({R.id.iv_return, R.id.tv_education_select, R.id.tv_marriage_select, R.id.tv_residence_select, R.id.tv_address_select, R.id.tv_info_authorize_service_url, R.id.btn_submit,R.id.tv_relationship_select,R.id.tv_relationship_select2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                //返回
                finish();
                break;
            case R.id.tv_education_select:
                //最高学历
                if (!ClickDelayedUtil.noDoubleClick(view)) return;
                hideKeyBoard(view);
                educationPV.show();
                break;
            case R.id.tv_marriage_select:
                //婚姻情况
                if (!ClickDelayedUtil.noDoubleClick(view)) return;
                hideKeyBoard(view);
                marriagePV.show();
                break;
            case R.id.tv_residence_select:
                //居住情况
                if (!ClickDelayedUtil.noDoubleClick(view)) return;
                hideKeyBoard(view);
                dwellPV.show();
                break;
            case R.id.tv_address_select:
                //家庭住址
                if (!ClickDelayedUtil.noDoubleClick(view)) return;
                hideKeyBoard(view);
                pvOptions.show();
                break;
            // Opens the common web route with the consent page fragment; unlike the picker rows,
            // this branch has no double-tap guard.
            case R.id.tv_info_authorize_service_url:
                ARouter.getInstance()
                        .build("/web/common")
                        .withString("url", "#/baseInfoUseAuth")
                        .navigation();
                break;
            case R.id.tv_relationship_select:
                if (!ClickDelayedUtil.noDoubleClick(view)) return;
                hideKeyBoard(view);
                relationshipPV.show();
                break;
            case R.id.tv_relationship_select2:
                if (!ClickDelayedUtil.noDoubleClick(view)) return;
                hideKeyBoard(view);
                relationshipPV2.show();
                break;
            case R.id.btn_submit:
                // auth() either shows a toast or the consent dialog and returns false, or returns
                // true; only a true result sends the save request.
                if (auth()) {
                    saveBasic();
                }
                break;
            default:
                break;
        }

    }

    /**
     * 验证
     */
    private boolean auth() {
        // Validation reads the label texts, not the code fields, and stops at the first empty one,
        // so each tap shows at most one toast.
        if (TextUtils.isEmpty(tvEducationSelect.getText().toString())) {
            Toast.makeText(this, "请选择最高学历", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(tvMarriageSelect.getText().toString())) {
            Toast.makeText(this, "请选择婚姻状况", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(tvResidenceSelect.getText().toString())) {
            Toast.makeText(this, "请选择居住情况", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(tvAddressSelect.getText().toString())) {
            Toast.makeText(this, "请选择家庭住址", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(etAddressDetail.getText().toString())) {
            Toast.makeText(this, "请填写详细地址", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(etName.getText().toString())) {
            Toast.makeText(this, "请填写联系人姓名", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            Toast.makeText(this, "请填写联系人手机号", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(tvRelationshipSelect.getText().toString())) {
            Toast.makeText(this, "请选择与本人关系", Toast.LENGTH_SHORT).show();
            return false;
        }
        // The second contact's checks reuse the first contact's messages, so the toast does not
        // say which contact is missing.
        if (TextUtils.isEmpty(etName2.getText().toString())) {
            Toast.makeText(this, "请填写联系人姓名", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(etPhone2.getText().toString())) {
            Toast.makeText(this, "请填写联系人手机号", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(tvRelationshipSelect2.getText().toString())) {
            Toast.makeText(this, "请选择与本人关系", Toast.LENGTH_SHORT).show();
            return false;
        }

        // The checkbox is checked last; when it is unticked, a consent dialog appears instead of a
        // toast.
        if (!checkBox.isChecked()) {
            showDialog();
            return false;
        }
        return true;
    }

    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.com_apply_dialog);
        final View dialogSkilledReplyView = LayoutInflater.from(this)
                .inflate(R.layout.auth_tips_dialog, new RelativeLayout(this), true);
        builder.setView(dialogSkilledReplyView);
        Button btnConfirm = dialogSkilledReplyView.findViewById(R.id.btn_confirm);
        ImageView ivClose = dialogSkilledReplyView.findViewById(R.id.iv_close);
        final Dialog dialog = builder.setCancelable(true).create();
        // Confirm only ticks the checkbox and closes the dialog. The user has to tap submit again,
        // and auth() then passes.
        btnConfirm.setOnClickListener(v -> {
            //同意授权
            if (dialog != null) {
                dialog.dismiss();
            }
            checkBox.setChecked(true);
        });
        // Closing leaves the checkbox unticked, so the next submit shows the dialog again.
        ivClose.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.show();
        // After showing, the dialog window is stretched to the full width, with its height fitting
        // the content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    /***
     * 保存基础信息
     */
    private void saveBasic() {
        // Request body for the save call: the code fields plus the current texts of the address
        // and contact inputs.
        Map<String, Object> map = new HashMap<>();
        // The id key is added only when a record was loaded; without one, the map has no id entry
        // at all.
        if (mBasicInfoRes != null) {
            map.put("id", String.valueOf(mBasicInfoRes.getId()));
        }
        map.put("educate", educate);
        map.put("marriage", marriage);
        map.put("liveType", liveType);
        map.put("address", tvAddressSelect.getText().toString());
        map.put("addressDetail", etAddressDetail.getText().toString());
        map.put("linkName", etName.getText().toString());
        map.put("linkPhone", etPhone.getText().toString());
        map.put("linkType", linkType);
        map.put("linkName2", etName2.getText().toString());
        map.put("linkPhone2", etPhone2.getText().toString());
        map.put("linkType2", linkType2);
        // The server message is shown on every reply. Only code 200 closes the page; any other
        // code keeps the form open for another try.
        JlhbHttpMethods.getInstance().saveBasic(new ProgressObserver<>((ObserverOnNextListener<BaseResponse>) response -> {
            if (response.getCode() == 200) {
                Toast.makeText(this, response.getMsg(), Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
            Toast.makeText(this, response.getMsg(), Toast.LENGTH_SHORT).show();

        }, this, true), map);

    }

    /**
     * 软键盘隐藏
     */
    public void hideKeyBoard(View view) {
        //获取InputMethodManager，隐藏软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only while the input method manager reports itself active;
        // otherwise nothing happens.
        if (imm.isActive()) {
            //如果开启
            imm.hideSoftInputFromWindow(view.getWindowToken(), 2);
        }
    }

    /**
     * 权限组件代码
     */
    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passes the result to the dispatcher, which handles only its own location request code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AuthBaseInfoActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * 说明
     */
    @OnShowRationale({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void showRationaleForLocation(PermissionRequest request) {
        // The rationale step shows nothing and goes straight back to the system permission
        // request.
        request.proceed();
    }

    /**
     * 定位权限
     */
    @NeedsPermission({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void Location() {

    }

    /**
     * 权限不再询问
     */
    @OnNeverAskAgain({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void onLocationNeverAskAgain() {
    }

    /**
     * 权限拒绝
     */
    @OnPermissionDenied({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void onLocationPermissionDenied() {
    }

    private void initLoc() {
    }

}
