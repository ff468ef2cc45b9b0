/*
 * Form for creating or editing a mailing address made of a receiver name, a phone and an address.
 * An Address passed through ARouter under "Address" is injected before the views are bound and,
 * when present, prefills the three fields. Its id is then included in the save request, while a
 * new address is sent without an id. Saving requires all three fields to be non-empty. On a 200
 * response it posts ChangeAddressEvent(502) on EventBus and then finishes.
 */
package com.obrevia.qishiqianbaoer.mine.ui;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obrevia.qishiqianbaoer.R;
import com.gyf.immersionbar.ImmersionBar;
import com.veldatec.creditmaster.framework.event.ChangeAddressEvent;
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.Address;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.base.BaseResponse;
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/qishiqianbaoer/addmailaddress")
public class AddMailAddressActivity extends AppCompatActivity {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_mail_address)
    EditText etMailAddress;
    @BindView(R.id.status_bar)
    View statusBar;

    @Autowired(name = "Address")
    public Address address; //自定义对象

    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_reward_address_activity);
        // Must run before initData, which reads address. Without it address stays null and the
        // form starts empty.
        ARouter.getInstance().inject(this);
        unbinder = ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarView(statusBar).init();
        // Watchers are attached before the prefill, so setText on an existing address also
        // switches those fields to the bold style.
        initView();
        initData();
    }

    private void initView() {
        etName.addTextChangedListener(new MTextWatcher(etName));
        etPhone.addTextChangedListener(new MTextWatcher(etPhone));
        etMailAddress.addTextChangedListener(new MTextWatcher(etMailAddress));
    }

    private void initData() {
        // address is null when the screen is opened without the extra or when injection could not
        // parse it.
        if (address != null) {
            etName.setText(address.getReceiverName());
            etPhone.setText(address.getGoodsPhone());
            etMailAddress.setText(address.getMailAddress());
        }
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @OnClick({R.id.iv_return, R.id.btn_save_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.btn_save_address:
                saveAddress();
                break;
            default:
                break;
        }
    }

    /**
     * The checks run in field order and stop at the first empty field. With both name and phone
     * empty, only the name toast appears.
     */
    private void saveAddress() {
        String receiverName = etName.getText().toString();
        if (TextUtils.isEmpty(receiverName)) {
            Toast.makeText(this, "姓名不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "联系方式不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        String mail = etMailAddress.getText().toString();
        if (TextUtils.isEmpty(mail)) {
            Toast.makeText(this, "邮寄地址不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        Map<String, String> params = new HashMap<>();
        // id is sent only when an existing address was injected.
        if (address != null) {
            params.put("id", String.valueOf(address.getId()));
        }
        params.put("goodsPhone", phone);
        params.put("receiverName", receiverName);
        params.put("mailAddress", mail);
        // Only a 200 code has an effect. Any other response shows nothing and leaves the form
        // open.
        JlhbHttpMethods.getInstance().saveAddress(new ProgressObserver<BaseResponse>(response -> {
            if (response.getCode() == 200) {
                Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(new ChangeAddressEvent(502));
                finish();
            }
        }, this, false), params);
    }

    /**
     * One watcher class serves all three inputs, so each instance keeps the EditText it styles in
     * mEt.
     */
    class MTextWatcher implements TextWatcher {
        EditText mEt;

        public MTextWatcher(EditText mEt) {
            this.mEt = mEt;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // For example, clearing a field returns it to 15sp normal text, and typing one
            // character makes it 16sp bold.
            if (!TextUtils.isEmpty(s.toString())) {
                mEt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                mEt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                mEt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                mEt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }
}
