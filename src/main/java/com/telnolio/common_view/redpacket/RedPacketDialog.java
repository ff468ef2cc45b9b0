/*
 * Builds the red-packet dialogs: one notice layout, plus four variants of a shared receive layout
 * for a successful claim, a day already claimed, packets run out with a next time, and packets run
 * out until tomorrow. Every builder inflates its layout, makes the window full-width and centered,
 * fills texts and images, wires its buttons and returns the dialog unshown, so the caller must
 * call show(). All of them are cancelable. The four receive variants derive the same progress
 * value from total. The shared instance holds no other state, so calls do not affect each other.
 */
package com.telnolio.common_view.redpacket;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telnolio.common_view.R;
import com.veldatec.creditmaster.utils.NumberFormat;

public class RedPacketDialog {

    /**
     * volatile makes the double-checked locking in getInstance hand other threads a fully
     * constructed object.
     */
    private static volatile RedPacketDialog instance;

    /**
     * The outer null check avoids locking once the instance exists. The inner check, made under
     * the lock, stops two threads that both saw null from each creating one.
     */
    public static RedPacketDialog getInstance() {
        if (null == instance) {
            synchronized (RedPacketDialog.class) {
                if (null == instance) {
                    instance = new RedPacketDialog();
                }
            }
        }
        return instance;
    }

    /**
     * 领取通知
     */
    public Dialog createNotice(@NonNull Context context, int indate, double price) {
        // indate is shown as a count of days, and price passes through NumberFormat.formatDouble
        // both for the large amount and inside the notice sentence.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context, R.style.com_dialog);
        // Inflating against a throwaway RelativeLayout with attachToRoot false resolves the root's
        // layout attributes as RelativeLayout params while leaving the view unattached until
        // setView adopts it.
        View rootView = LayoutInflater.from(context).inflate(R.layout.red_packet_dialog_notice, new RelativeLayout(context), false);
        alertDialogBuilder.setView(rootView);
        // Because it is cancelable, a back press or an outside tap dismisses it without
        // navigating; only tv_sure leads to the packet page.
        final Dialog dialog = alertDialogBuilder.setCancelable(true).create();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Zero decor padding and a MATCH_PARENT width let the dialog span the screen; height
        // follows the content.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.CENTER);
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        TextView tv_price = rootView.findViewById(R.id.tv_price);
        TextView tv_limit = rootView.findViewById(R.id.tv_limit);
        TextView tv_term = rootView.findViewById(R.id.tv_term);
        TextView tv_notice = rootView.findViewById(R.id.tv_notice);
        TextView tv_sure = rootView.findViewById(R.id.tv_sure);
        ImageView iv_close = rootView.findViewById(R.id.iv_close);
        tv_price.setText(NumberFormat.formatDouble(price));
        tv_notice.setText(NumberFormat.formatDouble(price) + "元拒就赔红包已到账");
        tv_term.setText("有效期" + indate + "天");
        // Dismisses first, then routes via ARouter, passing the dialog's context to navigation.
        tv_sure.setOnClickListener(v -> {
            if (dialog != null) {
                dialog.dismiss();
            }
            //跳去红包页面
            ARouter.getInstance().build("/main/packet").navigation(context);
        });
        iv_close.setOnClickListener(v -> {
            if (dialog != null) {
                dialog.dismiss();
            }
        });
        return dialog;
    }


