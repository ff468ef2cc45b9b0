/*
 * Shows a cancelable tip with a single confirm button that dismisses the dialog and then notifies
 * the listener. The dialog is built on the first showDialog call and reused after that, so the
 * listener from that call is the one kept. After each show the window is set to 320dp wide with
 * wrapped height.
 */
package com.obrevia.qishiqianbaoer.complain.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.obrevia.qishiqianbaoer.R;
import com.veldatec.creditmaster.utils.DisplayUtils;

public class RefundTipsDialog {

    private Context mContext;

    private AlertDialog dialog;

    public RefundTipsDialog(Context context) {
        mContext = context;
    }

    public void showDialog(@NonNull OnClickListener listener) {

        // 如果dialog为null，则创建
        if (dialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.common_view_dialog);
            View alertView = LayoutInflater.from(mContext).inflate(R.layout.refund_tips_dialog, new RelativeLayout(mContext), true);
            builder.setView(alertView);

            dialog = builder.setCancelable(true).create();

            Button btnConfirm = alertView.findViewById(R.id.btn_confirm);

            // Dismissing happens first, so the listener runs after this dialog has been asked to
            // close.
            btnConfirm.setOnClickListener(v -> {
                if (null != dialog) {
                    dialog.dismiss();
                }
                if (null != listener) {
                    listener.onClick(v);
                }
            });

        }

        dialog.show();

        // The window is sized after show() on every call; 320 goes through DisplayUtils.dip2px.
        Window window = dialog.getWindow();
        window.setLayout(DisplayUtils.dip2px(mContext, 320), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public interface OnClickListener {
        void onClick(View v);
    }
}
