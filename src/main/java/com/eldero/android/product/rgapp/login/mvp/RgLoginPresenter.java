/*
 * Runs the login screen's server calls and turns each reply into one view callback. Password login
 * and auth-code login both send their response to handleData, which parses a user through
 * RgUserModel and passes it to saveUserInfo. saveUserInfo commits the user and then calls
 * loginSuccess. requestHeadByToken fills in head and nickname on an existing bean before using the
 * same saveUserInfo. requestRegister takes token and ticket parameters, which are the kinds of
 * values that requestCode and requestNameWithCardCheck deliver to the view. All requests finish
 * asynchronously, so every view call re-checks getView() because the view may be detached by then.
 */
package com.eldero.android.product.rgapp.login.mvp;

import android.util.Log;

import com.eldero.android.base.BasePresenter;
import com.eldero.android.bean.UserInfoBean;
import com.eldero.android.product.rgapp.config.AppConfig;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.http.HttpUtils;
import com.eldero.android.product.rgapp.utils.UserInfoUpdate;
import com.eldero.android.product.rgapp.utils.AesUtil;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.complat.StringUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter for the login contract, bound to activity lifecycle events through the BasePresenter
 * type parameter; it keeps no per-request state beyond the shared model.
 */
public class RgLoginPresenter extends BasePresenter<RgLoginContract.View, ActivityEvent> implements RgLoginContract.Presenter {

    /**
     * One model instance serves the whole presenter: it parses login users in handleData and
     * builds the phone-code request in requestCode.
     */
    private RgUserModel mUserModel = new RgUserModel();

