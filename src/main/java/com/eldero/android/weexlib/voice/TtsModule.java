/*
 * Speaks text aloud for JS through the speech SDK's synthesizer. speakText initializes the SDK,
 * creates a new synthesizer, applies fixed cloud voice settings in setParam and starts speaking
 * with mTtsListener. The listener shows toasts on start and on completion, and calls the stored
 * callback only when playback ends without an error. stopSpeak pauses the current synthesizer, and
 * activity teardown stops and destroys it.
 */
package com.eldero.android.weexlib.voice;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;

import com.eldero.android.complat.ToastUtils;
import com.eldero.android.weexlib.R;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;
import com.iflytek.sunflower.FlowerCollector;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import com.eldero.android.utils.ResponseUtils;

public class TtsModule extends WXModule {

    /**
     * A new synthesizer replaces this on every speakText, so only the latest one is paused by
     * stopSpeak or destroyed on teardown.
     */
    private SpeechSynthesizer mTts;

    private JSCallback callback;

    /**
     * Must run after mTts is created and before startSpeaking, because it writes straight into
     * mTts.
     */
    private void setParam() {
        // 清空参数
        mTts.setParameter("params", null);
        // 根据合成引擎设置相应参数
        mTts.setParameter("engine_type", "cloud");
        mTts.setParameter("tts_data_notify", "1");
        // 设置在线合成发音人
        mTts.setParameter("voice_name", "xiaoyan");

        // 设置合成语速
        mTts.setParameter("speed", "50");
        // 设置合成音调
        mTts.setParameter("pitch", "50");
        // 设置合成音量
        mTts.setParameter("volume", "50");

        //设置播放器音频流类型
        mTts.setParameter("stream_type", "3");
        // 设置播放合成音频打断音乐播放
        mTts.setParameter("request_audio_focus", "true");
        // 设置音频格式及保存路径
        mTts.setParameter("audio_format", "pcm");
        // The synthesized audio is also saved as PCM under the external storage root. Every run
        // writes to the same msc/tts.pcm path.
        mTts.setParameter("tts_audio_path",
                Environment.getExternalStorageDirectory() + "/msc/tts.pcm");
    }


    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        // Speaking is stopped before destroy so playback still running ends first.
        if (mTts != null) {
            mTts.stopSpeaking();
            mTts.destroy();
        }
    }

    @JSMethod
    public void speakText(String need_speak_text, JSCallback callback) {
        Context context = mWXSDKInstance.getContext();
        // Without a context nothing is set up, and the callback is never stored or called.
        if (context == null) {
            return;
        }
        this.callback = callback;
        SpeechUtility.createUtility(context.getApplicationContext(), "appid=" + context.getString(R.string.app_id));
        // 1.创建SpeechSynthesizer对象
        mTts = SpeechSynthesizer.createSynthesizer(context, mTtsInitListener);
        // Records a tts_play event with the SDK's analytics collector.
        FlowerCollector.onEvent(mWXSDKInstance.getContext(), "tts_play");
        // 2.合成参数设置
        setParam();

        // 3.开始合成
        int code = mTts.startSpeaking(need_speak_text, mTtsListener);
        // A nonzero start code only shows a toast; the JS callback is not told of the failure.
        if (code != 0) {
            ToastUtils.show("语音合成失败,错误码:" + code);
        }
    }

    private SynthesizerListener mTtsListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {
            ToastUtils.show("开始播放");
        }

        @Override
        public void onSpeakPaused() {

        }

        @Override
        public void onSpeakResumed() {

        }

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos,
                                     String info) {
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
        }

        @Override
        public void onCompleted(SpeechError error) {
            // Success reaches JS only on a clean finish. When there is an error, its description
            // is shown as a toast and JS gets no reply.
            if (error == null) {
                ToastUtils.show("播放完成");
                if (callback != null) {
                    callback.invoke(ResponseUtils.success("播放完成"));
                }
            } else {
                ToastUtils.show(error.getPlainDescription(true));
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle bundle) {
            // 实时音频流输出
            if (21001 == eventType) {
                byte[] buf = bundle.getByteArray("buffer");
                String bufferInfo = "buf is =" + buf;
            }
        }
    };

    @JSMethod
    public void stopSpeak() {
        if (mTts != null) {
            // Pauses rather than stops, so the session stays on mTts until it is replaced or
            // destroyed; no reply is sent to JS.
            mTts.pauseSpeaking();
        }
    }

    /**
     * Shows a toast only for a nonzero init code; success is silent.
     */
    private InitListener mTtsInitListener = code -> {
        if (code != 0) {
            ToastUtils.show("初始化失败,错误码：" + code);
        }
    };
}
