/*
 * Static helpers that each build an AppCompat alert dialog from a layout, wire its buttons or
 * image to an OnDialogClickListener, and show it. Every dialog comes from a Builder with the same
 * custom style and is widened to full screen width. Within a dialog one listener receives every
 * forwarded click, so callers tell clicks apart by the clicked view's id. The image dialogs load
 * through Glide and use one placeholder for both loading and failure.
 */
package com.obrevia.qishiqianbaoer.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.obrevia.qishiqianbaoer.R;
import com.veldatec.creditmaster.framework.model.ServiceConfig;

public class DialogUtils {

    /**
     * Shows the agreement prompt, which back or outside taps cannot dismiss. The two agreement
     * links and the confirm button reach the listener, while cancel only closes the dialog.
     */
    public static void showTipsDialog(@NonNull Context context, @NonNull OnDialogClickListener listener, String type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.com_apply_dialog);
        // With attachToRoot true, inflate returns the throwaway RelativeLayout wrapper, so the
        // lookups below search inside it.
        final View view = LayoutInflater.from(context)
                .inflate(R.layout.login_tips_dialog, new RelativeLayout(context), true);
        builder.setView(view);
        TextView registerAgreementUrl = view.findViewById(R.id.tv_register_agreement_url);
        TextView privacyAgreementUrl = view.findViewById(R.id.tv_privacy_agreement_url);
        Button btnConfirm = view.findViewById(R.id.btn_confirm);
        Button btnCancel = view.findViewById(R.id.btn_cancel);

        Dialog dialog = builder
                .setCancelable(false)
                .create();


        // Link clicks are forwarded to the listener but leave the dialog open.
        registerAgreementUrl.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
        });

        privacyAgreementUrl.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
        });

        // The dialog is dismissed before the listener is notified, so the listener runs while the
        // dialog is already closing.
        btnConfirm.setOnClickListener(v -> {
            if (dialog != null) {
                dialog.dismiss();
            }
            if (listener != null) {
                listener.onClick(v);
            }
        });

        btnCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        // The width is set after show, once the dialog's window has been set up.
        dialog.show();
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Cancelable return prompt. Both buttons dismiss the dialog and then forward to the same
     * listener, so the caller must check the view id to learn which one was pressed.
     */
    public static void showReturnDialog(@NonNull Context context, @NonNull OnDialogClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.com_apply_dialog);
        final View view = LayoutInflater.from(context)
                .inflate(R.layout.login_return_dialog, new RelativeLayout(context), true);

        builder.setView(view);
        Button btn_confirm = view.findViewById(R.id.btn_confirm);
        Button btn_cancel = view.findViewById(R.id.btn_cancel);
        Dialog dialog = builder
                .setCancelable(true)
                .create();
        // Here the window is sized through its attributes before show, and the decor padding is
        // removed so the content can span the full width.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.CENTER);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        btn_confirm.setOnClickListener(view1 -> {
            if (dialog != null)
                dialog.dismiss();
            if (listener != null) {
                listener.onClick(view1);
            }
        });

        btn_cancel.setOnClickListener(view1 -> {
            if (dialog != null)
                dialog.dismiss();
            if (listener != null) {
                listener.onClick(view1);
            }
        });
        dialog.show();
    }


    /**
     * Non-cancelable promo dialog whose image comes from the app's popup config. Tapping the image
     * forwards to the listener but keeps the dialog open. The close icon dismisses it, and back or
     * outside taps do not.
     */
    public static void showHomeDialog(@NonNull Context context, @NonNull OnDialogClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.com_apply_dialog);
        final View view = LayoutInflater.from(context)
                .inflate(R.layout.home_dialog, new RelativeLayout(context), true);
        builder.setView(view);

        ImageView ivCancel = view.findViewById(R.id.iv_cancel);
        ImageView imageView = view.findViewById(R.id.imageView);
        // DiskCacheStrategy.RESOURCE caches the transformed, center-cropped result rather than the
        // original download.
        RequestOptions options = new RequestOptions()
                .priority(Priority.NORMAL)
                .dontAnimate()
                .placeholder(R.drawable.ic_home_dialog_placeholder)
                .error(R.drawable.ic_home_dialog_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .centerCrop();

        Glide.with(context)
                .load(ServiceConfig.Companion.getInstance().getAppPopupConfig().getImg())
                .apply(options)
                .transition(new DrawableTransitionOptions().crossFade())
                .into(imageView);

        Dialog dialog = builder
                .setCancelable(false)
                .create();

        imageView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
        });

        ivCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.show();
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
    }


    /**
     * Cancelable photo viewer for any URL. Tapping the image only notifies the listener, and back
     * or an outside tap closes the dialog.
     */
    public static void viewPhotoDialog(@NonNull Context context, @NonNull String url, @NonNull OnDialogClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.com_apply_dialog);
        final View view = LayoutInflater.from(context)
                .inflate(R.layout.view_photo_dialog, new RelativeLayout(context), true);
        builder.setView(view);

        ImageView imageView = view.findViewById(R.id.imageView);
        RequestOptions options = new RequestOptions()
                .priority(Priority.NORMAL)
                .dontAnimate()
                .placeholder(R.drawable.ic_home_dialog_placeholder)
                .error(R.drawable.ic_home_dialog_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .centerCrop();

        Glide.with(context)
                .load(url)
                .apply(options)
                .transition(new DrawableTransitionOptions().crossFade())
                .into(imageView);

        Dialog dialog = builder
                .setCancelable(true)
                .create();

        imageView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
        });
        dialog.show();
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
    }


    /**
     * One callback for every forwarded click. The argument is the clicked view, so its id
     * identifies the button.
     */
    public interface OnDialogClickListener {
        void onClick(View v);
    }
}
