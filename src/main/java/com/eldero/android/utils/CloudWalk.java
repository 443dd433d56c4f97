/*
 * Runs a face-verification flow: it resolves a certify token, fetches an SDK licence, opens the
 * CloudWalk liveness screen, sends the captured face and anti-spoof data to the server, and
 * reports the outcome to a JsRealFaceListener. One shared instance holds the state of the current
 * run in fields, so every step reads what the earlier steps wrote. Control moves only through
 * chained network callbacks: startLiveNew, then getFaceUserInfo or setLicence, then startLiveNext,
 * then the liveness callback, requestData, requestLevel, faceAuthSuccess and uploadParameters.
 * Every failure path ends in faceListener.realFaceResult with false and, once the SDK page exists,
 * setFaceLiveResult(mActivity, 9, 9). Outcome strings are also written to SharedPreferences groups
 * "cloudWalk" and the default group.
 */
package com.eldero.android.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Environment;
import android.util.Base64;
import android.widget.Toast;

import cn.cloudwalk.libproject.Builder;
import cn.cloudwalk.libproject.LiveStartActivity;
import cn.cloudwalk.libproject.LivenessFailActivity;
import cn.cloudwalk.libproject.callback.FrontDetectCallback;
import cn.cloudwalk.libproject.util.Base64Util;

import com.alibaba.fastjson.JSON;
import com.eldero.android.JMASRequest;
import com.eldero.android.http.HttpUtils;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.utils.request.NewHttpUtils;
import com.eldero.android.complat.EncryptUtils;
import com.eldero.android.complat.SPUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.TextUtils;
import com.eldero.android.product.rgapp.gm2.SmCryptoUtil;
import com.eldero.android.product.rgapp.utils.CryptoUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the state of one verification at a time, because all entry points share the single
 * instance; starting a second run overwrites the token, listener, activity and user fields of the
 * first.
 */
public class CloudWalk {
    /**
     * Static and public, so the last licence fetched by setLicence is visible to any code and
     * lasts across runs; startLiveNext passes it to the SDK Builder.
     */
    public static String licence = "";
    private Activity mActivity;
    private JsRealFaceListener faceListener;
    private SimpleDateFormat sdf = new SimpleDateFormat("yyMMddHHmmss");
    /**
     * Besides the SDK switches, this flag selects the failure call in the liveness callbacks: true
     * closes the page with setFaceLiveResult(9, 9), false uses setFaceResult instead.
     */
    private boolean serverHackFlag = true; // 本地检测为false ，服务器检测为true
    /**
     * When true, startLiveNext passes the path <app external Pictures dir>/algo_log to
     * setLogImagePath; when false it passes an empty string.
     */
    public boolean saveLogFlag = false; // 是否保存日志文件
    private String publicFilePath;
    /**
     * Created anew in each startLiveNext, so it stays null until the first liveness screen opens;
     * faceAuthFail checks for null before closing the page.
     */
    private Builder bulider;
    /**
     * realName, idCard, phone and authlevel are filled only by getFaceUserInfo and read by
     * requestLevel; as fields of the singleton they keep the values of an earlier run when a later
     * lookup returns a non-success retcode.
     */
    private String realName = "";
    private String idCard = "";
    private String phone = "";
    private String authlevel = "";
    private String fromMsg = "";
    private String userType = "";
    /**
     * Built in onLivenessSuccess and read later by getBizContent, so it must be set before
     * requestData runs.
     */
    private String hack = "";
    /**
     * Base64 JPEG of the captured face, set before requestData and returned to the listener on
     * success.
     */
    private String picData = "";
    /**
     * True for a run whose token came from requestUserCode; such a run skips the user lookup in
     * getFaceUserInfo and the level upgrade in requestLevel.
     */
    private boolean isUserCode = false;
    /**
     * Set by requestUserCode just before it calls startLiveNew, which copies it into isUserCode
     * and clears it, so only the next call sees it.
     */
    private boolean pendingUserCode = false;
    /**
     * Stored at start so that uploadParameters can return it to the listener on success.
     */
    private String userToken = "";


