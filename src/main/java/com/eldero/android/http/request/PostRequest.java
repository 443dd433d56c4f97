/*
 * Keeps form fields and an optional JSON string, and execute picks one of them as the body: any
 * non-null json is sent with postBody and the forms are then ignored; otherwise the fields go
 * through postForm.
 */
package com.eldero.android.http.request;

import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.http.api.ApiService;
import com.eldero.android.http.common.RxSchedulers;
import com.eldero.android.http.observer.CallbackObserver;

import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * A POST request: form fields (addParam, upForms), or a JSON body (upJson) that then takes their
 * place. The answer comes back as text.
 */
public class PostRequest extends BaseRequest {

    /**
     * Values are objects; insertion order is kept, and a repeated key keeps the last value.
     */
    private final Map<String, Object> forms = new LinkedHashMap<>();

    private String json;

    public PostRequest(String url) {
        super(url);
    }

    /** A null key or value is dropped. */
    public PostRequest addParam(String key, Object value) {
        if (key != null && value != null) {
            forms.put(key, value);
        }
        return this;
    }

    /**
     * Both upForms methods only forward to addParam, so the same null rules apply.
     */
    public PostRequest upForms(String key, Object value) {
        return addParam(key, value);
    }

    public PostRequest upForms(Map<String, ?> forms) {
        if (forms != null) {
            for (Map.Entry<String, ?> entry : forms.entrySet()) {
                addParam(entry.getKey(), entry.getValue());
            }
        }
        return this;
    }

    public PostRequest upJson(String json) {
        this.json = json;
        return this;
    }

    @Override
    public PostRequest addHeader(String key, String value) {
        super.addHeader(key, value);
        return this;
    }

    public void execute(RequestCallBack<String> callBack) {
        ApiService service = create(ApiService.class);
        // Even an empty json string is non-null, so it replaces the forms and goes out as an empty
        // body with the utf-8 JSON media type.
        Observable<String> observable = json != null
                ? service.postBody(url, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json))
                : service.postForm(url, forms);
        observable.compose(RxSchedulers.<String>applySchedulers())
                .subscribe(new CallbackObserver<>(callBack));
    }
}
