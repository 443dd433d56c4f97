/*
 * A Cordova plugin that records MP3 audio, uploads it and plays audio by path for a web page.
 * execute dispatches four actions: starting requests microphone permission on the UI thread, then
 * creates a file and recorder; stopping ends the recorder and, when online, posts the file with
 * the device id and a hashed token, returning the server's audio path to the page. The recording
 * flag, file and recorder are shared between start, stop and onDestroy, while playback goes
 * through the shared Player's MediaPlayer.
 */
package com.eldero.android.jssdklib.voice;

import android.Manifest;
import android.os.Environment;
import android.widget.Toast;

import com.czt.mp3recorder.MP3Recorder;
import com.eldero.android.complat.config.AppConfig;
import com.eldero.android.complat.http.HttpDownloader;
import com.eldero.android.complat.http.callback.DownloadCallback;
import com.eldero.android.complat.http.request.RequestParams;
import com.eldero.android.complat.FileUtils;
import com.eldero.android.complat.utils.HashUtils;
import com.eldero.android.complat.NetworkUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.widget.audioRecoder.AudioTimeUtils;
import com.eldero.android.widget.audioRecoder.Player;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 语音录制组件封装
 */

public class VoicePlugin extends CordovaPlugin {

    private MP3Recorder recorder;
    private File recordFile;
    /**
     * Blocks a second start while recording; cleared when starting fails, on stop and on destroy.
     */
    private boolean recording = false;
    private int recordCount = 1;
    private Player player = Player.getInstance();
    /**
     * Kept so onDestroy can cancel a pending permission request.
     */
    private Disposable disposable;
    /**
     * Reused across uploads; each success overwrites the same four keys.
     */
    private JSONObject resultJson = new JSONObject();

    private void startRecord(CallbackContext callbackContext) {
        recording = true;
        try {
            // Math.random is below 1, so the suffix is 0 to 99, for example 0.537 gives 53,
            // separating recordings that share a timestamp.
            int num = (int) (Math.random() * 100);
            recordFile = new File(FileUtils.getStoragePath(Environment.DIRECTORY_MUSIC) + File.separator,
                    AudioTimeUtils.getTimestamp() + "-" + num + ".mp3");
            recorder = new MP3Recorder(recordFile);
            recordCount++;
            recorder.start();
            callbackContext.success("开始录音");
        } catch (Exception e) {
            recording = false;
            e.printStackTrace();
            callbackContext.error("录音启动失败");
        }
    }

    private void requestPermissionAndRecord(final CallbackContext callbackContext) {
        // Without storage nothing is recorded and the page's callback never receives a result.
        if (!FileUtils.isSdCardAvailable()) {
            ToastUtils.show("SD卡不存在，请插入SD卡！");
            return;
        }

        disposable = new RxPermissions(cordova.getActivity())
                .request(Manifest.permission.RECORD_AUDIO)
                .subscribe(granted -> {
                    if (granted) {
                        startRecord(callbackContext);
                    } else {
                        ToastUtils.show("您已拒绝权限，无法使用录音组件");
                    }
                });
    }

    private void stopRecord(final CallbackContext callbackContext) {
        // With no recording file this does nothing and the callback gets no result.
        if (recordFile != null && recordFile.exists()) {
            recording = false;
            recorder.stop();
            checkNetworkAndUpload(callbackContext);
        }
    }

