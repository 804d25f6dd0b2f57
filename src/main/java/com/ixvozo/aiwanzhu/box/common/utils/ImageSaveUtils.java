/*
 * Downloads a URL to a file on a new thread for each call, then posts success to the main thread.
 * The listener is read at that moment. A failure only prints the stack trace and deletes the file,
 * and the listener is not called.
 */
package com.ixvozo.aiwanzhu.box.common.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 把网络图片下载保存到本地文件；成功后在主线程通知监听
 */
public class ImageSaveUtils {

    /**
     * This is read on the main thread when success is posted, so a listener set after download
     * starts still gets the result.
     */
    private OnDownloadListener onDownloadListener;

    /**
     * It is bound to the main looper, so callbacks reach the UI thread no matter which thread
     * builds this object.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface OnDownloadListener {
        void onDownloadSuccess(String path);
    }

    public void setOnDownloadListener(OnDownloadListener onDownloadListener) {
        this.onDownloadListener = onDownloadListener;
    }

    /**
     * 在子线程下载 url 到 path
     */
    public void download(final String url, final String path) {
        new Thread(() -> {
            File file = new File(path);
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                File parent = file.getParentFile();
                // If mkdirs fails, FileOutputStream throws and the catch below handles it.
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                // getInputStream throws for HTTP statuses of 400 and above, so an error page is
                // never written to the file.
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                } finally {
                    // Both streams are closed before this finally runs, because try-with-resources
                    // closes resources first.
                    conn.disconnect();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // 失败时删掉不完整的文件，避免被当作缓存
                file.delete();
                // Returning here skips the success post.
                return;
            }
            handler.post(() -> {
                if (onDownloadListener != null) {
                    onDownloadListener.onDownloadSuccess(path);
                }
            });
        }).start();
    }
}
