/*
 * Asks the user to confirm deleting an order through a dialog that is built once and reused.
 * Cancel only dismisses, while confirm notifies the listener before dismissing. Because the dialog
 * is cached, the listener passed on the first showDialog call stays in use for later calls.
 */
package com.obrevia.qishiqianbaoer.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.obrevia.qishiqianbaoer.R;

public class DeleteOrderDialog {
    private Context mContext;

    private AlertDialog dialog;

    public interface OnClickListener {
        void onClick(View view);
    }

    public DeleteOrderDialog(Context context) {
        this.mContext = context;
    }

    /**
     * Construction happens only while dialog is null, and show() runs on every call, so repeated
     * calls re-open the same window.
     */
    public void showDialog(@NonNull OnClickListener listener) {
        if (dialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.common_view_dialog);
            RelativeLayout rl = new RelativeLayout(mContext);
            View view = LayoutInflater.from(mContext).inflate(R.layout.delete_order_dialog, rl, true);
            builder.setView(view);
            dialog = builder.setCancelable(true).create();
            Button btn_confirm = view.findViewById(R.id.btn_confirm);
            Button btn_cancel = view.findViewById(R.id.btn_cancel);
            btn_cancel.setOnClickListener(view1 -> {
                if (dialog != null) {
                    dialog.dismiss();
                }
            });
            // The view passed to the listener is the confirm button.
            btn_confirm.setOnClickListener(view12 -> {
                if (listener != null) {
                    listener.onClick(view12);
                }

                if (dialog != null) {
                    dialog.dismiss();
                }
            });

        }
        dialog.show();
    }
}
