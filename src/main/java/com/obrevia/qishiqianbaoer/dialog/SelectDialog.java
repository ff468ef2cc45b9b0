/*
 * Lets the user pick one item from a titled list in a bottom dialog and returns the choice when
 * the finish button is pressed. The list goes to a SelectDialogAdapter that tracks the checked
 * row. The finish button reads that row back from the same list and passes it, or null, to the
 * listener. The button is tinted with the configured theme color when one exists, and the dialog
 * is created once and reused.
 */
package com.obrevia.qishiqianbaoer.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrevia.qishiqianbaoer.R;
import com.obrevia.qishiqianbaoer.adapter.SelectDialogAdapter;
import com.veldatec.creditmaster.framework.model.ServiceConfig;

import java.util.ArrayList;
import java.util.List;

public class SelectDialog<T> {
    private Context mContext;

    private AlertDialog dialog;

    private List<T> mList = new ArrayList<>();
    private String mTitle;

    /**
     * The info argument is null when no row was checked.
     */
    public interface OnClickListener<T> {
        void onClick(View view, T info);
    }

    public SelectDialog(Context context, List<T> list, String title) {
        this.mContext = context;
        this.mList = list;
        this.mTitle = title;
    }

    /**
     * The listener parameter uses the raw interface type, so the item arrives as Object and the
     * caller has to cast it.
     */
    public void showBottomSelectDialog(@NonNull OnClickListener listener) {
        if (dialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.com_apply_dialog);
            RelativeLayout relativeLayout = new RelativeLayout(mContext);
            View contentView = LayoutInflater.from(mContext).inflate(R.layout.bottom_select_dialog, relativeLayout, true);
            builder.setView(contentView);
            TextView tv_title = contentView.findViewById(R.id.tv_title);
            tv_title.setText(mTitle);
            RecyclerView rv = contentView.findViewById(R.id.rv);
            ImageButton iBtn = contentView.findViewById(R.id.ibt_cancel);
            Button btn_finished = contentView.findViewById(R.id.btn_finished);
            SelectDialogAdapter adapter = new SelectDialogAdapter(mContext);
            rv.setLayoutManager(new LinearLayoutManager(mContext));
            rv.setAdapter(adapter);
            adapter.setList(mList);
            // Tinting needs a non-null skin and a non-empty color string. The button background
            // must be a GradientDrawable for the cast, and Color.parseColor throws
            // IllegalArgumentException for a string it cannot parse.
            if (ServiceConfig.Companion.getInstance().getAppSkin() != null && !TextUtils.isEmpty(ServiceConfig.Companion.getInstance().getAppSkin().getThemeColor())) {
                String color = ServiceConfig.Companion.getInstance().getAppSkin().getThemeColor();
                ((GradientDrawable) btn_finished.getBackground()).setColor(Color.parseColor(color));
            }

            dialog = builder.setCancelable(true).create();
            // The dialog is dismissed before the listener runs.
            btn_finished.setOnClickListener(view -> {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (listener != null) {
                    // A checked position of -1 means nothing is selected and yields null.
                    // Otherwise the index looks up the item, so position 2 returns mList.get(2).
                    if (adapter.getCheckedPosition() == -1) {
                        listener.onClick(view, null);
                    } else {
                        listener.onClick(view, mList.get(adapter.getCheckedPosition()));
                    }
                }
            });
            // Closing with the cancel icon dismisses without calling the listener.
            iBtn.setOnClickListener(view -> {
                dialog.dismiss();
            });
        }
        dialog.show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

}
