/*
 * Holds one lazily created MediaPlayer, set up for music, that every caller gets through
 * getInstance. Its playback state is therefore shared by all of them.
 */
package com.eldero.android.widget.audioRecoder;

import android.media.AudioAttributes;
import android.media.MediaPlayer;

/**
 * 全局共用的音频播放器
 */
public class Player {

    private static Player instance;

    public MediaPlayer mediaPlayer;

    private Player() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized Player getInstance() {
        if (instance == null) {
            instance = new Player();
        }
        return instance;
    }
}
