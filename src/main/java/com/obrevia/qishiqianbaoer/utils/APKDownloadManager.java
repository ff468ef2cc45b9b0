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

    private volatile boolean mIsCancel;

    private String mSavePath;

    public void downloadAPK(String paramString, final OnListener onListener) {
        mIsCancel = false;
        new Thread(() -> {
            try {
                String str = Environment.getExternalStorageState();
                if (str.equals(Environment.MEDIA_MOUNTED)) {
                    mSavePath = Environment.getExternalStorageDirectory() + File.separator + "download";
                    File file = new File(mSavePath);
                    if (!file.exists()) {
                        file.mkdir();
                    }
                    if (!TextUtils.isEmpty(paramString)) {
                        URL localURL = new URL(paramString);
                        HttpURLConnection localHttpURLConnection = (HttpURLConnection) localURL.openConnection();
                        InputStream localInputStream = null;
                        FileOutputStream localFileOutputStream = null;
                        try {
                            localHttpURLConnection.connect();
                            localInputStream = localHttpURLConnection.getInputStream();
                            int i1 = localHttpURLConnection.getContentLength();
                            File localFile = new File(mSavePath, "qsjapp");
                            localFileOutputStream = new FileOutputStream(localFile);
                            byte[] arr = new byte[1024];
                            int i2 = 0;
                            while (!mIsCancel) {
                                int i3 = localInputStream.read(arr);
                                i2 = (int) (i2 + i3);
                                int i = i1 > 0 ? (int) (((float) i2 / i1) * 100.0F) : 0;
                                if (onListener != null) {
                                    onListener.onListener(i, 1);
                                    if (i3 < 0) {
                                        onListener.onListener(i, 2);
                                        break;
                                    }
                                }
                                if (i3 < 0) {
                                    break;
                                }
                                localFileOutputStream.write(arr, 0, i3);
                            }
                            localFileOutputStream.close();
                            localInputStream.close();
                        } finally {
                            closeQuietly(localFileOutputStream);
                            closeQuietly(localInputStream);
                            localHttpURLConnection.disconnect();
                        }
                    }
                }
            } catch (Exception exception) {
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
