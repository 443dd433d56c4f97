/*
 * Turns a login from JS into local user state. loginWithInfo reads the token and user type,
 * requests the user's details, and on success parses the "data" object into a UserInfoBean.
 * UserInfoDao then saves it and marks it logged in, and "login" is posted on RxBus. updateWithInfo
 * runs the same flow again. logout removes the stored user and posts "logout".
 */
package com.eldero.android.product.appproject.module;

import com.eldero.android.complat.net.HttpClient;
import com.eldero.android.complat.utils.CryptoUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.product.component.user.UserInfoBean;
import com.eldero.android.product.component.user.UserInfoDao;
import com.eldero.android.product.event.RxBus;
import com.eldero.android.weexlib.jislogin.JisLoginModule;

import org.json.JSONObject;

public class MJisLoginModule extends JisLoginModule {

    @Override
    public void loginWithInfo(String param) throws Exception {
        JSONObject object = new JSONObject(param);
        String token = object.optString("token", "");
        // Defaults to 1 when absent; the type picks the endpoint in requestUserInfo and is passed
        // to parseUserInfo.
        int userType = object.optInt("usertype", 1);

        requestUserInfo(token, userType, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String msg) {
                try {
                    JSONObject jsonObject = new JSONObject(msg);
                    // optString returns a nested object as text, which is parsed again. A missing
                    // "data" gives "", and its parse throws.
                    String data = jsonObject.optString("data", "");
                    JSONObject dataObject = new JSONObject(data);

                    UserInfoDao dao = new UserInfoDao();
                    UserInfoBean bean = dao.parseUserInfo(dataObject, userType);
                    dao.saveUserInfo(bean);
                    dao.setLoginState(bean.getName(), "0");
                    RxBus.getInstance().post("login", null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String msg) {
                // On failure nothing is saved and no RxBus event is posted.
                ToastUtils.showShort("");
            }
        });
    }

    @Override
    public void updateWithInfo(String param) throws Exception {
        loginWithInfo(param);
    }

    @Override
    public void logout() {
        UserInfoDao dao = new UserInfoDao();
        UserInfoBean bean = dao.getUserInfo();
        dao.removeUser(bean.getName(), bean.getType());
        RxBus.getInstance().post("logout", null);
    }

    private void requestUserInfo(String token, int usertype, HttpClient.HttpCallback callback) throws Exception{
        JSONObject object = new JSONObject();
        object.put("token", token);
        String url;

        if (usertype == 1) {
            url = "";
        } else {
            url = "";
        }

        // The body is the JSON {"token":...} encrypted by CryptoUtils with the endpoint as an
        // argument; the endpoint is also sent lowercased.
        HttpClient.request("", url.toLowerCase(), CryptoUtils.encrypt(url, object.toString(), false), true, callback);
    }
}
