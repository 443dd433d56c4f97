/*
 * Wraps the account server's login, password and account endpoints behind one shared, lazily
 * created object. Each public method builds its parameters and sends them through the shared
 * CloudBlobRequest. GET calls use Params; POST calls use a fastjson body, which the auth-style
 * calls seed from APIUtils.createBaseJsonObject. The server's response text or failure message
 * then goes to the caller's callback. Most methods hand success and failure text to the same
 * onResult, so callers must read the text to tell them apart. Only anonymousLogin parses the reply
 * itself, storing the user and token before notifying anyone; it and oneKeyLogin also post a
 * LoginEvent.
 */
package com.drabetro.client.data;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.CloudBlobApplication;
import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.event.LoginEvent;
import com.drabetro.client.ui.login.LoginPresent;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.CustomToastUtils;
import com.eldero.android.complat.ToastUtils;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.base.Params;
import com.drabetro.ctmediacloud.config.APIUtils;

import org.greenrobot.eventbus.EventBus;

public class LoginRequest {
    /**
     * Created on the first getInstance call and kept for the rest of the process.
     */
    private static LoginRequest INSTANCE;
    private Context context;

    private LoginRequest(Context ctx) {
        // Keeping the application context rather than the one passed in stops the long-lived
        // singleton from holding on to an Activity.
        context = ctx.getApplicationContext();
    }

    /**
     * Only the first caller's context is used; the ctx argument of every later call is ignored
     * once INSTANCE exists.
     */
    public static LoginRequest getInstance(Context ctx) {
        if (INSTANCE == null) {
            INSTANCE = new LoginRequest(ctx);
        }
        return INSTANCE;
    }

    /**
     * These six values are sent unchanged as the "type" field by sendSMSCode; nothing in this
     * class interprets them.
     */
    public static final int SMS_CODE_TYPE_1 = 1;
    public static final int SMS_CODE_TYPE_2 = 2;
    public static final int SMS_CODE_TYPE_3 = 3;
    public static final int SMS_CODE_TYPE_4 = 4;
    public static final int SMS_CODE_TYPE_5 = 5;
    public static final int SMS_CODE_TYPE_6 = 6;

    /**
     * Sends a GET to the verification-code endpoint with the code type plus either the phone
     * number or the stored user id.
     */
    public void sendSMSCode(int type, String phone, LoginPresent.LoginCallback loginCallback) {
        Params params = new Params();
        params.put("type", type);
        // An empty phone, or one containing an asterisk, is never sent. For example, "138****5678"
        // produces a request with type and uid only, so the code goes to the account that is
        // currently signed in.
        if (!TextUtils.isEmpty(phone) && !phone.contains("*")) {
            params.put("tel", phone);
        } else {
            params.put("uid", AccountUtils.getUserId(context));
        }
        CloudBlobRequest.getInstance().getData("/peony/v1/vcode", params, String.class, new CmsSubscriber<String>(CloudBlobApplication.mContext) {

            @Override
            public void onSuccess(String object) {
                loginCallback.onResult(object);
            }

            @Override
            public void onFailure(String message) {
                // Only failures are toasted here, and through CustomToastUtils rather than
                // ToastUtils; success text goes to the callback silently.
                loginCallback.onResult(message);
                CustomToastUtils.show(LoginRequest.this.context, message);
            }
        });
    }

    /**
     * 手机号码登录
     *
     * @param phone,verifyCode,:手机号码,验证码
     */
    public void phoneLogin(String phone, String verifyCode, LoginPresent.LoginCallback loginCallback) {
        // account and verify_code are added on top of the base fields that createBaseJsonObject
        // builds from the context.
        JSONObject params = APIUtils.createBaseJsonObject(context);
        params.put("account", phone);
        params.put("verify_code", verifyCode);
        // phoneLogin, oneKeyLogin, passwordLogin and anonymousLogin all post to this same auth
        // path and differ only in the fields they add to the base object.
        CloudBlobRequest.getInstance().postJsonData("/peony/v1/auth", params.toJSONString(), String.class, new CmsSubscriber<String>(CloudBlobApplication.mContext) {

            @Override
            public void onSuccess(String object) {
                // The raw response is toasted and returned, but no user or token is stored here,
                // unlike in anonymousLogin.
                ToastUtils.show(CloudBlobApplication.mContext, object);
                loginCallback.onResult(object);
            }

            @Override
            public void onFailure(String message) {
                loginCallback.onResult(message);
                ToastUtils.show(CloudBlobApplication.mContext, message);
            }
        });
    }

