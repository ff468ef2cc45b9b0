/*
 * Shows a non-cancelable, centered success dialog from withdraw_success_dialog, filling text2 with
 * the stored message. When the app skin has a theme color, it also tints the logo's background
 * with that color. showDialog creates the dialog and keeps it in the dialog field so the close
 * icon's handler can dismiss it, then shows it and sizes its window. The listener runs after the
 * dismiss.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.obrevia.qishiqianbaoer.R;
import com.veldatec.creditmaster.framework.model.ServiceConfig;
import com.veldatec.creditmaster.utils.DensityUtil;

public class WithDrawSuccessfulDialog {

    private AlertDialog dialog;
    private Context mContext;

    private String msg;

    public WithDrawSuccessfulDialog(Context context) {
        this.mContext = context;
    }

    public WithDrawSuccessfulDialog(Context context, String msg) {
        this.mContext = context;
        this.msg = msg;
    }


    public void showDialog(@NonNull OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.com_apply_dialog);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        RelativeLayout relativeLayout = new RelativeLayout(mContext);
        View v = inflater.inflate(R.layout.withdraw_success_dialog, relativeLayout, true);
        builder.setView(v);
        ImageView iv_close = v.findViewById(R.id.iv_close);
        ImageView iv_logo = v.findViewById(R.id.iv_logo);
        // The logo is tinted only when ServiceConfig has a skin with a non-empty theme color;
        // otherwise the layout's own background color stays.
        if (ServiceConfig.Companion.getInstance().getAppSkin() != null && !TextUtils.isEmpty(ServiceConfig.Companion.getInstance().getAppSkin().getThemeColor())) {
            String themeColor = ServiceConfig.Companion.getInstance().getAppSkin().getThemeColor();
            // The logo's background must be a GradientDrawable or this cast throws, and
            // Color.parseColor throws IllegalArgumentException for a color string it cannot parse.
            GradientDrawable gradientDrawable = (GradientDrawable) iv_logo.getBackground();
            gradientDrawable.setColor(Color.parseColor(themeColor));
        }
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
        // Because it is non-cancelable, only the close icon's handler dismisses it in this class.
        dialog = builder.setCancelable(false).create();
        dialog.show();
        // Set after show() so the size applies to the window in use: the width is
        // DensityUtil.dp2px for 280 and the height wraps the content.
        dialog.getWindow().setLayout(DensityUtil.dp2px(mContext, 280.0f), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
    }

    public interface OnClickListener {
        void onClick(View view);
    }
}
