/*
 * Shows a non-cancelable, centered dialog built from the withdraw_fail_dialog layout, with the
 * stored message in its text2 view. showDialog builds and shows the dialog and keeps it in the
 * dialog field, so the close icon's click handler can dismiss it before passing the clicked view
 * on to the caller's listener.
 */
package com.obrevia.qishiqianbaoer.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.obrevia.qishiqianbaoer.R;
import com.veldatec.creditmaster.utils.DensityUtil;

public class WithDrawFailDialog {

    private AlertDialog dialog;
    private Context mContext;

    /**
     * Stays null when the one-argument constructor is used, and is set into text2 as it is.
     */
    private String msg;

    public WithDrawFailDialog(Context context) {
        this.mContext = context;
    }

    public WithDrawFailDialog(Context context, String msg) {
        this.mContext = context;
        this.msg = msg;
    }


    public void showDialog(@NonNull OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.com_apply_dialog);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        RelativeLayout relativeLayout = new RelativeLayout(mContext);
        // With attachToRoot true, inflate returns the RelativeLayout wrapper, so v is that parent
        // and the lookups below search the inflated layout inside it.
        View v = inflater.inflate(R.layout.withdraw_fail_dialog, relativeLayout, true);
        builder.setView(v);
        ImageView iv_close = v.findViewById(R.id.iv_close);
        TextView text2 = v.findViewById(R.id.text2);
        text2.setText(msg);
        iv_close.setOnClickListener(view -> {
            if (dialog != null) {
                dialog.dismiss();
            }
            if (listener != null) {
                listener.onClick(view);
            }
        });
        // Because it is non-cancelable, back presses and outside taps leave it open, and in this
        // class only the close icon dismisses it.
        dialog = builder.setCancelable(false).create();
        dialog.show();
        // Sized after show() so the size applies to the window in use: the width is
        // DensityUtil.dp2px for 280 and the height wraps the content.
        dialog.getWindow().setLayout(DensityUtil.dp2px(mContext, 280.0f), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
    }

    public interface OnClickListener {
        void onClick(View view);
    }
}
