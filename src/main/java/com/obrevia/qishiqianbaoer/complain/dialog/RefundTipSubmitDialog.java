/*
 * Shows a dialog that the user must answer with one of two buttons, and reports the choice to a
 * listener. The dialog is built on the first showDialog call and reused, keeping that call's
 * listener, and it is resized to 310dp wide after each show. Both buttons dismiss before calling
 * back.
 */
package com.obrevia.qishiqianbaoer.complain.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.obrevia.qishiqianbaoer.R;
import com.veldatec.creditmaster.utils.DisplayUtils;

public class RefundTipSubmitDialog {

    private Context mContext;

    private AlertDialog dialog;

    public RefundTipSubmitDialog(Context context) {
        mContext = context;
    }

    public void showDialog(@NonNull OnClickListener listener) {

        if (dialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.common_view_dialog);
            View alertView = LayoutInflater.from(mContext).inflate(R.layout.refund_tip_submit_dialog, new RelativeLayout(mContext), true);
            builder.setView(alertView);

            // Not cancelable, so back or an outside tap does not close it; only the two buttons
            // do.
            dialog = builder.setCancelable(false).create();

            TextView tvContinue = alertView.findViewById(R.id.tv_continue);
            TextView tvRefund = alertView.findViewById(R.id.tv_refund);

            // The continue button maps to onCancelClick.
            tvContinue.setOnClickListener(v -> {
                if (null != dialog) {
                    dialog.dismiss();
                }
                if (null != listener) {
                    listener.onCancelClick(v);
                }
            });

            // The refund button maps to onClick.
            tvRefund.setOnClickListener(v -> {
                if (null != dialog) {
                    dialog.dismiss();
                }
                if (null != listener) {
                    listener.onClick(v);
                }
            });

        }

        dialog.show();

        Window window = dialog.getWindow();
        // Width 310 goes through DisplayUtils.dip2px; the height wraps the content.
        window.setLayout(DisplayUtils.dip2px(mContext, 310), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public interface OnClickListener {
        void onClick(View v);

        void onCancelClick(View v);
    }
}
