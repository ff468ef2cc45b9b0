/*
 * Shows a cancelable dialog with an amount and two buttons, and tells a listener which button was
 * pressed. The dialog is built on the first showDialog call and reused after that, so the amount
 * text and listener from that first call stay in effect. Each button dismisses the dialog before
 * calling back.
 */
package com.obrevia.qishiqianbaoer.complain.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.obrevia.qishiqianbaoer.R;

public class ComplainRedPacketDialog {

    private Context mContext;

    private AlertDialog dialog;

    /**
     * Stays 0 when the one-argument constructor is used; shown as plain digits, for example 25
     * becomes "25".
     */
    private int amount = 0;

    public ComplainRedPacketDialog(Context context) {
        mContext = context;
    }

    public ComplainRedPacketDialog(Context context, int amount) {
        mContext = context;
        this.amount = amount;
    }

    public void showDialog(@NonNull OnClickListener listener) {
        if (dialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.common_view_dialog);
            // With attach set, inflate returns the new RelativeLayout that wraps the layout, and
            // the findViewById calls below search inside it.
            View alertView = LayoutInflater.from(mContext).inflate(R.layout.complaint_dialog_red_packet, new RelativeLayout(mContext), true);
            builder.setView(alertView);

            dialog = builder.setCancelable(true).create();

            TextView tvSure = alertView.findViewById(R.id.tv_sure);
            TextView tvCancel = alertView.findViewById(R.id.tv_cancel);
            TextView tvAmount = alertView.findViewById(R.id.tv_amount);
            tvAmount.setText(String.valueOf(amount));

            tvSure.setOnClickListener(v -> {
                if (null != dialog) {
                    dialog.dismiss();
                }
                if (null != listener) {
                    listener.onClick(v);
                }
            });

            tvCancel.setOnClickListener(v -> {
                if (null != dialog) {
                    dialog.dismiss();
                }
                if (null != listener) {
                    listener.onCancelClick(v);
                }
            });

        }

        // Later calls skip the block above and reshow the same dialog.
        dialog.show();
    }

    public interface OnClickListener {
        void onClick(View v);

        void onCancelClick(View v);
    }
}
