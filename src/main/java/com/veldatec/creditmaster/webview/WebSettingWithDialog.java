/*
 * Builds the WebView settings for H5 pages and, on top of the base settings, catches file
 * downloads the page starts. The user sees the guessed file name in a one-button dialog, and
 * pressing the button passes the address to another app with ACTION_VIEW. Instances come only from
 * getSettings, and the activity given there hosts both the dialog and the started intent.
 */
package com.veldatec.creditmaster.webview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.URLUtil;
import android.webkit.WebView;

import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.IAgentWebSettings;
import com.veldatec.creditmaster.webview.dialog.DialogCommonSingBtn;

/**
 * The H5 settings, plus a dialog for a file the page offers: its button hands the file to the system to download.
 */
public class WebSettingWithDialog extends AbsAgentWebSettings {
    private final Activity activity;

    private WebSettingWithDialog(Activity activity) {
        this.activity = activity;
    }

    public static IAgentWebSettings getSettings(Activity activity) {
        return new WebSettingWithDialog(activity);
    }

    @Override
    public IAgentWebSettings toSetting(WebView webView) {
        // Base settings go first; the download listener set after them is the one the WebView
        // keeps.
        super.toSetting(webView);
        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            DialogCommonSingBtn dialog = new DialogCommonSingBtn(activity);
            dialog.setTitleView(URLUtil.guessFileName(url, contentDisposition, mimetype))
                    .setMessageView(R.string.webview_download_tip)
                    .setListenerButton(activity.getString(R.string.webview_download), () -> {
                        dialog.dismiss();
                        try {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (ActivityNotFoundException ignored) {
                            // no installed app handles this address
                        }
                    }).show();
        });
        return this;
    }
}
