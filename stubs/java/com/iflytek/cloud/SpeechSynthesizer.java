/*
 * Stand-in for the iflytek speech SDK (not served by Maven Central): the app's calls only. No voice is
 * synthesised here: the stand-in keeps the text, the parameters and the state (speaking, paused) and reports
 * begin, pause, resume and the end to the listener on the main thread, as the SDK does.
 */
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {
    private static SpeechSynthesizer synthesizer;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> parameters = new HashMap<>();
    private SynthesizerListener listener;
    private String text;
    private boolean speaking;
    private boolean paused;

    private SpeechSynthesizer() {
    }

    /** Creates the synthesizer (one per process) and tells initListener whether it started. */
    public static synchronized SpeechSynthesizer createSynthesizer(Context context, InitListener initListener) {
        if (synthesizer == null) synthesizer = new SpeechSynthesizer();
        final SpeechSynthesizer created = synthesizer;
        if (initListener != null) {
            created.handler.post(() -> initListener.onInit(SpeechUtility.getUtility() == null ? SpeechError.ERROR_ENGINE_NOT_SUPPORTED : 0));
        }
        return created;
    }

    public static synchronized SpeechSynthesizer getSynthesizer() {
        return synthesizer;
    }

    /** A null value removes the key; the key "params" with null clears them all. */
    public boolean setParameter(String key, String value) {
        if ("params".equals(key) && value == null) {
            parameters.clear();
        } else if (value == null) {
            parameters.remove(key);
        } else {
            parameters.put(key, value);
        }
        return true;
    }

    public String getParameter(String key) {
        return parameters.get(key);
    }

    /** Starts reading text; returns 0, or an error code when there is nothing to read. */
    public int startSpeaking(String text, SynthesizerListener listener) {
        if (text == null || text.isEmpty()) return 20009;
        this.text = text;
        this.listener = listener;
        speaking = true;
        paused = false;
        // No end follows by itself: the reading lasts until stopSpeaking or destroy, while the SDK
        // reports onCompleted once the text has been read.
        if (listener != null) handler.post(listener::onSpeakBegin);
        return 0;
    }

    public void pauseSpeaking() {
        if (!speaking || paused) return;
        paused = true;
        if (listener != null) handler.post(listener::onSpeakPaused);
    }

    public void resumeSpeaking() {
        if (!speaking || !paused) return;
        paused = false;
        if (listener != null) handler.post(listener::onSpeakResumed);
    }

    /** Ends the reading; the listener hears the end without an error. */
    public void stopSpeaking() {
        if (!speaking) return;
        speaking = false;
        paused = false;
        final SynthesizerListener ended = listener;
        listener = null;
        if (ended != null) handler.post(() -> ended.onCompleted(null));
    }

    /** Whether a text is being read (paused or not). */
    public boolean isSpeaking() {
        return speaking;
    }

    /** The text read last. */
    public String getText() {
        return text;
    }

    public boolean destroy() {
        stopSpeaking();
        synchronized (SpeechSynthesizer.class) {
            if (synthesizer == this) synthesizer = null;
        }
        return true;
    }
}
