/*
 * Collects multipart parts as they are added, text fields and files alike, and sends them with
 * ApiService.uploadFiles; the text answer reaches the callback on the main thread through the
 * shared schedulers and CallbackObserver.
 */
package com.eldero.android.http.request;

import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.http.api.ApiService;
import com.eldero.android.http.common.RxSchedulers;
import com.eldero.android.http.observer.CallbackObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * A multipart upload: text fields and files, sent in the order they were added.
 */
public class UploadRequest extends BaseRequest {

    /**
     * A list, not a map: adding the same key twice sends two parts.
     */
    private final List<MultipartBody.Part> parts = new ArrayList<>();

    public UploadRequest(String url) {
        super(url);
    }

    /** A null key or value is dropped. */
    public UploadRequest addParam(String key, String value) {
        if (key != null && value != null) {
            parts.add(MultipartBody.Part.createFormData(key, value));
        }
        return this;
    }

    /** The file goes as application/octet-stream under its own name; a null key or file is dropped. */
    public UploadRequest addFile(String key, File file) {
        if (key != null && file != null) {
            // OkHttp reads the file when the body is written during the request, not here, so the
            // file must still exist at that point.
            RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
            // Only the file's own name is sent, for example photo.jpg for a file in any directory.
            parts.add(MultipartBody.Part.createFormData(key, file.getName(), body));
        }
        return this;
    }

    /**
     * Files are added in the map's iteration order.
     */
    public UploadRequest addFiles(Map<String, File> files) {
        if (files != null) {
            for (Map.Entry<String, File> entry : files.entrySet()) {
                addFile(entry.getKey(), entry.getValue());
            }
        }
        return this;
    }

    @Override
    public UploadRequest addHeader(String key, String value) {
        super.addHeader(key, value);
        return this;
    }

    public void execute(RequestCallBack<String> callBack) {
        create(ApiService.class).uploadFiles(url, parts)
                .compose(RxSchedulers.<String>applySchedulers())
                .subscribe(new CallbackObserver<>(callBack));
    }
}
