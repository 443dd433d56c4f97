/*
 * Adapts the gateway request of HttpUtils to a two-method callback that carries only the failure
 * message.
 */
package com.eldero.android.complat.http;

import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.http.HttpUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The older screens' way to call an interface of the JPaaS gateway: the app id, the interface and
 * its form; the callback gets the interface's answer, or the reason it failed.
 */
public class HttpClient {

    public interface HttpCallback {
        void onSuccess(String data);

        void onFail(String msg);
    }

    private HttpClient() {
    }

    public static void request(String appId, String method, Map<String, ?> params, final HttpCallback callback) {
        // Copies params into a fresh Map<String, Object>, as upForms expects, leaving the caller's
        // map untouched; null params send an empty form.
        Map<String, Object> forms = new HashMap<>();
        if (params != null) {
            forms.putAll(params);
        }
        HttpUtils.jpaasPost(appId, method).upForms(forms).execute(new RequestCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                // The error code is dropped, so callers see only the message; a null callback
                // means the answer is ignored.
                if (callback != null) {
                    callback.onFail(errorMsg);
                }
            }
        });
    }
}
