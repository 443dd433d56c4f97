/*
 * Collects query parameters in insertion order and sends them to url with ApiService.get; execute
 * uses the shared schedulers and CallbackObserver, so the text answer reaches the callback on the
 * main thread.
 */
package com.eldero.android.http.request;

import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.http.api.ApiService;
import com.eldero.android.http.common.RxSchedulers;
import com.eldero.android.http.observer.CallbackObserver;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A GET request: the parameters go in the query, the answer comes back as text.
 */
public class GetRequest extends BaseRequest {

    private final Map<String, String> params = new LinkedHashMap<>();

    public GetRequest(String url) {
        super(url);
    }

    /** A null key or value is dropped. */
    public GetRequest addParam(String key, String value) {
        if (key != null && value != null) {
            params.put(key, value);
        }
        return this;
    }

    /**
     * A null map is ignored; each entry goes through addParam, so null entries are dropped and a
     * repeated key keeps the last value.
     */
    public GetRequest addParams(Map<String, String> params) {
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                addParam(entry.getKey(), entry.getValue());
            }
        }
        return this;
    }

    /**
     * Overridden only to return GetRequest, so chained calls keep this type.
     */
    @Override
    public GetRequest addHeader(String key, String value) {
        super.addHeader(key, value);
        return this;
    }

    public void execute(RequestCallBack<String> callBack) {
        create(ApiService.class).get(url, params)
                .compose(RxSchedulers.<String>applySchedulers())
                .subscribe(new CallbackObserver<>(callBack));
    }
}