    /**
     * Private so the only instance is the one made by Helper.
     */
    private CloudWalk() {
    }

    /**
     * Returns the shared instance; the JVM creates Helper.instance the first time Helper is used,
     * and class initialization makes that one-time creation thread-safe.
     */
    public static CloudWalk getInstance() {
        return Helper.instance;
    }

    private static class Helper {
        private static final CloudWalk instance = new CloudWalk();
    }

    /**
     * 新用户信息获取接口_带paperstype
     *
     * @param activity    调用页面
     * @param appid       业务id (我们给)
     * @param realName    姓名 （必填）
     * @param idCard      身份证 （必填）
     * @param papertype   证件类型
     * @param phone       手机号 （可传空）
     * @param faceListener 返回给调用页面的接口
     */
    public void startLiveMultiType(Activity activity, String appid, String realName, String idCard, String papertype, String phone, JsRealFaceListener faceListener) {
        // With a non-null listener, empty input is reported and the method returns before any
        // request; papertype is required here but not in startLiveNew.
        if (StringUtils.isEmpty(realName) || StringUtils.isEmpty(idCard) || StringUtils.isEmpty(papertype)) {
            if (faceListener != null) {
                faceListener.realFaceResult("用户参数不可为空", false, "", "", "");
                return;
            }
        }
        // Defers the face check until the server has issued a certify token for this identity.
        requestUserCode(activity, appid, realName, idCard, papertype, phone, faceListener);
    }

    /**
     * 新用户信息获取接口_默认native
     *
     * @param activity    调用页面
     * @param appid       业务id (我们给)
     * @param realName    姓名 （必填）
     * @param idCard      身份证 （必填）
     * @param phone       手机号 （可传空）
     * @param tokenType   token类型
     * @param faceListener 返回给调用页面的接口
     */
    public void startLiveNew(Activity activity, String appid, String realName, String idCard, String phone, String tokenType, JsRealFaceListener faceListener) {
        // Same check as startLiveMultiType, but papertype is not taken and "1" is sent below.
        if (StringUtils.isEmpty(realName) || StringUtils.isEmpty(idCard)) {
            if (faceListener != null) {
                faceListener.realFaceResult("用户参数不可为空", false, "", "", "");
                return;
            }
        }
        requestUserCode(activity, appid, realName, idCard, "1", phone, faceListener);
    }


