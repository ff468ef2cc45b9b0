/*
 * Tells the user the minimum withdrawal amount in a centered dialog with a single button. Each
 * showDialog call builds a new dialog and writes the amount into the message. The button dismisses
 * the dialog and then notifies the listener.
 */
package com.obrevia.qishiqianbaoer.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.obrevia.qishiqianbaoer.R;
import com.veldatec.creditmaster.utils.DensityUtil;

public class WithDrawEnableDialog {
    private Context mContext;

    private AlertDialog dialog;

    public interface OnClickListener {
        void onClick(View view);
    }

    public WithDrawEnableDialog(Context context) {
        this.mContext = context;
    }

    public void showDialog(double amount, @NonNull OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.com_apply_dialog);
        RelativeLayout relativeLayout = new RelativeLayout(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.withdraw_enable_dialog, relativeLayout, true);
        builder.setView(view);
        TextView tv_info = view.findViewById(R.id.amount);
        // The double is concatenated directly, so 100 appears as "100.0" and 0.5 as "0.5".
        tv_info.setText("最低可提现金额为" + amount + "元，继续努力吧！");
        Button btnOk = view.findViewById(R.id.btn);
        btnOk.setOnClickListener(view1 -> {
            if (dialog != null) {
                dialog.dismiss();
            }
            // Unlike the other handlers here, this one has no null check, so the listener must be
            // non-null when the button is tapped.
            listener.onClick(view1);
        });
        dialog = builder.setCancelable(true).create();
        dialog.show();
        // The width is fixed at 320 dp converted to pixels and is set after show(), together with
        // center gravity.
        dialog.getWindow().setLayout(DensityUtil.dp2px(mContext, 320), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
    }
}
