/*
 * Shows a dialog with a courier company name and a tracking number, plus a copy action and a
 * confirm button. The first showDialog call inflates the layout, fills the two texts and wires
 * both clicks to the caller's listener. Later calls only re-show that same dialog, so their
 * company name, number and listener are not applied.
 */
package com.obrevia.qishiqianbaoer.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.obrevia.qishiqianbaoer.R;

public class CheckMailInfoDialog {

    private Context mContext;

    private AlertDialog dialog;

    public interface OnClickListener {
        void onClick(View view);
    }

    public CheckMailInfoDialog(Context context) {
        this.mContext = context;
    }

    /**
     * The copy text and the confirm button both report to the same listener, so the caller tells
     * them apart by the view it receives, for example by its id.
     */
    public void showDialog(String companyName, String postId, @NonNull OnClickListener listener) {
        if (dialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.common_view_dialog);
            RelativeLayout rl = new RelativeLayout(mContext);
            View view = LayoutInflater.from(mContext).inflate(R.layout.check_mail_info_dialog, rl, true);
            builder.setView(view);
            dialog = builder.setCancelable(true).create();
            TextView tv_mail_company = view.findViewById(R.id.tv_mail_company);
            TextView tv_mail_no = view.findViewById(R.id.tv_mail_no);
            tv_mail_company.setText(companyName);
            tv_mail_no.setText(postId);
            TextView tv_copy = view.findViewById(R.id.tv_copy);
            Button btn_confirm = view.findViewById(R.id.btn_confirm);
            tv_copy.setOnClickListener(view1 -> {
                if (listener != null) {
                    listener.onClick(view1);
                }
            });
            // Confirm calls the listener first and then dismisses. Copy leaves the dialog open.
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