    /**
     * 领取成功弹窗
     */
    public Dialog createSuccess(@NonNull Context context, double price, double total) {
        // price is the amount just claimed and appears in the content line; total is the
        // accumulated claimed amount, which drives both the progress bar and its label.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context, R.style.com_dialog);
        View rootView = LayoutInflater.from(context).inflate(R.layout.red_packet_dialog_receive, new RelativeLayout(context), false);
        alertDialogBuilder.setView(rootView);
        final Dialog dialog = alertDialogBuilder.setCancelable(true).create();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.CENTER);
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        TextView tv_title = rootView.findViewById(R.id.tv_title);
        ImageView iv_pic = rootView.findViewById(R.id.iv_pic);
        TextView tv_content = rootView.findViewById(R.id.tv_content);
        TextView tv_tip = rootView.findViewById(R.id.tv_tip);
        ProgressBar progressBar = rootView.findViewById(R.id.pb);
        TextView tv_progress = rootView.findViewById(R.id.tv_progress);
        TextView tv_sure = rootView.findViewById(R.id.tv_sure);
        ImageView iv_close = rootView.findViewById(R.id.iv_close);
        tv_title.setText("恭喜您!");
        // Resources.getDrawable(int) resolves the drawable without a theme.
        iv_pic.setImageDrawable(context.getResources().getDrawable(R.drawable.red_packet_ic_1));
        tv_content.setText(NumberFormat.formatDouble(price) + "元特权红包领取成功");
        tv_tip.setText("每天均可以来领取哦");
        // total is truncated to an int and scaled by 100/1000, multiplying before the integer
        // division. Example: 356.8 becomes 356, 356*100 = 35600, and 35600/1000 = 35. A total of
        // 1000 gives 100, 9.9 gives 0 and 10 gives 1.
        progressBar.setProgress(new Double(total).intValue() * 100 / 1000);
        tv_progress.setText("已领取" + NumberFormat.formatDouble(total) + "元");
        tv_sure.setText("明天再来领取");
        // Unlike createNotice, this button only dismisses and does not navigate.
        tv_sure.setOnClickListener(v -> {
            if (dialog != null) {
                dialog.dismiss();
            }
        });
        iv_close.setOnClickListener(v -> {
            if (dialog != null) {
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * 当天已领取
     */
    public Dialog createReceived(@NonNull Context context, double total) {
        // Follows the same layout and steps as createSuccess; only the title, image, content and
        // button text differ, and no amount for today is passed.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context, R.style.com_dialog);
        View rootView = LayoutInflater.from(context).inflate(R.layout.red_packet_dialog_receive, new RelativeLayout(context), false);
        alertDialogBuilder.setView(rootView);
        final Dialog dialog = alertDialogBuilder.setCancelable(true).create();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.CENTER);
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        TextView tv_title = rootView.findViewById(R.id.tv_title);
        ImageView iv_pic = rootView.findViewById(R.id.iv_pic);
        TextView tv_content = rootView.findViewById(R.id.tv_content);
        TextView tv_tip = rootView.findViewById(R.id.tv_tip);
        ProgressBar progressBar = rootView.findViewById(R.id.pb);
        TextView tv_progress = rootView.findViewById(R.id.tv_progress);
        TextView tv_sure = rootView.findViewById(R.id.tv_sure);
        ImageView iv_close = rootView.findViewById(R.id.iv_close);
        tv_title.setText("sorry!");
        iv_pic.setImageDrawable(context.getResources().getDrawable(R.drawable.red_packet_ic_2));
        tv_content.setText("你今天已领过哦 请明天再来");
        tv_tip.setText("每天均可以来领取哦");
        // Same scaling as in createSuccess: 250.5 truncates to 250 and gives 25; 999.9 truncates
        // to 999 and gives 99, not 100.
        progressBar.setProgress(new Double(total).intValue() * 100 / 1000);
        tv_progress.setText("已领取" + NumberFormat.formatDouble(total) + "元");
        tv_sure.setText("我知道了");
        tv_sure.setOnClickListener(v -> {
            if (dialog != null) {
                dialog.dismiss();
            }
        });
        iv_close.setOnClickListener(v -> {
            if (dialog != null) {
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * 红包已被领完，提示下一期红包时间
     */
    public Dialog createLate(@NonNull Context context, double total, String time) {
        // Shares the receive layout and the no-theme image lookup with createReceived, and also
        // reuses its picture.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context, R.style.com_dialog);
        View rootView = LayoutInflater.from(context).inflate(R.layout.red_packet_dialog_receive, new RelativeLayout(context), false);
        alertDialogBuilder.setView(rootView);
        final Dialog dialog = alertDialogBuilder.setCancelable(true).create();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.CENTER);
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        TextView tv_title = rootView.findViewById(R.id.tv_title);
        ImageView iv_pic = rootView.findViewById(R.id.iv_pic);
        TextView tv_content = rootView.findViewById(R.id.tv_content);
        TextView tv_tip = rootView.findViewById(R.id.tv_tip);
        ProgressBar progressBar = rootView.findViewById(R.id.pb);
        TextView tv_progress = rootView.findViewById(R.id.tv_progress);
        TextView tv_sure = rootView.findViewById(R.id.tv_sure);
        ImageView iv_close = rootView.findViewById(R.id.iv_close);
        tv_title.setText("来晚啦!");
        iv_pic.setImageDrawable(context.getResources().getDrawable(R.drawable.red_packet_ic_2));
        tv_content.setText("当前红包已被领完");
        tv_tip.setText("每天均可以来领取哦");
        progressBar.setProgress(new Double(total).intValue() * 100 / 1000);
        tv_progress.setText("已领取" + NumberFormat.formatDouble(total) + "元");
        // time is appended to the label exactly as given, with no formatting, so the caller
        // supplies its display form; by string concatenation a null time prints as "null".
        tv_sure.setText("别气馁 下一期红包时间" + time);
        tv_sure.setOnClickListener(v -> {
            if (dialog != null) {
                dialog.dismiss();
            }
        });
        iv_close.setOnClickListener(v -> {
            if (dialog != null) {
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * 红包领取完了 ，明天再来领取
     */
    public Dialog createTomorrow(@NonNull Context context, double total) {
        // Differs from createLate only in its tip and button text, and it takes no next time.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context, R.style.com_dialog);
        View rootView = LayoutInflater.from(context).inflate(R.layout.red_packet_dialog_receive, new RelativeLayout(context), false);
        alertDialogBuilder.setView(rootView);
        final Dialog dialog = alertDialogBuilder.setCancelable(true).create();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.CENTER);
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        TextView tv_title = rootView.findViewById(R.id.tv_title);
        ImageView iv_pic = rootView.findViewById(R.id.iv_pic);
        TextView tv_content = rootView.findViewById(R.id.tv_content);
        TextView tv_tip = rootView.findViewById(R.id.tv_tip);
        ProgressBar progressBar = rootView.findViewById(R.id.pb);
        TextView tv_progress = rootView.findViewById(R.id.tv_progress);
        TextView tv_sure = rootView.findViewById(R.id.tv_sure);
        ImageView iv_close = rootView.findViewById(R.id.iv_close);
        tv_title.setText("来晚啦!");
        iv_pic.setImageDrawable(context.getResources().getDrawable(R.drawable.red_packet_ic_2));
        tv_content.setText("当前红包已被领完");
        tv_tip.setText("别气馁，明天还有哦");
        // Same progress scaling as the other receive variants: a total of 0 gives 0 and 1000 gives
        // 100.
        progressBar.setProgress(new Double(total).intValue() * 100 / 1000);
        tv_progress.setText("已领取" + NumberFormat.formatDouble(total) + "元");
        tv_sure.setText("明天再来领取");
        // Both buttons here only dismiss, as in the other receive variants.
        tv_sure.setOnClickListener(v -> {
            if (dialog != null) {
                dialog.dismiss();
            }
        });
        iv_close.setOnClickListener(v -> {
            if (dialog != null) {
                dialog.dismiss();
            }
        });
        return dialog;
    }

}
