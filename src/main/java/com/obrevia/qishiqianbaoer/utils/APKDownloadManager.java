/*
 * Downloads a file from a URL into a fixed file on external storage, using a background thread,
 * and then hands the file to the system installer. downloadAPK streams the response into
 * download/qsjapp and reports percentage progress through OnListener. stopInstall sets a volatile
 * cancel flag that the copy loop checks between reads. installAPK reuses the save path that the
 * download thread set. The class is a lazily created singleton shared across the process, so all
 * callers share the same flag and path.
 */
package com.obrevia.qishiqianbaoer.utils;

import android.app.Activity;
import android.os.Environment;
import android.text.TextUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class APKDownloadManager {
    /**
     * Volatile, so the double-checked locking in getDefault never hands another thread a
     * half-built instance.
     */
    static volatile APKDownloadManager defaultInstance;

    public static APKDownloadManager getDefault() {
        if (defaultInstance == null) {
            synchronized (APKDownloadManager.class) {
                if (defaultInstance == null) {
                    defaultInstance = new APKDownloadManager();
                }
            }
        }
        return defaultInstance;
    }

    public interface OnListener {
        void onListener(int size, int startStop);
    }

    /**
     * Written on the UI thread by stopInstall and read by the download thread on each loop pass.
     * Volatile makes the change visible there.
     */
    private volatile boolean mIsCancel;

    /**
     * Set only on the download thread once storage is mounted. installAPK reads it, so it stays
     * null until downloadAPK has run with mounted storage.
     */
    private String mSavePath;

    public void downloadAPK(String url, final OnListener onListener) {
        mIsCancel = false;
        new Thread(() -> {
            try {
                String storageState = Environment.getExternalStorageState();
                if (storageState.equals(Environment.MEDIA_MOUNTED)) {
                    mSavePath = Environment.getExternalStorageDirectory() + File.separator + "download";
                    File file = new File(mSavePath);
                    if (!file.exists()) {
                        file.mkdir();
                    }
                    if (!TextUtils.isEmpty(url)) {
                        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                        InputStream input = null;
                        FileOutputStream output = null;
                        try {
                            connection.connect();
                            input = connection.getInputStream();
                            int contentLength = connection.getContentLength();
                            File apkFile = new File(mSavePath, "qsjapp");
                            output = new FileOutputStream(apkFile);
                            byte[] buffer = new byte[1024];
                            int downloaded = 0;
                            // Cancelling ends the loop without the finished callback (startStop 2)
                            // and leaves whatever bytes were already written in the file.
                            while (!mIsCancel) {
                                int count = input.read(buffer);
                                downloaded = downloaded + count;
                                // Percent of contentLength: 512 of 2048 bytes gives 25. When the
                                // server sends no length, getContentLength returns -1 and progress
                                // stays 0.
                                int progress = contentLength > 0 ? (int) (((float) downloaded / contentLength) * 100.0F) : 0;
                                if (onListener != null) {
                                    // startStop 1 marks a progress tick and 2 marks the end of the
                                    // stream. With a null listener the download still runs, just
                                    // without reports.
                                    onListener.onListener(progress, 1);
                                    if (count < 0) {
                                        onListener.onListener(progress, 2);
                                        break;
                                    }
                                }
                                if (count < 0) {
                                    break;
                                }
                                output.write(buffer, 0, count);
                            }
                            output.close();
                            input.close();
                        } finally {
                            closeQuietly(output);
                            closeQuietly(input);
                            connection.disconnect();
                        }
                    }
                }
            } catch (Exception exception) {
                // A bad URL or an I/O error ends the thread with only a stack trace and no
                // listener call. Unmounted storage likewise ends the thread silently.
                exception.printStackTrace();
            }
        }).start();
    }

    /**
     * 取消下载并且退出当前界面
     */
    public void stopInstall(Activity activity) {
        mIsCancel = true;
        activity.finish();
    }

    /**
     * 安装apk文件
     */
    public void installAPK(Activity activity) {
        File file = new File(mSavePath, "qsjapp");
        if (!file.exists())
            return;
        activity.startActivity(InstallAppIntentUtil.getInstallAppIntent(activity, file));
        activity.finish();
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }


}
