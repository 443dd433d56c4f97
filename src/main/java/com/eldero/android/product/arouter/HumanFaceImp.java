/*
 * Starts a CloudWalk liveness check from the page's JSON parameters and answers the page once
 * through its Cordova callback. authWithFace picks either the token form or the name and id card
 * form, and answer turns whatever the check reports into one JSON object for either outcome.
 */
package com.eldero.android.product.arouter;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eldero.android.jssdk.humanface.HumanFaceService;
import com.eldero.android.utils.CloudWalk;

import org.apache.cordova.CallbackContext;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Face check for the web pages' authWithFace: CloudWalk checks the person, either by name and id card
 * number or by a token the page already holds, and the page hears the outcome.
 */
@Route(path = "/product/HumanFaceImp")
public class HumanFaceImp implements HumanFaceService {

    @Override
    public void init(Context context) {

    }

    @Override
    public void authWithFace(Activity activity, JSONObject params, CallbackContext callbackContext) {
        String appId = params.optString("appid", "");
        String tokenType = params.optString("tokentype", "native");
        String token = params.optString("token", "");
        // A non-empty token wins, and name, idcard and phone are then ignored.
        if (!token.isEmpty()) {
            CloudWalk.getInstance().startLiveNew(activity, appId, token, tokenType, (msg, success, userToken, picData, code) ->
                    answer(callbackContext, msg, success, userToken, picData, code));
        } else {
            // Missing name, idcard or phone fields are sent as empty strings.
            CloudWalk.getInstance().startLiveNew(activity, appId, params.optString("name", ""), params.optString("idcard", ""),
                    params.optString("phone", ""), tokenType, (msg, success, userToken, picData, code) ->
                            answer(callbackContext, msg, success, userToken, picData, code));
        }
    }

    /**
     * The same four fields go back whether the check passed or not; only the callback side
     * differs.
     */
    private static void answer(CallbackContext callbackContext, String msg, boolean success, String token, String picData, String code) {
        JSONObject result = new JSONObject();
        try {
            // put with a null value removes the key, so a field the check left null is absent from
            // the result.
            result.put("msg", msg);
            result.put("token", token);
            result.put("picData", picData);
            result.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (success) {
            callbackContext.success(result);
        } else {
            callbackContext.error(result);
        }
    }
}
