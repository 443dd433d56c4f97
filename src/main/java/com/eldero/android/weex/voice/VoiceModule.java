/*
 * Records audio for a JS page, uploads the recording and plays audio from a given path.
 * startRecord checks storage, the recording flag and the record-audio permission before start
 * configures RecordManager and begins a WAV recording; the file the recorder reports is held in
 * soundFile. stopRecord clears the flag, stops the recorder and uploads soundFile once it is
 * known, answering the callback passed to stopRecord. Playback uses the MediaPlayer of the Player
 * instance, which is reset before each new source and on completion.
 */
package com.eldero.android.weex.voice;

import android.Manifest;
import android.app.Activity;
import android.os.Environment;
import android.widget.Toast;

import com.eldero.android.base.BaseConfig;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.complat.EncryptUtils;
import com.eldero.android.complat.NetworkUtils;
import com.eldero.android.complat.SDCardUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.complat.UtilsInit;
import com.eldero.android.http.HttpUtils;
import com.eldero.android.weex.WeexCallback;
import com.eldero.android.weex.WeexConfig;
import com.eldero.android.widget.audioRecoder.AudioTimeUtils;
import com.eldero.android.widget.audioRecoder.Player;
import com.eldero.android.widget.dialog.JmTipDialog;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 录音插件
 */
public class VoiceModule extends WXModule {
    private RecordManager mRecorder;
    private File soundFile;
    /**
     * Obtained from Player.getInstance(); every reset in this class acts on that instance's
     * mediaPlayer.
     */
    private final Player player = Player.getInstance();
    private Disposable mDisposable;
    /**
     * Set in start before recording begins and cleared in stopRecord, on start failure and on
     * destroy.
     */
    private boolean isrecording = false;//是否正在录音

    @JSMethod
    public void startPlay(String audioPath, final JSCallback callback) {
        if (audioPath == null || "".equals(audioPath)) {
            WeexCallback.error(callback, "没有音频");
            return;
        }

        try {
            // Reset returns the player to idle, so setDataSource is valid even while an earlier
            // clip is playing.
            player.mediaPlayer.reset();
            player.mediaPlayer.setDataSource(audioPath);
            // Preparation is asynchronous; starting playback and answering with the duration
            // happen in the prepared listener.
            player.mediaPlayer.prepareAsync();
            player.mediaPlayer.setOnPreparedListener(mp -> {
                player.mediaPlayer.start();
                // The duration in milliseconds is converted by AudioTimeUtils before being sent as
                // the success payload.
                WeexCallback.success(callback, AudioTimeUtils.convertMilliSecondToSecond(player.mediaPlayer.getDuration()), "音频时长");
            });
            // Resetting on completion leaves the player idle for the next startPlay.
            player.mediaPlayer.setOnCompletionListener(mp -> player.mediaPlayer.reset());
        } catch (IOException e) {
            e.printStackTrace();
        } catch (IllegalStateException e1) {
            // A player in the wrong state shows "播放中..."; the callback is not answered in either
            // catch.
            ToastUtils.showShort("播放中...");
            e1.printStackTrace();
        }
    }

    @JSMethod
    public void stopPlay() {
        player.mediaPlayer.reset();
    }

