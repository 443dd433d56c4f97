/*
 * Speaks text for a JS page and ties playback to the activity lifecycle. TtsService is looked up
 * through ARouter only in speakText, so pause, resume, stop and destroy do nothing until text has
 * been spoken once. Pause acts only while speaking, and resume only when the service reports that
 * speech was started.
 */
package com.eldero.android.weex.voice;

import com.eldero.android.service.TtsService;
import com.eldero.android.weex.WeexModule;
import com.taobao.weex.annotation.JSMethod;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 语音播报模块
 */
public class TtsModule extends WeexModule {

    private TtsService ttsUtil;


    /**
     * weex 页面销毁语音销毁
     */
    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        if (ttsUtil != null) {
            ttsUtil.TTSDestroy();
        }
    }

    /**
     * weex  页面暂停语音暂停
     */
    @Override
    public void onActivityPause() {
        super.onActivityPause();
        if (ttsUtil != null && ttsUtil.isSpeaking()) {
            ttsUtil.TTSonPause();
        }
    }

    /**
     * weex 页面继续播放语音继续播放
     */
    @Override
    public void onActivityResume() {
        super.onActivityResume();
        if (ttsUtil != null && ttsUtil.isStartSpeaking()) {
            ttsUtil.TTSResume();
        }
    }

    /**
     * 语音播报
     *
     * @param text 播报的文本
     */
    @JSMethod
    public void speakText(String text) {
        if (mWXSDKInstance.getContext() == null) {
            return;
        }
        // Looked up again on each call; the field then holds the latest service for the lifecycle
        // hooks.
        ttsUtil = ARouter.getInstance().navigation(TtsService.class);
        if (ttsUtil != null) {
            ttsUtil.TTSplay(text);
        }
    }

    /**
     * 语音暂停
     */
    @JSMethod
    public void stopSpeak() {
        if (ttsUtil != null) {
            // Calls TTSPause, which differs from the TTSonPause used by the lifecycle hook.
            ttsUtil.TTSPause();
        }
    }

}
