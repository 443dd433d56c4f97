/* Stand-in for the Aria downloader (not served by Maven Central): a download being set up; create()
 * fetches the URL into the file on a worker thread and reports progress, completion or failure to the
 * receiver's listener on the main thread. */
package com.arialyy.aria.core.download;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicLong;

public class HttpBuilderTarget {
    private static final AtomicLong IDS = new AtomicLong();
    private final DownloadReceiver receiver;
    private final String url;
    private String filePath;

    HttpBuilderTarget(DownloadReceiver receiver, String url) {
        this.receiver = receiver;
        this.url = url;
    }

    public HttpBuilderTarget setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    public long create() {
        DownloadTask task = new DownloadTask(url, filePath,
                Aria.get(null).getDownloadConfig().isConvertSpeed());
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                if (connection.getResponseCode() / 100 != 2) {
                    throw new java.io.IOException("HTTP " + connection.getResponseCode() + " for " + url);
                }
                task.setFileSize(connection.getContentLength());
                File file = new File(filePath);
                if (file.getParentFile() != null) {
                    file.getParentFile().mkdirs();
                }
                long start = SystemClock.elapsedRealtime();
                long lastReport = 0;
                // The file is always written from its first byte, with no task queue or saved
                // record. The real Aria keeps task records and resumes a partly downloaded file.
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    long done = 0;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        long elapsed = Math.max(1, SystemClock.elapsedRealtime() - start);
                        task.setProgress(done, done * 1000 / elapsed);
                        if (SystemClock.elapsedRealtime() - lastReport >= 1000) {
                            lastReport = SystemClock.elapsedRealtime();
                            main.post(() -> {
                                AptNormalTaskListener<DownloadTask> listener = receiver.listener();
                                if (listener != null) listener.onTaskRunning(task);
                            });
                        }
                    }
                    if (task.getFileSize() <= 0) {
                        task.setFileSize(done);
                    }
                }
                main.post(() -> {
                    AptNormalTaskListener<DownloadTask> listener = receiver.listener();
                    if (listener != null) listener.onTaskComplete(task);
                });
            } catch (Exception e) {
                main.post(() -> {
                    AptNormalTaskListener<DownloadTask> listener = receiver.listener();
                    if (listener != null) listener.onTaskFail(task, e);
                });
            }
        }, "aria-download").start();
        return IDS.incrementAndGet();
    }
}