    @JSMethod
    public void startRecord(final JSCallback callback) {
        // Both guards show a toast only; the callback is not answered.
        if (!SDCardUtils.isSDCardEnable()) {
            ToastUtils.showShort("SD卡不存在，请插入SD卡！");
            return;
        }
        if (isrecording) {
            ToastUtils.showShort("正在录音！");
            return;
        }
        Activity mActivity = (Activity) mWXSDKInstance.getContext();
        RxPermissions permissionHelper = new RxPermissions(mActivity);
        mDisposable = permissionHelper.request(Manifest.permission.RECORD_AUDIO)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        start(callback);
                    } else {
                        WeexCallback.error(callback, "未开启录音权限");
                    }
                });

    }

    @JSMethod
    public void stopRecord(final JSCallback callback) {

        // A running recording is stopped; its file is uploaded now if the recorder already reported it, else
        // once the recorder reports it. A stop without a running recording shows "未录音".
        if (isrecording && mRecorder != null) {
            isrecording = false;
            // Read before stop, so a file reported to the new listener during stop is uploaded
            // only through that listener and not again below.
            File reported = soundFile;
            Activity mActivity = (Activity) mWXSDKInstance.getContext();
            // Replaces the listener set in start; the hop to the UI thread is needed because
            // uploadAudio may show a Toast and upload opens a dialog.
            mRecorder.setRecordResultListener(file -> {
                soundFile = file;
                mActivity.runOnUiThread(() -> uploadAudio(callback));
            });
            mRecorder.stop();
            if (reported != null) {
                uploadAudio(callback);
            }
        } else {
            ToastUtils.showShort("未录音");
        }
    }

    private void start(JSCallback callback) {
        // Set before the try so a repeated startRecord is refused while setup runs; the catch
        // clears it on failure.
        isrecording = true;
        try {
            mRecorder = RecordManager.getInstance();
            // The RecordManager instance is initialised and reconfigured on every start.
            mRecorder.init(UtilsInit.getApp(), true);
            mRecorder.changeFormat(RecordConfig.RecordFormat.WAV);
            // 采样率 16000，双声道
            mRecorder.changeRecordConfig(mRecorder.getRecordConfig().setSampleRate(16000));
            mRecorder.changeRecordConfig(mRecorder.getRecordConfig().setEncodingConfig(2));

            // Recordings go to the cache path for the music directory, with a trailing separator
            // appended.
            mRecorder.changeRecordDir(SDCardUtils.getCachePath(Environment.DIRECTORY_MUSIC) + File.separator);
            // Cleared so stopRecord does not upload a file left from an earlier recording.
            soundFile = null;
            // Stores the reported file; stopRecord either reads it or replaces this listener.
            mRecorder.setRecordResultListener(file -> soundFile = file);

            mRecorder.start();
            WeexCallback.success(callback, "正在录音...");
        } catch (Exception e) {
            isrecording = false;
            e.printStackTrace();
            WeexCallback.error(callback, "录音失败");
        }
    }

    /**
     * 上传音频
     */
    private void upload(final JSCallback callback) {
        long uniquecode = new Date().getTime();
        String str = uniquecode + "TOKEN_SALT" + WeexConfig.UUID;
        // Same token scheme as the file upload: MD5 of the timestamp, "TOKEN_SALT" and the device
        // UUID.
        String token = EncryptUtils.encryptMD5ToString(str);
        // Without a file on disk no dialog is shown and no request is made.
        if (soundFile != null && soundFile.exists()) {
            // Loading dialog shown for the length of the request and dismissed in both outcomes.
            final JmTipDialog mTipDialog = new JmTipDialog.Builder(mWXSDKInstance.getContext())
                    .setIconType(JmTipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("正在上传录音...")
                    .create();
            mTipDialog.show();
            // Form upload with the app id and "mtwjsc" as given; the fields carry the device id,
            // timestamp and token beside the audio file.
            HttpUtils.jpaasUpload(BaseConfig.JMOPEN_APP_ID, "mtwjsc")
                    .upForms("udid", WeexConfig.UUID)
                    .upForms("uniquecode", uniquecode)
                    .upForms("tokenuuid", token)
                    .addFile("audiofile", soundFile)
                    .execute(new RequestCallBack<String>() {
                        @Override
                        public void onFail(int code, String msg) {
                            // soundFile is cleared on both outcomes, so the same recording is not
                            // uploaded again.
                            soundFile = null;
                            mTipDialog.dismiss();
                            ToastUtils.showShort("音频保存到云端失败！" + msg);
                            WeexCallback.error(callback, "音频保存到云端失败！" + msg);
                        }

                        @Override
                        public void onSuccess(String result) {
                            soundFile = null;
                            mTipDialog.dismiss();
                            if (StringUtils.isEmpty(result)) {
                                ToastUtils.showShort("音频保存到云端失败！");
                            } else {
                                try {
                                    // Expected reply:
                                    // {"code":"200","data":"{\"result\":\"true\",\"voicejson\":...}"};
                                    // only result "true" answers success with {"audioPath":
                                    // voicejson}.
                                    JSONObject job = new JSONObject(result);
                                    if (job.optString("code", "0").equals("200")) {
                                        String data = job.optString("data", "");
                                        if (!StringUtils.isSpace(data)) {
                                            JSONObject jsonObject = new JSONObject(data);
                                            String res = jsonObject.optString("result", "false");
                                            String audioPath = jsonObject.optString("voicejson", "");
                                            Map<String, Object> resultMap = new HashMap<>();
                                            resultMap.put("audioPath", audioPath);
                                            if ("true".equals(res)) {
                                                WeexCallback.success(callback, resultMap, "音频保存到云端成功！");
                                            } else {
                                                WeexCallback.error(callback, "音频保存到云端失败！");
                                            }
                                        }
                                    } else {
                                        WeexCallback.error(callback, "音频保存到云端失败！");
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
        }
    }

    private void uploadAudio(final JSCallback callback) {
        // When offline, only a toast is shown and soundFile is kept.
        if (!NetworkUtils.isConnected()) {
            Toast.makeText(mWXSDKInstance.getContext(), "网络连接异常！", Toast.LENGTH_SHORT).show();
        } else {
            upload(callback);
        }
    }

    @Override
    public void onActivityDestroy() {
        // Recorder cleanup runs only while a recording is running; the flag and subscription are reset
        // either way.
        if (isrecording) {
            if (mRecorder != null) {
                mRecorder.stop();
            }
        }
        isrecording = false;
        if (mDisposable != null) {
            // Disposing drops a pending permission result, so start no longer runs after the
            // activity is destroyed.
            mDisposable.dispose();
        }
        super.onActivityDestroy();
    }
}
