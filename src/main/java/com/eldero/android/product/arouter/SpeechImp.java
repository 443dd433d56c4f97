/*
 * Runs a speech recognition session inside an activity and forwards its output to a listener
 * supplied by the caller. start first sets up the speech SDK with the app id resource, then
 * creates a synthesizer whose init result goes to mTtsInitListener, then builds, configures and
 * shows a recognizer dialog, relabelling its link text once it is visible. Results and errors flow
 * from the dialog's listener to the OnRecognizerListener; a null listener drops them.
 */
package com.eldero.android.product.arouter;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.listener.OnRecognizerListener;
import com.eldero.android.product.R;
import com.eldero.android.service.SpeechService;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;

/**
 * Registered as a route so callers obtain the speech service through the router.
 */
@Route(path = "/product/SpeechImp")
public class SpeechImp implements SpeechService {
    /**
     * Shared by every synthesizer created in start; code 0 counts as success, while any other code
     * shows a short toast with the number appended.
     */
    private final InitListener mTtsInitListener = code -> {
        if (code != 0) {
            ToastUtils.showShort("初始化失败,错误码：" + code);
        }
    };

    @Override
    public void init(Context context) {

    }

    @Override
    public void start(Activity activity, OnRecognizerListener listener) {
        // Runs on every start call and must come before the synthesizer and dialog are created;
        // the parameter string is "appid=" followed by the app_id string resource.
        SpeechUtility.createUtility(activity.getApplicationContext(), "appid=" + activity.getString(R.string.app_id));
        SpeechSynthesizer.createSynthesizer(activity, mTtsInitListener);//使用语音合成
        // The init listener is null, so the dialog reports no separate initialisation failure.
        RecognizerDialog recognizerDialog = new RecognizerDialog(activity, null);//使用语音识别
        // Parameters are set as string key/value pairs before show, so this session uses them.
        recognizerDialog.setParameter("language", "zh_cn");
        recognizerDialog.setParameter("accent", "mandarin");
        recognizerDialog.setParameter("asr_ptt", "0");
        recognizerDialog.setParameter("vad_bos", "4000");
        recognizerDialog.setParameter("vad_eos", "1000");
        recognizerDialog.setListener(new RecognizerDialogListener() {
            @Override
            public void onError(SpeechError e) {
                // Only the numeric code and the description reach the caller, not the SpeechError
                // object.
                if (listener!=null)listener.onError(e.getErrorCode(),e.getErrorDescription());
            }

            @Override
            public void onResult(RecognizerResult result, boolean isLast) {
                // The raw result string is passed on unparsed and may arrive several times per
                // session; isLast marks the final chunk.
                if (listener!=null)listener.onResult(result.getResultString(),isLast);
            }
        });
        recognizerDialog.show();
        // The window's views exist only after show, so the lookup must follow it; the view tagged
        // textlink is cast to TextView, given a fixed prompt and disabled so it cannot be tapped.
        if (recognizerDialog.getWindow()!=null){
            TextView txt = (TextView) recognizerDialog.getWindow().getDecorView().findViewWithTag("textlink");
            txt.setText("正在听...");
            txt.setEnabled(false);
        }
    }
}
