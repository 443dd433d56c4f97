/*
 * Contract for the logged-in user. parseUserInfo builds a UserInfoBean from an org.json
 * JSONObject, not the fastjson one the other services use. saveUserInfo and updateUserInfo write a
 * bean, and getUserInfo reads one back.
 */
package com.eldero.android.service;

import android.content.Context;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.eldero.android.bean.UserInfoBean;
import com.eldero.android.listener.OnUserUpgradeListener;
import org.json.JSONObject;

public interface UserService extends IProvider {

    UserInfoBean getUserInfo();

    void initUserDb(Context context);

    void loginout();

    UserInfoBean parseUserInfo(JSONObject jsonObject);

    /**
     * This overload also takes an OnUserUpgradeListener.
     */
    void initUserDb(Context context, OnUserUpgradeListener onUserUpgradeListener);

    void saveUserInfo(UserInfoBean bean);

    void updateUserInfo(UserInfoBean bean);

}
