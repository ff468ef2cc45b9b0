/*
 * Confirms logging out with a cached two-button dialog whose message is set in code. Cancel just
 * dismisses. Confirm clears the local user session, posts a status change on the default EventBus,
 * logs out of the HuanUtils instance and blanks two stored MMKV entries. It then dismisses the
 * dialog and finishes the hosting screen.
 */
package com.obrevia.qishiqianbaoer.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.obrevia.qishiqianbaoer.R;
import com.sydedex.kefu.HuanUtils;
import com.veldatec.creditmaster.framework.event.UserStatusChangeEvent;
import com.veldatec.creditmaster.framework.model.UserInfo;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;

public class LoginOutDialog {
    private Context mContext;

    private AlertDialog dialog;

    /**
     * The context must be an Activity, because confirm casts it to finish the screen; any other
     * context throws ClassCastException on confirm.
     */
    public LoginOutDialog(Context context) {
        this.mContext = context;
    }

    public void showLoginOut() {
        if (dialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.common_view_dialog);
            RelativeLayout relativeLayout = new RelativeLayout(mContext);
            View view = LayoutInflater.from(mContext).inflate(R.layout.com_view_loginout_dialog, relativeLayout, true);
            builder.setView(view);
            dialog = builder.setCancelable(true).create();
            TextView cancel = view.findViewById(R.id.tv_cancel);
            TextView confirm = view.findViewById(R.id.tv_confirm);
            TextView content = view.findViewById(R.id.tv_content);
            content.setText("确定退出登录吗?");

            cancel.setOnClickListener(v -> {
                if (dialog != null) {
                    dialog.dismiss();
                }
            });

            // Every cleanup step runs, in this order, before the dialog is dismissed and the
            // Activity is finished.
            confirm.setOnClickListener(v -> {
                UserInfo.getInstance().clean();
                EventBus.getDefault().post(new UserStatusChangeEvent(2));
                HuanUtils.getInstance().logout();
                // Both saved identity entries are overwritten in the default MMKV store rather
                // than removed.
                MMKV.defaultMMKV().encode("AUTH_USER_NAME", "");
                MMKV.defaultMMKV().encode("AUTH_USER_IDCARD", "");
                dialog.dismiss();
                ((Activity) mContext).finish();
            });
        }
        dialog.show();
    }
}