    @Override
    public void requestLogin(String loginname, String password, String userType) {
        // With no view attached, no request is sent at all; the other request methods lack this
        // guard and still send, relying on the callback checks.
        if (getView() == null) return;
        // The three values go out as form fields exactly as passed in, whereas requestRegister
        // encrypts its account fields first.
        HttpUtils.jpaasPost("YOUR_PORTAL_APP_ID", "newRgLoginForJis")
                .upForms("loginname",loginname)
                .upForms("password",password)
                .upForms("userType",userType)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // No view check is needed here because handleData checks before every view
                        // call.
                        handleData(data);
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        // A network failure passes the transport's own errMsg straight to the
                        // view, unlike the name and code checks, which replace it with fixed text.
                        if(getView() != null){
                            getView().failed(errMsg);
                        }
                    }
                });
    }

    @Override
    public void requestAliLogin(String authcode) {
        // The fully qualified AppConfig here is the one in com.eldero.android.product.config, not
        // the rgapp AppConfig imported above; the simple name would resolve to the import.
        HttpUtils.get(com.eldero.android.product.config.AppConfig.aliLoginForJisUrl)
                .addParam("authCode",authcode)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // Reusing handleData gives auth-code login exactly the same result-code
                        // mapping as password login.
                        handleData(data);
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        if(getView() != null){
                            getView().failed(errMsg);
                        }
                    }
                });
    }

    // Shared login response handling; special result codes are passed to the view as marker strings
    private void handleData(String data){
        try {
            JSONObject json = new JSONObject(data);
            // Missing keys default to "", so a reply without a code falls to the last branch. For
            // example, {"code":"200005"} gives failed("no_password"), {"code":"500","message":"x"}
            // gives failed("x"), and {} gives failed("").
            String code = json.optString("code", "");
            String message = json.optString("message", "");
            if(code.equals("200")){
                // Incoming user data is parsed with NEW_AES_KEY, while outgoing fields elsewhere
                // use AES_KEY. Even with code 200, a bean whose uuid is empty counts as a login
                // failure.
                UserInfoBean bean = mUserModel.parserUserNew(json,AppConfig.NEW_AES_KEY);
                if (!StringUtils.isEmpty(bean.getUuid())) {
                    saveUserInfo(bean);
                }else{
                    if(getView() != null){
                        getView().failed("登录失败");
                    }
                }

            }else if(code.equals("999999")){
                if(getView() != null){
                    // The view has to compare failed() text against these exact literals to tell
                    // these special cases apart from ordinary error messages.
                    getView().failed("register_oldUser");
                }
            }else if(code.equals("200005")){
                if(getView() != null){
                    getView().failed("no_password");
                }
            }else{
                if(getView() != null){
                    getView().failed(message);
                }
            }
        } catch (JSONException e) {
            // A body that is not valid JSON gets the same fixed login-failure text that an empty
            // uuid gets.
            if(getView() != null){
                getView().failed("登录失败");
            }
            e.printStackTrace();
        }
    }

    @Override
    public void requestRegister(String nickName, String loginname, String psd, String mobile, String token, String ticket, String code) {
        if (getView() == null) return;
        // Login name, password and mobile are each encrypted separately with AES_KEY; token,
        // ticket, code and nickname are sent unchanged.
        String encryptedLoginname = AesUtil.encrypt(loginname, AppConfig.AES_KEY);
        String encryptedPsd = AesUtil.encrypt(psd, AppConfig.AES_KEY);
        String encryptedMobile = AesUtil.encrypt(mobile, AppConfig.AES_KEY);
        HttpUtils.jpaasPost("YOUR_PORTAL_APP_ID", "newRgRegisterForJis")
                .upForms("loginname", encryptedLoginname)
                .upForms("pwd",encryptedPsd)
                .upForms("mobile",encryptedMobile)
                .upForms("token",token)
                .upForms("ticket",ticket)
                .upForms("code",code)
                .upForms("nickname",nickName)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        try {
                            JSONObject json = new JSONObject(data);
                            String resultCode = json.optString("code", "");
                            String message = json.optString("message", "");
                            // Only code "200" counts as success; any other code forwards the
                            // server's message, which is "" when absent.
                            if ("200".equals(resultCode)) {
                                if(getView() != null){
                                    getView().successRegister();
                                }
                            }else{
                                if(getView() != null){
                                    getView().failed(message);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        if (getView() != null) {
                            getView().failed(errMsg);
                        }
                    }
                });
    }

    @Override
    public void requestNameWithCardCheck(String name, String papersNumber) {
        String encryptedName = AesUtil.encrypt(name, AppConfig.AES_KEY);
        String encryptedPapersNumber = AesUtil.encrypt(papersNumber, AppConfig.AES_KEY);
        // The encrypted ID number is sent as idCard and the encrypted name as personName.
        HttpUtils.jpaasPost("YOUR_PORTAL_APP_ID", "realNameAuthentication")
                .upForms("idCard", encryptedPapersNumber)
                .upForms("personName", encryptedName)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // Every failure path reports the same fixed check-failure text: an empty
                        // body, a non-200 code, a missing data object, an empty ticket, a parse
                        // error or a network failure. The server message and errCode are never
                        // shown.
                        if (!StringUtils.isEmpty(data)) {
                            try {
                                JSONObject json = new JSONObject(data);
                                // Without a default, optString still returns "" for a missing key,
                                // so "200".equals never sees null.
                                String code = json.optString("code");
                                if ("200".equals(code)) {
                                    JSONObject dataJson = json.optJSONObject("data");
                                    if (dataJson == null) {
                                        if (getView() != null) {
                                            getView().failed("校验失败");
                                        }
                                        return;
                                    }
                                    // Success requires both a data object and a non-empty ticket
                                    // inside it; only then does the view receive the ticket.
                                    String ticket = dataJson.optString("ticket", "");
                                    if (!StringUtils.isEmpty(ticket)) {
                                        if (getView() != null) {
                                            getView().checkNameCardSuccess(ticket);
                                        }
                                    }else{
                                        if (getView() != null) {
                                            getView().failed("校验失败");
                                        }
                                    }

                                } else {
                                    if (getView() != null) {
                                        getView().failed("校验失败");
                                    }
                                }
                            } catch (JSONException e) {
                                if (getView() != null) {
                                    getView().failed("校验失败");
                                }
                                e.printStackTrace();
                            }
                        } else {
                            if (getView() != null) {
                                getView().failed("校验失败");
                            }
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        if (getView() != null) {
                            getView().failed("校验失败");
                        }
                    }
                });
    }

    @Override
    public void requestCode(String mobile) {
        // The mobile number is encrypted here, before RgUserModel builds the request, so the model
        // only ever sees the encrypted value.
        String encryptedMobile = AesUtil.encrypt(mobile, AppConfig.AES_KEY);
        mUserModel.requestPhoneCode(encryptedMobile)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // This follows the same shape as the name check, but success hands a token
                        // to successToken and all failures use one fixed send-failure text.
                        if (!StringUtils.isEmpty(data)) {
                            try {
                                JSONObject json = new JSONObject(data);
                                String code = json.optString("code");
                                if ("200".equals(code)) {
                                    JSONObject dataJson = json.optJSONObject("data");
                                    if (dataJson == null) {
                                        if (getView() != null) {
                                            getView().failed("发送失败");
                                        }
                                        return;
                                    }
                                    // An empty or absent token inside a 200 reply is treated as a
                                    // send failure, not a success.
                                    String token = dataJson.optString("token", "");
                                    if (!StringUtils.isEmpty(token)) {
                                        if (getView() != null) {
                                            getView().successToken(token);
                                        }
                                    }else{
                                        if (getView() != null) {
                                            getView().failed("发送失败");
                                        }
                                    }

                                } else {
                                    if (getView() != null) {
                                        getView().failed("发送失败");
                                    }
                                }
                            } catch (JSONException e) {
                                if (getView() != null) {
                                    getView().failed("发送失败");
                                }
                                e.printStackTrace();
                            }
                        } else {
                            if (getView() != null) {
                                getView().failed("发送失败");
                            }
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        if (getView() != null) {
                            getView().failed("发送失败");
                        }
                    }
                });
    }

    @Override
    public void requestHeadByToken(UserInfoBean userInfoBean, String token){
        // The token lookup is wrapped as a nested service request with its params serialized as a string
        JSONObject params = new JSONObject();
        JSONObject request = new JSONObject();
        try {
            params.put("token", token);
            request.put("app_id", "YOUR_USER_APP_ID");
            request.put("servicename", "findOutsideUserByToken");
            // Because params is stored as its toString(), the server receives JSON text nested
            // inside a string field rather than a nested object.
            request.put("params", params.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This call targets BaseConfig.JMPORTAL_APP_ID and passes the whole serialized request as
        // the single upForms argument instead of separate key-value fields.
        HttpUtils.jpaasPost(BaseConfig.JMPORTAL_APP_ID, "jis500findoutsideuserbytoken")
                .upForms(request.toString()).execute(new RequestCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (!StringUtils.isEmpty(data)) {
                    try {
                        JSONObject json = new JSONObject(data);
                        String retcode = json.optString("retcode", "");
                        // This service signals success with retcode "000000", not code "200". Its
                        // data field is JSON text that is parsed a second time, so a missing data
                        // value becomes new JSONObject(""), which throws and lands in the catch
                        // below.
                        if(retcode.equals("000000")){
                            String dataString = json.optString("data");
                            JSONObject dataJson = new JSONObject(dataString);
                            String head = dataJson.optString("head","");
                            String nickName = dataJson.optString("nickName","");

                            // Empty head or nickName values leave the bean's existing fields
                            // untouched. The nickname is stored in corname and the lookup token in
                            // post.
                            if(!StringUtils.isEmpty(head)){
                                userInfoBean.setHeadurl(head);
                            }
                            if(!StringUtils.isEmpty(nickName)){
                                userInfoBean.setCorname(nickName);
                            }
                            userInfoBean.setPost(token);
                            // The enriched bean goes through the same commit and success path as a
                            // normal login.
                            saveUserInfo(userInfoBean);
                            Log.i("RgLogin","获取头像成功了，可以把用户信息回传给调用方了");
                        }else{
                            if(getView() != null){
                                getView().failed("登录失败");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            @Override
            public void onFail(int errCode, String errMsg) {
                if(getView() != null){
                    getView().failed("登录失败");
                }
            }
        });
    }

    /**
     * The view receives loginSuccess only if commitElderoJSSDK returns without throwing. Any
     * exception, checked or runtime, becomes the fixed login-failure message, so a view never gets
     * both callbacks from one call.
     */
    public void saveUserInfo(UserInfoBean userInfoBean) {
        try {
            UserInfoUpdate.commitElderoJSSDK(userInfoBean);
            if (getView() != null) {
                getView().loginSuccess();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (getView() != null) {
                getView().failed("登录失败");
            }
        }
    }
}
