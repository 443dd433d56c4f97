/*
 * Lets a Weex page make an HTTP GET or POST through the shared ApiService. request copies url,
 * data, header and type from the JSON parameters into fields, and postRequest then reads those
 * fields to build flat string maps and send the call. The body of a successful reply goes back to
 * JS as a map when it parses as a JSON object, or as the raw string otherwise; failures are
 * returned through ResponseUtils.fail.
 */
package com.eldero.android.weexlib.request;

import com.eldero.android.http.api.ApiService;
import com.eldero.android.http.HttpUtils;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.http.common.RxSchedulers;
import com.eldero.android.http.observer.CallbackObserver;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import com.eldero.android.utils.ResponseUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestModule extends WXModule {
    /**
     * Hold the parameters of the latest request call; postRequest reads them right after they are
     * set.
     */
    private String url;
    private String data;
    private String header;
    private String type;

    @JSMethod
    public void request(String params, final JSCallback callback) throws JSONException {
        JSONObject jsonObject = new JSONObject(params);
        url = jsonObject.optString("url");
        if (url != null) {
            url = url.trim();
        }
        data = jsonObject.optString("data");
        if (data != null) {
            data = data.trim();
        }
        header = jsonObject.optString("header");
        if (header != null) {
            header = header.trim();
        }
        // Not trimmed, unlike the other three, so "get " would be sent as a POST.
        type = jsonObject.optString("type");

        postRequest(callback);
    }

    /**
     * Flattens one level of a JSON object into strings, e.g. {"a":1,"b":{"c":2}} gives a="1" and
     * b="{"c":2}"; nested values are kept as their JSON text.
     */
    private Map<String, String> jsonObject2Map(JSONObject jsonObject) {
        Map<String, String> map = new HashMap<>();
        Iterator<String> nameItr = jsonObject.keys();
        String name;
        while (nameItr.hasNext()) {
            try {
                name = nameItr.next();
                // A key whose lookup fails is logged and left out, and the rest of the keys are
                // still copied.
                map.put(name, String.valueOf(jsonObject.get(name)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return map;
    }

    private void postRequest(JSCallback callback) {
        // Start empty so a blank or unparsable data or header string still sends a request, just
        // without parameters or extra headers.
        Map<String, String> dataMap = new HashMap<>();
        Map<String, String> headerMap = new HashMap<>();
        try {
            if (data != null && !"".equals(data)) {
                dataMap = jsonObject2Map(new JSONObject(data));
            }
            if (header != null && !"".equals(header)) {
                headerMap = jsonObject2Map(new JSONObject(header));
            }
        } catch (Exception e) {
            // Data is parsed first, so if only the header string is bad, dataMap keeps its entries
            // and headerMap stays empty.
            e.printStackTrace();
        }
        ("get".equals(type)
                ? HttpUtils.custom().create(ApiService.class).get(headerMap, url, dataMap)
                : HttpUtils.custom().create(ApiService.class).post(headerMap, url, dataMap))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new CallbackObserver<>(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String keyOkValue) {
                        // A null body counts as a failure and is reported to JS through error.
                        if (keyOkValue == null) {
                            error("获取数据失败", callback);
                        } else {
                            try {
                                // A body such as {"id":5} becomes a map with id="5"; a body that
                                // is not a JSON object, like plain text or [1,2], throws here and
                                // is returned as the raw string instead.
                                Map<String, String> map = jsonObject2Map(new JSONObject(keyOkValue));
                                success(map, "获取数据成功", callback);
                            } catch (JSONException e1) {
                                success(keyOkValue, "获取数据成功", callback);
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String message) {
                        error(message, callback);
                    }
                }));
    }

    /**
     * Both helpers ignore a null callback, so the request still runs and its outcome is dropped.
     */
    private void error(String error, JSCallback callback) {
        if (callback != null) {
            callback.invoke(ResponseUtils.fail(error));
        }
    }

    private void success(Object object, String msg, JSCallback callback) {
        if (callback != null) {
            callback.invoke(ResponseUtils.success(object, msg));
        }
    }
}
