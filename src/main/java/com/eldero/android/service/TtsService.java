package com.eldero.android.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Reads text aloud (articles, weex pages).
 */
public interface TtsService extends IProvider {

    /** Starts reading the text, stopping what was read before. */
    void TTSplay(String text);

    /** Pauses the reading (the user's choice). */
    void TTSPause();

    /** Goes on after a pause. */
    void TTSResume();

    /** Pauses because the page leaves the screen. */
    void TTSonPause();

    /** Stops and frees the engine. */
    void TTSDestroy();

    /** Whether a text is being read or paused in the middle. */
    boolean isSpeaking();

    /** Whether the reading was paused and can resume. */
    boolean isStartSpeaking();
}
