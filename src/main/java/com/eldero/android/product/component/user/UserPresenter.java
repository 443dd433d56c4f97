/*
 * Turns what a UserView holds into form requests to the app's server through HttpClient and
 * reports the answer back to the view. The requests that change an account share UserCallback,
 * which checks the answer's success flag. When asked to keep the user, it stores the user through
 * UserInfoDao, marks them logged in and posts "login" on RxBus before telling the view. Social
 * login first asks the ShareSDK platform for authorization, then sends what it returns to the same
 * callback. Callbacks read the view again and skip it when it is gone.
 */
package com.eldero.android.product.component.user;

import com.eldero.android.complat.RxBus;
import com.eldero.android.complat.base.BasePresenter;
import com.eldero.android.complat.http.HttpClient;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

/**
 * Logs a user in (by e-mail "0", phone "1" or a social platform), registers them, sends them a
 * code and changes their password. A login keeps the user the server sends back as the logged-in
 * one and tells the app ("login" on RxBus).
 */
public class UserPresenter extends BasePresenter<UserView> {

    static final String APP_ID = "jmportalnzjk";

    public void login(String userType) {
        UserView view = getView();
        if (view == null) {
            return;
        }
        // A value of only spaces counts as missing, so nothing is sent and the view is told to
        // check its input.
        if (isEmpty(view.getAccount()) || isEmpty(view.getPassword())) {
            view.showInputError();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("loginname", view.getAccount());
        params.put("password", view.getPassword());
        params.put("usertype", userType);
        // A login always keeps the user the server returns.
        HttpClient.request(APP_ID, "userlogin", params, new UserCallback(userType, true));
    }

    /** Registers with e-mail (type "0"); with autoLogin the new user is logged in at once. */
    public void register(String userType, boolean autoLogin) {
        UserView view = getView();
        if (view == null) {
            return;
        }
        if (isEmpty(view.getAccount()) || isEmpty(view.getPassword()) || isEmpty(view.getNickname())) {
            view.showInputError();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("loginname", view.getAccount());
        params.put("password", view.getPassword());
        params.put("nickname", view.getNickname());
        params.put("usertype", userType);
        // With autoLogin false the answer is only reported; nothing is stored.
        HttpClient.request(APP_ID, "userregister", params, new UserCallback(userType, autoLogin));
    }

    /** Sends a code to the account (phone or e-mail) the screen holds. */
    public void sendCode() {
        UserView view = getView();
        if (view == null) {
            return;
        }
        if (isEmpty(view.getAccount())) {
            // showCode takes a non-empty text as the reason the code was not sent.
            view.showCode("请输入手机号码");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("mobile", view.getAccount());
        HttpClient.request(APP_ID, "usersendcode", params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                if (getView() == null) {
                    return;
                }
                JSONObject object = toJson(result);
                // An answer that is not JSON, or lacks success true, counts as a failure, shown
                // with the server's message when it gave one.
                if (object != null && object.optBoolean("success", false)) {
                    getView().showCode("");
                } else {
                    getView().showCode(message(object, "验证码发送失败"));
                }
            }

            @Override
            public void onFail(String msg) {
                if (getView() != null) {
                    getView().showCode(isEmpty(msg) ? "验证码发送失败" : msg);
                }
            }
        });
    }

    /** Sets a new password for an e-mail account with the code sent to it. */
    public void updatePassword(String userType, boolean autoLogin) {
        // A reset never registers; autoLogin decides whether the returned user is kept.
        submit(userType, false, autoLogin);
    }

    /** Phone accounts: with register the code and password create the account, else reset it. */
    public void submitPassword(String userType, boolean register) {
        // Registering keeps the new user; a reset does not.
        submit(userType, register, register);
    }

    private void submit(String userType, boolean register, boolean autoLogin) {
        UserView view = getView();
        if (view == null) {
            return;
        }
        if (isEmpty(view.getAccount()) || isEmpty(view.getPassword()) || isEmpty(view.getCode())) {
            view.showInputError();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("loginname", view.getAccount());
        // The account goes under both names, so one form serves the e-mail requests and the phone
        // requests.
        params.put("mobile", view.getAccount());
        params.put("password", view.getPassword());
        params.put("code", view.getCode());
        params.put("usertype", userType);
        if (register) {
            // A blank nickname falls back to the account; e.g. account "amy" is also sent as the
            // nickname.
            params.put("nickname", isEmpty(view.getNickname()) ? view.getAccount() : view.getNickname());
        }
        HttpClient.request(APP_ID, register ? "userregister" : "updatepassword", params, new UserCallback(userType, autoLogin));
    }

    /** Logs in with a social platform (its ShareSDK name); type is the platform's number. */
    public void socialLogin(String platformName, String type) {
        Platform platform = ShareSDK.getPlatform(platformName);
        // A name ShareSDK does not know gives no platform; the view gets a failure and no
        // authorization starts.
        if (platform == null) {
            if (getView() != null) {
                getView().failed("不支持的登录方式");
            }
            return;
        }
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                Map<String, String> params = new HashMap<>();
                params.put("openid", platform.getDb().getUserId());
                params.put("token", platform.getDb().getToken());
                params.put("nickname", platform.getDb().getUserName());
                params.put("headurl", platform.getDb().getUserIcon());
                params.put("type", type);
                // Social users are kept with usertype 1. The request is sent even if the view is
                // already gone; UserCallback checks the view when the answer comes.
                HttpClient.request(APP_ID, "thirdpartylogin", params, new UserCallback("1", true));
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                if (getView() != null) {
                    // A missing throwable gives a fixed message; otherwise the throwable's own
                    // message is shown as it is.
                    getView().failed(throwable == null ? "授权失败" : throwable.getMessage());
                }
            }

            @Override
            public void onCancel(Platform platform, int action) {
                if (getView() != null) {
                    getView().failed("授权已取消");
                }
            }
        });
        // showUser starts the platform's authorization and its outcome arrives in the listener, so
        // the listener has to be set before this call.
        platform.showUser(null);
    }

    public void thirdPartyLogin(String platformName, String type) {
        socialLogin(platformName, type);
    }

    private static boolean isEmpty(String text) {
        // The text is trimmed before the check: " " is empty, " a " is not.
        return text == null || text.trim().isEmpty();
    }

    private static JSONObject toJson(String result) {
        // Any parse failure, including null text, yields null, which callers treat as a failed
        // answer.
        try {
            return new JSONObject(result);
        } catch (Exception e) {
            return null;
        }
    }

    private static String message(JSONObject object, String fallback) {
        // A missing object and a missing or empty message both give the fallback.
        String message = object == null ? "" : object.optString("message", "");
        return message.isEmpty() ? fallback : message;
    }

    /**
     * A user request answered {"success":..,"message":..,"data":{user}}: with keepUser the user in
     * data becomes the logged-in one.
     */
    private class UserCallback implements HttpClient.HttpCallback {

        private final String userType;
        /**
         * Whether the user in the answer's data becomes the logged-in one.
         */
        private final boolean keepUser;

        UserCallback(String userType, boolean keepUser) {
            this.userType = userType;
            this.keepUser = keepUser;
        }

        @Override
        public void onSuccess(String result) {
            // A view already gone ends here, before the answer is read, so a successful login
            // answer is then not stored.
            if (getView() == null) {
                return;
            }
            JSONObject object = toJson(result);
            if (object == null || !object.optBoolean("success", false)) {
                getView().failed(message(object, "请求失败"));
                return;
            }
            JSONObject data = object.optJSONObject("data");
            // Without data, or with keepUser false, the view is only told of success.
            if (keepUser && data != null) {
                // The user must be saved before setLoginState, which finds it among the stored
                // users to record its type. The "login" event follows both, so its listeners read
                // the new user.
                UserInfoDao dao = new UserInfoDao();
                UserInfoBean bean = dao.parseUserInfo(data, parseType(userType));
                dao.saveUserInfo(bean);
                dao.setLoginState(bean.getName(), UserInfoDao.STATE_LOGIN);
                RxBus.getInstance().post("login", null);
            }
            getView().successed();
        }

        @Override
        public void onFail(String msg) {
            if (getView() != null) {
                getView().failed(isEmpty(msg) ? "请求失败" : msg);
            }
        }
    }

    private static int parseType(String userType) {
        try {
            return Integer.parseInt(userType);
        } catch (NumberFormatException e) {
            // Text that is not a whole number gives 1; e.g. "0" stays 0 and "" becomes 1.
            return 1;
        }
    }
}
