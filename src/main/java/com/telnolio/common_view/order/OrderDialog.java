/*
 * Builds a full-width, centered dialog that cannot be cancelled and reports how a complaint on an
 * order was judged, choosing its image and texts from complaintState. It is returned unshown, so
 * the caller must call show(). The close icon only dismisses it. The submit button dismisses it
 * and then routes through ARouter to the report detail page, with order passed as refundId.
 */
package com.telnolio.common_view.order;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telnolio.common_view.R;

public class OrderDialog {

    //complaintState: 申诉状态
    //complaintState:1 申诉未通过 complaintState:3申诉已通过
    public static Dialog createOrder(@NonNull final Context context, final int order, double complaintState) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context, R.style.com_dialog);
        View rootView = LayoutInflater.from(context).inflate(R.layout.complaint_dialog_state, new RelativeLayout(context), false);
        alertDialogBuilder.setView(rootView);
        // setCancelable(false) stops back presses and outside taps from closing it, so iv_close
        // and tv_submit are the only exits.
        final Dialog dialog = alertDialogBuilder.setCancelable(false).create();
        // The window exists only after create(), so its attributes are changed here, before
        // showing: zero decor padding plus a MATCH_PARENT width make the dialog span the screen,
        // and its height follows the content.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.CENTER);
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        ImageView iv_close = rootView.findViewById(R.id.iv_close);
        ImageView iv_pic = rootView.findViewById(R.id.iv_pic);
        TextView tv_title = rootView.findViewById(R.id.tv_title);
        TextView tv_content = rootView.findViewById(R.id.tv_content);
        TextView tv_submit = rootView.findViewById(R.id.tv_submit);

        // A value other than 1 or 3, such as 2, leaves the image and texts as the layout defines
        // them. Because the comparison is on a double, 3.0 matches but 3.5 does not.
        if (complaintState==1) {
            iv_pic.setImageResource(R.drawable.ic_complaint_failed);
            tv_title.setText("很遗憾");
            tv_content.setText("您的申诉订单审核没有被通过哦");
        } else if (complaintState==3) {
            iv_pic.setImageResource(R.drawable.ic_complaint_success);
            tv_title.setText("恭喜您");
            tv_content.setText("您的申诉订单审核已通过");
            tv_submit.setText("查看详情");
        }
        iv_close.setOnClickListener(v -> {
            if (dialog != null) {
                dialog.dismiss();
            }
        });
        // Navigation happens for every state, not only state 3; in state 1 the button keeps its
        // layout label.
        tv_submit.setOnClickListener(v -> {
            if (dialog != null) {
                dialog.dismiss();
            }
            //跳转到投诉详情页面
            ARouter.getInstance().build("/qishiqianbaoer/reportDetail")
                    .withInt("refundId", order)
                    .withString("btnDesc", "返回首页")
                    .navigation();
        });
        return dialog;
    }

}
