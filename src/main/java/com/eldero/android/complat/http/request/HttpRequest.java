/*
 * Wraps HttpUtils.post. addParam collects form fields on the underlying PostRequest, and execute
 * forwards the outcome to a DownloadCallback, which may be null.
 */
package com.eldero.android.complat.http.request;

import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.complat.http.callback.DownloadCallback;
import com.eldero.android.http.HttpUtils;
import com.eldero.android.http.request.PostRequest;

/**
 * A form POST of the older screens; the callback gets the server's answer or the code and message
 * of the failure.
 */
public class HttpRequest {

    private final PostRequest request;

    public HttpRequest(String url) {
        // Each instance builds its own request, so one HttpRequest holds the fields of one call.
        request = HttpUtils.post(url);
    }

    public HttpRequest addParam(String key, String value) {
        request.addParam(key, value);
        return this;
    }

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
}