    /**
     * 一键登录
     *
     * @param loginToken,:一键登录必传的参数
     */
    public void oneKeyLogin(String loginToken, LoginPresent.LoginCallback loginCallback) {
        JSONObject params = APIUtils.createBaseJsonObject(context);
        params.put("login_token", loginToken);
        CloudBlobRequest.getInstance().postJsonData("/peony/v1/auth", params.toJSONString(), String.class, new CmsSubscriber<String>(CloudBlobApplication.mContext) {

            @Override
            public void onSuccess(String object) {
                loginCallback.onResult(object);
                // The event is posted only on success and after the callback has run; a failure
                // reaches the callback and posts nothing.
                EventBus.getDefault().post(new LoginEvent(true));
            }

            @Override
            public void onFailure(String message) {
                loginCallback.onResult(message);

            }
        });
    }

    /**
     * 密码登录
     *
     * @param phone,password,:手机号码,密码
     */
    public void passwordLogin(String phone, String password, LoginPresent.LoginCallback loginCallback) {
        JSONObject params = APIUtils.createBaseJsonObject(context);
        params.put("account", phone);
        params.put("password", password);
        CloudBlobRequest.getInstance().postJsonData("/peony/v1/auth", params.toJSONString(), String.class, new CmsSubscriber<String>(CloudBlobApplication.mContext) {

            @Override
            public void onSuccess(String object) {
                ToastUtils.show(CloudBlobApplication.mContext, object);
                loginCallback.onResult(object);
            }

            @Override
            public void onFailure(String message) {
                loginCallback.onResult(message);
                ToastUtils.show(CloudBlobApplication.mContext, message);
            }
        });
    }

    /**
     * 密码重置
     *
     * @param phone,verifyCode,:手机号码,验证码
     * @param newPassword,:新密码(同时作为验证密码)
     */
    public void findPassword(String phone, String verifyCode, String newPassword, LoginPresent.LoginCallback loginCallback) {
        // Unlike the login calls, this body starts empty, with no base fields; the tel-or-uid
        // choice follows the same asterisk rule as sendSMSCode.
        JSONObject params = new JSONObject();
        if (!TextUtils.isEmpty(phone) && !phone.contains("*")) {
            params.put("tel", phone);
        } else {
            params.put("uid", AccountUtils.getUserId(context));
        }
        params.put("verify_code", verifyCode);
        params.put("new_password", newPassword);
        // newPassword fills both fields, so the server always sees a matching confirmation; any
        // check that the user typed it twice must happen before this call.
        params.put("verify_password", newPassword);
        CloudBlobRequest.getInstance().postJsonData("/peony/v1/account/password/find", params.toJSONString(), String.class, new CmsSubscriber<String>(CloudBlobApplication.mContext) {

            @Override
            public void onSuccess(String object) {
                ToastUtils.show(CloudBlobApplication.mContext, object);
                loginCallback.onResult(object);
            }

            @Override
            public void onFailure(String message) {
                loginCallback.onResult(message);
                ToastUtils.show(CloudBlobApplication.mContext, message);
            }
        });
    }

