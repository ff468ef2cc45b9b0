package com.veldatec.creditmaster.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;

/**
 * Dialogs that keep a user on an H5 step when they press back. Each button closes the dialog and then tells the
 * listener, which tells the buttons apart by id.
 */
public class DialogUtils {

    /**
     * The intercept image (skin interceptPopImg) with btn_confirm (stay), btn_cancel (leave) and v_vip (the benefits).
     */
    public static void showBackDialog(Context context, OnDialogClickListener listener, String interceptPopImg) {
        View view = LayoutInflater.from(context).inflate(R.layout.back_intercept_dialog, new RelativeLayout(context), true);
        Glide.with(context).load(interceptPopImg).into((ImageView) view.findViewById(R.id.iv_intercept));
        show(context, view, listener, R.id.btn_confirm, R.id.btn_cancel, R.id.v_vip);
    }

    /**
     * Asks whether to leave the loan steps: btn_confirm stays, btn_cancel leaves.
     */
    public static void showLoanReturnDialog(Context context, OnDialogClickListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.loan_return_dialog, new RelativeLayout(context), true);
        show(context, view, listener, R.id.btn_confirm, R.id.btn_cancel);
    }

    private static void show(Context context, View view, OnDialogClickListener listener, int... buttons) {
        Dialog dialog = new AlertDialog.Builder(context, R.style.com_apply_dialog).setView(view).setCancelable(true).create();
        for (int id : buttons) {
            view.findViewById(id).setOnClickListener(v -> {
                dialog.dismiss();
                listener.onClick(v);
            });
        }
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.CENTER);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.show();
    }

    public interface OnDialogClickListener {
        void onClick(View v);
    }
}
