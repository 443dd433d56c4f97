/*
 * Streams an HTTP GET into a file through one shared OkHttpClient. execute decides the threads: it
 * either starts a worker and routes calls back to the main thread, or downloads synchronously.
 * download and fail both go through notifyListener, so start, progress and errors reach the
 * listener the same way.
 */
package com.eldero.android.complat.http.download;

import android.os.Handler;
import android.os.Looper;

import com.eldero.android.complat.http.callback.DownloadCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file into dirPath/fileName, telling the listener its progress. Called on the main
 * thread it works on a thread of its own; elsewhere (an IntentService) on the calling thread.
 */
public class DownloadRequest {

    /**
     * One client for all downloads, so its connection pool and threads are shared.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String url;
    private final DownloadListener listener;
    private String dirPath;
    private String fileName;
    /**
     * Written by execute on the calling thread and read by the download thread; volatile makes the
     * write visible there.
     */
    private volatile Handler listenerHandler;

    public DownloadRequest(String url, DownloadListener listener) {
        this.url = url;
        this.listener = listener;
    }

    public DownloadRequest setDirPath(String dirPath) {
        this.dirPath = dirPath;
        return this;
    }

    public DownloadRequest setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public void execute(final DownloadCallback<File> callback) {
        // Blocking network work is not allowed on the main thread, so the download moves to a new
        // thread and each result is posted back to the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            final Handler main = new Handler(Looper.getMainLooper());
            listenerHandler = main;
            new Thread(() -> download(new DownloadCallback<File>() {
                @Override
                public void onSuccess(File result) {
                    if (callback != null) {
                        main.post(() -> callback.onSuccess(result));
                    }
                }

                @Override
                public void onFail(int retcode, String msg) {
                    if (callback != null) {
                        main.post(() -> callback.onFail(retcode, msg));
                    }
                }
            }), "download").start();
        } else {
            // Cleared so that a request first executed from the main thread stops posting to it
            // when executed again elsewhere.
            listenerHandler = null;
            download(callback);
        }
    }

    private void notifyListener(Runnable action) {
        Handler handler = listenerHandler;
        if (handler != null) {
            handler.post(action);
        } else {
            action.run();
        }
    }

    private void download(DownloadCallback<File> callback) {
        // Without setFileName the name is the text after the last '/': …/files/pack.zip gives
        // pack.zip. A query string stays in the name, and a URL with no '/' is used whole.
        String name = fileName != null ? fileName : url.substring(url.lastIndexOf('/') + 1);
        // dirPath must be set: new File(null) throws NullPointerException, which the catch below
        // does not cover.
        File dir = new File(dirPath);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            fail(callback, -1, "cannot create " + dir);
            return;
        }
        File file = new File(dir, name);
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            // Any non-2xx status fails with that status as the code.
            if (!response.isSuccessful() || body == null) {
                fail(callback, response.code(), "download failed: HTTP " + response.code());
                return;
            }
            long total = body.contentLength();
            if (listener != null) {
                notifyListener(() -> listener.onStart(total));
            }
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int lastProgress = -1;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    // Example: with a total of 200000 bytes and 8192 done, progress is
                    // 8192*100/200000 = 4. done is a long, so the product does not overflow; with
                    // an unknown total the value stays 0.
                    int progress = total > 0 ? (int) (done * 100 / total) : 0;
                    // Reporting only on change limits the listener to at most 101 progress calls,
                    // however many chunks arrive.
                    if (progress != lastProgress && listener != null) {
                        notifyListener(() -> listener.onProgress(progress));
                        lastProgress = progress;
                    }
                }
            }
            // Reached after the inner try has closed the file, so the callback gets the complete
            // contents.
            if (callback != null) {
                callback.onSuccess(file);
            }
        } catch (IOException e) {
            // Covers network and file errors alike, with code -1; a null message becomes the text
            // "null".
            fail(callback, -1, String.valueOf(e.getMessage()));
        }
    }

    private void fail(DownloadCallback<File> callback, int code, String message) {
        if (listener != null) {
            notifyListener(() -> listener.onError(message));
        }
        if (callback != null) {
            callback.onFail(code, message);
        }
    }
}