    /**
     * Posts the SM2-encrypted identity to the init service; on retcode "000000" it takes
     * data.certify_token and starts the face check with it as the token. Any other retcode, and a
     * failed request, go to the listener as a failure.
     */
    private void requestUserCode(Activity activity, String appid, String name, String cert_no, String papertype, String mobile, JsRealFaceListener faceListener) {
        NewHttpUtils.jpaasPost("jszwfw-face", "sm-userFaceAuthInit")
                .upForms(getCreateCodeContent(name, cert_no, mobile, papertype))
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        if (!StringUtils.isEmpty(data)) {
                            // The response body is SM2 ciphertext and must be decrypted before it
                            // can be read as JSON.
                            String jsonDecode = SmCryptoUtil.sm2Decode(data, "YOUR_SM2_PRIVATE_KEY_INIT");
                            try {
                                JSONObject json = new JSONObject(jsonDecode);
                                String retcode = json.optString("retcode");
                                String msg = json.optString("msg");
                                if ("000000".equals(retcode)) {
                                    String jsonData = json.optString("data");
                                    String retData = new JSONObject(jsonData).optString("certify_token");
                                    // Marks the next startLiveNew call as a token run, so it goes
                                    // straight to setLicence instead of looking up the user.
                                    pendingUserCode = true;
                                    // Calls the six-argument overload with the certify token as
                                    // token, "3" as tokenType and "native" as fromMsg.
                                    startLiveNew(activity, appid, retData, "3", "native", faceListener);
                                } else {
                                    if (faceListener != null) {
                                        faceListener.realFaceResult(msg, false, "", "", "");
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        if (faceListener != null) {
                            faceListener.realFaceResult(errMsg, false, "", "", "");
                        }
                    }
                });
    }

    /**
     * Builds a JSON object of the four fields and SM2-encrypts it with the fixed public key below;
     * the init service receives only this ciphertext as its form body.
     */
    private String getCreateCodeContent(String name, String cert_no, String mobile, String papertype) {
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("name", name);
        requestMap.put("cert_no", cert_no);
        requestMap.put("mobile", mobile);
        requestMap.put("papertype", papertype);
        return SmCryptoUtil.sm2Encode(JSON.toJSONString(requestMap), "048509d310e0161cfb990e96084623b4db92258d3c3ffe1c7282e41e9e46601450c8222b12496e5abc2095bb3bb867c5e469c20d8912ae9b3fb1fb0f961af510a7");
    }


    /**
     * 新人脸识别接口(默认native)
     *
     * @param activity    调用页面
     * @param appid       业务id (我们给)
     * @param token       我们给的token (后台员工那里返回的数据)
     * @param tokenType   token类型
     */
    public void startLiveNew(Activity activity, String appid, String token, String tokenType, JsRealFaceListener faceListener) {
        // Uses "native" as the source label, which requestData later stores as faceFrom.
        startLiveNew(activity, appid, token, tokenType, "native", faceListener);
    }

    /**
     * 新人脸识别接口(无回调接口)
     *
     * @param activity   调用页面
     * @param appid      业务id (我们给)
     * @param token      我们给的token (后台员工那里返回的数据)
     * @param tokenType  token类型
     * @param fromMsg    来源
     */
    public void startLiveNew(Activity activity, String appid, String token, String tokenType, String fromMsg) {
        // Runs without a listener, so results appear only in SharedPreferences and on the SDK
        // page.
        startLiveNew(activity, appid, token, tokenType, fromMsg, null);
    }

    /**
     * 新人脸识别接口(带回调接口)
     *
     * @param activity    调用页面
     * @param appid       业务id (我们给)
     * @param token       我们给的token (后台员工那里返回的数据)
     * @param tokenType   token类型
     * @param fromMsg     来源
     * @param faceListener 返回给调用页面的接口
     */
    public void startLiveNew(Activity activity, String appid, String token, String tokenType, String fromMsg, JsRealFaceListener faceListener) {
        // The handoff must come first: it consumes the pending flag so that any later direct call
        // counts as a normal run.
        isUserCode = pendingUserCode;
        pendingUserCode = false;
        this.userToken = token;
        this.faceListener = faceListener;
        this.fromMsg = fromMsg;
        mActivity = activity;
        // From API 23 the camera permission is checked at run time; if it is missing, the
        // permission is requested with request code 0 and the flow does not continue from this
        // method.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> authorList = null;
            if (mActivity.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                authorList = new ArrayList<>();
                authorList.add(Manifest.permission.CAMERA);
            }
            if (authorList == null || authorList.isEmpty()) {
                if (isUserCode) {
                    setLicence(appid, token, tokenType);
                } else {
                    getFaceUserInfo(appid, token, tokenType);
                }
            } else {
                String[] authors = new String[authorList.size()];
                authorList.toArray(authors);
                mActivity.requestPermissions(authors, 0);
            }
        } else {
            if (isUserCode) {
                setLicence(appid, token, tokenType);
            } else {
                getFaceUserInfo(appid, token, tokenType);
            }
        }
    }

