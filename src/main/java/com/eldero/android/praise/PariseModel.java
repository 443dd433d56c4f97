/*
 * Both calls follow one path. post builds the form, execute gives back the raw body, and answer
 * parses it and reports a failed or unreadable answer to the callback. Only after that does each
 * caller take out its own field, the message text or the data object. A null callBack is allowed
 * everywhere, since every use checks it first.
 */
package com.eldero.android.praise;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.bean.PariseNumBean;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.complat.PhoneUtils;
import com.eldero.android.http.HttpUtils;
import com.eldero.android.http.request.JPaaSRequest;
import com.eldero.android.service.PariseService;

/**
 * Likes on the jmportal gateway: "addParise" likes an item once per device (the uuid the comment calls
 * send too), "getPariseNum" answers its like and comment counts and whether this device liked it. type
 * tells the kind of item: 1 an article, 3 a comment (titleId is then the comment's id).
 */
@Route(path = "/praise/PariseModel")
public class PariseModel implements PariseService {

    /**
     * ARouter calls this when it creates the provider; there is nothing to set up.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public void requestParise(String siteId, String titleId, String resourceId, int type, final RequestCallBack<String> callBack) {
        post("addParise", siteId, titleId, resourceId, type).execute(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // When answer returns null it has already called onFail, so nothing more
                        // is sent and the callback hears only once.
                        JSONObject jsonObject = answer(result, callBack);
                        if (jsonObject != null && callBack != null) {
                            callBack.onSuccess(jsonObject.getString("message"));
                        }
                    }

                    @Override
                    public void onFail(int erroCode, String failMessage) {
                        if (callBack != null) {
                            callBack.onFail(erroCode, failMessage);
                        }
                    }
                });
    }

    @Override
    public void requestNums(String siteId, String titleId, String resourceId, int type, final RequestCallBack<PariseNumBean> callBack) {
        post("getPariseNum", siteId, titleId, resourceId, type).execute(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        JSONObject jsonObject = answer(result, callBack);
                        if (jsonObject != null && callBack != null) {
                            // fastjson maps the data object onto PariseNumBean by matching field
                            // names.
                            callBack.onSuccess(jsonObject.getObject("data", PariseNumBean.class));
                        }
                    }

                    @Override
                    public void onFail(int erroCode, String failMessage) {
                        if (callBack != null) {
                            callBack.onFail(erroCode, failMessage);
                        }
                    }
                });
    }

    /** The item's call, sent as this device (uuid). */
    private static JPaaSRequest post(String api, String siteId, String titleId, String resourceId, int type) {
        // Every call carries the device uuid, the item fields and type as text, so a type of 3 is
        // sent as "3".
        return HttpUtils.jpaasPost(BaseConfig.JMPORTAL_APP_ID, api)
                .upForms("uuid", PhoneUtils.getUUID())
                .upForms("siteid", siteId)
                .upForms("siteId", siteId)
                .upForms("titleid", titleId)
                .upForms("resourceid", resourceId)
                .upForms("type", String.valueOf(type));
    }

    /** The answer when it says success; otherwise null, and the callback has had the failure. */
    private static JSONObject answer(String result, RequestCallBack<?> callBack) {
        // A body that parses to null counts as an error and is reported with the generic request
        // message.
        JSONObject jsonObject = JSON.parseObject(result);
        if (jsonObject == null) {
            if (callBack != null) {
                callBack.onFail(-1, BaseConfig.MSG_REQUEST_ERROR);
            }
            return null;
        }
        // getBooleanValue gives false when success is missing, so an answer without that flag
        // counts as a failure, and its message, which may be null, goes to onFail.
        if (!jsonObject.getBooleanValue("success")) {
            if (callBack != null) {
                callBack.onFail(-1, jsonObject.getString("message"));
            }
            return null;
        }
        return jsonObject;
    }
}
