/*
 * Exposes addPoint to Weex JavaScript. It parses a JSON string for pointType, turns that into a
 * behavior map, and hands the map to BehaviorAnalytics.saveBehaviors. The current user's uuid goes
 * with it, or an empty string when there is no user. The callback is answered with success when
 * one is given.
 */
package com.eldero.android.product.weexmoudule;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eldero.android.bean.UserInfoBean;
import com.eldero.android.service.UserService;
import com.eldero.android.weex.WeexCallback;
import com.eldero.android.weex.WeexModule;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;

import com.eldero.android.product.config.BehaviorAnalytics;

import java.util.HashMap;
import java.util.Map;

public class TrackerModule extends WeexModule {

    @Autowired(name = "/user/UserModel")
    public UserService userService;

    /**
     * Maps pointType 1 to userBehavior 7 plus articleType 70, and pointType 2 to userBehavior 15.
     * Any other value saves an empty map.
     */
    private void requestSaveBehaviors(int pointType) {
        Map<String, Object> map = new HashMap<>();
        if (pointType == 1) {
            map.put("userBehavior", 7);
            map.put("articleType", 70);
        } else if (pointType == 2) {
            map.put("userBehavior", 15);
        }
        UserInfoBean userInfoBean = null;
        // userService is set by the ARouter injector and may be null. In that case userInfoBean
        // stays null and the uuid falls back to an empty string.
        if (userService != null) {
            userInfoBean = userService.getUserInfo();
        }
        if (userInfoBean != null) {
            BehaviorAnalytics.saveBehaviors(mWXSDKInstance.getContext(), userInfoBean.getUuid(), map);
        }
        else {
            BehaviorAnalytics.saveBehaviors(mWXSDKInstance.getContext(), "", map);
        }
    }

    @JSMethod
    public void addPoint(String param, JSCallback callback) {
        JSONObject jsonObject = JSON.parseObject(param);
        // getIntValue returns 0 for a missing key, so a param without pointType ends up saving an
        // empty behavior map.
        int pointType = jsonObject.getIntValue("pointType");
        requestSaveBehaviors(pointType);
        // The callback is optional; the behavior is saved before this check either way.
        if (callback != null) {
            WeexCallback.success(callback, "成功");
        }

    }

}
