/*
 * Reads one text at a time through a single SpeechSynthesizer that TTSplay creates on first use
 * and TTSDestroy releases. TTSonPause pauses for a page leaving the screen and leaves both flags
 * as they are; TTSPause is the reader's own pause and also clears startSpeaking; TTSResume resumes
 * and sets it again. init must run before the first TTSplay, because the synthesizer and the
 * speech utility are built from its context.
 */
package com.eldero.android.product.arouter;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.product.R;
import com.eldero.android.service.TtsService;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;

/**
 * Reads articles and weex pages aloud with the iflytek synthesizer (the one SpeechImp starts).
 * speaking: a text is being read, paused or not; startSpeaking: the reader has not paused it, so a page
 * that comes back on screen goes on reading.
 */
@Route(path = "/product/TtsImp")
public class TtsImp implements TtsService {

    /**
     * The application context, so the synthesizer does not keep an activity alive.
     */
    private Context context;
    private SpeechSynthesizer mTts;
    private boolean speaking;
    private boolean startSpeaking;

    private final SynthesizerListener mTtsListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {
        }

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
        }

        @Override
        public void onSpeakPaused() {
        }

        @Override
        public void onSpeakResumed() {
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
        }

        @Override
        public void onCompleted(SpeechError error) {
            // Speech has ended, normally or with an error, so neither flag stays set and TTSResume
            // does nothing until the next TTSplay.
            speaking = false;
            startSpeaking = false;
            if (error != null) {
                ToastUtils.showShort(error.getPlainDescription(true));
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle bundle) {
        }
    };

    @Override
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void TTSplay(String text) {
        if (mTts == null) {
            SpeechUtility.createUtility(context, "appid=" + context.getString(R.string.app_id));
            // The init listener reports a code; any code other than 0 is shown in a toast.
            mTts = SpeechSynthesizer.createSynthesizer(context, code -> {
                if (code != 0) {
                    ToastUtils.showShort("初始化失败,错误码：" + code);
                }
            });
        }
        // Stopping first means the new text replaces any text still being read.
        mTts.stopSpeaking();
        mTts.setParameter("params", null);
        mTts.setParameter("engine_type", "cloud");
        mTts.setParameter("voice_name", "xiaoyan");
        mTts.setParameter("speed", "50");
        mTts.setParameter("pitch", "50");
        mTts.setParameter("volume", "50");
        mTts.setParameter("stream_type", "3");
        mTts.setParameter("request_audio_focus", "true");
        // A non-zero code means reading did not start, and this call then sets no flags.
        int code = mTts.startSpeaking(text, mTtsListener);
        if (code != 0) {
            ToastUtils.showShort("语音合成失败,错误码:" + code);
            return;
        }
        speaking = true;
        startSpeaking = true;
    }

    @Override
    public void TTSPause() {
        // The reader's pause works like a screen pause, then clears startSpeaking so that a page
        // coming back stays paused.
        TTSonPause();
        startSpeaking = false;
    }

    @Override
    public void TTSResume() {
        // There is nothing to resume before the first play, after TTSDestroy, or once speech has
        // ended.
        if (mTts != null && speaking) {
            mTts.resumeSpeaking();
            startSpeaking = true;
        }
    }

    @Override
    public void TTSonPause() {
        if (mTts != null && speaking) {
            mTts.pauseSpeaking();
        }
    }

    @Override
    public void TTSDestroy() {
        // After destroy, the next TTSplay builds a new synthesizer.
        if (mTts != null) {
            mTts.stopSpeaking();
            mTts.destroy();
            mTts = null;
        }
        speaking = false;
        startSpeaking = false;
    }

    @Override
    public boolean isSpeaking() {
        return speaking;
    }

    @Override
    public boolean isStartSpeaking() {
        return startSpeaking;
    }
}
