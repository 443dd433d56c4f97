/*
 * Implements the collection service that is registered under a route path. Its four request
 * methods each post form fields to a named endpoint through `HttpUtils.jpaasPost` and wrap the
 * caller's callback. Every request sends the device UUID and sends the site id twice, once under
 * `siteid` and once under `siteId`. On a response, transport failures are passed straight through,
 * and the JSON body is interpreted. Three methods turn the boolean `result` into success or
 * failure with the server's `message`. The list method hands back the `resources` array unchecked.
 */
package com.eldero.android.collect.model;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.complat.PhoneUtils;
import com.eldero.android.http.HttpUtils;
import com.eldero.android.service.CollectService;

@Route(path = "/collect/CollectModel")
public class CollectModel implements CollectService {

    @Override
    public void requestCancelCollect(String siteid, String user_id, String collect_id, String type, final RequestCallBack<String> callBack) {
        // The endpoint name is the only thing selecting the server action; the form keys must
        // match what that endpoint reads.
        HttpUtils.jpaasPost(BaseConfig.JMPORTAL_APP_ID, "cancelCollect")
                .upForms("uuid", PhoneUtils.getUUID())
                .upForms("siteid", siteid)
                .upForms("siteId", siteid)
                .upForms("userId", user_id)
                .upForms("collectId", collect_id)
                .upForms("type", type)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        // A null callBack is allowed on every path, so the request can be fired
                        // without listening for the outcome.
                        if (callBack != null)
                            callBack.onFail(errorCode, errorMsg);
                    }

                    @Override
                    public void onSuccess(String result) {
                        // The body is expected to be a JSON object carrying a `message` string and
                        // a `result` boolean.
                        JSONObject object = JSON.parseObject(result);
                        String message = object.getString("message");
                        boolean b = object.getBoolean("result");
                        if (b) {
                            if (callBack != null)
                                callBack.onSuccess("已取消收藏");
                        } else {
                            // -1 is the code this class uses for a request the server answered but
                            // refused, as opposed to the codes passed through from onFail.
                            if (callBack != null)
                                callBack.onFail(-1, message);
                        }
                    }
                });
    }

    @Override
    public void requestCollect(String siteid, String userid, String username, String account, String mobile, String collectid, String infoname, String type, final RequestCallBack<String> callBack) {
        HttpUtils.jpaasPost(BaseConfig.JMPORTAL_APP_ID, "collect")
                .upForms("uuid", PhoneUtils.getUUID())
                .upForms("siteid", siteid)
                .upForms("siteId", siteid)
                .upForms("userId", userid)
                .upForms("userName", username)
                .upForms("account", account)
                .upForms("mobile", mobile)
                .upForms("type", type)
                .upForms("collectId", collectid)
                .upForms("infoName", infoname)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        if (callBack != null)
                            callBack.onFail(errorCode, errorMsg);
                    }

                    @Override
                    public void onSuccess(String result) {
                        JSONObject object = JSON.parseObject(result);
                        String message = object.getString("message");
                        boolean b = object.getBoolean("result");
                        if (b) {
                            if (callBack != null)
                                callBack.onSuccess(message.replace("添加", "收藏"));
                        } else {
                            if (callBack != null)
                                callBack.onFail(-1, message);
                        }
                    }
                });
    }

    @Override
    public void requestCollectionList(String siteid, String user_id, String type, final RequestCallBack<JSONArray> callBack) {
        HttpUtils.jpaasPost(BaseConfig.JMPORTAL_APP_ID, "inquireCollect")
                .upForms("uuid", PhoneUtils.getUUID())
                .upForms("siteid", siteid)
                .upForms("siteId", siteid)
                .upForms("userId", user_id)
                .upForms("type", type)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        if (callBack != null)
                            callBack.onFail(errorCode, errorMsg);
                    }

                    @Override
                    public void onSuccess(String result) {
                        JSONObject object = JSON.parseObject(result);
                        // fastjson returns null when the key is absent, so callers receive either
                        // an array or null and must treat both.
                        JSONArray array = object.getJSONArray("resources");
                        if (callBack != null)
                            callBack.onSuccess(array);
                    }
                });
    }

    @Override
    public void requestIsCollect(String siteid, String user_id, String collect_id, String type, final RequestCallBack<String> callBack) {
        HttpUtils.jpaasPost(BaseConfig.JMPORTAL_APP_ID, "isCollected")
                .upForms("uuid", PhoneUtils.getUUID())
                .upForms("siteid", siteid)
                .upForms("siteId", siteid)
                .upForms("userId", user_id)
                .upForms("collectId", collect_id)
                .upForms("type", type)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        if (callBack != null)
                            callBack.onFail(errorCode, errorMsg);
                    }

                    @Override
                    public void onSuccess(String result) {
                        JSONObject object = JSON.parseObject(result);
                        String message = object.getString("message");
                        boolean b = object.getBoolean("result");
                        if (b) {
                            if (callBack != null)
                                callBack.onSuccess(message);
                        } else {
                            if (callBack != null)
                                callBack.onFail(-1, message);
                        }
                    }
                });
    }

    @Override
    public void init(Context context) {

    }
}
