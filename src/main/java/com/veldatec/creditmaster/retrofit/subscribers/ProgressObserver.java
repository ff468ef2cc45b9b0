package com.veldatec.creditmaster.retrofit.subscribers;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.util.Log;

import com.google.gson.JsonParseException;
import com.veldatec.creditmaster.utils.ToastUtils;
import com.veldatec.creditmaster.utils.dialog.LoadingDialog;

import java.io.IOException;
import java.net.SocketTimeoutException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Passes results to the listener and, when asked, shows a loading dialog while the request runs.
 * The dialog needs an Activity that is not finishing; with another context (the Application,
 * null) the request simply runs without it. Cancelling the dialog (back key or outside touch, if
 * cancelable) disposes the request and calls onCancelProgress. A failure is shown as a short
 * toast, then onError is called.
 */
public class ProgressObserver<T> implements Observer<T> {

    private static final String TAG = "ProgressObserver";

    private final ObserverOnNextListener<T> listener;
    private final Context context;
    private final boolean showDialog;
    private final boolean cancelable;
    private LoadingDialog dialog;
    private Disposable disposable;

    public ProgressObserver(ObserverOnNextListener<T> listener, Context context) {
        this(listener, context, true, true);
    }

    public ProgressObserver(ObserverOnNextListener<T> listener, Context context, boolean showDialog) {
        this(listener, context, showDialog, true);
    }

    public ProgressObserver(ObserverOnNextListener<T> listener, Context context, boolean showDialog, boolean cancelable) {
        this.listener = listener;
        this.context = context;
        this.showDialog = showDialog;
        this.cancelable = cancelable;
    }

    /**
     * The int is accepted for the caller and not used.
     */
    public ProgressObserver(ObserverOnNextListener<T> listener, Context context, boolean showDialog, boolean cancelable, int type) {
        this(listener, context, showDialog, cancelable);
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
        if (showDialog && context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog = new LoadingDialog(context);
            dialog.isTouchDismiss(cancelable);
            dialog.setOnCancelListener(di -> cancel());
            dialog.show();
        }
    }

    @Override
    public void onNext(T t) {
        listener.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        dismissDialog();
        Log.e(TAG, "request failed", e);
        // ToastUtils needs an Activity when called off the main thread.
        if (context != null && (Looper.myLooper() == Looper.getMainLooper() || context instanceof Activity)) {
            ToastUtils.getInstance().show(context, errorMessage(e));
        }
        if (listener instanceof ObserverListener) {
            ((ObserverListener<T>) listener).onError();
        }
    }

    @Override
    public void onComplete() {
        dismissDialog();
        if (listener instanceof ObserverListener) {
            ((ObserverListener<T>) listener).onComplete();
        }
    }

    private void cancel() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (listener instanceof ObserverListener) {
            ((ObserverListener<T>) listener).onCancelProgress();
        }
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    private static String errorMessage(Throwable e) {
        if (e instanceof SocketTimeoutException) {
            return "网络连接超时，请稍后重试";
        } else if (e instanceof IOException) {
            return "网络连接失败，请检查网络";
        } else if (e instanceof HttpException) {
            return "服务器异常(" + ((HttpException) e).code() + ")";
        } else if (e instanceof JsonParseException) {
            return "数据解析异常";
        }
        return "请求失败，请稍后重试";
    }
}
