/*
 * Requests or abandons the music stream's audio focus through AudioManager from one static method.
 */
package com.eldero.android.jlive.utlis;

import android.content.Context;
import android.media.AudioManager;

/**
 * Audio focus around playback: the player takes it so other apps' sound pauses, and gives it back
 * when it stops.
 */
public class MediaUtils {

    /**
     * Focus changes are received and ignored. The listener is one shared object so that
     * abandonAudioFocus refers to the same listener the earlier request used.
     */
    private static final AudioManager.OnAudioFocusChangeListener FOCUS_LISTENER = focusChange -> {
    };

    private MediaUtils() {
    }

    /**
     * bMute true asks for the music stream's focus, false abandons it. Returns whether the request
     * was granted.
     */
    public static boolean muteAudioFocus(Context context, boolean bMute) {
        if (context == null) {
            return false;
        }
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (am == null) {
            return false;
        }
        int result;
        if (bMute) {
            // Transient gain asks for focus for a short time, so other apps are expected to pause
            // only until it is abandoned.
            result = am.requestAudioFocus(FOCUS_LISTENER, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        } else {
            result = am.abandonAudioFocus(FOCUS_LISTENER);
        }
        // abandonAudioFocus also reports GRANTED on success, so true means the call worked in
        // either direction. A null context or a missing service gives false.
        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }
}
