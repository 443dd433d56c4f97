/*
 * Each network method builds a parameter map and calls HttpClient.request under APP_ID with an
 * action name, then turns the JSON answer into MineView calls. Every view call is guarded by
 * getView() != null, so an answer arriving with no view attached is dropped. The logged-in user
 * comes from the one UserInfoDao the presenter holds, and uploadAvatar writes the new avatar
 * address back into it. logout sends no request: it only updates the stored login state and
 * broadcasts on RxBus.
 */
package com.eldero.android.product.component.mine;

import android.util.Base64;

import com.eldero.android.complat.RxBus;
import com.eldero.android.complat.base.BasePresenter;
import com.eldero.android.complat.http.HttpClient;
import com.eldero.android.product.component.user.UserInfoBean;
import com.eldero.android.product.component.user.UserInfoDao;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The personal centre's data: the logged-in user (kept by UserInfoDao), logging out, and a new
 * avatar sent to the server ("uploadheadimg", the picture as base64), whose address the user keeps.
 */
public class MinePresenter extends BasePresenter<MineView> {

    static final String APP_ID = "jmportalnzjk";

    /**
     * The one source of the logged-in user for every method here, and the store the uploaded
     * avatar address is saved into.
     */
    private final UserInfoDao userInfoDao = new UserInfoDao();

    /** Shows the logged-in user; nobody logged in leaves the login prompt. */
    public void queryUserInfo() {
        // Unlike requestUserInfo, nothing is sent to the view when nobody is logged in, so the
        // view keeps whatever it already shows.
        if (getView() != null && userInfoDao.isLogin()) {
            getView().showUserInfo(userInfoDao.getUserInfo());
        }
    }

    /** Shows the logged-in user, or none (the login prompt) when nobody is logged in. */
    public void requestUserInfo() {
        if (getView() != null) {
            getView().showUserInfo(userInfoDao.isLogin() ? userInfoDao.getUserInfo() : null);
        }
    }

    /** The months last due of the user's provident fund, income tax and social security ("paymonths"). */
    public void loadUserData(String uuid) {
        Map<String, String> params = new HashMap<>();
        params.put("uuid", uuid);
        HttpClient.request(APP_ID, "paymonths", params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                JSONObject months;
                // An unparseable answer goes through this callback's own onFail, so it is toasted
                // just like a network failure.
                try {
                    months = new JSONObject(data);
                } catch (Exception e) {
                    onFail("缴费信息读取失败");
                    return;
                }
                if (getView() != null) {
                    // optString returns "" for any missing month, never null.
                    getView().showProvidentInfo(months.optString("gongjj"), months.optString("geshui"), months.optString("shebao"));
                }
            }

            @Override
            public void onFail(String msg) {
                if (getView() != null) {
                    getView().toastMessage(msg);
                }
            }
        });
    }

    /** The medals the logged-in user wears ("wearingmedals"). */
    public void loadUserExtras() {
        Map<String, String> params = new HashMap<>();
        // Needs a logged-in user: the stored user's login name is read and sent straight away.
        params.put("loginname", userInfoDao.getUserInfo().getLoginname());
        HttpClient.request(APP_ID, "wearingmedals", params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                List<WearingMedalBean> medals;
                try {
                    // The medals array is read back as text with "[]" as its default, so a missing
                    // key gives an empty list rather than an error. Gson then maps that text to
                    // WearingMedalBean objects.
                    medals = new Gson().fromJson(new JSONObject(data).optString("medals", "[]"),
                            new TypeToken<List<WearingMedalBean>>() { }.getType());
                } catch (Exception e) {
                    onFail("勋章读取失败");
                    return;
                }
                if (getView() != null) {
                    getView().showWearingMedals(medals);
                }
            }

            @Override
            public void onFail(String msg) {
                if (getView() != null) {
                    getView().toastMessage(msg);
                }
            }
        });
    }

    public void logout(String name, String type) {
        // No server request is made: the login state "1" is stored for name, and other screens
        // learn of the logout through the "logout" RxBus event carrying the name.
        userInfoDao.setLoginState(name, "1");
        RxBus.getInstance().post("logout", name);
    }

    public void uploadAvatar(String loginName, File file) {
        String image;
        try {
            // The whole file is read into memory and encoded with NO_WRAP, so the base64 has no
            // line breaks inside the single form value. A read failure toasts and sends nothing.
            image = Base64.encodeToString(Files.readAllBytes(file.toPath()), Base64.NO_WRAP);
        } catch (Exception e) {
            if (getView() != null) {
                getView().toastMessage("头像读取失败");
            }
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("loginname", loginName);
        params.put("filename", file.getName());
        params.put("image", image);
        HttpClient.request(APP_ID, "uploadheadimg", params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                String headUrl;
                try {
                    // Bad JSON and a missing headurl both end up as "", which the check below
                    // treats as a failed upload.
                    headUrl = new JSONObject(data).optString("headurl", "");
                } catch (Exception e) {
                    headUrl = "";
                }
                if (headUrl.isEmpty()) {
                    onFail("头像上传失败");
                    return;
                }
                UserInfoBean user = userInfoDao.getUserInfo();
                // The stored user is changed only when the upload was for that same login name, so
                // an avatar for another account never overwrites it. The view is told of the
                // success in either case.
                if (loginName != null && loginName.equals(user.getLoginname())) {
                    user.setHeadurl(headUrl);
                    userInfoDao.saveUserInfo(user);
                }
                if (getView() != null) {
                    getView().onUploadSuccess(headUrl);
                }
            }

            @Override
            public void onFail(String msg) {
                if (getView() != null) {
                    getView().toastMessage(msg);
                }
            }
        });
    }
}
