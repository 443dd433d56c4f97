/*
 * Runs face verification through Alipay's verify SDK in three chained steps. onSweepFace posts the
 * name and ID number to AppConfig.certifyInitializeUrl to get a certifyId. It then posts that id
 * to AppConfig.certifyUrl to get a verification URL. handleIntent then starts the SDK service with
 * both. Each HTTP step's failure ends in a toast. The SDK callback's resultStatus is mapped to an
 * internal code and reported through onSweepFaceResult or onSweepFaceError. onActivityResult
 * reports a null result when the result code is not RESULT_OK.
 */
package com.eldero.android.product.appproject.module;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.android.verify.sdk.ServiceFactory;
import com.eldero.android.complat.http.HttpDownloader;
import com.eldero.android.complat.http.callback.DownloadCallback;
import com.eldero.android.complat.http.request.HttpRequest;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.product.config.AppConfig;
import com.eldero.android.weexlib.certify.SweepFaceModule;

import java.util.HashMap;

public class MSweepFaceModule extends SweepFaceModule {


    @Override
    protected void onSweepFace(String name, String idCard) {

        // The URL request starts only inside the first callback, because it needs the certifyId
        // that call returns.
        requestInitAli(name, idCard, new DownloadCallback<String>() {
            @Override
            public void onSuccess(String certifyId) {

                requestAliUrl(certifyId, new DownloadCallback<String>() {
                    @Override
                    public void onSuccess(String url) {
                        handleIntent(certifyId, url);
                    }

                    @Override
                    public void onFail(int errcode, String errmsg) {
                        ToastUtils.showShort(errmsg);
                    }
                });
            }

            @Override
            public void onFail(int errcode, String errmsg) {
                // Initialization failures show both code and message; failures in the URL step
                // show only the message.
                ToastUtils.showShort("errCode:" + errcode + ",errMsg:" + errmsg);
            }
        });
    }


    /**
     * 获取阿里URL
     * @param certifyId 阿里认证id
     * @param callback 回调
     */
    private void requestAliUrl(String certifyId, DownloadCallback<String> callback) {
        HttpRequest request = HttpDownloader.post(AppConfig.certifyUrl);
        request.addParam("certifyId", certifyId);
        request.addParam("type", "2");
        request.execute(new DownloadCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // An empty body is reported as a failure with code -1 instead of being parsed.
                if (StringUtils.isEmpty(data)) {
                    callback.onFail(-1, "");
                    return;
                }
                try {
                    JSONObject object = JSON.parseObject(data);
                    // The URL must sit under ALIPAY_FACE_RECOGNITION_CERTIFY_RSP.certifyUrl. If
                    // that object is missing, the lookup throws; the catch turns this into a
                    // failure with code -1.
                    JSONObject result = object.getJSONObject("ALIPAY_FACE_RECOGNITION_CERTIFY_RSP");
                    String url = result.getString("certifyUrl");
                    callback.onSuccess(url);
                } catch (Exception e) {
                    callback.onFail(-1, "");
                }
            }

            @Override
            public void onFail(int errcode, String errmsg) {
                callback.onFail(errcode, errmsg);
            }
        });
    }



    /**
     * 初始化阿里认证
     * @param name 姓名
     * @param idCard 身份证号码
     * @param callback 回调
     */
    private void requestInitAli(String name, String idCard, DownloadCallback<String> callback) {
        HttpRequest request = HttpDownloader.post(AppConfig.certifyInitializeUrl);
        request.addParam("name", name);
        request.addParam("", idCard);
        // Both verification requests send type "2".
        request.addParam("type", "2");
        request.addParam("url", "");
        request.execute(new DownloadCallback<String>() {
            @Override
            public void onSuccess(String data) {
                if (StringUtils.isEmpty(data)) {
                    callback.onFail(-1, "");
                    return;
                }
                try {
                    JSONObject object = JSON.parseObject(data);
                    // The id must sit under ALIPAY_FACE_RECOGNITION_INITIALIZE_RSP.certifyId;
                    // malformed JSON or a missing object ends in the -1 failure below.
                    JSONObject result = object.getJSONObject("ALIPAY_FACE_RECOGNITION_INITIALIZE_RSP");
                    String certifyId = result.getString("certifyId");
                    callback.onSuccess(certifyId);
                } catch (Exception e) {
                    callback.onFail(-1, "");
                }
            }

            @Override
            public void onFail(int errcode, String errmsg) {
                callback.onFail(errcode, errmsg);
            }
        });
    }


    private void handleIntent(String certifyId, String certifyUrl) {

        JSONObject params = new JSONObject();
        params.put("url", certifyUrl);
        params.put("certifyId", certifyId);

        // The cast requires the Weex instance's context to be an Activity, which the SDK needs to
        // start its service.
        Activity activity = (Activity) mWXSDKInstance.getContext();
        ServiceFactory.build().startService(activity, params, map -> {
            int resultStatus;
            // Maps the SDK's status strings to internal codes: "9000" to 3, "6001" to 1, "4000" to
            // 2, "6002" to 0, and any other string to -1.
            switch (map.get("resultStatus")) {
                case "9000":
                    resultStatus = 3;
                    break;
                case "4000":
                    resultStatus = 2;
                    break;
                case "6002":
                    resultStatus = 0;
                    break;
                case "6001":
                    resultStatus = 1;
                    break;
                default:
                    resultStatus = -1;
                    break;
            }

            // Only code 3 reports success, taking certifyId from the SDK's map. Code 1 reports the
            // cancel message. Codes 2, 0 and -1 all report an error with an empty message.
            switch (resultStatus) {
                case 1:
                    onSweepFaceError("您已取消扫脸");
                    break;
                case 3:
                    onSweepFaceResult(map.get("certifyId"));
                    break;
                case 2:
                case 0:
                    onSweepFaceError("");
                    break;
                default:
                    onSweepFaceError("");
                    break;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            HashMap<String, String> result = new HashMap<>();
            result.put("name", "");
        } else {
            // Any result code other than RESULT_OK reports a null result to the JS side.
            onSweepFaceResult(null);
        }
    }

}
