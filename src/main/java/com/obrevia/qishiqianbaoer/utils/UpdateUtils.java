/*
 * Compares dotted version strings and shows a non-cancelable update dialog built from a layout
 * with a description and two buttons. The dialog is shown first, then its window content is
 * replaced with the inflated view, whose buttons were already looked up and get wired afterwards.
 * One overload opens the link in a browser on confirm. The other hands both buttons to a caller's
 * listener and can hide cancel to force a choice.
 */
package com.obrevia.qishiqianbaoer.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.obrevia.qishiqianbaoer.R;

public class UpdateUtils {

    private Context context;

    public UpdateUtils(Context context) {
        this.context = context;
    }

    /**
     * Returns true only when oldVersion is strictly greater, comparing major, minor and patch in
     * turn, and any fourth part is ignored. For example, "1.2.10" against "1.2.9" gives true,
     * "1.3" against "1.3.0" gives false, and an empty string on either side gives false.
     */
    public boolean compareVersion(String oldVersion, String newVersion) {
        boolean flag = false;
        if (TextUtils.isEmpty(oldVersion) || TextUtils.isEmpty(newVersion)) {
            return false;
        }
        String[] oldVersionArray = oldVersion.split("\\.");
        String[] newVersionArray = newVersion.split("\\.");
        if (versionPart(oldVersionArray, 0) > versionPart(newVersionArray, 0)) {
            return true;
        } else if (versionPart(oldVersionArray, 0) == versionPart(newVersionArray, 0)) {
            if (versionPart(oldVersionArray, 1) > versionPart(newVersionArray, 1)) {
                return true;
            } else if (versionPart(oldVersionArray, 1) == versionPart(newVersionArray, 1)) {
                if (versionPart(oldVersionArray, 2) > versionPart(newVersionArray, 2)) {
                    return true;
                }
            }
        }
        return flag;
    }

    /**
     * Missing or non-numeric parts count as 0, so "1.x" compares like "1.0".
     */
    private int versionPart(String[] parts, int index) {
        if (index >= parts.length) {
            return 0;
        }
        try {
            return Integer.parseInt(parts[index]);
        } catch (NumberFormatException e) {
            return 0;
        }
    }


    public void showUpdateDialog(String link, String desc) {
        View updateView = LayoutInflater.from(context).inflate(R.layout.com_update_dialog, null);
        TextView btnCancel = updateView.findViewById(R.id.btn_cancel);
        TextView btnConfirm = updateView.findViewById(R.id.btn_confirm);
        TextView tvDesc = updateView.findViewById(R.id.tv_desc);

        // The description is shown only when a link is present too. Each "||" becomes a line
        // break, so "Fixes||Speed" shows as two lines.
        if (!TextUtils.isEmpty(link) && !TextUtils.isEmpty(desc)) {
            tvDesc.setText(desc.replace("||", "\n"));
        }
        Dialog updateDialog = new AlertDialog.Builder(context, R.style.common_update_dialog).create();
        // Showing first lets the AlertDialog install its own content, which setContentView then
        // replaces with the inflated layout.
        updateDialog.show();
        Window window = updateDialog.getWindow();
        window.setContentView(updateView);
        updateDialog.setCancelable(false);

        btnConfirm.setOnClickListener(view -> {
            openLink(link);
            updateDialog.dismiss();
        });

        btnCancel.setOnClickListener(view -> {
            updateDialog.dismiss();
        });
    }

    public void showUpdateDialog(String link, String desc, boolean notSure, @NonNull UpdateUtils.OnClickListener listener) {
        View updateView = LayoutInflater.from(context).inflate(R.layout.com_update_dialog, null);
        TextView btnCancel = updateView.findViewById(R.id.btn_cancel);
        TextView btnConfirm = updateView.findViewById(R.id.btn_confirm);
        TextView tvDesc = updateView.findViewById(R.id.tv_desc);

        if (!TextUtils.isEmpty(link) && !TextUtils.isEmpty(desc)) {
            tvDesc.setText(desc.replace("||", "\n"));
        }
        // notSure hides cancel, leaving confirm as the only button.
        if (notSure) {
            btnCancel.setVisibility(View.GONE);
        }
        Dialog updateDialog = new AlertDialog.Builder(context, R.style.common_update_dialog).create();
        updateDialog.show();
        Window window = updateDialog.getWindow();
        window.setContentView(updateView);
        updateDialog.setCancelable(false);

        btnConfirm.setOnClickListener(view -> {
            // Both buttons notify the listener before dismissing, and the caller tells them apart
            // by view id.
            if (listener != null) {
                listener.onClick(view);
            }
            updateDialog.dismiss();
        });

        btnCancel.setOnClickListener(view -> {
            if (listener != null) {
                listener.onClick(view);
            }
            updateDialog.dismiss();
        });
    }

    private void downLoad() {

    }

    /**
     * An empty link does nothing. Otherwise the URL is opened by an app that handles browsable
     * VIEW intents.
     */
    private void openLink(String link) {
        if (!TextUtils.isEmpty(link)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(link);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setData(content_url);
            context.startActivity(intent);
        }
    }


    public interface OnClickListener {
        void onClick(View view);
    }
}
