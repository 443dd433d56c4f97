/*
 * Keeps the signed-in user's record and calls the remote login and account services for the login
 * screens. The stored user JSON, read through UserInfoUpdate, is the shared state: isLogin and
 * getRgUserInfo read it, saveUserInfo and saveJISToken write it through commitElderoJSSDK, and
 * loginout clears it. Each network method posts form fields, checks the reply's retcode or code
 * field, and reports through the contract callbacks with a string or a list. refreshUserInfo and
 * requestSyncUser end in the save step, so on success the stored record is replaced before the
 * callback runs.
 */
package com.eldero.android.product.rgapp.login.mvp;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.eldero.android.bean.UserInfoBean;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.http.HttpUtils;
import com.eldero.android.http.request.JPaaSRequest;
import com.eldero.android.product.rgapp.user.mvp.ScoreEntity;
import com.eldero.android.product.rgapp.utils.UserInfoUpdate;
import com.eldero.android.product.rgapp.utils.AesUtil;
import com.eldero.android.product.rgapp.utils.CryptoUtils;
import com.eldero.android.utils.ElderoJSSDKUtil;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.complat.EncryptUtils;
import com.eldero.android.complat.SPUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.TimeUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RgUserModel {

    // 网关签名、参数加密及用户信息解密共用的密钥
    private static final String APP_SECRET = "YOUR_APP_SECRET";
    // 同步用户信息时的AES密钥
    private static final String SYNC_AES_KEY = "YOUR_AES_KEY";

    public RgUserModel() {

    }

    /**
     * Counts as logged in only when the stored JSON parses and has a non-empty "uuid". An empty
     * store or malformed JSON gives false, and so does a record that has a token but no uuid.
     */
    public static boolean isLogin() {
        String userInfo = UserInfoUpdate.getUserInfoSp();
        if (StringUtils.isEmpty(userInfo)) {
            return false;
        }
        try {
            JSONObject userjson = new JSONObject(userInfo);
            return !StringUtils.isEmpty(userjson.optString("uuid", ""));
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * Reads the stored JSON and passes it to parserSpJsonStr. When nothing is stored the result is
     * an empty bean, not null, so callers must test fields such as uuid rather than the reference.
     */
    public UserInfoBean getRgUserInfo() {
        String deUser = UserInfoUpdate.getUserInfoSp();
        return parserSpJsonStr(deUser);
    }

    /**
     * Commits the bean first and only then hands its token to success. Any exception thrown by the
     * commit becomes a failure with a fixed message, and a null callback is allowed on both paths.
     */
    public void saveUserInfo(UserInfoBean infoBean, RgLoginContract.successDataCallback callback) {
        try {
            UserInfoUpdate.commitElderoJSSDK(infoBean);
            if (callback != null) {
                callback.success(infoBean.getToken());
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.failed("更新用户信息失败");
            }
        }
    }

    /**
     * Logs out of the JS SDK, then clears the stored record, so isLogin returns false afterwards.
     */
    public void loginout() {
        ElderoJSSDKUtil.LoginOut();
        UserInfoUpdate.clearUserInfoSp();
    }

    /**
     * The screens log out in this form; the same as {@link #loginout()}.
     */
    public void loginout(Activity activity) {
        // The activity argument is not used; this overload only delegates to loginout().
        loginout();
    }

    /**
     * Only builds the SMS code request, with the phone number sent as "mobile". The caller must
     * execute the returned request and handle its reply.
     */
    public JPaaSRequest requestPhoneCode(String phone) {
        return HttpUtils.jpaasPost("jmportalnzjk","sendSmsMsg")
                .upForms("mobile", phone);
    }

    public void requestTicket(String token, RgLoginContract.successDataCallback callback) {
        // This one time string (14 digits, pattern yyyyMMddHHmmss) goes into both the sign and the
        // "time" field. Both must come from the same value, or the gateway cannot recompute the
        // sign.
        String cjsj = TimeUtils.formatDate(System.currentTimeMillis(),"yyyyMMddHHmmss");
        // The sign is the MD5 of the app mark, APP_SECRET and the time string, joined in that
        // order.
        String sign = EncryptUtils.encryptMD5ToString("jmportal" + APP_SECRET + cjsj );
        Map<String, Object> param = new HashMap<>();
        param.put("token", token);
        param.put("proxyapp", "jmportal");
        String jpaasParam = "";
        try {
            // Only the token payload is encrypted, with APP_SECRET. If encryption throws, "params"
            // is sent as an empty string and the gateway's retcode decides the outcome.
            jpaasParam = CryptoUtils.encrypt(APP_SECRET, JSON.toJSONString(param));
        } catch (Exception e) {
            e.printStackTrace();
        }

        HttpUtils.post("https://www.jszwfw.gov.cn/jsjis/gateway/interface.do")
                .upForms("appmark", "jmportal")
                .upForms("time", cjsj)
                .upForms("sign", sign)
                .upForms("servicename", "generateTicket")
                .upForms("params", jpaasParam)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        if(!StringUtils.isEmpty(data)){
							try {
								JSONObject json = new JSONObject(data);
								String retCode = json.optString("retcode");
								// Only retcode "000000" counts as success. optString gives "" for
								// a missing retcode, so the equals call cannot hit null.
								if(retCode.equals("000000")){
									String datajson = json.optString("data");
									// The "data" field is itself a JSON string and is parsed a
									// second time to reach "ticket". A missing ticket falls back
									// to "", so success can carry an empty ticket.
									JSONObject tokenjson = new JSONObject(datajson);
									String ticket = tokenjson.optString("ticket","");
									if(callback != null) callback.success(ticket);
								}else{
									if(callback != null) callback.failed("获取票据失败");
								}
							}catch (JSONException e){
								e.printStackTrace();
							}
							
                        }else{
							if(callback != null) callback.failed("获取票据失败");
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
						if(callback != null) callback.failed("获取票据失败");
                    }
                });
    }

    public void refreshUserInfo(boolean isSave, RgLoginContract.successDataCallback callback) {
        // Reads the raw record straight from the "user_info" store. When that record is empty, the
        // method returns without sending a request and without calling the callback.
        SPUtils spUtils = SPUtils.init("user_info");
        String oprateUser = spUtils.getString("userinfo", "");
        String token = "";
        if(!TextUtils.isEmpty(oprateUser)){
            try {
                JSONObject obj = new JSONObject(oprateUser);
                token = obj.optString("token", "");
                String cjsj = TimeUtils.formatDate(System.currentTimeMillis(),"yyyyMMddHHmmss");
                String sign = EncryptUtils.encryptMD5ToString("jmportal" + APP_SECRET + cjsj );
                Map<String, Object> param = new HashMap<>();
                param.put("token", token );
                String jpaasparam = "";
                try {
                    // Here the token JSON is sent as plain text, not encrypted as in
                    // requestTicket. The sign is still built the same way from the shared time
                    // string.
                    jpaasparam = JSON.toJSONString(param);
                }catch (Exception e){
                    e.printStackTrace();
                }
                // token is reassigned above, so the anonymous callback cannot capture it; this
                // final copy is what the callback reads.
                String finalToken = token;
                HttpUtils.post("https://www.jszwfw.gov.cn/jsjis/gateway/interface.do")
                        .upForms("appmark", "jmportal")
                        .upForms("time", cjsj)
                        .upForms("sign", sign)
                        .upForms("servicename", "findUserByToken")
                        .upForms("params", jpaasparam)
                        .execute(new RequestCallBack<String>() {
                            @Override
                            public void onSuccess(String data) {
                                if(!StringUtils.isEmpty(data)){
                                    try {
                                        JSONObject json = new JSONObject(data);
                                        String retCode = json.optString("retcode");
                                        // msg falls back to a default text. It is the value passed
                                        // on failure, and also on success when isSave is false.
                                        String msg = json.optString("msg","认证失败");
                                        if("000000".equals(retCode)){
                                            // isSave true decrypts and stores the returned user.
                                            // isSave false only confirms that the token is still
                                            // accepted and hands on msg without touching the
                                            // store.
                                            if(isSave ){
                                                // parserUser decrypts the reply's "data" with
                                                // APP_SECRET. It returns an empty bean for usertype
                                                // "2", for text that does not decrypt, or for a
                                                // non-numeric usertype, and the uuid check below
                                                // turns all of these into a failure.
                                                UserInfoBean userInfoBean =  parserUser( json, APP_SECRET );
                                                if(!StringUtils.isEmpty(userInfoBean.getUuid())){
                                                    // The token that was sent replaces whatever token
                                                    // the decrypted data carried, so the stored record
                                                    // keeps the token it was looked up with.
                                                    userInfoBean.setToken(finalToken);
                                                    saveUserInfo(userInfoBean, callback);
                                                }else{
                                                    if(callback != null) callback.failed(msg);
                                                }
                                            }else{
                                                if(callback != null) callback.success(msg);
                                            }
                                        }else{
                                            if(callback != null) callback.failed(msg);
                                        }
                                    }catch (JSONException e){
                                        e.printStackTrace();
                                    }
                                }else{
                                    if(callback != null) callback.failed(BaseConfig.MSG_REQUEST_ERROR);
                                }
                            }

                            @Override
                            public void onFail(int errCode, String errMsg) {
                                if(callback != null) callback.failed(errMsg);
                            }
                        });
            }catch (JSONException e){
                e.printStackTrace();
            }
        }
    }

    public void requestSyncUser(UserInfoBean userInfoBean, RgLoginContract.successDataCallback callback) {
        // Copies six fields of the bean into the request body. The bean's isauthuser value is sent
        // under the key "isauth".
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("loginname", userInfoBean.getLoginname());
            jsonObject.put("name", userInfoBean.getName());
            jsonObject.put("cardid", userInfoBean.getCardid());
            jsonObject.put("mobile", userInfoBean.getMobile());
            jsonObject.put("authlevel", userInfoBean.getAuthlevel());
            jsonObject.put("isauth", userInfoBean.getIsauthuser());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is encrypted with SYNC_AES_KEY, not APP_SECRET, and sent as "params".
        String encStr = AesUtil.encrypt(jsonObject.toString(), SYNC_AES_KEY);
        HttpUtils.jpaasPost(BaseConfig.JMPORTAL_APP_ID, "jis500syncPerUser")
                .upForms("appMark", "jisyhdjjrfmp")
                .upForms("params", encStr)
                .execute(new RequestCallBack<String>() {
                     @Override
                     public void onSuccess(String data) {
                         com.alibaba.fastjson.JSONObject json = JSON.parseObject(data);
                         // A body that fastjson cannot turn into an object gives null, and that is
                         // reported as a request error.
                         if( json != null){
                             String retCode = json.getString("retcode");
                             json.getString("msg");
                             if("000000".equals(retCode) ){
                                 // On "000000" the reply must hold a "data" object carrying
                                 // "token". That token goes into the bean's post field, not its
                                 // token field.
                                 String token = json.getJSONObject("data").getString("token");
                                 if(!StringUtils.isEmpty(token)){
                                     userInfoBean.setPost(token);
                                     // The bean is committed before success is called, so the
                                     // string read back by getUserInfoSp already holds the new
                                     // post value.
                                     saveJISToken(userInfoBean);
									 if(callback != null) callback.success(UserInfoUpdate.getUserInfoSp());
                                 }else{
									 if(callback != null) callback.failed("获取token失败！");
                                 }
                             }else{
                                 if(callback != null) callback.failed(BaseConfig.MSG_REQUEST_ERROR);
                             }
                         }else{
							 if(callback != null) callback.failed(BaseConfig.MSG_REQUEST_ERROR);
                         }
                     }

                     @Override
                     public void onFail(int errCode, String errMsg) {

                     }
                });
    }

    /**
     * Performs the same commit as saveUserInfo, but with no callback and no exception handling, so
     * any failure of the commit reaches the caller.
     */
    public void saveJISToken(UserInfoBean userInfoBean) {
        UserInfoUpdate.commitElderoJSSDK(userInfoBean);
    }

    /**
     * Reads from a nested "params" object: "userInfo" is encrypted and decrypted with iv, while
     * "token" arrives in plain text. Without "params", or when decryption gives empty text, the
     * bean comes back empty.
     */
    public UserInfoBean parserUserNew(JSONObject data, String iv){
        UserInfoBean userInfoBean = new UserInfoBean();
        JSONObject paramsJson = data.optJSONObject("params");
        if(paramsJson == null) return  userInfoBean;
        String userInfoStr = paramsJson.optString("userInfo");
        String token = paramsJson.optString("token", "");
        String user = AesUtil.decrypt(userInfoStr, iv);
        if(!StringUtils.isEmpty(user)){
            try {
                JSONObject userJson = new JSONObject(user);
                String usertype = userJson.optString("usertype", "");
                // Users of type "2" are rejected by returning the empty bean before any field is
                // set.
                if(usertype.equals("2")) return userInfoBean;
                // post and token are set before usertype is parsed. With a missing or non-numeric
                // usertype, parseInt throws and the caught exception leaves a bean that has post
                // "" and the token but no uuid.
                userInfoBean.setPost("");
                userInfoBean.setToken(token);
                userInfoBean.setUsertype(Integer.parseInt(usertype));
                userInfoBean.setUuid(userJson.optString("uuid", ""));
                userInfoBean.setName(userJson.optString("name", ""));
                userInfoBean.setLoginname(userJson.optString("loginname", ""));
                userInfoBean.setCardid(userJson.optString("cardid", ""));
                userInfoBean.setMobile(userJson.optString("mobile", ""));
                userInfoBean.setEmail(userJson.optString("email", ""));
                userInfoBean.setIsauthuser(userJson.optString("isauth", ""));
                userInfoBean.setAuthlevel(userJson.optString("authlevel", ""));
                userInfoBean.setSex(userJson.optString("sex", ""));
            }catch (JSONException | NumberFormatException e){
                e.printStackTrace();
            }
        }
        return userInfoBean;
    }

    /**
     * Decrypts the reply's "data" string with iv. Unlike parserUserNew, the token here comes from
     * inside the decrypted JSON, and post is not set.
     */
    public UserInfoBean parserUser(JSONObject data, String iv) {
        UserInfoBean userInfoBean = new UserInfoBean();
        String user = data.optString("data", "");
        String deuser = AesUtil.decrypt(user, iv);
        if(!StringUtils.isEmpty(deuser)){
            try {
                JSONObject userjson = new JSONObject(deuser);
                String usertype = userjson.optString("usertype", "");
                if(usertype.equals("2")) return userInfoBean;
                // usertype is parsed before any other field. A missing or non-numeric value
                // therefore leaves the bean completely empty, and callers that check uuid see a
                // failure.
                userInfoBean.setUsertype(Integer.parseInt(usertype));
                userInfoBean.setUuid(userjson.optString("uuid", ""));
                userInfoBean.setToken(userjson.optString("token", ""));
                userInfoBean.setName(userjson.optString("name", ""));
                userInfoBean.setLoginname(userjson.optString("loginname", ""));
                userInfoBean.setCardid(userjson.optString("cardid", ""));
                userInfoBean.setMobile(userjson.optString("mobile", ""));
                userInfoBean.setEmail(userjson.optString("email", ""));
                userInfoBean.setIsauthuser(userjson.optString("isauth", ""));
                userInfoBean.setAuthlevel(userjson.optString("authlevel", ""));
                userInfoBean.setSex(userjson.optString("sex", ""));
            }catch (JSONException | NumberFormatException e){
                e.printStackTrace();
            }
        }
        return userInfoBean;
    }

    /**
     * Parses the stored JSON as plain text, with no decryption. Unlike the reply parsers, it also
     * reads "headurl" and does not filter out usertype "2".
     */
    public UserInfoBean parserSpJsonStr(String deUser) {
        UserInfoBean userInfoBean = new UserInfoBean();
        if(!StringUtils.isEmpty(deUser)){
            try {
                JSONObject userjson = new JSONObject(deUser);
                // optString falls back to "" when usertype is missing, and parseInt on that value
                // throws NumberFormatException. Only JSONException is caught below.
                userInfoBean.setUsertype(Integer.parseInt(userjson.optString("usertype", "")));
                userInfoBean.setUuid(userjson.optString("uuid", ""));
                userInfoBean.setToken(userjson.optString("token", ""));
                userInfoBean.setName(userjson.optString("name", ""));
                userInfoBean.setLoginname(userjson.optString("loginname", ""));
                userInfoBean.setCardid(userjson.optString("cardid", ""));
                userInfoBean.setMobile(userjson.optString("mobile", ""));
                userInfoBean.setEmail(userjson.optString("email", ""));
                userInfoBean.setIsauthuser(userjson.optString("isauth", ""));
                userInfoBean.setAuthlevel(userjson.optString("authlevel", ""));
                userInfoBean.setSex(userjson.optString("sex", ""));
                userInfoBean.setHeadurl(userjson.optString("headurl", ""));
            }catch (JSONException e){
                e.printStackTrace();
            }
        }
        return userInfoBean;
    }

    /**
     * 注销账号请求。
     */
    public void requestZhuxiaoUser(String token, String loginname, final RgLoginContract.successDataCallback callback) {
        // Asks the server to cancel the account that belongs to the token and loginname. The
        // callback is used without a null check here, so callers must pass one.
        HttpUtils.jpaasPost("jmportalnzjk", "rgnewWriteOffByToken")
                .upForms("token", token)
                .upForms("loginname", loginname)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        try {
                            JSONObject object = new JSONObject(data);
                            String retCode = object.optString("retcode","");
                            String msg = object.optString("msg", "");
                            // Success requires retcode "000000" and hands on an empty string. Any
                            // other code passes the server's "msg", which may itself be "".
                            if(retCode.equals("000000")){
                                callback.success("");
                            }else{
                                callback.failed(msg);
                            }
                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        callback.failed(errMsg);
                    }
                });
    }

    /**
     * 用户积分总数. Success hands on the total as text ("0" when the answer has none).
     */
    public void requestScore(String userId, final RgLoginContract.successDataCallback callback) {
        // This service reports success with code "200" rather than retcode "000000", and its error
        // text comes from "message".
        HttpUtils.jpaasPost(BaseConfig.JMPORTAL_APP_ID, "rgGetScore")
                .upForms("userId", userId)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        try {
                            JSONObject object = new JSONObject(data);
                            if ("200".equals(object.optString("code", ""))) {
                                JSONObject dataJson = object.optJSONObject("data");
                                // The score is handed on as text. A missing "data" object or a
                                // missing "score" both give "0".
                                callback.success(dataJson == null ? "0" : dataJson.optString("score", "0"));
                            } else {
                                callback.failed(object.optString("message", ""));
                            }
                        } catch (JSONException e) {
                            // A body that cannot be parsed is reported as the common request
                            // error, so every outcome reaches the callback.
                            callback.failed(BaseConfig.MSG_REQUEST_ERROR);
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        callback.failed(errMsg);
                    }
                });
    }

    /**
     * 积分明细, one page of score records.
     */
    public void requestScoreDetail(String userId, String page, String pageSize, String type, final RgLoginContract.successScoreCallback callback) {
        // Paging values are sent as text, exactly as the caller passes them. The method does no
        // range or number checks.
        HttpUtils.jpaasPost(BaseConfig.JMPORTAL_APP_ID, "rgScoreDetail")
                .upForms("userId", userId)
                .upForms("page", page)
                .upForms("pageSize", pageSize)
                .upForms("type", type)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        com.alibaba.fastjson.JSONObject object = JSON.parseObject(data);
                        // Only a parsed object with code "200" counts as success.
                        if (object != null && "200".equals(object.getString("code"))) {
                            com.alibaba.fastjson.JSONArray list = object.getJSONArray("data");
                            // A missing "data" array gives an empty list rather than null.
                            // Otherwise fastjson maps each element to a ScoreEntity.
                            callback.success(list == null ? new java.util.ArrayList<>() : list.toJavaList(ScoreEntity.class));
                        } else {
                            // If the body cannot be parsed, the common request error is used.
                            // Otherwise the server's "message" is passed on, which may be null
                            // when that key is absent.
                            callback.failed(object == null ? BaseConfig.MSG_REQUEST_ERROR : object.getString("message"));
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        callback.failed(errMsg);
                    }
                });
    }

    /**
     * Token of the live-broadcast platform for the user; success hands on the token.
     */
    public void requestGDYToken(String userId, String loginname, final RgLoginContract.successDataCallback callback) {
        HttpUtils.jpaasPost(BaseConfig.JMPORTAL_APP_ID, "getGdyToken")
                .upForms("userId", userId)
                .upForms("loginname", loginname)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        try {
                            JSONObject object = new JSONObject(data);
                            JSONObject dataJson = object.optJSONObject("data");
                            // Success needs both code "200" and a "data" object. The token inside
                            // it falls back to "", so success may still carry an empty token.
                            if ("200".equals(object.optString("code", "")) && dataJson != null) {
                                callback.success(dataJson.optString("token", ""));
                            } else {
                                // Any other answer is reported with the server's "message", or
                                // with a fixed token-failure text when the reply has none.
                                callback.failed(object.optString("message", "获取token失败"));
                            }
                        } catch (JSONException e) {
                            callback.failed(BaseConfig.MSG_REQUEST_ERROR);
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        callback.failed(errMsg);
                    }
                });
    }
}