    /**
     * 短信校验（密码找回）,
     *
     * @param phone,verifyCode,:手机号码,验证码
     */
    public void verifyCode(String phone, String verifyCode, LoginPresent.LoginCallback loginCallback) {
        JSONObject params = new JSONObject();
        if (!TextUtils.isEmpty(phone) && !phone.contains("*")) {
            params.put("tel", phone);
        } else {
            params.put("uid", AccountUtils.getUserId(context));
        }
        params.put("verify_code", verifyCode);
        // This is the v3 path, while findPassword uses v1. The response is passed on unparsed, so
        // pulling out anything changePassword needs is left to the caller.
        CloudBlobRequest.getInstance().postJsonData("/peony/v3/account/password/find/verify", params.toJSONString(), String.class, new CmsSubscriber<String>(CloudBlobApplication.mContext) {

            @Override
            public void onSuccess(String object) {
                loginCallback.onResult(object);
            }

            @Override
            public void onFailure(String message) {
                loginCallback.onResult(message);
            }
        });
    }

    /**
     * 修改密码（密码找回后设置新密码）,
     *
     * @param newPassword:新密码,ticket 票据（校验密码接口返回）,verifyPassword:密码确认
     */
    public void changePassword(String newPassword, String ticket, String verifyPassword, LoginPresent.LoginCallback loginCallback) {
        JSONObject params = new JSONObject();
        params.put("ticket", ticket);
        params.put("new_password", newPassword);
        // Here the confirmation is sent exactly as given, so a mismatch with newPassword reaches
        // the server instead of being hidden as in findPassword.
        params.put("verify_password", verifyPassword);
        CloudBlobRequest.getInstance().postJsonData("/peony/v3/account/password/find", params.toJSONString(), String.class, new CmsSubscriber<String>(CloudBlobApplication.mContext) {

            @Override
            public void onSuccess(String object) {
                loginCallback.onResult(object);
            }

            @Override
            public void onFailure(String message) {
                loginCallback.onResult(message);
            }
        });
    }

    /**
     * 绑定三方手机号
     *
     * @param tel,verifyCode,:手机号码,验证码
     */
    public void bindMobile(String tel, String third, int type, String verifyCode, String code, LoginPresent.LoginCallback loginCallback) {
        JSONObject params = new JSONObject();
        params.put("tel", tel);
        params.put("third", third);
        params.put("type", type);
        params.put("code", code);
        // When verifyCode is null or empty the key is left out entirely, so the body carries only
        // tel, third, type and code.
        if (!TextUtils.isEmpty(verifyCode)) {
            params.put("verify_code", verifyCode);
        }
        CloudBlobRequest.getInstance().postJsonData("/peony/v1/account/third/bind", params.toJSONString(), String.class, new CmsSubscriber<String>(CloudBlobApplication.mContext) {

            @Override
            public void onSuccess(String object) {
                ToastUtils.show(CloudBlobApplication.mContext, object);
                loginCallback.onResult(object);
            }

            @Override
            public void onFailure(String message) {
                loginCallback.onResult(message);
                ToastUtils.show(CloudBlobApplication.mContext, message);
            }
        });
    }

    /**
     * 注销账号
     *
     * @param password,code,:密码,code
     */
    public void cancelAccount(String password, String code, LoginPresent.LoginCallback loginCallback) {
        // The body holds only password and code, with no base fields from createBaseJsonObject.
        JSONObject params = new JSONObject();
        params.put("password", password);
        params.put("code", code);
        CloudBlobRequest.getInstance().postJsonData("/peony/v1/account/cancel", params.toJSONString(), String.class, new CmsSubscriber<String>(CloudBlobApplication.mContext) {
            @Override
            public void onSuccess(String object) {
                ToastUtils.show(CloudBlobApplication.mContext, object);
                loginCallback.onResult(object);
            }

            @Override
            public void onFailure(String message) {
                loginCallback.onResult(message);
                ToastUtils.show(CloudBlobApplication.mContext, message);
            }
        });
    }

