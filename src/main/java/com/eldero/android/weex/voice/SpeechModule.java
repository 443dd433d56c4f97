/*
 * Runs speech recognition for a JS page and returns the recognised text. getSpeechString keeps the
 * callback, looks up SpeechService through ARouter and requests the record-audio permission. It
 * starts recognition only when permission is granted and the service was found. Each result is
 * parsed by parseVoice, which joins the first candidate word of every segment and sends the text
 * to the callback; recognition errors report their code. The permission subscription is disposed
 * on activity destroy.
 */
package com.eldero.android.weex.voice;

import android.Manifest;
import android.app.Activity;

import com.eldero.android.listener.OnRecognizerListener;
import com.eldero.android.service.SpeechService;
import com.eldero.android.weex.WeexCallback;
import com.eldero.android.weex.WeexModule;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;

import com.alibaba.android.arouter.launcher.ARouter;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 语音识别模块
 */
public class SpeechModule extends WeexModule {

    private JSCallback callback;
    private SpeechService speechUtil;
    private Disposable mDisposable;

    /**
     * Expects {"ws":[{"cw":[{"w":...}]},...]}; for {"ws":[{"cw":[{"w":"你"}]},{"cw":[{"w":"好"}]}]}
     * it sends "你好". A missing key or an empty cw array throws JSONException and reports "解析语音失败".
     */
    private void parseVoice(String resultString) {
        try {
            StringBuilder builderOne = new StringBuilder();
            JSONObject object = new JSONObject(resultString);
            JSONArray jsonArray = object.getJSONArray("ws");
            for (int i = 0; i < jsonArray.length(); i++) {
                builderOne.append(jsonArray.getJSONObject(i).getJSONArray("cw").getJSONObject(0).getString("w"));
            }
            String word = builderOne.toString();
            WeexCallback.success(callback, word, "拼写成功");
        } catch (JSONException e) {
            e.printStackTrace();
            WeexCallback.error(callback, "解析语音失败");
        }
    }

    @JSMethod
    public void getSpeechString(final JSCallback callback) {
        // Kept in the field because parseVoice answers through it rather than through a parameter.
        this.callback = callback;
        Activity mActivity = (Activity) mWXSDKInstance.getContext();
        RxPermissions permissionHelper = new RxPermissions(mActivity);
        // The service is looked up before the permission prompt; a null service is answered with
        // the permission message.
        speechUtil = ARouter.getInstance().navigation(SpeechService.class);
        mDisposable = permissionHelper.request(Manifest.permission.RECORD_AUDIO)
                .subscribe(aBoolean -> {
                    if (aBoolean && speechUtil != null) {
                        speechUtil.start(mActivity, new OnRecognizerListener() {
                            @Override
                            public void onError(int errorCode,String errorStr) {
                                WeexCallback.error(callback, "拼写失败,error code:" + errorCode);
                            }

                            @Override
                            public void onResult(String resultString, boolean isLast) {
                                parseVoice(resultString);
                            }
                        });
                    } else {
                        WeexCallback.error(callback, "未开启录音权限");
                    }
                });
    }

    @Override
    public void onActivityDestroy() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        super.onActivityDestroy();
    }

}
