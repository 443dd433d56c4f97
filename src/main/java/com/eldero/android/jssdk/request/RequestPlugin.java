/*
 * Runs HTTP requests for the page and returns the body as a JSON array, a JSON object or plain
 * text, chosen by its first non-blank character. The request action stores url, data, header and
 * type in fields. postRequest then turns the data and header JSON text into string maps and sends
 * a GET or POST through RequestService. requestJPaaS sends form data through HttpUtils.jpaasPost
 * instead. Both paths report failures through the success callback with the failure message, so
 * the page never receives an error callback.
 */
package com.eldero.android.jssdk.request;

import com.eldero.android.base.BaseConfig;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.http.HttpUtils;
import com.eldero.android.http.api.RequestService;
import com.eldero.android.http.common.RxSchedulers;
import com.eldero.android.http.observer.CallbackObserver;
import com.eldero.android.jssdk.JssdkConfig;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestPlugin extends CordovaPlugin {

    /**
     * execute sets these just before postRequest reads them, so they hold only the latest
     * request's values.
     */
    private String url;
    private String data;
    private String header;
    private String type;

    /**
     * Each top-level value becomes text through String.valueOf, so a nested object becomes its
     * JSON text and the number 5 becomes "5". A key whose lookup throws is left out of the map.
     */
    private Map<String, String> jsonObject2Map(JSONObject jsonObject) {
        Map<String, String> map = new HashMap<>();
        Iterator<String> iterator = jsonObject.keys();
        while (iterator.hasNext()) {
            String key = null;
            try {
                key = iterator.next();
                map.put(key, String.valueOf(jsonObject.get(key)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return map;
    }

    private void postRequest(CallbackContext callbackContext) {
        Map<String, String> dataMap = new HashMap<>();
        Map<String, String> headerMap = new HashMap<>();
        try {
            // An empty or null string leaves its map empty. Text that fails to parse is caught
            // below, and the request still goes out with whatever maps were already built.
            if(!"".equals(data) && data != null) {
                dataMap = jsonObject2Map(new JSONObject(data));
            }
            if(!"".equals(header) && header != null) {
                headerMap = jsonObject2Map(new JSONObject(header));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //最后订阅
        ("get".equals(type)
                ? HttpUtils.custom().create(RequestService.class).getRequest(headerMap, url, dataMap)
                : HttpUtils.custom().create(RequestService.class).postRequest(headerMap, url, dataMap))
                .compose(RxSchedulers.applySchedulers()).subscribe(new CallbackObserver<String>(new RequestCallBack<String>() {
            @Override
            public void onFail(int code, String msg) {
                callbackContext.success(msg);
            }

            @Override
            public void onSuccess(String result) {
                try {
                    // A null body is answered with a fixed message. If parsing a bracketed body
                    // throws, the exception is printed and no reply is sent.
                    if(result == null) callbackContext.success("获取数据失败");
                    else if(result.trim().startsWith("[")){
                        callbackContext.success(new JSONArray(result));
                    }
                    else if(result.trim().startsWith("{")) {
                        callbackContext.success(new JSONObject(result));
                    }else {
                        callbackContext.success(result);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }));
    }

    /**
     * jpaas多表单提交
     */
    private void requestJPaaS(String domain, String className,String forms, boolean toUTF8,CallbackContext callbackContext){
        // Uses the base URL from HttpUtils and BaseConfig.DECRYPT_SECRET, and passes toUTF8
        // through unchanged.
        HttpUtils.jpaasPost(HttpUtils.getBaseUrl(), domain,className, BaseConfig.DECRYPT_SECRET, toUTF8)
                .upForms(forms)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onFail(int code, String msg) {
                        callbackContext.success(msg);
                    }

                    @Override
                    public void onSuccess(String result) {
                        try {
                            if(result.trim().startsWith("[")){
                                callbackContext.success(new JSONArray(result));
                            }
                            else if(result.trim().startsWith("{")) {
                                callbackContext.success(new JSONObject(result));
                            }else {
                                callbackContext.success(result);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        if(!JssdkConfig.GOT_REQUEST_PLUGIN){
            ToastUtils.showShort("网络请求组件未被开启");
            return true;
        }
        if ("request".endsWith(action)) {
            url = args.getString(0).trim();
            data = args.getString(1).trim();
            header = args.getString(2).trim();
            type = null;
            // With four arguments the type is the fourth. With five or more it is the fifth, and
            // the fourth is ignored. With three it stays null, which leads to a POST.
            if (args.length() == 4) {
                type = args.getString(3);
            } else if (args.length() > 4) {
                type = args.getString(4);
            }
            postRequest(callbackContext);
            return true;
        } else if ("requestJPaaS".endsWith(action)) {
            String domain = args.getString(0).trim();
            String className = args.getString(1).trim();
            // Concatenating with an empty string turns whatever sits at index 2 (an object, array
            // or string) into its text form for upForms.
            String forms = (args.get(2)+"").trim();
            boolean toUTF8 = args.getBoolean(3);
            requestJPaaS(domain,className,forms, toUTF8,callbackContext);
            return true;
        }
        return false;
    }
}
