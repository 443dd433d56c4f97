/*
 * Calls a gateway in two HTTP steps. First the signed fields are posted to createsign.do to obtain
 * a signature, then the same fields plus that sign go to gateway.do. The returned data is passed
 * to the caller, RSA-decrypted with secret when decryptRSA is set. Callers fill the business
 * payload with upForms and then call execute; the payload becomes a JSON biz_content string on the
 * first execute and is reused afterwards. Both steps share the inherited url field, so each step
 * sets url immediately before posting.
 */
package com.eldero.android.http.request;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.http.common.RxSchedulers;
import com.eldero.android.http.observer.CallbackObserver;
import com.eldero.android.http.api.ApiService;
import com.eldero.android.complat.EncryptUtils;
import com.eldero.android.complat.StringUtils;

import io.reactivex.Observable;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class JPaaSRequest extends BaseRequest {
    /**
     * Business fields collected by upForms; serialized into bizContent on the first execute.
     */
    private final Map<String, Object> forms = new HashMap<>();
    private final String jpaasUrl;
    private final String appId;
    private final String secret;
    private final String interfaceId;
    private final boolean decryptRSA;
    /**
     * Cached biz_content: once set, by upForms(String) or by the first execute, later changes to
     * forms are not sent.
     */
    private String bizContent;
    public JPaaSRequest(String baseURL, String appId, String interfaceId, String secret, boolean decryptRSA) {
        this.jpaasUrl = baseURL;
        this.appId = appId;
        this.interfaceId = interfaceId;
        this.secret = secret;
        this.decryptRSA = decryptRSA;
    }


    /**
     * Posts forms to whatever url currently holds, so the caller must set url first.
     */
    private Observable<String> execute(final Map<String, Object> forms) {
        return create(ApiService.class).postForm(url, forms);
    }

    private void execute(final Map<String, Object> forms, final RequestCallBack<String> callback) {
        execute(forms).compose(RxSchedulers.<String>applySchedulers()).subscribe(new CallbackObserver<String>(callback));
    }

    public void execute(final RequestCallBack<String> callback) {
        execute("", callback);
    }

    public void execute(String header, final RequestCallBack<String> callback) {
        // Defaults are added only when absent, so values given through upForms win; both the
        // siteid and siteId spellings are sent.
        if (bizContent == null) {
            if (!forms.containsKey("mobileId")) {
                forms.put("mobileId", BaseConfig.MOBILEID);
            }
            if (!forms.containsKey("siteid")) {
                forms.put("siteid", BaseConfig.SITEID);
            }
            if (!forms.containsKey("siteId")) {
                forms.put("siteId", BaseConfig.SITEID);
            }
            if (!forms.containsKey("clienttype")) {
                forms.put("clienttype", "3");
            }
            if (!forms.containsKey("version")) {
                forms.put("version", BaseConfig.VERSION_NAME);
            }
            bizContent = JSON.toJSONString(forms);
        }
        // Envelope fields that get signed. The sign is added only after createsign.do answers, so
        // it is not part of what is signed.
        final Map<String, Object> maps = new HashMap<>();
        if (!StringUtils.isEmpty(header)) {
            maps.put("header", header);
        }
        maps.put("app_id", appId);
        maps.put("interface_id", interfaceId);
        maps.put("version", "1.0");
        maps.put("biz_content", bizContent);
        maps.put("charset", "UTF-8");
        // Milliseconds since the epoch, taken on each call, so every execute asks for a signature
        // over a new timestamp.
        maps.put("timestamp", new Date().getTime());
        maps.put("origin","1");
        // The gateway call sits inside the sign callback because it needs the sign; a failure from
        // either step reaches callback.onFail with its code and message unchanged.
        createSigh(maps, new RequestCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                maps.put("sign", data);
                gateway(maps, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        if (decryptRSA && callback != null) {
                            callback.onSuccess(EncryptUtils.decryptRSA(data, secret));
                        } else if (callback != null) {
                            callback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        if (callback != null) {
                            callback.onFail(errCode, errMsg);
                        }
                    }
                });
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                if (callback != null) {
                    callback.onFail(errCode, errMsg);
                }
            }
        });
    }

    private void createSigh(Map<String, Object> maps, final RequestCallBack<String> callBack) {
        // Set before execute, because execute(forms) reads url when it builds the request.
        url = jpaasUrl + "createsign.do";
        execute(maps, new RequestCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                JSONObject jsonObject = JSON.parseObject(data);
                String msg = jsonObject.getString("message");
                // A missing success field counts as failure. Here the error text comes from
                // "message", while gateway reads "msg"; both report code -1.
                if (jsonObject.get("success") != null && jsonObject.getBoolean("success")) {
                    // The signature is read from data.sign in the response.
                    String json = jsonObject.getJSONObject("data").getString("sign");
                    if (callBack != null) {
                        callBack.onSuccess(json);
                    }
                } else {
                    if (callBack != null) {
                        callBack.onFail(-1, msg);
                    }
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                if (callBack != null) {
                    callBack.onFail(errCode, errMsg);
                }
            }
        });
    }

    public void gateway(Map<String, Object> maps, final RequestCallBack<String> callBack) {
        url = jpaasUrl + "gateway.do";
        execute(maps, new RequestCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                JSONObject jsonObject = JSON.parseObject(data);
                String msg = jsonObject.getString("msg");
                if (jsonObject.get("success") != null && jsonObject.getBoolean("success")) {
                    // data is passed on as a raw string, which execute may then RSA-decrypt.
                    String json = jsonObject.getString("data");
                    if (callBack != null) {
                        callBack.onSuccess(json);
                    }
                } else {
                    if (callBack != null) {
                        callBack.onFail(-1, msg);
                    }
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                if (callBack != null) {
                    callBack.onFail(errCode, errMsg);
                }
            }
        });
    }

    /**
     * Merges into the pending fields, ignoring a null map, and returns this for chaining.
     */
    public JPaaSRequest upForms(Map<String, Object> forms) {
        if (forms != null) {
            this.forms.putAll(forms);
        }
        return this;
    }

    public JPaaSRequest upForms(String key, Object value) {
        // A null key or value is skipped rather than stored.
        if (key != null && value != null) {
            this.forms.put(key, value);
        }
        return this;
    }

    /**
     * Supplies a ready biz_content, which bypasses forms and the default fields that execute would
     * add.
     */
    public JPaaSRequest upForms(String biz_content) {
        if (biz_content != null) {
            this.bizContent = biz_content;
        }
        return this;
    }

}