    /**
     * 退出登录
     */
    public void loginOut(LoginPresent.LoginCallback loginCallback) {
        // An empty fastjson object serializes to "{}", so the logout request sends no fields of
        // its own.
        JSONObject params = new JSONObject();
        CloudBlobRequest.getInstance().postJsonData("/peony/v1/account/logout", params.toJSONString(), String.class, new CmsSubscriber<String>(CloudBlobApplication.mContext) {
            @Override
            public void onSuccess(String object) {
                ToastUtils.show(CloudBlobApplication.mContext, object);
                loginCallback.onResult(object);
            }

            @Override
            public void onFailure(String message) {
                loginCallback.onResult(message);
                ToastUtils.show(CloudBlobApplication.mContext, message);
            }
        });
    }

    /**
     * 匿名登录
     */
    public void anonymousLogin(LoginPresent.LoginCallback loginCallback) {
        // Only the base fields are sent; there is no account, code or token, which is what
        // separates this call from the other auth requests.
        JSONObject params = APIUtils.createBaseJsonObject(context);
        CloudBlobRequest.getInstance().postJsonData("/peony/v1/auth", params.toJSONString(), String.class, new CmsSubscriber<String>(CloudBlobApplication.mContext) {

            @Override
            public void onSuccess(String object) {
                try {
                    JSONObject obj = JSON.parseObject(object);
                    // fastjson's getIntValue returns 0 when the key is absent, so only a present,
                    // nonzero code skips this branch.
                    if (obj.getIntValue("code") == 0) {
                        JSONObject jsonObject = obj.getJSONObject("data");
                        UserInfo userInfo = UserInfo.userFromJSON(jsonObject);
                        // The user is saved and the token handed to CloudBlobRequest before the
                        // callback and the event fire, so their listeners already see the new
                        // session.
                        AccountUtils.refreshUserInfo(LoginRequest.this.context, userInfo);
                        CloudBlobRequest.getInstance().setToken(userInfo.token);

                        if (loginCallback != null) {
                            // The callback gets the token itself rather than the raw response
                            // string that the other login methods pass on.
                            loginCallback.onResult(userInfo.token);
                        }
                        // The event is posted with false, whereas oneKeyLogin posts true on its
                        // own success.
                        EventBus.getDefault().post(new LoginEvent(false));
                        // Returning here skips the trailing null callback below, which is meant
                        // for responses with a nonzero code.
                        return;
                    }
                } catch (Exception e) {
                    if (loginCallback != null) {
                        loginCallback.onResult(null);
                    }

                    e.printStackTrace();
                }
                // A nonzero code arrives as null, and the server's message is dropped.
                if (loginCallback != null) {
                    loginCallback.onResult(null);
                }
            }

            @Override
            public void onFailure(String msg) {
                // As on parse failure, the error message is discarded and the callback sees only
                // null; loginCallback may be null in this method, so every call is guarded.
                if (loginCallback != null) {
                    loginCallback.onResult(null);
                }
            }
        });
    }

    /**
     * 获取个人信息
     */
    public void getUserInfo(PersonalCenterRequest.PersonalCenterCallback personalCenterCallback) {
        // No request is made, and no callback is invoked, when there is no stored user id or the
        // id is the literal "anonymous"; callers waiting on personalCenterCallback get nothing in
        // that case.
        if (AccountUtils.getUserId(context) == null || "anonymous".equals(AccountUtils.getUserId(context))) {
            return;
        }
        // The user id becomes the last path segment. This subscriber uses the stored application
        // context, while every other method uses CloudBlobApplication.mContext.
        CloudBlobRequest.getInstance().getData("/peony/v1/account/" + AccountUtils.getUserId(context), new Params(), String.class, new CmsSubscriber<String>(context) {
            @Override
            public void onSuccess(String object) {
                if (personalCenterCallback != null) {
                    personalCenterCallback.callback(object);
                }
            }

            @Override
            public void onFailure(String message) {
                if (personalCenterCallback != null) {
                    personalCenterCallback.callback(message);
                }
            }
        });
    }

