/*
 * Displays a download progress dialog that the caller keeps updating. showDialog builds and shows
 * a non-cancelable dialog and keeps references to its progress bar and percentage text.
 * notifyChanged writes new values into those views, and dismiss closes the dialog.
 */
package com.obrevia.qishiqianbaoer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.obrevia.qishiqianbaoer.R;

public class UpdateDialog {
    private Dialog mDownloadDialog;
    private ProgressBar mProgressBar = null;
    private TextView tv_progress = null;
    private Context mContext;

    public interface OnClickListener {
        void onClick(View view);
    }

    public UpdateDialog(Context context) {
        this.mContext = context;
    }

    /**
     * Each call builds a new dialog and replaces the stored references. The cancel button reports
     * through a DeleteOrderDialog.OnClickListener before dismissing.
     */
    public void showDialog(@NonNull DeleteOrderDialog.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("下载中");
        View v = LayoutInflater.from(mContext).inflate(R.layout.upload_dialog_progress, null);
        mProgressBar = v.findViewById(R.id.progress);
        tv_progress = v.findViewById(R.id.tv_progress);
        Button btn_cancel = v.findViewById(R.id.btn_cancel);
        builder.setView(v);
        // Because the dialog is non-cancelable, back presses and outside taps do not close it;
        // only the cancel button or dismiss() does.
        builder.setCancelable(false);
        btn_cancel.setOnClickListener(view -> {
            if (listener != null) {
                listener.onClick(view);
            }
            if (mDownloadDialog != null) {
                mDownloadDialog.dismiss();
            }
        });
        mDownloadDialog = builder.create();
        mDownloadDialog.show();
    }

    /**
     * Before showDialog both views are null and the call does nothing. A progress of 45 sets the
     * bar to 45 and the text to "45%".
     */
    public void notifyChanged(int progress) {
        if (mProgressBar != null) {
            mProgressBar.setProgress(progress);
        }
        if (tv_progress != null) {
            tv_progress.setText(progress + "%");
        }
    }

    public void dismiss() {
        if (mDownloadDialog != null) {
            mDownloadDialog.dismiss();
        }
    }

}
