/*
 * Shows a message in a centred custom toast from any thread, through one lazily created shared
 * instance. Every show overload resolves or formats its text and passes it to the three-argument
 * show. That method drops empty text or a null context and moves to the UI thread when needed.
 * showMsg then builds the toast and cancels the previously shown one, so messages replace each
 * other rather than queue.
 */
package com.veldatec.creditmaster.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class ToastUtils {

    private static volatile ToastUtils instance;

    private ToastUtils() {
    }

    /**
     * Double-checked locking; the volatile field ensures other threads see a fully built instance.
     */
    public static ToastUtils getInstance() {
        if (instance == null) {
            synchronized (ToastUtils.class) {
                if (instance == null) {
                    instance = new ToastUtils();
                }
            }
        }
        return instance;
    }

    public void show(Context context, int msg) {
        show(context, context.getResources().getText(msg), Toast.LENGTH_SHORT);
    }

    public void show(Context context, int msg, int duration) {
        show(context, context.getResources().getText(msg), duration);
    }

    /**
     * Most recently shown toast, which the next showMsg call cancels.
     */
    private Toast lastToast = null;

    private boolean allowQueue = false;

    public void show(final Context context, final CharSequence msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public void show(final Context context, int format, final Object... msg) {
        show(context, String.format(context.getResources().getString(format), msg), Toast.LENGTH_SHORT);
    }

    public void show(final Context context, String format, final Object... msg) {
        show(context, String.format(format, msg), Toast.LENGTH_SHORT);
    }

    public void show(final Context context, int format, int duration, final Object... msg) {
        show(context, String.format(context.getResources().getString(format), msg), duration);
    }

    public void show(final Context context, String format, int duration, final Object... msg) {
        show(context, String.format(format, msg), duration);
    }

    public void show(final Context context, final CharSequence msg, final int duration) {
        if (TextUtils.isEmpty(msg) || context == null) {
            return;
        }
        // Off the main thread the context must be an Activity, since the toast is posted through
        // its runOnUiThread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showMsg(context, msg, duration);
        } else {
            ((Activity) context).runOnUiThread(new Runnable() {
                public void run() {
                    showMsg(context, msg, duration);
                }
            });
        }
    }

    public void showMsg(Context context, CharSequence msg, int duration) {
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(duration);
        toast.setView(View.inflate(context.getApplicationContext(), R.layout.utils_toast_layout, null));
        ((TextView) toast.getView().findViewById(R.id.tv_msg)).setText(msg);
        toast.show();
        // The new toast is shown before the old one is cancelled, and it becomes the one the next
        // call cancels.
        if (!allowQueue) {
            if (lastToast != null) {
                lastToast.cancel();
            }
            lastToast = toast;
        }
    }

}
