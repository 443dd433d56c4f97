/*
 * Collects speech recognition results into one text: appendWords adds each partial answer from
 * SpeechImp to a buffer owned by that startRecord call, and the buffer goes to the callback once
 * the recognizer marks its last answer.
 */
package com.eldero.android.product.audio;

import android.app.Activity;

import com.eldero.android.complat.ToastUtils;
import com.eldero.android.listener.OnRecognizerListener;
import com.eldero.android.product.arouter.SpeechImp;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Voice input through the app's speech recognition (SpeechImp): the recognised words of every
 * answer (the "ws" of each) are gathered, and the last answer hands the whole text to the callback.
 */
public class AudioRecorder {

    /** Gets the recognised text once the speaker has finished. */
    public interface AudioCallback {
        void onResult(String str);
    }

    private final Activity activity;

    public AudioRecorder(Activity activity) {
        this.activity = activity;
    }

    public void startRecord(AudioCallback callback) {
        StringBuilder text = new StringBuilder();
        // Each call starts a new SpeechImp with a fresh buffer, so text from an earlier recording
        // never carries over.
        new SpeechImp().start(activity, new OnRecognizerListener() {
            @Override
            public void onResult(String result, boolean isLast) {
                appendWords(text, result);
                if (isLast && callback != null) {
                    callback.onResult(text.toString());
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // On error the callback is not called; only a toast with the error code is shown.
                ToastUtils.showShort("拼写失败,error code:" + errorCode);
            }
        });
    }

    /** Appends the words of one recognizer answer ("ws" / "cw" / "w") to text; an answer without words adds nothing. */
    public static void appendWords(StringBuilder text, String result) {
        try {
            JSONArray words = new JSONObject(result).getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                // Only the first candidate of each word is taken: for
                // {"ws":[{"cw":[{"w":"ab"}]},{"cw":[{"w":"c"}]}]} text gets "abc", and if a later
                // word is malformed, the words before it stay appended.
                text.append(words.getJSONObject(i).getJSONArray("cw").getJSONObject(0).getString("w"));
            }
        } catch (Exception e) {
            // an answer without words adds nothing
        }
    }
}
