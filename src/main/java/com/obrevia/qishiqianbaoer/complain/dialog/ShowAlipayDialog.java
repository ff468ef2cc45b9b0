/*
 * Shows an Alipay account in an editable field, lets an icon clear it for re-entry, and passes the
 * confirmed non-empty text to a listener. The first showDialog call builds everything and fills
 * the field from aliPay; later calls only reshow the dialog. So their aliPay and listener are not
 * used, and the field keeps whatever text it last held. After every show the window is set to
 * 320dp wide with wrapped height.
 */
package com.obrevia.qishiqianbaoer.complain.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.obrevia.qishiqianbaoer.R;
import com.veldatec.creditmaster.framework.model.ServiceConfig;
import com.veldatec.creditmaster.utils.DisplayUtils;

public class ShowAlipayDialog {

    private Context mContext;

    private AlertDialog dialog;

    public ShowAlipayDialog(Context context) {
        mContext = context;
    }

    public void showDialog(@NonNull String aliPay, @NonNull OnClickListener listener) {

        // 如果dialog为null，则创建
        if (dialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.common_view_dialog);
            View alertView = LayoutInflater.from(mContext).inflate(R.layout.show_alipay_dialog, new RelativeLayout(mContext), true);
            builder.setView(alertView);

            dialog = builder.setCancelable(true).create();

            EditText etInputAlipay = alertView.findViewById(R.id.et_input_alipay);
            ImageView ivAlipay = alertView.findViewById(R.id.iv_alipay);
            // The watcher is added before the prefill below, so the prefilled text already gets
            // the 18sp bold style; cleared text goes back to 16sp normal.
            etInputAlipay.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (!TextUtils.isEmpty(s.toString())) {
                        etInputAlipay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                        etInputAlipay.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    } else {
                        etInputAlipay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                        etInputAlipay.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                }
            });

            // Tapping the icon enables the field and empties it; the watcher then switches it to
            // the empty style.
            ivAlipay.setOnClickListener(v -> {
                etInputAlipay.setEnabled(true);
                etInputAlipay.setText("");
            });

            // A null or empty aliPay leaves the field as the layout defines it.
            if (!TextUtils.isEmpty(aliPay)) {
                etInputAlipay.setText(aliPay);
            }

            Button btnConfirm = alertView.findViewById(R.id.btn_confirm);
            // The gradient is applied only when the skin has both colors; Color.parseColor throws
            // IllegalArgumentException on text it cannot parse.
            if (!TextUtils.isEmpty(ServiceConfig.Companion.getInstance().getAppSkin().getBtnBackgroundFromColor())
                    && !TextUtils.isEmpty(ServiceConfig.Companion.getInstance().getAppSkin().getBtnBackgroundToColor())) {

                int[] colors = {Color.parseColor(ServiceConfig.Companion.getInstance().getAppSkin().getBtnBackgroundFromColor()),
                        Color.parseColor(ServiceConfig.Companion.getInstance().getAppSkin().getBtnBackgroundToColor())};

                // The cast requires the layout's button background to be a GradientDrawable; the
                // from color is at the top and the to color at the bottom.
                GradientDrawable gd = (GradientDrawable) btnConfirm.getBackground();
                gd.setColors(colors);
                gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                gd.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
                btnConfirm.setBackground(gd);
                // The title color is optional on its own, but it is read only when the gradient
                // colors are present.
                if (!TextUtils.isEmpty(ServiceConfig.Companion.getInstance().getAppSkin().getBtnTitleColor())) {
                    btnConfirm.setTextColor(Color.parseColor(ServiceConfig.Companion.getInstance().getAppSkin().getBtnTitleColor()));
                }
            }

            btnConfirm.setOnClickListener(v -> {
                // Empty text shows a toast and keeps the dialog open; untrimmed spaces count as an
                // entry.
                if (TextUtils.isEmpty(etInputAlipay.getText().toString())) {
                    Toast.makeText(mContext, "请输入您的支付宝账户", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (null != dialog) {
                    dialog.dismiss();
                }
                if (null != listener) {
                    // Sends the field's current text, which may be the prefill or a new entry
                    // after the icon cleared it.
                    listener.onClick(v, etInputAlipay.getText().toString());
                }
            });

        }

        dialog.show();

        // Sizing runs after show() on every call; 320 goes through DisplayUtils.dip2px.
        Window window = dialog.getWindow();
        window.setLayout(DisplayUtils.dip2px(mContext, 320), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Gets the confirm button view and the confirmed account text.
     */
    public interface OnClickListener {
        void onClick(View v, String alipay);
    }
}
