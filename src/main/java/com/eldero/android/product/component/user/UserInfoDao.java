/*
 * Stores each user as fastjson text in one private SharedPreferences file, under a key made of the
 * name and type, and keeps the logged-in user's name and type under two more keys. saveUserInfo
 * must come before setLoginState with state "0", because that call looks the user up among the
 * stored ones to learn its type. getUserInfo then reads the stored text back under that name and
 * type. Writes use apply(), whose change later reads on the same preferences see at once.
 */
package com.eldero.android.product.component.user;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.eldero.android.complat.UtilsInit;

import org.json.JSONObject;

/**
 * Keeps the users who logged in on this device, each under its name and type, and which of them
 * is logged in now (login state "0").
 */
public class UserInfoDao {

    static final String PREFS = "component_user_info";
    private static final String KEY_USER = "user_";
    private static final String KEY_LOGIN_NAME = "login_name";
    private static final String KEY_LOGIN_TYPE = "login_type";
    public static final String STATE_LOGIN = "0";

    private final SharedPreferences preferences;

    public UserInfoDao() {
        preferences = UtilsInit.getApp().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Reads the user the server sent back; usertype is the one the login was made with. */
    public UserInfoBean parseUserInfo(JSONObject data, int userType) {
        UserInfoBean bean = JSON.parseObject(data.toString(), UserInfoBean.class);
        if (bean == null) {
            bean = new UserInfoBean();
        }
        bean.setUsertype(userType);
        return bean;
    }

    public void saveUserInfo(UserInfoBean bean) {
        // A second save of the same name and type replaces the earlier text; e.g. name "amy" with
        // type "0" is kept under "user_amy_0".
        preferences.edit().putString(key(bean.getName(), bean.getType()), JSON.toJSONString(bean)).apply();
    }

    /** State "0" makes the named user the logged-in one; any other state logs them out. */
    public void setLoginState(String name, String state) {
        SharedPreferences.Editor editor = preferences.edit();
        if (STATE_LOGIN.equals(state)) {
            UserInfoBean bean = findUser(name);
            // When no stored user has the name, the type is stored as "". getUserInfo then looks
            // under "user_<name>_" and finds the user only if it was saved with an empty or null
            // type.
            editor.putString(KEY_LOGIN_NAME, name).putString(KEY_LOGIN_TYPE, bean == null ? "" : bean.getType());
        } else if (name != null && name.equals(preferences.getString(KEY_LOGIN_NAME, null))) {
            editor.remove(KEY_LOGIN_NAME).remove(KEY_LOGIN_TYPE);
        }
        editor.apply();
    }

    public boolean isLogin() {
        return preferences.getString(KEY_LOGIN_NAME, null) != null;
    }

    /** The logged-in user, or an empty one when nobody is logged in. */
    public UserInfoBean getUserInfo() {
        String name = preferences.getString(KEY_LOGIN_NAME, null);
        if (name == null) {
            return new UserInfoBean();
        }
        String json = preferences.getString(key(name, preferences.getString(KEY_LOGIN_TYPE, "")), null);
        return json == null ? new UserInfoBean() : JSON.parseObject(json, UserInfoBean.class);
    }

    /** Forgets the user and, if they were logged in, logs them out. */
    public void removeUser(String name, String type) {
        SharedPreferences.Editor editor = preferences.edit().remove(key(name, type));
        if (name != null && name.equals(preferences.getString(KEY_LOGIN_NAME, null))) {
            editor.remove(KEY_LOGIN_NAME).remove(KEY_LOGIN_TYPE);
        }
        editor.apply();
    }

    private UserInfoBean findUser(String name) {
        // Returns the first stored user whose name matches, whatever its type. getAll gives no
        // fixed order, so with one name saved under two types either may come back.
        for (String key : preferences.getAll().keySet()) {
            if (key.startsWith(KEY_USER)) {
                UserInfoBean bean = JSON.parseObject(preferences.getString(key, null), UserInfoBean.class);
                if (bean != null && name != null && name.equals(bean.getName())) {
                    return bean;
                }
            }
        }
        return null;
    }

    private static String key(String name, String type) {
        // A null type counts as empty: name "amy" with type null gives "user_amy_".
        return KEY_USER + name + "_" + (type == null ? "" : type);
    }
}
