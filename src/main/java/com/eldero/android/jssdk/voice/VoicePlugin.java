/*
 * Cordova plugin that records a voice clip, uploads it to a cloud endpoint and plays audio from a
 * URL. execute first checks that the media plugin is enabled, then dispatches four actions.
 * startVoice asks for the microphone permission and starts a WAV recorder; stopVoice stops it and
 * sends the reported file through uploadAudio and upload. playVoice and stopPlayVoice drive the
 * shared Player's MediaPlayer. The isrecording flag, soundFile and mRecorder carry state between
 * start and stop, and each execute call that passes the media check replaces mCallbackContext,
 * which error() answers.
 */
package com.eldero.android.jssdk.voice;

import android.media.MediaPlayer;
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
import com.eldero.android.jssdk.JssdkConfig;
import com.eldero.android.widget.audioRecoder.AudioTimeUtils;
import com.eldero.android.widget.audioRecoder.Player;

import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.Date;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VoicePlugin extends CordovaPlugin {
    //音频播放器
    private final Player player = Player.getInstance();
    /**
     * Callback of the most recent execute call; error() answers this one, not the callback that
     * started the work.
     */
    public CallbackContext mCallbackContext;
    /**
     * Reused for every successful upload, so each answer carries this same object with its four
     * keys overwritten.
     */
    private final JSONObject muijsonobject = new JSONObject();

    /**
     * File the recorder reported for the current recording; upload sends it only if it still
     * exists on disk.
     */
    private File soundFile;
    /**
     * True from the start of start() until a stop, a failed start or onDestroy; it blocks a second
     * startVoice and gates stopVoice.
     */
    private boolean isrecording = false;//记录当前录音状态
    /**
     * Permission request subscription, disposed in onDestroy.
     */
    private Disposable mDisposable;
    private RecordManager mRecorder;

    /**
     * Answers through the success path with {"result": message}, so the JS side receives failures
     * as a result string rather than through the error callback.
     */
    private void error(String result) {
        try {
            JSONObject error = new JSONObject();
            error.put("result", result);
            mCallbackContext.success(error);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 播放声音
     *
     * @param url    声音地址
     * @param mCb 声音播放回调
     */
    private void playVoice(String url, CallbackContext mCb) {
        //判断如果路径为空则不进行播放操作
        if (null == url || ("").equals(url)) {
            // A null or empty URL is answered as a success carrying a message, and the player is
            // not touched.
            mCb.success("没有音频");
        } else {
            try {
                // setDataSource needs a reset player, so any earlier audio is reset here first.
                player.mediaPlayer.reset();
                player.mediaPlayer.setDataSource(url); //读取音频文件地址
                player.mediaPlayer.prepareAsync(); //准备
                // When preparation completes, playback starts and the JS callback receives
                // getDuration (milliseconds) converted by
                // AudioTimeUtils.convertMilliSecondToSecond.
                player.mediaPlayer.setOnPreparedListener(mp -> {
                    player.mediaPlayer.start();
                    mCb.success(AudioTimeUtils.convertMilliSecondToSecond(player.mediaPlayer.getDuration()));
                });
                // Resetting on completion returns the player to idle so that the next playVoice
                // can set a new source.
                player.mediaPlayer.setOnCompletionListener(mp -> player.mediaPlayer.reset());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 开始录制音频
     */
    private void start(CallbackContext mCallbackContext) {
        // Set before any setup so a second startVoice is refused while this one runs; the catch
        // below clears it if setup throws.
        isrecording = true;
        try {
            mRecorder = RecordManager.getInstance();
            mRecorder.init(UtilsInit.getApp(), true);//初始化录音模块
            mRecorder.changeFormat(RecordConfig.RecordFormat.WAV);//输出格式
            // Records at a 16000 Hz sample rate. Each change reads the current config, edits it
            // and writes it back.
            mRecorder.changeRecordConfig(mRecorder.getRecordConfig().setSampleRate(16000));//采样率
            mRecorder.changeRecordConfig(mRecorder.getRecordConfig().setEncodingConfig(2));
            // Output goes under the MUSIC cache path from SDCardUtils; startRecoderVoice refuses
            // to start when no SD card is enabled.
            mRecorder.changeRecordDir(SDCardUtils.getCachePath(Environment.DIRECTORY_MUSIC) + File.separator);//保存路径
            // The recorder hands back its output file here; the previous recording's file is
            // forgotten first, so it is never uploaded for this one.
            soundFile = null;
            mRecorder.setRecordResultListener(file -> soundFile = file);
            mRecorder.start();//开始录音
            mCallbackContext.success("开始录音");
        } catch (Exception e) {
            isrecording = false;
            e.printStackTrace();
            // Goes through error(), which answers the mCallbackContext field, not the parameter of
            // the same name.
            error("录音启动失败");
        }
    }

    /**
     * 开始录音api
     *
     * @param mCallbackContext 开始录制回调
     */
    private void startRecoderVoice(CallbackContext mCallbackContext) {
        // Without an SD card only a toast is shown; the JS callback is not answered.
        if (!SDCardUtils.isSDCardEnable()) {
            ToastUtils.showShort("SD卡不存在，请插入SD卡！");
            return;
        }
        // A grant starts recording and a refusal answers with a result message. The subscription
        // is kept so that onDestroy can dispose it.
        mDisposable = new RxPermissions(cordova.getActivity()).request("android.permission.RECORD_AUDIO").subscribe(granted -> {
            if (granted) {
                start(mCallbackContext);
            } else {
                error("未开启录音权限");
            }
        });
    }

    /**
     * reset stops any playback and clears the source; the JS callback is not answered.
     */
    private void stopPlayVoice() {
        player.mediaPlayer.reset();
    }

    private void stopRecoderVoice(CallbackContext mCb) {
        // Stops a running recording; its file is uploaded now if the recorder already reported
        // it, else once the recorder reports it.
        if (isrecording && mRecorder != null) {
            isrecording = false;
            // Captures the file reported so far before the listener is swapped, because the new
            // listener overwrites soundFile.
            File reported = soundFile;
            // If the recorder reports only after stop, the upload runs on the UI thread through
            // uploadAudio.
            mRecorder.setRecordResultListener(file -> {
                soundFile = file;
                cordova.getActivity().runOnUiThread(() -> uploadAudio(mCb));//上传音频
            });
            mRecorder.stop();
            if (reported != null) {
                uploadAudio(mCb);//上传音频
            }
        }
    }

    //音频上传
    private void upload(CallbackContext mCb) {
        // The millisecond timestamp is sent as uniquecode and is also hashed: tokenuuid is the MD5
        // of the timestamp, a fixed string and JssdkConfig.UUID joined in that order.
        long uniquecode = (new Date()).getTime();
        String encrypt = uniquecode + "TOKEN_SALT_PLACEHOLDER" + JssdkConfig.UUID;
        String tokenuuid = EncryptUtils.encryptMD5ToString(encrypt);
        // When there is no file, or the file is gone from disk, no request is sent and JS gets no
        // answer.
        if (soundFile != null && soundFile.exists()) {//满足本地音频文件存在的情况下才执行上传
            HttpUtils.jpaasUpload(BaseConfig.JMOPEN_APP_ID, "mtwjsc")
                    .upForms("udid", JssdkConfig.UUID)
                    .upForms("uniquecode", uniquecode)
                    .upForms("tokenuuid", tokenuuid)
                    .addFile("audiofile", soundFile)
                    .execute(new RequestCallBack<String>() {
                        @Override
                        public void onFail(int errorcode, String errorinfo) {
                            ToastUtils.showShort("音频保存到云端失败！" + errorinfo);
                            mCb.error("音频保存到云端失败！" + errorinfo);
                        }

                        @Override
                        public void onSuccess(String response) {
                            // An empty body only shows a toast; the JS callback is not answered.
                            if (StringUtils.isEmpty(response)) {
                                ToastUtils.showShort("音频保存到云端失败！");
                                return;
                            }
                            JSONObject json;
                            try {
                                json = new JSONObject(response);
                                String code = json.optString("code", "0");
                                // Only code "200", a non-blank data object and result "true" reach
                                // the success callback; result "false" or another code answer an error.
                                if (code.equals("200")) {
                                    // optString turns a nested data object into its JSON text,
                                    // which is parsed again below. Example:
                                    // {"code":"200","data":{"result":"true","voicejson":"v"}}
                                    // answers
                                    // {"result":"true","picPath":"","videoPath":"","audioPath":"v"}.
                                    String data = json.optString("data", "");
                                    if (!StringUtils.isSpace(data)) {
                                        JSONObject dataJson = new JSONObject(data);
                                        String result = dataJson.optString("result", "false");
                                        String voicejson = dataJson.optString("voicejson", "");
                                        if ("true".equals(result)) {
                                            muijsonobject.put("result", "true");
                                            muijsonobject.put("picPath", "");
                                            muijsonobject.put("videoPath", "");
                                            muijsonobject.put("audioPath", voicejson);
                                            mCb.success(muijsonobject);
                                        } else if ("false".equals(result)) {
                                            ToastUtils.showShort("音频保存到云端失败！");
                                            mCb.error("音频保存到云端失败！");
                                        }
                                    }
                                } else {
                                    mCb.error("音频保存到云端失败！");
                                }
                            } catch (JSONException e) {
                                // A malformed body is only logged, and the callback stays
                                // unanswered.
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        // With the media plugin switched off, every action is swallowed: a toast is shown, true is
        // returned and no callback is answered.
        if (!JssdkConfig.GOT_MEDIA_PLUGIN) {
            ToastUtils.showShort("媒体资源组件未被开启");
            return true;
        }
        // Stored so that error() and the later steps answer this call.
        mCallbackContext = callbackContext;
        //判断action参数，根据api执行业务逻辑
        if ("startVoice".endsWith(action)) {
            if (!isrecording) {
                // 开始录音
                //动态权限申请
                cordova.getActivity().runOnUiThread(() -> startRecoderVoice(callbackContext));
            } else {
                // A start while recording is already running only shows a toast and leaves the
                // callback unanswered.
                ToastUtils.showShort("正在录音！");
            }
            return true;
        }
        if ("stopVoice".endsWith(action)) {
            // 结束录音
            stopRecoderVoice(mCallbackContext);
            return true;
        }
        if ("playVoice".endsWith(action)) {
            // 播放声音
            playVoice(args.getString(0), mCallbackContext);
            return true;
        }
        if ("stopPlayVoice".endsWith(action)) {
            // 停止播放
            stopPlayVoice();
            return true;
        }
        // Any other action returns false, which Cordova reports to JS as an invalid action.
        return false;
    }

    @Override
    public void onDestroy() {
        // Stops a recording that is still running.
        if (isrecording && mRecorder != null) {
            mRecorder.stop();
        }
        // Cleared even when no recording ran. The pending permission subscription is disposed so
        // that its result cannot start a recorder after destruction.
        isrecording = false;
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    /**
     * Public entry point for the upload; with no network it shows a toast and returns without
     * answering the callback.
     */
    public void uploadAudio(CallbackContext callbackContext) {
        if (!NetworkUtils.isConnected()) {
            Toast.makeText(cordova.getActivity(), "网络连接异常！", Toast.LENGTH_SHORT).show();
            return;
        }
        upload(callbackContext);
    }
}
