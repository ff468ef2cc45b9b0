/*
 * Shows a list of account items of any type in a bottom dialog and reports the tapped item. The
 * constructor's list is handed to a SelectAccountDialogAdapter inside a MaxHeightRecyclerView.
 * Tapping a row forwards the view, item and position to the caller's listener and closes the
 * dialog. The dialog is built once and reused, so the first listener stays in effect.
 */
package com.obrevia.qishiqianbaoer.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obrevia.qishiqianbaoer.R;
import com.obrevia.qishiqianbaoer.adapter.SelectAccountDialogAdapter;
import com.obrevia.qishiqianbaoer.complain.widget.MaxHeightRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SelectAccountDialog<T> {
    private Context mContext;

    private AlertDialog dialog;

    /**
     * The constructor overwrites this initial empty list with the caller's list, which is what the
     * adapter is given.
     */
    private List<T> mList = new ArrayList<>();

    public interface OnClickListener<T> {
        void onClick(View view, T info, int position);
    }

    public SelectAccountDialog(Context context, List<T> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void showDialog(@NonNull OnClickListener<T> listener) {
        if (dialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.com_apply_dialog);
            RelativeLayout relativeLayout = new RelativeLayout(mContext);
            View view = LayoutInflater.from(mContext).inflate(R.layout.account_select_dialog, relativeLayout, true);
            builder.setView(view);
            ImageButton ibt_cancel = view.findViewById(R.id.ibt_cancel);
            MaxHeightRecyclerView rv = view.findViewById(R.id.rv);
            SelectAccountDialogAdapter<T> adapter = new SelectAccountDialogAdapter<>(mContext);
            rv.setLayoutManager(new LinearLayoutManager(mContext));
            rv.setAdapter(adapter);
            adapter.setList(mList);
            // An item tap calls the listener before dismissing, so the listener runs while the
            // dialog is still showing.
            adapter.setOnItemClickListener((view1, item, position) -> {
                if (listener != null) {
                    listener.onClick(view1, item, position);
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            });
            dialog = builder.setCancelable(true).create();
            ibt_cancel.setOnClickListener(view12 -> {
                if (dialog != null) {
                    dialog.dismiss();
                }
            });
        }
        // The window size and gravity are set after show() on every call, so the dialog spans the
        // full width and sits at the bottom each time it appears.
        dialog.show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

}
