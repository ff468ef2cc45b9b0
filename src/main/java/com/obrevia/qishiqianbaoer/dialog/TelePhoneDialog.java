/*
 * Offers a two-button confirm or cancel dialog that is built once and reused. Each button
 * dismisses the dialog and then calls its matching listener method: onClick for confirm and
 * onCancelClick for cancel. This way the caller hears about both outcomes.
 */
package com.obrevia.qishiqianbaoer.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.obrevia.qishiqianbaoer.R;

public class TelePhoneDialog {
    private Context mContext;

    private AlertDialog dialog;

    public interface OnClickListener {
        void onClick(View view);

        void onCancelClick(View view);
    }

    public TelePhoneDialog(Context context) {
        this.mContext = context;
    }

    /**
     * The dialog and its click handlers are created only on the first call, so the listener from
     * that call keeps receiving both callbacks on later calls.
     */
    public void showTelePhone(@NonNull OnClickListener listener) {
        if (dialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.common_view_dialog);
            RelativeLayout relativeLayout = new RelativeLayout(mContext);
            View view = LayoutInflater.from(mContext).inflate(R.layout.com_view_telephone_dialog, relativeLayout, true);
            builder.setView(view);
            dialog = builder.setCancelable(true).create();
            TextView cancel = view.findViewById(R.id.tv_cancel);
            TextView confirm = view.findViewById(R.id.tv_confirm);

            cancel.setOnClickListener(v -> {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (listener != null) {
                    listener.onCancelClick(v);
                }

            });

            // Because it dismisses first, the callback runs after the dialog has been asked to
            // close.
            confirm.setOnClickListener(v -> {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (listener != null) {
                    listener.onClick(v);
                }

            });
        }
        dialog.show();
    }
}
