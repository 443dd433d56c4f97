/*
 * Wraps HttpUtils.upload. Text fields and files are collected on the underlying UploadRequest,
 * with put as the shorter name for both, and execute passes the outcome to an optional
 * DownloadCallback with code and message unchanged.
 */
package com.eldero.android.complat.http.request;

import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.complat.http.callback.DownloadCallback;
import com.eldero.android.http.HttpUtils;
import com.eldero.android.http.request.UploadRequest;

import java.io.File;

/**
 * A multipart upload of the older screens: text fields and files, sent with execute (or send);
 * the callback gets the server's answer or the code and message of the failure.
 */
public class RequestParams {

    private final UploadRequest request;

    public RequestParams(String url) {
        request = HttpUtils.upload(url);
    }

    public RequestParams addParam(String key, String value) {
        request.addParam(key, value);
        return this;
    }

    public RequestParams addFile(String key, File file) {
        request.addFile(key, file);
        return this;
    }

    public RequestParams put(String key, String value) {
        return addParam(key, value);
    }

    /**
     * The overload is chosen by argument type: a String value becomes a text field and a File
     * becomes a file part; a bare null literal is ambiguous and needs a cast.
     */
    public RequestParams put(String key, File file) {
        return addFile(key, file);
    }

    /**
     * A null callback is allowed; the answer is then dropped.
     */
    public void execute(final DownloadCallback<String> callback) {
        request.execute(new RequestCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                if (callback != null) {
                    callback.onFail(errorCode, errorMsg);
                }
            }
        });
    }

    public void send(DownloadCallback<String> callback) {
        execute(callback);
    }
}
