/*
 * Lets Weex pages switch the home tab bar through HomeCenterService and set the status bar style
 * of the hosting activity.
 */
package com.eldero.android.weex.application;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.eldero.android.complat.BarUtils;
import com.eldero.android.service.HomeCenterService;
import com.eldero.android.weex.WeexModule;
import com.taobao.weex.annotation.JSMethod;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeTabModule extends WeexModule {

    @Autowired(name = "/channel/HomeCenterFragment")
    public HomeCenterService homeCenterService;

    /**
     * 切换 tabbar
     */
    @JSMethod
    public void changeTabBarIndex(String json) {
        try {
            JSONObject object = new JSONObject(json);
            // optInt yields 0 when index is absent or not numeric, so such input switches to tab
            // 0.
            int index = object.optInt("index");
            if (homeCenterService != null) {
                homeCenterService.changeTabByIndex(index);
            }
        } catch (JSONException e) {
            // Malformed JSON is only logged, and no tab change happens.
            e.printStackTrace();
        }
    }

    /**
     * 设置状态栏的mode
     */
    @JSMethod
    public void setStatusBarStyle(String style, boolean intelligent) {
        Context context = mWXSDKInstance.getContext();
        if (context == null) {
            return;
        }
        // The cast assumes the Weex context is an Activity.
        Activity activity = (Activity) context;
        if (intelligent) {
            // Style is compared case-sensitively with "Dark"; any other value, including null,
            // passes false.
            BarUtils.hideStatusBar(activity, "Dark".equals(style));
        } else {
            BarUtils.setStatusBarMode(activity, "Dark".equals(style));
        }
    }
}
