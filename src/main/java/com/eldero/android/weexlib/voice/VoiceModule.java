/*
 * Records, uploads and plays audio for JS. startRecord checks storage, the isrecording flag and
 * microphone permission, and then start writes an MP3 to a newly named file in the app's external
 * music folder. stopRecord stops the recorder and, when the network is up, uploads the file behind
 * a loading dialog, signed with a time-based token. A server reply with code 200 and result "true"
 * sends the returned voicejson to JS as audioPath. startPlay and stopPlay drive the shared
 * AudioPlayerManager's MediaPlayer. soundFile and isrecording are the state shared by start, stop
 * and upload.
 */
package com.eldero.android.weexlib.voice;

import android.Manifest;
import android.app.Activity;
import android.os.Environment;
import android.widget.Toast;

import com.eldero.android.complat.http.HttpDownloader;
import com.eldero.android.complat.http.callback.DownloadCallback;
import com.eldero.android.complat.http.request.RequestParams;
import com.eldero.android.complat.config.AppConfig;
import com.eldero.android.complat.FileUtils;
import com.eldero.android.complat.utils.HashUtils;
import com.eldero.android.complat.NetworkUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.complat.widget.audio.AudioPlayerManager;
import com.eldero.android.complat.widget.audio.DurationUtils;
import com.eldero.android.widget.dialog.JmTipDialog;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import com.eldero.android.utils.ResponseUtils;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Voice 录音上传组件
 */
public class VoiceModule extends WXModule {

    /**
     * A shared singleton; its one MediaPlayer serves every playback call in this module.
     */
    private AudioPlayerManager player = AudioPlayerManager.getInstance();

    private Disposable mDisposable;

    /**
     * Checked by startRecord. It is set true in start and cleared when recording fails, on
     * stopRecord and on teardown.
     */
    private boolean isrecording = false;

    private com.czt.mp3recorder.MP3Recorder mRecorder;

    /**
     * Holds the current recording. Both upload outcomes set it back to null.
     */
    private File soundFile;

    private void start(JSCallback callback) {
        isrecording = true;
        try {
            // Math.random()*100 cast to int gives 0 to 99, so a file is named like <time>-42.mp3.
            // The suffix lowers the chance that two recordings made at the same time string share
            // a name.
            int i = (int) (Math.random() * 100);
            File dirs = new File(FileUtils.getExternalDirPath(Environment.DIRECTORY_MUSIC) + File.separator);
            soundFile = new File(dirs, DurationUtils.getCurrentTime() + "-" + i + ".mp3");
            mRecorder = new com.czt.mp3recorder.MP3Recorder(soundFile);
            // JS is told recording started only after mRecorder.start() runs. If that call throws, the
            // exception is printed, isrecording is reset, and JS gets an error.
            mRecorder.start();
            success("正在录音...", callback);
        } catch (Exception e) {
            isrecording = false;
            e.printStackTrace();
            error("录音失败", callback);
        }
    }

    private void error(String msg, JSCallback callback) {
        if (callback != null) {
            callback.invoke(ResponseUtils.error(msg));
        }
    }

    private void success(String msg, JSCallback callback) {
        if (callback != null) {
            callback.invoke(ResponseUtils.success(msg));
        }
    }

    private void success(Object data, String msg, JSCallback callback) {
        if (callback != null) {
            callback.invoke(ResponseUtils.successWithData(data, msg));
        }
    }

