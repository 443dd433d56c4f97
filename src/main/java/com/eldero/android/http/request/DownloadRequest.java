/*
 * download() builds the stream: the Retrofit call and writeFile both run on io threads, then
 * execute switches to the main thread and can cut the stream short at a lifecycle event. A failure
 * anywhere, including a file error, reaches the listener and then the callback through the
 * observer that observer() builds.
 */
package com.eldero.android.http.request;

import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.http.api.ApiService;
import com.eldero.android.http.exception.ApiException;
import com.eldero.android.http.observer.BaseObserver;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

/**
 * Downloads a file into setDirName/setFileName (the file name defaults to the last part of the
 * address), telling the listener the progress; the callback gets the file on the main thread.
 */
public class DownloadRequest extends BaseRequest {

    private final DownloadListener listener;

    private String dirName;

    private String fileName;

    public DownloadRequest(String url, DownloadListener listener) {
        super(url);
        this.listener = listener;
    }

    public DownloadRequest setDirName(String dirName) {
        this.dirName = dirName;
        return this;
    }

    public DownloadRequest setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public void execute(RequestCallBack<File> callBack) {
        // observeOn comes after the file is written, so only the callback runs on the main thread.
        download().observeOn(AndroidSchedulers.mainThread()).subscribe(observer(callBack));
    }

    /** Like execute(callBack), but stops when the screen reaches the given lifecycle event. */
    public <E> void execute(LifecycleProvider<E> provider, E event, RequestCallBack<File> callBack) {
        download().observeOn(AndroidSchedulers.mainThread())
                .compose(provider.<File>bindUntilEvent(event))
                .subscribe(observer(callBack));
    }

    private BaseObserver<File> observer(final RequestCallBack<File> callBack) {
        return new BaseObserver<File>() {
            @Override
            public void onSuccess(File file) {
                if (callBack != null) {
                    callBack.onSuccess(file);
                }
            }

            @Override
            public void onFail(ApiException e) {
                if (listener != null) {
                    listener.onFail(e.getMessage());
                }
                if (callBack != null) {
                    callBack.onFail(e.getCode(), e.getMessage());
                }
            }
        };
    }

    private Observable<File> download() {
        // The empty map sends no query parameters.
        return create(ApiService.class).downloadFile(url, new HashMap<>())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(this::writeFile);
    }

    private File writeFile(ResponseBody body) throws IOException {
        String name = fileName;
        if (name == null || name.isEmpty()) {
            // Without a file name, the query is cut off and the last path segment is used: an
            // address ending in files/app.apk?v=2 gives app.apk.
            String path = url.split("\\?")[0];
            name = path.substring(path.lastIndexOf('/') + 1);
        }
        File dir = new File(dirName == null ? "" : dirName);
        // A missing directory is created; if that fails, the IOException becomes an UNKNOWN
        // ApiException through onError.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, name);
        // contentLength is -1 when the server gives no length.
        long total = body.contentLength();
        if (listener != null) {
            listener.onStartDownload(total);
        }
        // try-with-resources closes both the body stream and the file, even when a read or a write
        // fails.
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            long done = 0;
            int lastProgress = -1;
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                if (total > 0 && listener != null) {
                    // done is a long, so done * 100 cannot overflow for large files; with total
                    // 10000 and done 8192 the progress is 81.
                    int progress = (int) (done * 100 / total);
                    // Starting lastProgress at -1 lets 0 be reported, and each percent is sent at
                    // most once, however many chunks fall within it.
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        listener.onProgress(progress);
                    }
                }
            }
            out.flush();
        }
        // With no known length, no progress was sent during the loop, so a single 100 marks the
        // end.
        if (total <= 0 && listener != null) {
            listener.onProgress(100);
        }
        return file;
    }
}