    /**
     * 三方登录
     */
    public void thirdLogin(String uid, String gender, String nickname, String headImg, String thirdId, LoginPresent.LoginCallback loginCallback) {
        // Parameters are renamed on the way out: uid becomes userid, headImg becomes photo, and
        // thirdId becomes third.
        JSONObject params = APIUtils.createBaseJsonObject(context);
        params.put("userid", uid);
        params.put("gender", gender);
        params.put("nickname", nickname);
        params.put("photo", headImg);
        params.put("third", thirdId);
        CloudBlobRequest.getInstance().postJsonData("/peony/v1/account/third/login", params.toJSONString(), String.class, new CmsSubscriber<String>(CloudBlobApplication.mContext) {

            @Override
            public void onSuccess(String object) {
                loginCallback.onResult(object);
            }

            @Override
            public void onFailure(String message) {
                loginCallback.onResult(message);
            }
        });
    }

    /**
     * 苏福办登录
     */
    public void sFBLogin(String uid, String gender, String nickname, String account, String cardNum, LoginPresent.LoginCallback loginCallback) {
        // This overload flattens the user into separate fields, mapping cardNum to cert_no, and
        // fixes third_channel to a constant.
        JSONObject params = APIUtils.createBaseJsonObject(context);
        params.put("userid", uid);
        params.put("gender", gender);
        params.put("nickname", nickname);
        params.put("account", account);
        params.put("cert_no", cardNum);
        params.put("third_channel", "sufuban");
        CloudBlobRequest.getInstance().postJsonData("/peony/v1/ext/auth", params.toJSONString(), String.class, new CmsSubscriber<String>(CloudBlobApplication.mContext) {

            @Override
            public void onSuccess(String object) {
                loginCallback.onResult(object);
            }

            @Override
            public void onFailure(String message) {
                loginCallback.onResult(message);
            }
        });
    }

    /**
     * 苏福办登录
     */
    public void sFBLogin(JSONObject sfbUser, LoginPresent.LoginCallback loginCallback) {
        // Unlike the flat overload, this one nests the caller's whole JSONObject under a single
        // key and sends the same fixed third_channel to the same ext auth path.
        JSONObject params = APIUtils.createBaseJsonObject(context);
        params.put("sufuban_user", sfbUser);
        params.put("third_channel", "sufuban");
        CloudBlobRequest.getInstance().postJsonData("/peony/v1/ext/auth", params.toJSONString(), String.class, new CmsSubscriber<String>(CloudBlobApplication.mContext) {

            @Override
            public void onSuccess(String object) {
                loginCallback.onResult(object);
            }

            @Override
            public void onFailure(String message) {
                loginCallback.onResult(message);
            }
        });
    }

    /**
     * 绑定苏福办用户
     */
    public void bindSFB(JSONObject userInfo, LoginPresent.LoginCallback loginCallback) {
        // The same nested user key is used as in the JSONObject overload of sFBLogin, but without
        // third_channel and on a separate bind endpoint.
        JSONObject params = APIUtils.createBaseJsonObject(context);
        params.put("sufuban_user", userInfo);
        CloudBlobRequest.getInstance().postJsonData("/peony/v1/ext/bind_sufuban_user", params.toJSONString(), String.class, new CmsSubscriber<String>(CloudBlobApplication.mContext) {

            @Override
            public void onSuccess(String object) {
                loginCallback.onResult(object);
            }

            @Override
            public void onFailure(String message) {
                loginCallback.onResult(message);
            }
        });
    }

    /**
     * 是否苏福办用户
     */
    public void isSFBUser(LoginPresent.LoginCallback loginCallback) {
        // The GET sends an empty Params, so the query depends only on what the request layer adds.
        // The answer comes back inside the response string the callback receives.
        Params params = new Params();
        CloudBlobRequest.getInstance().getData("/peony/v1/ext/is_sufuban_user", params, String.class, new CmsSubscriber<String>(CloudBlobApplication.mContext) {

            @Override
            public void onSuccess(String object) {
                loginCallback.onResult(object);
            }

            @Override
            public void onFailure(String message) {
                loginCallback.onResult(message);
            }
        });
    }
}
