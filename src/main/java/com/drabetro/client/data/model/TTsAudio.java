/*
 * Holds an article's spoken audio; NewsItemEntity fills it from "tts_audio".
 */
package com.drabetro.client.data.model;

import java.io.Serializable;

/** The spoken (text-to-speech) audio of an article: its url and duration. */
public class TTsAudio implements Serializable {
    public String url;
    public long duration;
}
