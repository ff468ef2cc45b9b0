package com.valdeza.reach.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.yongrun.rongyidaapp.R;

/**
 * Tells the user the order is grabbed and offers to contact the customer. A null title or
 * message keeps the default text; the left button closes the dialog, the right one runs the
 * action set with setRightButton.
 */
public class CardDialog extends Dialog {

    public CardDialog(Context context, String title, String message) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.reach_dialog_phone);
        ((TextView) findViewById(R.id.tv_title)).setText(title != null ? title : "抢单成功");
        ((TextView) findViewById(R.id.tv_message)).setText(message != null ? message : "客户联系方式已解锁，是否立即联系？");
        ((TextView) findViewById(R.id.btn_right)).setText("立即联系");
        findViewById(R.id.btn_left).setOnClickListener(v -> dismiss());
    }

    public void setRightButton(View.OnClickListener listener) {
        findViewById(R.id.btn_right).setOnClickListener(listener);
    }
}
