/*
 * Shows the Alipay account the server returns and lets the user replace it. onCreate binds the
 * views, tints the status bar with the skin's theme color, attaches a watcher to the input, and
 * then requests the saved account to prefill the field. The watcher enables the save button only
 * while the field has text. The save click posts that text under "alipayAccount" and closes the
 * screen on a 200 response. onDestroy releases the bindings held in unbinder.
 */
package com.obrevia.qishiqianbaoer.mine.alipay;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obrevia.qishiqianbaoer.R;
import com.gyf.immersionbar.ImmersionBar;
import com.veldatec.creditmaster.framework.model.ServiceConfig;
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.AlipayAccountRes;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.base.BaseResponse;
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/qishiqianbaoer/addalipay")
public class AddAlipayAccountActivity extends AppCompatActivity {

    @BindView(R.id.et_input_alipay)
    EditText etInputAlipay;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.status_bar)
    View statusBar;

    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_alipay_account_activity);
        // Must follow setContentView so the bound views exist, and must precede ImmersionBar,
        // which reads statusBar.
        unbinder = ButterKnife.bind(this);
        //沉浸式
        ImmersionBar.with(this).statusBarView(statusBar).init();
        // The theme color is applied only when the string is non-empty. Color.parseColor throws
        // IllegalArgumentException on a string it can't parse, and both backgrounds must be
        // GradientDrawable instances or the cast fails.
        if (!TextUtils.isEmpty(ServiceConfig.Companion.getInstance().getAppSkin().getThemeColor())) {
            ((GradientDrawable) findViewById(R.id.status_bar).getBackground()).setColor(Color.parseColor(ServiceConfig.Companion.getInstance().getAppSkin().getThemeColor()));
            ((GradientDrawable) findViewById(R.id.rl_status_bar).getBackground()).setColor(Color.parseColor(ServiceConfig.Companion.getInstance().getAppSkin().getThemeColor()));
        }
        // initView runs first so the watcher is already attached when the fetched account is
        // written with setText. A prefilled account therefore also enables save and gets the large
        // bold style.
        initView();
        initData();
    }

    private void initView() {
        etInputAlipay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, typing "a" enables save and shows 24sp bold text. Deleting back to
                // "" disables save and returns to 16sp normal text.
                if (!TextUtils.isEmpty(s.toString())) {
                    btnSave.setEnabled(true);
                    etInputAlipay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                    etInputAlipay.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    btnSave.setEnabled(false);
                    etInputAlipay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    etInputAlipay.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }
        });
    }

    private void initData() {
        // The field is filled only when the code is 200, the data is non-null and the account is
        // non-empty. Any other result leaves the field empty and save disabled.
        JlhbHttpMethods.getInstance().getAlipayAccount(new ProgressObserver<BaseResponse<AlipayAccountRes>>(response -> {
            if (response.getCode() == 200) {
                if (response.getData() != null) {
                    String alipayAccount = ((AlipayAccountRes) response.getData()).getAlipayAccount();
                    if (!TextUtils.isEmpty(alipayAccount)) {
                        etInputAlipay.setText(alipayAccount);
                        // Puts the cursor after the prefilled text so editing continues from its
                        // end.
                        etInputAlipay.setSelection(alipayAccount.length());
                    }
                }
            }
        }, this, false));
    }

    @Override
    protected void onDestroy() {
        // unbinder stays null only if onCreate never reached ButterKnife.bind.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @OnClick({R.id.iv_return, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.btn_save:
                String alipayName = etInputAlipay.getText().toString();
                // Repeats the watcher's emptiness rule, so an empty field ends here with a toast
                // and no request is sent.
                if (TextUtils.isEmpty(alipayName)) {
                    Toast.makeText(this, "请输入您要修改的支付宝账号", Toast.LENGTH_SHORT).show();
                    return;
                }
                Map<String, String> params = new HashMap<>();
                params.put("alipayAccount", alipayName);
                // A 200 response shows a toast and closes the screen. Any other code shows the
                // server's message and keeps the screen open so the user can try again.
                JlhbHttpMethods.getInstance().saveAlipay(new ProgressObserver<BaseResponse>(response -> {
                    if (response.getCode() == 200) {
                        Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(this, response.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }, this, false), params);
                break;
            default:
                break;
        }
    }

}