    private void uploadVoice(final CallbackContext callbackContext) {
        long currentTime = System.currentTimeMillis();
        // The token hashes the millisecond time, a fixed salt and the device id; the same
        // millisecond value is sent as uniquecode.
        String uuid = HashUtils.hash(currentTime + "TOKEN_SALT" + AppConfig.udid);
        if (null != recordFile && recordFile.exists()) {
            RequestParams params = HttpDownloader.request(AppConfig.url);
            params.put("udid", AppConfig.udid);
            params.put("uniquecode", String.valueOf(currentTime));
            params.put("tokenuuid", uuid);
            params.put("audiofile", recordFile);
            params.send(new DownloadCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    // Only code 200 with a non-empty data string whose result is "true" reaches
                    // the page; a result of "false" shows a toast, and other outcomes are silent.
                    if (StringUtils.isEmpty(result)) {
                        ToastUtils.show("音频保存到云端失败！");
                        return;
                    }
                    try {
                        JSONObject object = new JSONObject(result);
                        String code = object.optString("code", "0");
                        if (code.equals("200")) {
                            String str = object.optString("data", "");
                            if (!StringUtils.isEmpty(str)) {
                                // data holds JSON encoded as a string, so it is parsed a second
                                // time.
                                JSONObject dataObj = new JSONObject(str);
                                String resultValue = dataObj.optString("result", "false");
                                String voicejson = dataObj.optString("voicejson", "");
                                if ("true".equals(resultValue)) {
                                    resultJson.put("result", "true");
                                    resultJson.put("picPath", "");
                                    resultJson.put("videoPath", "");
                                    resultJson.put("audioPath", voicejson);
                                    callbackContext.success(resultJson);
                                } else if ("false".equals(resultValue)) {
                                    ToastUtils.show("音频保存到云端失败！");
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFail(int statusCode, String strMsg) {
                    ToastUtils.show("音频保存到云端失败！" + strMsg);
                }
            });
        }
    }

    public void checkNetworkAndUpload(final CallbackContext callbackContext) {
        // Offline, the upload is skipped with a toast and the callback gets no result.
        if (!NetworkUtils.isConnected()) {
            Toast.makeText(cordova.getActivity(), "网络连接异常！", Toast.LENGTH_SHORT).show();
            return;
        }
        uploadVoice(callbackContext);
    }


    @Override
    public boolean execute(String action, JSONArray args, final CallbackContext callbackContext) throws JSONException {

        // With media disabled, every action, known or not, is reported as handled and gets no
        // result.
        if (!AppConfig.mediaEnabled) {
            ToastUtils.show("媒体资源组件未被开启");
            return true;
        }

        // Matches whenever the action is a suffix of the literal, and the first matching branch
        // wins.
        if ("startVoice".endsWith(action)) {
            if (!recording) {
                // Posted to the UI thread, so execute returns before recording starts, and the
                // result arrives later through the callback.
                cordova.getActivity().runOnUiThread(() -> {
                    requestPermissionAndRecord(callbackContext);
                });
            } else {
                ToastUtils.show("正在录音！");
            }

            return true;
        } else if ("stopVoice".endsWith(action)) {
            stopRecord(callbackContext);
            return true;
        } else if ("playVoice".endsWith(action)) {
            // args[0] is the audio path or URL; a missing element makes getString throw
            // JSONException out of execute.
            String path = args.getString(0);
            playVoice(path, callbackContext);
            return true;
        } else if ("stopPlayVoice".endsWith(action)) {
            // No result is sent back for this action.
            stopPlayer();
            return true;
        } else {
            // false tells Cordova the action is unknown.
            return false;
        }
    }

    @Override
    public void onDestroy() {
        // The recorder is stopped only if a file was created; state is then cleared and any
        // pending permission request cancelled.
        if (recordFile != null && recordFile.exists()) {
            if (null != recorder) {
                recorder.stop();
            }
        }
        recording = false;
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    private void playVoice(String path, final CallbackContext callbackContext) {
        if (path != null && !(path.equals(""))) {
            try {
                // reset returns the shared player to idle so a new source can be set even during
                // playback.
                player.mediaPlayer.reset();
                player.mediaPlayer.setDataSource(path);
                player.mediaPlayer.prepareAsync();
                // Once preparation finishes, playback starts and the page receives the duration
                // converted from milliseconds.
                player.mediaPlayer.setOnPreparedListener(mp -> {
                    player.mediaPlayer.start();
                    callbackContext.success(AudioTimeUtils.convertMilliSecondToSecond(player.mediaPlayer.getDuration()));
                });
                // Resetting after completion leaves the player idle for the next playVoice.
                player.mediaPlayer.setOnCompletionListener(mp -> {
                    player.mediaPlayer.reset();
                });
            } catch (IOException e) {
                // A source that cannot be set is only logged, and the page receives no result.
                e.printStackTrace();
            }
        } else {
            callbackContext.success("没有音频");
        }
    }

    private void stopPlayer() {
        // Resetting halts playback and clears the source; no callback is answered.
        player.mediaPlayer.reset();
    }

}
