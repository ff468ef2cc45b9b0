package com.obrevia.qishiqianbaoer.complain;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obrevia.qishiqianbaoer.R;

/**
 * Shown after a claim was (re)submitted. Extras: type (2 business complaint, 1 refuse-pay),
 * refundId of the claim, btnDesc the label of the way back ("返回首页" / "返回我的"). One button
 * follows the claim, the other returns to the main screen as it was left.
 */
@Route(path = "/qishiqianbaoer/submitSuccessful")
public class SubmitSuccessfulActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.submit_successful_activity);
        int type = getIntent().getIntExtra("type", 2);
        int refundId = getIntent().getIntExtra("refundId", 0);
        String btnDesc = getIntent().getStringExtra("btnDesc");
        TextView tvBack = findViewById(R.id.tv_back);
        tvBack.setText(TextUtils.isEmpty(btnDesc) ? "返回首页" : btnDesc);
        tvBack.setOnClickListener(v -> {
            ARouter.getInstance().build("/main/home").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation(this);
            finish();
        });
        findViewById(R.id.tv_view_progress).setOnClickListener(v -> {
            ARouter.getInstance()
                    .build(type == 1 ? "/qishiqianbaoer/refusepay/detail" : "/qishiqianbaoer/reportDetail")
                    .withInt("refundId", refundId)
                    .withString("btnDesc", btnDesc)
                    .navigation(this);
            finish();
        });
        findViewById(R.id.iv_return).setOnClickListener(v -> finish());
    }
}