    private void upload(JSCallback callback) {
        // A single millisecond reading feeds both the hashed token and the uniquecode parameter,
        // so the two always match.
        long currentTimeMillis = System.currentTimeMillis();
        String str = currentTimeMillis + "your_token_salt" + AppConfig.udid;
        String tokenStr = HashUtils.hash(str);

        // With no existing file nothing is sent, no dialog is shown and the callback is not
        // invoked.
        if (soundFile != null && soundFile.exists()) {
            final JmTipDialog.Builder builder = new JmTipDialog.Builder(mWXSDKInstance.getContext());
            builder.setIconType(JmTipDialog.Builder.ICON_TYPE_LOADING);
            builder.setTipWord("正在上传录音...");
            final JmTipDialog dialog = builder.create();
            dialog.show();

            RequestParams params = HttpDownloader.upload(AppConfig.uploadAudioUrl);
            params.addParam("udid", AppConfig.udid);
            params.addParam("uniquecode", String.valueOf(currentTimeMillis));
            params.addParam("tokenuuid", tokenStr);
            params.addFile("audiofile", soundFile);
            params.execute(new DownloadCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    // The file is cleared before the reply is parsed, so a later stopRecord sees
                    // no recording whatever the reply holds.
                    soundFile = null;
                    dialog.dismiss();
                    if (StringUtils.isEmpty(result)) {
                        ToastUtils.show("音频保存到云端失败！");
                        return;
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // When code is absent it defaults to "0", which lands in the error branch
                        // below.
                        String status = jsonObject.optString("code", "0");
                        if (status.equals("200")) {
                            String data = jsonObject.optString("data", "");
                            if (!StringUtils.isEmpty(data)) {
                                JSONObject audioObj = new JSONObject(data);
                                String result1 = audioObj.optString("result", "false");
                                String voiceJson = audioObj.optString("voicejson", "");
                                // result must be the exact string "true". For example,
                                // {"result":"true","voicejson":"x.mp3"} yields
                                // {audioPath:"x.mp3"}. "false" only shows a toast, and any other
                                // value does nothing.
                                if ("true".equals(result1)) {
                                    Map<String, String> result2 = new HashMap<>();
                                    result2.put("audioPath", voiceJson);
                                    success(result2, "音频保存到云端成功！", callback);
                                } else if ("false".equals(result1)) {
                                    ToastUtils.show("音频保存到云端失败！");
                                }
                            }
                        } else {
                            // Only a non-200 code is reported to JS as an error. A 200 reply with
                            // empty data gets no reply.
                            error("音频保存到云端失败！", callback);
                        }
                    } catch (JSONException e) {
                        // Malformed JSON is only printed; JS gets no reply.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFail(int i, String s) {
                    // The failure path also clears the file and dismisses the dialog, then shows
                    // the server message as a toast and reports it to JS.
                    soundFile = null;
                    dialog.dismiss();
                    ToastUtils.show("音频保存到云端失败！" + s);
                    error("音频保存到云端失败！" + s, callback);
                }
            });
        }
    }

    private void uploadAudio(JSCallback callback) {
        // When offline, the recording file stays set and nothing is uploaded or reported to JS.
        if (!NetworkUtils.isConnected()) {
            Toast.makeText(mWXSDKInstance.getContext(), "网络连接异常！", Toast.LENGTH_SHORT).show();
            return;
        }
        upload(callback);
    }

    /**
     * -------------------------------模块执行方法-----------------------------------
     */

    @JSMethod
    public void startPlay(String audioPath, JSCallback callback) {
        // A null or empty path goes straight to the error reply.
        if (audioPath != null && !"".equals(audioPath)) {
            try {
                // MediaPlayer throws IllegalStateException from setDataSource when it is not idle,
                // for example while another clip is still playing. That case is caught below and
                // shows the "playing" toast.
                player.mediaPlayer.setDataSource(audioPath);
                player.mediaPlayer.prepareAsync();
                // Once prepared, the clip starts, and JS gets its duration, formatted by
                // DurationUtils, as the data of a success reply.
                player.mediaPlayer.setOnPreparedListener(mp -> {
                    player.mediaPlayer.start();
                    success(DurationUtils.formatDuration(player.mediaPlayer.getDuration()), "音频时长", callback);
                });

                // Resetting on completion returns the player to idle so the next startPlay can set
                // a new source.
                player.mediaPlayer.setOnCompletionListener(mp -> {
                    // 播放完成后重置MediaPlayer
                    player.mediaPlayer.reset();
                });
            } catch (IOException e) {
                e.printStackTrace();
            } catch (IllegalStateException e1) {
                ToastUtils.show("播放中...");
                e1.printStackTrace();
            }
        } else {
            error("没有音频", callback);
        }
    }

    @JSMethod
    public void startRecord(JSCallback callback) {
        // The checks run in order: storage, then an active recording, then permission. The first
        // two only show a toast and return without a reply.
        if (!FileUtils.isSdCardAvailable()) {
            ToastUtils.show("SD卡不存在，请插入SD卡！");
            return;
        }
        if (isrecording) {
            ToastUtils.show("正在录音！");
            return;
        }
        Activity activity = (Activity) mWXSDKInstance.getContext();
        // The callback is captured in the lambda, so start replies to this call's callback once
        // permission is granted.
        mDisposable = new com.tbruyelle.rxpermissions2.RxPermissions(activity).request(
                new String[]{Manifest.permission.RECORD_AUDIO})
                .subscribe(granted -> {
                    if (granted) {
                        start(callback);
                    } else {
                        ToastUtils.show("您已拒绝权限，无法使用录音组件");
                    }
                });
    }

    @JSMethod
    public void stopPlay() {
        // reset stops any playback and returns the shared player to idle; no reply is sent.
        player.mediaPlayer.reset();
    }

    @JSMethod
    public void stopRecord(JSCallback callback) {
        // soundFile existence is what marks a recording in progress. isrecording is cleared before
        // mRecorder.stop() and the upload.
        if (soundFile != null && soundFile.exists()) {
            isrecording = false;
            mRecorder.stop();
            // The upload result reaches JS through the callback passed to stopRecord.
            uploadAudio(callback);
        } else {
            ToastUtils.show("未录音");
        }

    }

    @Override
    public void onActivityDestroy() {
        // On teardown mRecorder.stop() is called only if a recording file exists, and nothing is
        // uploaded.
        if (soundFile != null && soundFile.exists()) {
            if (mRecorder != null)
                mRecorder.stop();
        }
        // The flag and the permission subscription are cleared whether or not a recording existed.
        isrecording = false;
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        super.onActivityDestroy();
    }
}
