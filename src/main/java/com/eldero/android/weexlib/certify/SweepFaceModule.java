/*
 * Bridges face authentication between Weex and a subclass. authWithFace stores the callback, reads
 * name and idcard, and passes them to onSweepFace. The subclass later reports through
 * onSweepFaceResult or onSweepFaceError, and both answer the stored callback.
 */
package com.eldero.android.weexlib.certify;

import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import com.eldero.android.utils.ResponseUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 刷脸识别
 */
public abstract class SweepFaceModule extends WXModule {
    /**
     * Only the most recent caller's callback is kept. A second authWithFace before a result
     * overwrites it, so the earlier caller gets no answer.
     */
    private JSCallback callback;

    /**
     * 刷脸识别
     */
    @JSMethod
    public void authWithFace(String params, JSCallback callback) throws JSONException {
        this.callback = callback;
        JSONObject jsonParams = new JSONObject(params);
        // optString yields an empty string for a missing key, so the subclass receives "" rather
        // than null.
        String userName = jsonParams.optString("name");
        String identityNumber = jsonParams.optString("idcard");
        onSweepFace(userName, identityNumber);
    }

    /**
     * 刷脸识别
     */
    protected abstract void onSweepFace(String userName, String identityNumber);

    /**
     * 刷脸识别成功回调
     */
    protected void onSweepFaceResult(String certifyId) {
        // Answers the stored callback; it does nothing if authWithFace was never called.
        success(certifyId , callback);
    }

    /**
     * 刷脸识别失败回调
     */
    protected void onSweepFaceError(String error) {
        error(error, callback);
    }

    private void success(Object data, JSCallback callback) {
        if (callback != null) {
            callback.invoke(ResponseUtils.success(data, ""));
        }
    }

    private void error(String message, JSCallback callback) {
        if (callback != null) {
            callback.invoke(ResponseUtils.error(message));
        }
    }
}