    /**
     * 根据tocken获取用户信息
     */
    private void getFaceUserInfo(String appid, String token, String tokenType) {
        // Reads the account type saved under "user_info", defaulting to 1; only types 1 (personal)
        // and 2 (enterprise) send a lookup request.
        userType = "" + SPUtils.init("user_info").getInt("type", 1);
        final String time = getTime();
        // The sign is the MD5 of appmark, app word and the 14-digit yyyyMMddHHmmss time from
        // getTime; the same time string is sent so the server can compute the same value.
        String sign = EncryptUtils.encryptMD5ToString(Constant.NEW_APPMARK + Constant.NEW_APPWORD + time);
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("token", token);
        String params = JSON.toJSONString(requestMap);
        // The two branches differ only in the service name and the ID-number key read back: cardid
        // for personal users, corusercardid for enterprise users.
        if (userType.equals("1")) {  //个人
            HttpUtils.post(Constant.USER_URL).
                    upForms("appmark", Constant.NEW_APPMARK).
                    upForms("time", time).
                    upForms("sign", sign).
                    upForms("servicename", "findUserByToken").
                    upForms("params", params).
                    execute(new RequestCallBack<String>() {
                        @Override
                        public void onSuccess(String response) {
                            try {
                                JSONObject json = new JSONObject(response);
                                // The data field is decrypted with CryptoUtils using NEW_APPWORD
                                // before it is parsed; authlevel is read only in the personal
                                // branch.
                                if (json.optString("retcode", "").equals("000000")) {
                                    String res = json.optString("data", "");
                                    String useDataStr = null;
                                    useDataStr = CryptoUtils.decrypt(Constant.NEW_APPWORD, res);
                                    JSONObject useDataObj = new JSONObject(useDataStr);
                                    realName = useDataObj.optString("name", "");
                                    idCard = useDataObj.optString("cardid", "");
                                    phone = useDataObj.optString("mobile", "");
                                    authlevel = useDataObj.optString("authlevel", "");
                                }
                                // The licence is fetched whether or not the lookup returned
                                // "000000"; only an exception during parsing or decryption stops
                                // the run here.
                                setLicence(appid, token, tokenType);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFail(int errCode, String errMsg) {
                            // A failed lookup still goes on to the licence, so the face check can
                            // run without user details.
                            setLicence(appid, token, tokenType);
                        }
                    });
        } else if (userType.equals("2")) {//企业
            HttpUtils.post(Constant.USER_URL).
                    upForms("appmark", Constant.NEW_APPMARK).
                    upForms("time", time).
                    upForms("sign", sign).
                    upForms("servicename", "findCorUserByToken").
                    upForms("params", params).
                    execute(new RequestCallBack<String>() {
                        @Override
                        public void onSuccess(String response) {
                            try {
                                JSONObject json = new JSONObject(response);
                                if (json.optString("retcode", "").equals("000000")) {
                                    String res = json.optString("data", "");
                                    String useDataStr = null;
                                    useDataStr = CryptoUtils.decrypt(Constant.NEW_APPWORD, res);
                                    JSONObject useDataObj = new JSONObject(useDataStr);
                                    realName = useDataObj.optString("name", "");
                                    idCard = useDataObj.optString("corusercardid", "");
                                    phone = useDataObj.optString("mobile", "");
                                }
                                setLicence(appid, token, tokenType);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFail(int errCode, String errMsg) {
                            setLicence(appid, token, tokenType);
                        }
                    });

        }
    }

    /**
     * Asks the signed service for the SDK licence; when code is "200" and data is present, sqm
     * becomes the static licence and the liveness screen opens.
     */
    private void setLicence(String appid, String token, String tokenType) {
        Map<String, String> requestMap = new HashMap<>();
        JMASRequest.createSigh("khdzyjk", "hqsqmjk", requestMap, new RequestCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optString("code").equals("200") && !jsonObject.isNull("data")) {
                        String retstring = jsonObject.optString("data");
                        JSONObject json = new JSONObject(retstring);
                        licence = json.optString("sqm");
                        // An empty sqm does not open the liveness screen.
                        if (!StringUtils.isEmpty(licence)) {
                            // Writes the cache only when the value changed, avoiding a write on
                            // each run.
                            if (!licence.equals(SPUtils.init().getString("licenceCache"))) {
                                SPUtils.init().putString("licenceCache", licence);
                            }
                            startLiveNext(appid, token, tokenType);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(int errorNo, String strMsg) {
            }
        });
    }

    private void startLiveNext(String appid, String token, String tokenType) {
        // The initial capacity of 2 only sizes the list; it grows to hold all four action codes
        // passed to setLives.
        ArrayList<Integer> lives = new ArrayList<>(2);
        lives.add(1005);
        lives.add(1000);
        lives.add(1001);
        lives.add(1004);
        bulider = new Builder();
        // Configures the SDK from serverHackFlag (server check, or local check with front-end
        // anti-spoofing), with the result page off, a 15-second timeout and the log path, then
        // opens LiveStartActivity.
        bulider.setLicence(licence)
                .setFrontDetectCallback(new FrontDetectCallback() {
                    @Override
                    public void onLivenessSuccess(List<byte[]> hackDatas, List<String> hackDatas2, byte[] image) {
                        // Both lists must be non-empty and the same size, since they are paired by
                        // index when the hack string is built.
                        if (hackDatas != null && !hackDatas.isEmpty() && hackDatas2 != null && !hackDatas2.isEmpty() && hackDatas.size() == hackDatas2.size()) {
                            StringBuilder builder = new StringBuilder();
                            for (int i = 0; i < hackDatas.size(); i++) {
                                // Each pair becomes Base64(bytes) + "," + string, and pairs are
                                // joined with "_"; for two pairs the result has the form
                                // "A,x_B,y".
                                builder.append(Base64Util.encode(hackDatas.get(i))).append(",").append(hackDatas2.get(i));
                                if (i != hackDatas.size() - 1) {
                                    builder.append("_");
                                }
                            }
                            hack = builder.toString();
                            // The best image is decoded, shrunk by compressImage, then
                            // Base64-encoded before upload.
                            Bitmap bitmap = BitmapFactory.decodeByteArray(image, 0, image.length);
                            bitmap = compressImage(bitmap);
                            picData = bitmapToBase64(bitmap);
                            requestData(picData, appid, token, tokenType);
                        } else {
                            if (serverHackFlag) {
                                bulider.setFaceLiveResult(mActivity, 9, 9);
                            } else {
                                bulider.setFaceResult(mActivity, 6, 0, "", "");
                            }
                        }
                    }

                    @Override
                    public void onLivenessFail(int errorCode) {
                        // Code 30000 shows a warning toast first; every liveness failure then
                        // closes the page the same way.
                        if (errorCode == 30000) {
                            Toast.makeText(mActivity, "此设备可能为Root设备或模拟器设备", Toast.LENGTH_SHORT).show();
                        }
                        if (serverHackFlag) {
                            bulider.setFaceLiveResult(mActivity, 9, 9);
                        } else {
                            bulider.setFaceResult(mActivity, 9, 0, "", "");
                        }
                    }

                    @Override
                    public void onLivenessCancel() {
                    }
                }).isServerLive(serverHackFlag)// 若false，走本地算法
                .isFrontHack(!serverHackFlag)// 设为单独本地检测时，是否走前端防伪
                .isResultPage(false)// 是否展示成功界面
                .setPublicFilePath(publicFilePath)
                .setLives(lives, 1, true, false, Builder.liveLevel)
                .setLiveTime(15) // 超时时间
                .setLogImagePath(saveLogFlag ? mActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath() + File.separator + "algo_log" : "")// saveLogFlag为true时会保存
                .startActivity(mActivity, LiveStartActivity.class);
        // Set after startActivity; result code -8 opens LivenessFailActivity on top of the calling
        // activity.
        bulider.setResultCallBack((isLive, isFace, sessionId, score, resultCode, bestFace, liveImage, extra) -> {
            // 结果码为-8时跳转失败页面
            if (resultCode == -8) {
                Intent intent = new Intent(mActivity, LivenessFailActivity.class);
                mActivity.startActivity(intent);
            }
        });
    }


    /**
     * Uploads the face and hack data as SM2 ciphertext; "000000" leads to requestLevel, while a
     * non-success retcode, a decryption or parsing error, or an empty body goes to faceAuthFail.
     */
    private void requestData(String picData, String appid, String token, String tokenType) {
        NewHttpUtils.jpaasPost("jszwfw-face", "sm-userFaceAuth")
                .upForms(getBizContent(picData, appid, token, tokenType))
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // faceFrom is stored on both success and failure, so readers can tell
                        // which source the stored result belongs to.
                        SPUtils.init("cloudWalk").putString("faceFrom", fromMsg);
                        if (!StringUtils.isEmpty(data)) {
                            try {
                                // SM2解密
                                String jsonDecode = SmCryptoUtil.sm2Decode(data, "YOUR_SM2_PRIVATE_KEY_AUTH");
                                JSONObject json = new JSONObject(jsonDecode);
                                String retcode = json.optString("retcode");

                                if ("000000".equals(retcode)) {
                                    // Saved before requestLevel, so it stays true even if the
                                    // later upload in uploadParameters fails.
                                    SPUtils.init().putBoolean("isRealSuccess", true);
                                    // For livenessFaceAuth the decrypted JSON is stored as it is;
                                    // for livenessPortraitAuth the Base64 image is added under
                                    // "image" first; other sources store no faceSuccessMsg.
                                    if ("livenessFaceAuth".equals(fromMsg)) {
                                        SPUtils.init("cloudWalk").putString("faceSuccessMsg", jsonDecode);
                                    } else if ("livenessPortraitAuth".equals(fromMsg)) {
                                        json.put("image", picData);
                                        SPUtils.init("cloudWalk").putString("faceSuccessMsg", json.toString());
                                    }
                                    requestLevel(token);
                                } else {
                                    String msg = json.optString("msg");
                                    faceAuthFail(msg);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                faceAuthFail(e.getMessage());
                            }
                        } else {
                            faceAuthFail("核验失败");
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        SPUtils.init("cloudWalk").putString("faceFrom", fromMsg);
                        faceAuthFail(errMsg);
                    }
                });
    }

    /**
     * Reports the failure to the listener, stores the message as faceErrorMsg, and closes the SDK
     * page with 9, 9 when one was opened.
     */
    private void faceAuthFail(String msg) {
        if (faceListener != null) {
            faceListener.realFaceResult(msg, false, "", "", "");
        }
        SPUtils.init("cloudWalk").putString("faceErrorMsg", msg);
        if (bulider != null) {
            bulider.setFaceLiveResult(mActivity, 9, 9);
        }

    }


    /**
     * 【算法SDK】认证成功数据
     */
    private void faceAuthSuccess() {
        // Makes a fresh 12-letter code for each success, which uploadParameters registers and
        // returns to the listener.
        String code = getRandomString();
        uploadParameters(code);
    }


    /**
     * Builds the request map, with hack taken from the field set during liveness, and SM2-encrypts
     * it with its own fixed public key.
     */
    private String getBizContent(String pic, String appid, String token, String tokenType) {
        // Token type "2" is sent as "4"; every other value passes through unchanged.
        if ("2".equals(tokenType)) {
            tokenType = "4";
        }
        String deviceNumber = "";
        String description = "";
        String jags_client_ip = "";
        String zijin_appId = Constant.FACE_APPID;
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("certify_token", token);
        requestMap.put("token_type", tokenType);
        requestMap.put("card_photo", pic);
        requestMap.put("hack", hack);//活体检测时返回的值
        requestMap.put("app_id", appid);
        // The device's local IP goes in client_ip; device_number, description and jags_client_ip
        // are always sent empty.
        requestMap.put("client_ip", TextUtils.getLocalIPAddress(mActivity));
        requestMap.put("zijin_appId", zijin_appId);
        requestMap.put("device_number", deviceNumber);
        requestMap.put("description", description);
        requestMap.put("jags_client_ip", jags_client_ip);
        return SmCryptoUtil.sm2Encode(JSON.toJSONString(requestMap), "04832473275ebbde1d227e136d45623213973359e2143a4924c46a4ecddd53844d956a24e8b37009004f4127cf349ef52e2283490623dd9bf500a7d7664dee9f2f");
    }

    /**
     * Decides whether to ask for a level upgrade before the final step; every branch ends in
     * faceAuthSuccess, whether or not the upgrade request succeeds.
     */
    private void requestLevel(String token) {
        // Token runs have no looked-up user data, so they go straight to success.
        if (isUserCode) {
            faceAuthSuccess();
            return;
        }
        if ("1".equals(userType)) {
            // For personal users, levels 4 and 5 need nothing more; level 3 is sent a realNameAuth
            // request that asks for level 4.
            if ("4".equals(authlevel) || "5".equals(authlevel)) {
                faceAuthSuccess();
            } else if (!StringUtils.isEmpty(authlevel) && "3".equals(authlevel)) {
                // Builds its own time and sign in the same way as getFaceUserInfo, but posts to
                // USER_URL_Auth with params encrypted by CryptoUtils.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                String time = simpleDateFormat.format(new Date(System.currentTimeMillis()));
                String sign = EncryptUtils.encryptMD5ToString(Constant.NEW_APPMARK + Constant.NEW_APPWORD + time);
                Map<String, String> requestMap = new HashMap<>();
                requestMap.put("token", token);
                requestMap.put("name", realName);
                requestMap.put("paperstype", "1");
                requestMap.put("papersnumber", idCard);
                requestMap.put("level", "4");
                String reqContent = null;
                try {
                    reqContent = CryptoUtils.encrypt(Constant.NEW_APPWORD, JSON.toJSONString(requestMap));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                HttpUtils.post(Constant.USER_URL_Auth).
                        upForms("appmark", Constant.NEW_APPMARK).
                        upForms("time", time).
                        upForms("sign", sign).
                        upForms("servicename", "realNameAuth").
                        upForms("params", reqContent).
                        execute(new RequestCallBack<String>() {
                            @Override
                            public void onSuccess(String response) {
                                // The outcome of the upgrade is not checked; both callbacks
                                // continue to the success step.
                                faceAuthSuccess();
                            }

                            @Override
                            public void onFail(int errCode, String errMsg) {
                                faceAuthSuccess();
                            }
                        });
            } else {
                faceAuthSuccess();
            }
        } else {
            faceAuthSuccess();
        }
    }


    /**
     * Public token request that returns the decrypted init response to the caller instead of
     * starting a face check; only name and cert_no are required, and every failure is passed on as
     * code 300.
     */
    public void requestCertifyToken(String name, String cert_no, String mobile, String papertype, RequestCallBack<String> callBack) {
        if (StringUtils.isEmpty(name) || StringUtils.isEmpty(cert_no)) {
            if (callBack != null) {
                callBack.onFail(300, "必填参数不可为空");
            }
            return;
        }
        NewHttpUtils.jpaasPost("jszwfw-face", "sm-userFaceAuthInit")
                .upForms(getCreateCodeContent(name, cert_no, mobile, papertype))
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        if (!StringUtils.isEmpty(data)) {
                            String jsonDecode = SmCryptoUtil.sm2Decode(data, "YOUR_SM2_PRIVATE_KEY_INIT");
                            try {
                                JSONObject json = new JSONObject(jsonDecode);
                                String retcode = json.optString("retcode");
                                String msg = json.optString("msg");
                                if ("000000".equals(retcode)) {
                                    if (callBack != null) {
                                        // Passes the whole decrypted JSON, so the caller reads
                                        // data.certify_token itself.
                                        callBack.onSuccess(jsonDecode);
                                    }
                                } else {
                                    if (callBack != null) {
                                        callBack.onFail(300, msg);
                                    }
                                }
                            } catch (JSONException e) {
                                if (callBack != null) {
                                    callBack.onFail(300, "获取失败");
                                }
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        if (callBack != null) {
                            callBack.onFail(300, errMsg);
                        }
                    }
                });
    }

    /**
     * Returns 12 letters drawn from 52 with SecureRandom, giving 52^12, about 3.9 × 10^20,
     * possible codes.
     */
    private static String getRandomString() {
        String str = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
        Random random = new SecureRandom();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < 12; i++) {
            int number = random.nextInt(str.length());
            char charAt = str.charAt(number);
            sb.append(charAt);
        }
        return sb.toString();
    }

    /**
     * Registers the code with the signed setverification service; only code "0" counts as success,
     * unlike the "200" that setLicence expects.
     */
    private void uploadParameters(final String code) {
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("randomnum", code);
        JMASRequest.createSigh("khdzyjk", "setverification", requestMap, new RequestCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                if (!StringUtils.isEmpty(response)) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.optString("code").equals("0")) {
                            // On success the code is also saved as faceCode, and the listener gets
                            // the token, the Base64 image and the code.
                            SPUtils.init("cloudWalk").putString("faceCode", code);
                            if (faceListener != null) {
                                faceListener.realFaceResult("认证成功", true, userToken, picData, code);
                            }
                            // 10, 10 is the value used only for success; all other branches here
                            // use 9, 9.
                            bulider.setFaceLiveResult(mActivity, 10, 10);
                        } else {
                            if (faceListener != null) {
                                faceListener.realFaceResult("认证失败", false, "", "", "");
                            }
                            bulider.setFaceLiveResult(mActivity, 9, 9);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (faceListener != null) {
                            faceListener.realFaceResult("认证失败", false, "", "", "");
                        }
                        bulider.setFaceLiveResult(mActivity, 9, 9);
                    }
                } else {
                    if (faceListener != null) {
                        faceListener.realFaceResult("认证失败", false, "", "", "");
                    }
                    bulider.setFaceLiveResult(mActivity, 9, 9);
                }
            }

            @Override
            public void onFail(int errorNo, String strMsg) {
                if (faceListener != null) {
                    faceListener.realFaceResult("认证失败", false, "", "", "");
                }
                bulider.setFaceLiveResult(mActivity, 9, 9);
            }
        });
    }

    /**
     * Encodes as JPEG at quality 100 and returns Base64 with Base64.DEFAULT, which inserts line
     * breaks; returns null when bitmap is null or writing fails.
     */
    private String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                baos.flush();
                // Closing a ByteArrayOutputStream has no effect on its buffer, so toByteArray
                // still returns the data, and the second close in finally is harmless.
                baos.close();
                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Re-encodes at lower JPEG quality until the data is 15 KB or less, then decodes it back to a
     * Bitmap.
     */
    private Bitmap compressImage(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 90;
        // Integer division means the loop runs while the size is 16384 bytes or more; qualities 90
        // down to 0 are tried, and after 0 options becomes -10 and the loop ends.
        while (baos.toByteArray().length / 1024 > 15 && options >= 0) {
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
        }
        // The stored value is 10 below the last quality used: if 100 gives 40 KB, 90 gives 20 KB
        // and 80 gives 14 KB, the image uses 80 and 70 is saved; a first encode already small
        // saves 90.
        SPUtils.init().putInt("image_options", options);
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        // The size limit applies to this intermediate JPEG; bitmapToBase64 encodes the decoded
        // result again at quality 100.
        Bitmap b = BitmapFactory.decodeStream(isBm, null, null);
        return b;
    }

    /**
     * Gives the current local time as 14 digits in yyyyMMddHHmmss form, used both as the time
     * field and inside the MD5 sign.
     */
    private String getTime() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String time = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        return time;
    }

}
