/*
 * Records audio, uploads the recording and plays audio for Cordova web pages. execute checks the
 * media switch, registers a listener on the shared AudioRecord instance and dispatches the start,
 * stop, play and stop-play actions. Recording starts after the RECORD_AUDIO permission is granted.
 * Stopping it makes the listener's onStopRecorder save the file and upload it, and the upload
 * answer goes to the callback kept from the latest execute call. Playback uses the shared Player's
 * MediaPlayer, which is reset before each new source.
 */
package com.eldero.android.product.plugin;

import android.Manifest;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.Toast;

import com.eldero.android.base.BaseConfig;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.complat.EncryptUtils;
import com.eldero.android.complat.NetworkUtils;
import com.eldero.android.complat.SDCardUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.http.HttpUtils;
import com.eldero.android.jssdk.JssdkConfig;
import com.eldero.android.product.rgapp.utils.AudioRecord;
import com.eldero.android.widget.audioRecoder.AudioTimeUtils;
import com.eldero.android.widget.audioRecoder.Player;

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
    /**
     * Replaced on every execute call; error and the upload after a stop answer through whichever
     * call came last, normally stopVoice.
     */
    public CallbackContext mCallbackContext;
    private final Player player = Player.getInstance();
    /**
     * One object is reused for every successful upload, and its four keys are overwritten each
     * time.
     */
    private final JSONObject muijsonobject = new JSONObject();
    /**
     * Set by onStopRecorder and read by upload, which does nothing while it is null or the file no
     * longer exists.
     */
    private File soundFile;
    private int count = 0;
    private boolean isplay = false;
    /**
     * Flipped by the recorder listener; it is the only guard against starting a second recording.
     */
    private boolean isrecord = false;

    private Disposable mDisposable;

    @Override
    public boolean execute(String action, JSONArray args, final CallbackContext mCallbackContext) throws JSONException {
        if(!JssdkConfig.GOT_MEDIA_PLUGIN){
            ToastUtils.showShort("媒体资源组件未被开启");
            return true;
        }else{
            this.mCallbackContext = mCallbackContext;
            // Registers the listener on every call, before any action runs, so stop and failure
            // events update this instance's flags and callback.
            initAudioListener();
            // Each branch tests whether the action is a suffix of the action name, so an exact
            // name such as "playVoice" selects its own branch.
            if ("startVoice".endsWith(action)) {
                if (!isrecord) {

                    // The recording start is posted to the UI thread, where the permission request
                    // and the recorder start run.
                    cordova.getActivity().runOnUiThread(() -> startRecoderVoice(mCallbackContext));

                } else {
                    ToastUtils.showShort("正在录音！");
                }
                return true;
            } else if ("stopVoice".endsWith(action)) {
                //停止录音
                stopRecoderVoice(mCallbackContext);
                return true;
            } else if ("playVoice".endsWith(action)) {
                // A missing first argument makes getString throw JSONException out of execute.
                playVoice(args.getString(0), mCallbackContext);
                return true;
            } else if ("stopPlayVoice".endsWith(action)) {
                // Stopping playback sends no answer, so this call's callback is never used.
                stopPlayVoice();
                return true;
            } else {
                return false;
            }
        }

    }

    private void startRecoderVoice(final CallbackContext mCallbackContext) {
        // Without external storage, the call ends with only a toast and no callback answer.
        if(!SDCardUtils.isSDCardEnable()){
            ToastUtils.showShort("SD卡不存在，请插入SD卡！");
            return;
        }
        RxPermissions rxPermissions = new RxPermissions(cordova.getActivity());
        mDisposable = rxPermissions
                .request(Manifest.permission.RECORD_AUDIO)
                .subscribe(granted -> {
                    if (granted) {
                        start(mCallbackContext);
                    } else {
                        error("未开启录音权限");
                    }
                });

    }

    /**
     * Reports problems through success, not error, as a JSON object whose "result" holds the
     * message.
     */
    private void error(String result) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("result", result);
            mCallbackContext.success(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void stopRecoderVoice(final CallbackContext mCallbackContext) {

        // Stopping only signals the recorder; the recording reaches the page later, when the
        // listener's onStopRecorder uploads it.
        AudioRecord.getInstance().OnRecorder(false);
    }

    private void playVoice(String audioPath, CallbackContext context) {
        if (audioPath == null || "".equals(audioPath)) {
            context.success("没有音频");
            return;
        }
        try {
            // reset returns the player to its idle state so a new data source can be set, even
            // while an earlier clip is playing.
            player.mediaPlayer.reset();
            player.mediaPlayer.setDataSource(audioPath);
            player.mediaPlayer.prepareAsync();
            // Playback starts when the async preparation ends, and the page receives the duration
            // converted to seconds by AudioTimeUtils; a bad path only prints the IOException and
            // leaves the callback unanswered.
            player.mediaPlayer.setOnPreparedListener(mp -> {
                player.mediaPlayer.start();
                context.success(AudioTimeUtils.convertMilliSecondToSecond(player.mediaPlayer.getDuration()));
            });
            // Resetting on completion leaves the player ready for the next playVoice.
            player.mediaPlayer.setOnCompletionListener(mp -> player.mediaPlayer.reset());
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    private void stopPlayVoice() {
        player.mediaPlayer.reset();
    }

    private void initAudioListener() {

        AudioRecord.getInstance().setOnRecorderListener(new AudioRecord.OnRecorderListener() {

            @Override
            public void onCanceRecorderl() {
                if (AudioRecord.getInstance() != null) {
                    AudioRecord.getInstance().createFileName(false);
                }
                isrecord = false;
            }

            @Override
            public void onFailurePlayer() {
                isplay = false;
            }

            @Override
            public void onFailureRecorder() {
                if (AudioRecord.getInstance() != null) {
                    AudioRecord.getInstance().onCancelRecorder();
                }
                isrecord = false;
            }

            @Override
            public void onFinishPlayer() {
                isplay = false;
            }

            @Override
            public void onStartPlayer() {
                isplay = true;
            }

            @Override
            public void onStartRecorder() {
                countDownTimer.start();
                isrecord = true;
            }

            @Override
            public void onStopPlayer() {
                isplay = false;
            }

            @Override
            public void onStopRecorder(File audioFile) {
                // onFinish is called directly so the count is logged, then cancel stops any
                // remaining ticks.
                countDownTimer.onFinish();
                countDownTimer.cancel();
                isrecord = false;
                // The file is stored before the upload because upload reads it from this field.
                soundFile = audioFile;
                uploadAudio(mCallbackContext);// 上传至服务器
            }
        });
    }

    /**
     * 30秒倒计时，每秒累加录音计数
     */
    private CountDownTimer countDownTimer = new CountDownTimer(1000 * 30, 1000) {
        // The timer runs 30 seconds in 1-second steps, so one run adds up to about 30 to count.
        public void onTick(long millisUntilFinished) {
            count++;
        }

        public void onFinish() {
            Log.e("123", "count:" + count);

        }
    };


    private void start(CallbackContext mCallbackContext) {
        AudioRecord.getInstance().OnRecorder(true);
    }

    @Override
    public void onDestroy() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public void uploadAudio(final CallbackContext callbackContext) {
        // Without a network connection the recording is not uploaded, and the page only sees a
        // toast.
        if(!NetworkUtils.isConnected()){
            Toast.makeText(cordova.getActivity(),"网络连接异常！",Toast.LENGTH_SHORT).show();
            return;
        }
        upload(callbackContext);
    }

    private void upload(final CallbackContext callbackContext) {
        // The current time in milliseconds becomes uniquecode, and tokenuuid is the MD5 string of
        // that time, a fixed string and the device UUID; both go into the form with the UUID.
        long uniquecode = new Date().getTime();
        String tokenuuid = EncryptUtils.encryptMD5ToString(uniquecode + "<UPLOAD_SALT>" + JssdkConfig.UUID);
        if(soundFile==null||!soundFile.exists())
            return;
        HttpUtils.jpaasUpload(BaseConfig.JMOPEN_APP_ID,"mtwjsc")
                .upForms("udid", JssdkConfig.UUID)
                .upForms("uniquecode", uniquecode)
                .upForms("tokenuuid", tokenuuid)
                .addFile("audiofile", soundFile)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onFail(int statuscode, String response) {
                        ToastUtils.showShort("音频保存到云端失败！"+response);
                    }
                    @Override
                    public void onSuccess(String response) {
                        if(StringUtils.isEmpty(response)){
                            ToastUtils.showShort("音频保存到云端失败！");
                            return;
                        }
                        try {
                            JSONObject jiFangServerData = new JSONObject(response);
                            // Only the code "200" continues; optString also turns a numeric 200
                            // into "200".
                            String code = jiFangServerData.optString("code", "0");
                            if (code.equals("200")) {
                                String data = jiFangServerData.optString("data", "");
                                if (StringUtils.isSpace(data)) {
                                    return;
                                }

                                // The data field holds a second JSON string; for example
                                // {"result":"true","voicejson":"v"} gives the page result "true"
                                // with audioPath "v" and empty picPath and videoPath.
                                JSONObject jsonObject = new JSONObject(data);
                                String result = jsonObject.optString("result", "false");
                                String voicejson = jsonObject.optString("voicejson", "");
                                if ("true".equals(result)) {
                                    muijsonobject.put("result", "true");
                                    muijsonobject.put("picPath", "");
                                    muijsonobject.put("videoPath", "");
                                    muijsonobject.put("audioPath", voicejson);
                                    callbackContext.success(muijsonobject);
                                } else if ("false".equals(result)) {
                                    ToastUtils.showShort("音频保存到云端失败！");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
