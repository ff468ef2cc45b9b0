package com.veldatec.creditmaster.webview;

import android.app.Activity;
import android.webkit.WebView;

import com.just.agentweb.AbsAgentWebUIController;
import com.veldatec.creditmaster.webview.dialog.DialogCommonSingBtn;

/**
 * Shows what a page asks of the app in the app's own dialogs: alert() in a one-button dialog.
 */
public class UIController extends AbsAgentWebUIController {
    private final Activity activity;

    public UIController(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onJsAlert(WebView view, String url, String message) {
        if (activity.isFinishing()) return;
        DialogCommonSingBtn dialog = new DialogCommonSingBtn(activity);
        dialog.setMessageView(message).setListenerButton(activity.getString(R.string.webview_ok), dialog::dismiss).show();
    }
}
