/*
 * Routes a Weex page to either the login page or the user-center page, depending on whether the
 * injected user service reports a signed-in user.
 */
package com.eldero.android.weex.center;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.service.UserService;
import com.eldero.android.weex.WeexModule;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;

import com.alibaba.android.arouter.launcher.ARouter;

public class GotoCenterModule extends WeexModule {

    /**
     * Filled from the "/user/UserModel" route by ARouter injection; it is null until that
     * injection has run.
     */
    @Autowired(name = "/user/UserModel")
    public UserService userService;

    @JSMethod
    public void goLoginOrCenter(String param, JSCallback jsCallback) {
        // With no service the method returns quietly; jsCallback is not invoked on any path here.
        if (userService == null) {//判断是否加载userservice
            return;
        }
        // A null user info counts as signed out and opens the login page; any non-null info opens
        // the user center.
        if (userService.getUserInfo() == null) {
            ARouter.getInstance().build("/weex/WXLoginActivity").withString("url", BaseConfig.LOGIN_WEEX_URL).withString("title", "登录").navigation();
        } else {
            ARouter.getInstance().build("/weex/WXPageActivity").withString("url", BaseConfig.USERCENTER_WEEX_URL).withString("title", "用户中心").navigation();
        }
    }
}
