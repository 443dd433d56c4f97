/*
 * Implements the user service, reachable through ARouter, on top of UserDbUtils. The user table is
 * treated as holding a single logged-in user: the current user is read as the query's unique row,
 * and logout deletes every row. parseUserInfo maps a server JSON object to a UserInfoBean,
 * choosing the personal or company fields by usertype. initUserDb must run before any method that
 * touches the database.
 */
package com.eldero.android.user;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eldero.android.bean.UserInfoBean;
import com.eldero.android.complat.ElderoUtils;
import com.eldero.android.listener.OnUserUpgradeListener;
import com.eldero.android.service.UserService;

import org.json.JSONObject;

@Route(path = "/user/UserModel")
public class UserModel implements UserService {
    @Override
    public void init(Context context) {

    }

    @Override
    public UserInfoBean getUserInfo() {
        // unique returns null when no user is stored. greenDAO throws if more than one row
        // matches.
        return UserDbUtils.getInstance().user().queryBuilder().build().unique();
    }

    @Override
    public void initUserDb(Context context) {
        // Opens the database with no upgrade listener.
        UserDbUtils.getInstance().init(context,null);
    }

    @Override
    public void loginout() {
        ElderoUtils.LoginOut();
        // Removes every row, but leaves cached entity instances attached in the session.
        UserDbUtils.getInstance().user().queryBuilder().buildDelete().executeDeleteWithoutDetachingEntities();
    }

    @Override
    public UserInfoBean parseUserInfo(JSONObject jsonObject) {
        UserInfoBean bean = new UserInfoBean();
        bean.setLoginname(jsonObject.optString("loginname"));
        bean.setName(jsonObject.optString("name"));
        bean.setMobile(jsonObject.optString("mobile"));
        bean.setEmail(jsonObject.optString("email"));
        bean.setUuid(jsonObject.optString("uuid"));
        // usertype defaults to 1 when absent. Any value other than 1 or 2, such as 3, fills only
        // the common fields above.
        bean.setUsertype(jsonObject.optInt("usertype", 1)); //1：个人用户  2:企业用户
        if (bean.getUsertype() == 1) {
            bean.setIsauthuser(jsonObject.optString("isauthuser"));
            bean.setAuthlevel(jsonObject.optString("authlevel"));
            bean.setPapersnumber(jsonObject.optString("papersnumber"));
            bean.setPaperstype(jsonObject.optString("paperstype"));
        } else if (bean.getUsertype() == 2) {
            bean.setCortype(jsonObject.optString("cortype"));
            bean.setCorrole(jsonObject.optString("corrole"));
            bean.setCornumber(jsonObject.optString("cornumber"));
            bean.setCorname(jsonObject.optString("corname"));
            bean.setCorusercardid(jsonObject.optString("corusercardid"));
            bean.setCorusername(jsonObject.optString("corusername"));
            bean.setCorusermobile(jsonObject.optString("corusermobile"));
            bean.setCardid(jsonObject.optString("cardid"));
        }
        return bean;
    }

    @Override
    public void initUserDb(Context context, OnUserUpgradeListener onUserUpgradeListener) {
        UserDbUtils.getInstance().init(context,onUserUpgradeListener);
    }

    @Override
    public void saveUserInfo(UserInfoBean bean) {
        // Stores the login name through ElderoUtils before persisting the bean. insertOrReplace
        // then overwrites any row with the same key.
        ElderoUtils.setUserName(bean.getLoginname());
        UserDbUtils.getInstance().user().insertOrReplace(bean);
    }

    @Override
    public void updateUserInfo(UserInfoBean bean) {
        UserDbUtils.getInstance().user().update(bean);

    }
}
