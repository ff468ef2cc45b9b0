/*
 * Shows a progress dialog that the user cannot cancel, with a progress bar, a percentage label and
 * a tips line. After construction, the caller pushes updates through setProgress, setTips and
 * setproVisiable.
 */
package com.veldatec.creditmaster.webview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.veldatec.creditmaster.webview.R;

public class DialogProgress extends Dialog {

    private ProgressBar progressBar;
    private TextView tvProgress;
    private TextView tvTips;

    public DialogProgress(@NonNull Context context) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_progress);
        setparams();
        initView();
    }

    private void setparams() {
        // Neither the back key nor a touch outside closes the dialog, so the caller must dismiss
        // it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        Window win = getWindow();
        Display display = win.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = win.getAttributes();
        // The width is 72% of the display width: for example, a 1080-pixel display gives
        // (int)(1080 * 0.72) = 777 pixels.
        params.width = (int) (display.getWidth() * (double) 0.72); //屏幕百分72
        win.setAttributes(params);
        win.getDecorView().getBackground().setAlpha(0);
    }

    private void initView() {
        progressBar = (ProgressBar) findViewById(R.id.progress);
        tvProgress = (TextView) findViewById(R.id.tv_progress);
        tvTips = (TextView) findViewById(R.id.tv_tips);
    }

    public void setTips(CharSequence content) {
        tvTips.setText(content);
    }

    public void setproVisiable(int visiable){
        tvProgress.setVisibility(visiable);
    }

    public void setProgress(int progress) {
        // The label and the bar are updated together: a value of 45 shows "45%" and sets the bar
        // to 45.
        if (tvProgress != null)
            tvProgress.setText(progress + "%");

        if (progressBar != null)
            progressBar.setProgress(progress);


    }
}
