/*
 * Runs a speech-to-text session for JS. getSpeechString keeps the callback and requests microphone
 * permission. On a grant, start initializes the speech SDK with the app id from resources and
 * shows the recognizer dialog, set up for Mandarin Chinese. The dialog's listener hands each
 * result's JSON to parseVoice, which joins the first candidate word of every segment and sends the
 * text to the stored callback. Recognizer errors reach that callback as error responses.
 */
package com.eldero.android.weexlib.voice;

import android.Manifest;
import android.app.Activity;
import android.widget.TextView;

import com.eldero.android.complat.ToastUtils;
import com.eldero.android.weexlib.R;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import com.eldero.android.utils.ResponseUtils;

import io.reactivex.disposables.Disposable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SpeechModule extends WXModule {

    private Disposable mDisposable;

    /**
     * Holds the latest callback. A new getSpeechString replaces it, so results from an older
     * dialog go to the newer caller.
     */
    private JSCallback callback;

    @JSMethod
    public void getSpeechString(JSCallback callback) {
        this.callback = callback;
        Activity activity = (Activity) mWXSDKInstance.getContext();
        mDisposable = new com.tbruyelle.rxpermissions2.RxPermissions(activity).request(
                new String[]{Manifest.permission.RECORD_AUDIO})
                .subscribe(granted -> {
                    if (granted) {
                        start(activity);
                    } else {
                        ToastUtils.show("您已拒绝权限，无法使用录音组件");
                    }
                });
    }

    private void start(Activity activity) {
        // SDK utility setup runs on every start, before the synthesizer and recognizer dialog are
        // created.
        SpeechUtility.createUtility(activity.getApplicationContext(),
                "appid=" + activity.getString(R.string.app_id));
        // The returned synthesizer is not stored; the init listener only shows a toast when the
        // init code is nonzero.
        SpeechSynthesizer.createSynthesizer(activity, mTtsInitListener);
        RecognizerDialog dialog = new RecognizerDialog(mWXSDKInstance.getContext(), null);
        dialog.setParameter("language", "zh_cn");
        dialog.setParameter("accent", "mandarin");

        dialog.setListener(new VoiceDialogListener());

        // The tagged TextView is fetched after show, then relabelled to a "listening" text and
        // disabled.
        dialog.show();
        if (dialog.getWindow() != null) {
            TextView txt = (TextView) dialog.getWindow().getDecorView().findViewWithTag("textlink");
            txt.setText("正在听...");
            txt.setEnabled(false);
        }
    }

    class VoiceDialogListener implements RecognizerDialogListener {
        // 识别结果回调
        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            // Each result, including the last, is sent as a success, so one session can call JS
            // more than once.
            parseVoice(results.getResultString());
        }

        @Override
        public void onError(SpeechError error) {
            // The SDK error code is appended to the message so JS can see which error occurred.
            error("拼写失败,error code:" + error.getErrorCode(), callback);
        }
    }

    /**
     * Expects JSON like {"ws":[{"cw":[{"w":"你"}]},{"cw":[{"w":"好"}]}]}. Only the first candidate
     * in each cw array is taken, so this example yields "你好". A missing key or an empty cw array
     * throws JSONException, and JS gets an error reply instead.
     */
    private void parseVoice(String oldString) {
        try {
            StringBuilder replace = new StringBuilder();
            JSONObject object = new JSONObject(oldString);
            JSONArray ws = object.getJSONArray("ws");
            for (int i = 0; i < ws.length(); i++) {
                JSONObject object1 = ws.getJSONObject(i);
                JSONArray array = object1.getJSONArray("cw");
                JSONObject object2 = array.getJSONObject(0);
                String str = object2.getString("w");
                replace.append(str);
            }
            success(replace.toString(), callback);
        } catch (JSONException e) {
            error("解析语音失败", callback);
            e.printStackTrace();
        }
    }

    private void success(Object content, JSCallback callback) {
        if (callback != null) {
            callback.invoke(ResponseUtils.successWithData(content, "拼写成功"));
        }
    }

    private void error(String msg, JSCallback callback) {
        if (callback != null) {
            callback.invoke(ResponseUtils.error(msg));
        }
    }

    /**
     * As a field initializer it exists from construction, before start passes it to
     * createSynthesizer.
     */
    private InitListener mTtsInitListener = code -> {
        if (code != 0) {
            ToastUtils.show("初始化失败,错误码：" + code);
        }
    };

    @Override
    public void onActivityDestroy() {
        // Disposing before super keeps a pending permission grant from opening a dialog after
        // teardown.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        super.onActivityDestroy();
    }
}
