/*
 * Records microphone audio to a file under the app's music cache directory and plays that file
 * back, reporting each state change to one OnRecorderListener. A single lazily created instance
 * holds the current file name, the player and the recorder. createFileName picks the target file,
 * OnRecorder(true/false) starts and stops recording into it, and OnPlayer plays the same file.
 * onCancelRecorder and onDeleteRecorder remove that file.
 */
package com.eldero.android.product.rgapp.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Environment;
import android.text.format.DateFormat;

import com.eldero.android.complat.SDCardUtils;
import com.eldero.android.complat.UtilsInit;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;

public class AudioRecord {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile AudioRecord audioRecord;

    private String filepath = null;
    private String filename = null;
    private MediaPlayer mediaPlayer = null;
    private MediaRecorder mediaRecorder = null;
    private OnRecorderListener onRecorderListener;
    /**
     * Only a lasting focus loss during playback is acted on, and only by telling the listener; the
     * player itself is not stopped here.
     */
    private AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener = new AudioManager
            .OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_LOSS:
                    // 失去Audio Focus，并将会持续很长的时间。
                    if (null != mediaPlayer && mediaPlayer.isPlaying()) {
                        onRecorderListener.onStopPlayer();
                    }
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    // 暂时失去Audio Focus, 并会很快再次获得。
                    break;
                case AudioManager.AUDIOFOCUS_GAIN:
                    // 获得了Audio Focus。
                    break;
            }
        }
    };

    /**
     * Picks the first file name and requests music-stream audio focus. Through getInstance this
     * happens once, on the first call.
     */
    public AudioRecord() {
        // 录音文件
        createFileName(false);
        AudioManager am = (AudioManager) UtilsInit.getApp().getSystemService(Context.AUDIO_SERVICE);
        am.requestAudioFocus(onAudioFocusChangeListener, AudioManager
                .STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    public static AudioRecord getInstance() {
        if (audioRecord == null) {
            synchronized (AudioRecord.class) {
                if (audioRecord == null) {
                    audioRecord = new AudioRecord();
                }
            }
        }
        return audioRecord;
    }

    /**
     * 开始播放
     */
    private void onStartPlayer() {
        // Any earlier player is released before a new one replaces it.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        try {
            // The listener hears onStartPlayer before the file is opened, so an IOException
            // afterwards is followed by onFailurePlayer and then the stop path.
            onRecorderListener.onStartPlayer();
            mediaPlayer.setDataSource(filepath + "/" + filename);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.prepare();
            mediaPlayer.start();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    onRecorderListener.onFinishPlayer();
                }
            });
        } catch (IOException e) {
            onRecorderListener.onFailurePlayer();
            onStopPlayer();
        }
    }

    /**
     * 开始录音
     */
    private void onStartRecorder() {
        // MediaRecorder needs the source before the format, the format before the encoder, and
        // prepare before start. The output is the file chosen by the last createFileName.
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);// 设置麦克风
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setOutputFile(filepath + "/" + filename);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        try {
            mediaRecorder.prepare();
        } catch (IOException e1) {
            e1.printStackTrace();
            onRecorderListener.onFailureRecorder();
            return;
        }
        mediaRecorder.start();// 开始录音
        onRecorderListener.onStartRecorder();
    }

    /**
     * 停止播放
     */
    private void onStopPlayer() {
        if (mediaPlayer != null) {
            onRecorderListener.onStopPlayer();
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * 停止录音
     */
    private void onStopRecorder() {
        if (mediaRecorder != null) {
            // 停止录音
            try {
                // stop throws a RuntimeException when no valid audio was captured, for example
                // when stopped right after starting. In that case the recorder is reset and
                // released, and a failure is reported instead of a file.
                mediaRecorder.stop();
                mediaRecorder.release();
                mediaRecorder = null;
            } catch (RuntimeException stopException) {
                mediaRecorder.reset();
                mediaRecorder.release();
                mediaRecorder = null;
                onRecorderListener.onFailureRecorder();
                return;
            }
            // filepath already ends with a slash, so this names the file the recorder wrote.
            File file = new File(filepath + filename);
            onRecorderListener.onStopRecorder(file);
        }
    }

    private int randomnum() {
        // Math.random() lies in [0,1), so x*9+1 lies in [1,10). Times 100000 and truncated, the
        // result is 100000..999999, always six digits.
        return (int) ((Math.random() * 9 + 1) * 100000);
    }

    /**
     * 播放
     */
    public void OnPlayer(boolean start) {
        if (start) {
            onStartPlayer();
        } else {
            onStopPlayer();
        }
    }

    /**
     * 录音
     */
    public void OnRecorder(boolean start) {
        if (start) {
            onStartRecorder();
        } else {
            onStopRecorder();
        }
    }

    /**
     * 创建录音文件名称
     */
    public void createFileName(boolean isRecord) {
        if (isRecord) {
            filename = "";
        }
        Calendar nowTime = Calendar.getInstance(Locale.CHINA);
        CharSequence s = DateFormat.format("yyyyMMddHHmm", nowTime);
        filename = s + "" + randomnum() + ".mp3";
        filepath = SDCardUtils.getCachePath(Environment.DIRECTORY_MUSIC) + "/media/audio/";
        File dir = new File(filepath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * Null before the first playback and after a stop.
     */
    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    /**
     * 取消录音
     */
    public void onCancelRecorder() {
        if (null != mediaRecorder) {
            mediaRecorder.reset();
            mediaRecorder.release();
            mediaRecorder = null;
            File file = new File(filepath + filename);
            if (file.exists()) {
                file.delete();
            }
            onRecorderListener.onCanceRecorderl();
        }
    }

    /**
     * 删除录音
     */
    public void onDeleteRecorder() {
        // Deletes the current file without touching the player or recorder and without notifying
        // the listener.
        File file = new File(filepath + filename);
        if (file.exists()) {
            file.delete();
        }

    }

    public interface OnRecorderListener {
        /**
         * 开始播放
         */
        void onStartPlayer();

        /**
         * 停止播放
         */
        void onStopPlayer();

        /**
         * 播放完成
         */
        void onFinishPlayer();

        /**
         * 播放失败
         */
        void onFailurePlayer();

        /**
         * 开始录音
         */
        void onStartRecorder();

        /**
         * 停止录音
         */
        void onStopRecorder(File file);

        /**
         * 取消录音
         */
        void onCanceRecorderl();

        /**
         * 录音失败
         */
        void onFailureRecorder();
    }

    /**
     * Must be set before any play, record or cancel call, and before focus changes arrive, since
     * every path invokes the listener without a null check.
     */
    public void setOnRecorderListener(OnRecorderListener listener) {
        onRecorderListener = listener;
    }
}
