/*
 * Drives the county flavour's account screens over the gateway: each public method posts a form
 * through HttpUtils.jpaasPost and turns the JSON answer into one AccountView call, going through
 * failed when the answer is missing, unparsable or not code "200". Registration depends on state
 * kept between calls: requestSmsCode with type "1" stores the token the server returns, type "2"
 * stores the code the user typed, and register sends both, so the two calls must come first and in
 * that order. A successful login decrypts the user from the answer, saves it through UserInfoDao
 * and marks that name as logged in.
 */
package com.eldero.android.product.module.user.mvp;

import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.base.BasePresenter;
import com.eldero.android.http.HttpUtils;
import com.eldero.android.product.component.user.UserInfoBean;
import com.eldero.android.product.component.user.UserInfoDao;
import com.eldero.android.product.config.AppConfig;
import com.eldero.android.product.rgapp.utils.AesUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Login, SMS code and registration of the county flavour (rgrm), on the user centre's gateway
 * interfaces. A login saves the user where UserManager reads it.
 */
public class AccountPresenter extends BasePresenter<AccountView> {

    /**
     * Every request here names this app id together with the gateway interface it calls.
     */
    private static final String APP_ID = "YOUR_PORTAL_APP_ID";

    /** The token of the last code sent, and the code the user entered for it. */
    private String smsToken = "";
    private String smsCode = "";

    /**
     * Posts the credentials as given; the answer goes to onLogin, and a transport error reaches
     * the view's failed with the error text.
     */
    public void login(String loginname, String password, String userType) {
        HttpUtils.jpaasPost(APP_ID, "newRgLoginForJis")
                .upForms("loginname", loginname)
                .upForms("password", password)
                .upForms("userType", userType)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        onLogin(data);
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        failed(errMsg);
                    }
                });
    }

    /** type "1" sends a code to phone; type "2" takes the code the user entered for it. */
    public void requestSmsCode(String phone, String code, String type) {
        // Only "2" takes the entered code; any other type, "1" included, sends a new one.
        if ("2".equals(type)) {
            // Without a stored token no code was ever sent successfully, so the entered code would
            // have nothing to belong to.
            if (StringUtils.isEmpty(smsToken)) {
                failed("请先获取验证码");
                return;
            }
            // Stored without any check here; register sends it together with the token.
            smsCode = code;
            if (getView() != null) {
                getView().successToken(smsToken);
            }
            return;
        }
        // The phone is encrypted with the product AppConfig's ENCRYPT_KEY, not with the keys of
        // the rgapp AppConfig.
        HttpUtils.jpaasPost(APP_ID, "sendSmsMsg")
                .upForms("mobile", AesUtil.encrypt(phone, AppConfig.ENCRYPT_KEY))
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        JSONObject json = toJson(data);
                        if (json != null && "200".equals(json.optString("code"))) {
                            JSONObject tokenData = json.optJSONObject("data");
                            // A success answer without data.token leaves the token empty, so a
                            // later type "2" call is refused as if no code had been sent.
                            smsToken = tokenData == null ? "" : tokenData.optString("token", "");
                            if (getView() != null) {
                                getView().successed();
                            }
                        } else {
                            failed(json == null ? "" : json.optString("message", ""));
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        failed(errMsg);
                    }
                });
    }

    /** password comes encrypted; the user name and phone are encrypted here the same way. */
    public void register(String username, String password, String phone) {
        // token and code are whatever the last requestSmsCode calls stored, empty if they never
        // ran; the nickname goes as the plain user name while loginname is encrypted.
        HttpUtils.jpaasPost(APP_ID, "newRgRegisterForJis")
                .upForms("loginname", AesUtil.encrypt(username, AppConfig.ENCRYPT_KEY))
                .upForms("pwd", password)
                .upForms("mobile", AesUtil.encrypt(phone, AppConfig.ENCRYPT_KEY))
                .upForms("token", smsToken)
                .upForms("code", smsCode)
                .upForms("nickname", username)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        JSONObject json = toJson(data);
                        if (json != null && "200".equals(json.optString("code"))) {
                            if (getView() != null) {
                                getView().successRegister();
                            }
                        } else {
                            failed(json == null ? "" : json.optString("message", ""));
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        failed(errMsg);
                    }
                });
    }

    /**
     * Chooses the outcome by code: "200" with a user that has a uuid saves the login, "999999"
     * hands the view "register_oldUser", and any other code shows the server's message or 登录失败
     * when it sends none.
     */
    private void onLogin(String data) {
        JSONObject json = toJson(data);
        if (json == null) {
            failed("登录失败");
            return;
        }
        String code = json.optString("code", "");
        if ("200".equals(code)) {
            UserInfoBean bean = parseUser(json.optJSONObject("params"));
            // parseUser returns an empty bean when params or the decrypted user is missing, so an
            // empty uuid is how both of those cases end as a failed login.
            if (StringUtils.isEmpty(bean.getUuid())) {
                failed("登录失败");
                return;
            }
            // Every login saved here gets usertype 0, whatever the answer holds.
            bean.setUsertype(0);
            UserInfoDao userInfoDao = new UserInfoDao();
            userInfoDao.saveUserInfo(bean);
            // The login state is keyed by the user's display name, not by loginname or uuid.
            userInfoDao.setLoginState(bean.getName(), UserInfoDao.STATE_LOGIN);
            if (getView() != null) {
                getView().successed();
            }
        } else if ("999999".equals(code)) {
            failed("register_oldUser");
        } else {
            failed(json.optString("message", "登录失败"));
        }
    }

    /** The user of a login answer: params.userInfo, AES-encrypted, and the login's token. */
    private static UserInfoBean parseUser(JSONObject params) {
        UserInfoBean bean = new UserInfoBean();
        if (params == null) {
            return bean;
        }
        // The user info is decrypted with the rgapp AppConfig's NEW_AES_KEY, while the requests
        // above encrypt with the product AppConfig's ENCRYPT_KEY.
        JSONObject user = toJson(AesUtil.decrypt(params.optString("userInfo"),
                com.eldero.android.product.rgapp.config.AppConfig.NEW_AES_KEY));
        if (user == null) {
            return bean;
        }
        bean.setUuid(user.optString("uuid", ""));
        bean.setLoginname(user.optString("loginname", ""));
        bean.setName(user.optString("name", ""));
        bean.setMobile(user.optString("mobile", ""));
        bean.setEmail(user.optString("email", ""));
        bean.setCardid(user.optString("cardid", ""));
        bean.setSex(user.optString("sex", ""));
        bean.setAuthlevel(user.optString("authlevel", ""));
        bean.setIsauthuser(user.optString("isauth", ""));
        // The token is read from params, next to userInfo, not from inside the decrypted user.
        bean.setToken(params.optString("token", ""));
        return bean;
    }

    /**
     * Answers can arrive after the view has gone; the message is then dropped.
     */
    private void failed(String msg) {
        if (getView() != null) {
            getView().failed(msg);
        }
    }

    /**
     * Null or non-JSON text yields null instead of an exception, so every caller checks for null
     * and treats it as a failure.
     */
    private static JSONObject toJson(String data) {
        try {
            return new JSONObject(data);
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }
}
