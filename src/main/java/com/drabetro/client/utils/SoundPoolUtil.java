/*
 * Wraps a SoundPool that plays one sound at a time on the alarm stream at fixed low volume. Calls
 * must follow this order: build() creates the pool, setSoundResource() loads a sound, then play(),
 * stop() and release() act on it. The methods return this so calls can be chained.
 */
package com.drabetro.client.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;

public class SoundPoolUtil {

    Context mContext;
    /**
     * 加载声音资源
     */
    SoundPool soundPool;
    SoundPool.Builder builder;

    int soundID;

    int streamID;

    public SoundPoolUtil(Context context) {
        mContext = context;
    }

    /**
     * 设置配置
     */
    public SoundPoolUtil build() {
        // Guarded by builder, so repeated build() calls keep the first pool.
        if (builder == null) {
            builder = new SoundPool.Builder();
            //只能设置一个音频
            builder.setMaxStreams(1);
            //设置AudioAttributes类实例，确定应当播放Sound的流类型
            AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
            attrBuilder.setLegacyStreamType(AudioManager.STREAM_ALARM);
            builder.setAudioAttributes(attrBuilder.build());
            // With max streams of 1, starting a new play stops the one already sounding.
            soundPool = builder.build();
        }
        return this;
    }

    /**
     * 设置文件
     *
     * @param resId 播放的资源ID
     */
    public void setSoundResource(int resId) {
        if (soundPool == null) {
            throw new RuntimeException("请先调用build()方法");
        }
        // Loading is asynchronous, so a listener set through setOnLoadCompleteListener can report
        // when the sound is ready to play.
        soundID = soundPool.load(mContext, resId, 1);
    }

    /**
     * 开始播放
     */
    public SoundPoolUtil play() {
        // soundID stays 0 until setSoundResource runs, so calling play first throws.
        if (soundID == 0) {
            throw new RuntimeException("请先调用setSoundID()方法");
        }
        if (soundPool != null) {
            // Plays once at 0.2 volume on both channels and normal speed; the stream id is kept so
            // stop() can end it.
            streamID = soundPool.play(soundID,
                    //左耳道音量【0~1】
                    0.2f,
                    //右耳道音量【0~1】
                    0.2f,
                    //播放优先级【0表示最低优先级】
                    1,
                    //循环模式【0是播放一次，-1是无限循环，其他值是设置循环的次数】
                    0,
                    //播放速度【范围0.5~2.0】
                    1);
        }
        return this;
    }

    /**
     * 释放资源
     */
    public SoundPoolUtil release() {
        if (soundPool != null) {
            soundPool.release();
        }
        return this;
    }

    /**
     * 停止播放
     */
    public SoundPoolUtil stop() {
        if (soundPool != null) {
            soundPool.stop(streamID);
        }
        return this;
    }

    /**
     * Needs build() to have run first, since soundPool is used directly.
     */
    public SoundPoolUtil setOnLoadCompleteListener(SoundPool.OnLoadCompleteListener listener) {
        soundPool.setOnLoadCompleteListener(listener);
        return this;
    }
}
