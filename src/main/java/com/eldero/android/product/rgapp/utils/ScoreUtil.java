/*
 * Posts one score record to the portal gateway as form fields and turns the JSON answer into a
 * success or failed call on the caller's callback. The callback may be null, in which case the
 * result is dropped.
 */
package com.eldero.android.product.rgapp.utils;

import com.eldero.android.base.BaseConfig;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.http.HttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 积分: adds one score record of a type (1 login, 2 reading, 3 audio-visual, 4 subscribing,
 * 5 favourite, 6 share, 7 comment, 9 opening an app) for the user through the portal gateway.
 */
public class ScoreUtil {

    public interface requestDataCallBack {
        void success();

        void failed(String error);
    }

    /**
     * Success needs code "200" in the answer; any other answer passes its message to failed.
     */
    public static void requestAddScore(String userId, String type, String appId, final requestDataCallBack callBack) {
        // The call is addressed by the portal app id and the rgAddScore name, with userId, type
        // and appId as form fields, and its answer arrives through the RequestCallBack.
        HttpUtils.jpaasPost(BaseConfig.JMPORTAL_APP_ID, "rgAddScore")
                .upForms("userId", userId)
                .upForms("type", type)
                .upForms("appId", appId)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        try {
                            JSONObject json = new JSONObject(data);
                            // The code is compared as text; optString also turns a numeric 200
                            // into "200", and a missing code gives "" and counts as failure.
                            if ("200".equals(json.optString("code", ""))) {
                                if (callBack != null) callBack.success();
                            } else {
                                if (callBack != null) callBack.failed(json.optString("message", ""));
                            }
                        } catch (JSONException e) {
                            // A body that is not JSON reports the shared request-error message
                            // instead of the raw text.
                            if (callBack != null) callBack.failed(BaseConfig.MSG_REQUEST_ERROR);
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        // A transport failure passes only its message; errCode is dropped.
                        if (callBack != null) callBack.failed(errMsg);
                    }
                });
    }
}
