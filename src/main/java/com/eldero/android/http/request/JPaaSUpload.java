/*
 * Builds and sends a signed multipart upload to a gateway in two network steps. Callers first
 * queue files and business fields with the chainable add and upForms methods. execute then wraps
 * the business content as biz_content in a map of gateway parameters and posts that map as a form
 * to createsign.do to get a sign. It adds the sign to the same map and posts every parameter as a
 * text part, together with the queued file parts, to gateway.do. The inherited url field is shared
 * by both steps, so each step sets it just before its request, and only the final data string or
 * the first failure reaches the caller's callback.
 */
package com.eldero.android.http.request;

import com.alibaba.fastjson.JSON;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.http.api.ApiService;
import com.eldero.android.http.common.RxSchedulers;
import com.eldero.android.http.observer.CallbackObserver;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class JPaaSUpload extends BaseRequest {
    private final String jpaasUrl;
    private final String appId;
    private final String interfaceId;
    /**
     * File parts queued by the add methods; uploadFile later appends the gateway parameters as
     * text parts after them, and the whole list goes out as one multipart body.
     */
    private final List<MultipartBody.Part> multipartBodyParts = new ArrayList<>();
    /**
     * Business fields merged by the upForms overloads; they are turned into JSON for biz_content
     * only if no raw string was given.
     */
    private final Map<String, Object> forms = new HashMap<>();
    /**
     * Raw biz_content set by upForms(String); when it is set, forms and the fixed device fields
     * are not sent.
     */
    private String bizContent;

    public JPaaSUpload(String jpaasUrl, String appId, String interfaceId) {
        this.jpaasUrl = jpaasUrl;
        this.appId = appId;
        this.interfaceId = interfaceId;
    }

    /**
     * Adds a plain text form part; a null key or value is dropped without error.
     */
    private void addParam(String key, String value) {
        if (key == null || value == null) return;
        multipartBodyParts.add(MultipartBody.Part.createFormData(key, value));
    }

    /**
     * Posts the unsigned gateway parameters as a form and passes on only the sign string; every
     * network or parse failure reaches callback.onFail, and a null callback is allowed.
     */
    private void createSigh(Map<String, Object> params, final RequestCallBack<String> callback) {
        // execute(params) posts to the inherited url field, so the sign endpoint must be stored
        // before it runs.
        url = jpaasUrl + "createsign.do";
        execute(params, new RequestCallBack<String>() {
            @Override
            public void onFail(int errorNo, String strMsg) {
                if (callback != null) {
                    callback.onFail(errorNo, strMsg);
                }
            }

            @Override
            public void onSuccess(String t) {
                try {
                    // A body that is not a JSON object throws JSONException and is reported as
                    // failure code -1 with the exception message.
                    JSONObject jsonObject = new JSONObject(t);
                    String msg = jsonObject.optString("message", "");
                    boolean isSuccess = jsonObject.optBoolean("success", false);
                    // Without success the sign is looked up in the outer response itself
                    JSONObject json = jsonObject;
                    if (isSuccess) {
                        json = jsonObject.optJSONObject("data");
                    }
                    if (json == null) {
                        if (callback != null) {
                            callback.onFail(-1, msg);
                        }
                        return;
                    }
                    // Example: {"success":true,"data":{"sign":"ab"}} yields ab, while
                    // {"success":false,"message":"x"} finds no sign in the outer object and fails
                    // with the fixed empty-sign message, not with x.
                    String sign = json.optString("sign", "");
                    if (StringUtils.isEmpty(sign)) {
                        if (callback != null) {
                            callback.onFail(-1, "网关验签失败:sign为空");
                        }
                        return;
                    }
                    if (callback != null) {
                        callback.onSuccess(sign);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onFail(-1, e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Sends every queued part, files first and then the text parameters, as one multipart request
     * to the current url.
     */
    private Observable<String> execute() {
        return create(ApiService.class).uploadFiles(url, multipartBodyParts);
    }

    private void uploadExecute(final RequestCallBack<String> callback) {
        execute()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new CallbackObserver(callback));
    }

    /**
     * Second step: switches url to the gateway, turns each signed parameter into a text part and
     * uploads it with the queued files; the caller receives the unwrapped data string.
     */
    private void uploadFile(Map<String, Object> params, final RequestCallBack<String> callback) {
        url = jpaasUrl + "gateway.do";
        // String concatenation makes every value text, so the Long timestamp 12345 is sent as the
        // part value 12345.
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            addParam(entry.getKey(), "" + entry.getValue());
        }
        uploadExecute(new RequestCallBack<String>() {
            @Override
            public void onFail(int errorNo, String strMsg) {
                if (callback != null) {
                    callback.onFail(errorNo, strMsg);
                }
            }

            @Override
            public void onSuccess(String t) {
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    String msg = jsonObject.optString("msg", "");
                    // Only code "200" unwraps data. Any other code fails with the server msg. A
                    // response without a code is passed on whole as t, unless it is blank.
                    if ("200".equals(jsonObject.optString("code"))) {
                        // Example: {"code":"200","data":""} sets t to an empty string, which the
                        // blank check below rejects with msg.
                        t = jsonObject.optString("data", "");
                    } else if (jsonObject.has("code")) {
                        if (callback != null) {
                            callback.onFail(-1, msg);
                        }
                        return;
                    }
                    if (StringUtils.isSpace(t)) {
                        if (callback != null) {
                            callback.onFail(-1, msg);
                        }
                        return;
                    }
                    if (callback != null) {
                        callback.onSuccess(t);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onFail(-1, e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Queues the file as a binary octet-stream part named formKey, using the file's own name as
     * the part filename; null arguments are ignored so a chain keeps going.
     */
    public JPaaSUpload addFile(String formKey, File file) {
        if (formKey == null || file == null) return this;
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData(formKey, file.getName(), requestBody);
        multipartBodyParts.add(part);
        return this;
    }

    public JPaaSUpload addFiles(Map<String, File> paramFiles) {
        if (paramFiles == null) return this;
        for (Map.Entry<String, File> fileEntry : paramFiles.entrySet()) {
            addFile(fileEntry.getKey(), fileEntry.getValue());
        }
        return this;
    }

    public JPaaSUpload addImageFile(String formKey, File file) {
        if (formKey == null || file == null) return this;
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData(formKey, file.getName(), requestBody);
        multipartBodyParts.add(part);
        return this;
    }

    public JPaaSUpload addImageFiles(Map<String, File> paramFiles) {
        if (paramFiles == null) return this;
        for (Map.Entry<String, File> fileEntry : paramFiles.entrySet()) {
            addImageFile(fileEntry.getKey(), fileEntry.getValue());
        }
        return this;
    }

    /**
     * Merges fields into forms; a key already present takes the new value.
     */
    public JPaaSUpload upForms(Map<String, Object> forms) {
        if (forms != null) {
            this.forms.putAll(forms);
        }
        return this;
    }

    /**
     * Posts params as a form to the current url; in this class it serves only the signing step.
     */
    private Observable<String> execute(Map<String, Object> params) {
        return create(ApiService.class).postForm(url, params);
    }

    public JPaaSUpload upForms(String key, Object vlue) {
        if (key != null && vlue != null) {
            this.forms.put(key, vlue);
        }
        return this;
    }

    private void execute(Map<String, Object> params, final RequestCallBack<String> callback) {
        execute(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new CallbackObserver(callback));
    }

    /**
     * Supplies biz_content directly, so execute skips building it from forms; null keeps any
     * earlier value.
     */
    public JPaaSUpload upForms(String forms) {
        if (forms != null) {
            this.bizContent = forms;
        }
        return this;
    }

    /**
     * Entry point: builds the gateway parameters, signs them, then uploads. The requests run even
     * with a null callback; results are then just not reported.
     */
    public void execute(final RequestCallBack<String> callback) {
        if (bizContent == null) {
            // These fixed fields are put after the caller's upForms calls, so they replace any
            // caller values under the same keys before forms is serialized.
            forms.put("mobileId", BaseConfig.MOBILEID);
            forms.put("siteid", BaseConfig.SITEID);
            forms.put("siteId", BaseConfig.SITEID);
            forms.put("clienttype", "3");
            forms.put("version", BaseConfig.VERSION_NAME);
            // The JSON is kept in bizContent, so a later execute on this object reuses it instead
            // of rebuilding it from forms.
            this.bizContent = JSON.toJSONString(forms);
        }
        final Map<String, Object> params = new HashMap<>();
        params.put("app_id", appId);
        params.put("interface_id", interfaceId);
        params.put("version", "1.0");
        params.put("biz_content", bizContent);
        params.put("charset", "UTF-8");
        params.put("timestamp", new Date().getTime());
        params.put("origin", "1");
        createSigh(params, new RequestCallBack<String>() {
            @Override
            public void onFail(int errorNo, String strMsg) {
                if (callback != null) {
                    callback.onFail(errorNo, strMsg);
                }
            }

            @Override
            public void onSuccess(String t) {
                // The sign enters the same map only after signing, so it is not among the signed
                // parameters but is sent to the gateway alongside them.
                params.put("sign", t);
                uploadFile(params, new RequestCallBack<String>() {
                    @Override
                    public void onFail(int errorNo, String strMsg) {
                        if (callback != null) {
                            callback.onFail(errorNo, strMsg);
                        }
                    }

                    @Override
                    public void onSuccess(String t) {
                        if (callback != null) {
                            callback.onSuccess(t);
                        }
                    }
                });
            }
        });
    }
}
