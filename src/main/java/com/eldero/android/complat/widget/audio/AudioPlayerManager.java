/*
 * Holds one lazily created instance; its MediaPlayer is made together with it, and every caller of
 * getInstance shares that player.
 */
package com.eldero.android.complat.widget.audio;

import android.media.MediaPlayer;

/**
 * The one player the voice pages play recordings with.
 */
public class AudioPlayerManager {

    private static AudioPlayerManager instance;

    public final MediaPlayer mediaPlayer = new MediaPlayer();

    private AudioPlayerManager() {
    }

    /**
     * Synchronized, so concurrent first calls still create only one instance and one player.
     */
    public static synchronized AudioPlayerManager getInstance() {
        if (instance == null) {
            instance = new AudioPlayerManager();
        }
        return instance;
    }
}
