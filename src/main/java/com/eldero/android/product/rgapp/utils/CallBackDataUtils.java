/*
 * Reports an outcome to a listener over RxBus. Each method posts a map with isSuccess, message and
 * data keys under the uri callbackListener with code 0, so a subscriber of
 * RxBus.toObservable(callbackListener) receives it.
 */
package com.eldero.android.product.rgapp.utils;

import com.eldero.android.complat.RxBus;

import java.util.HashMap;
import java.util.Map;

public class CallBackDataUtils {

    public static void setFailCallBack(String message,String callbackListener){
        Map<String, Object> map = new HashMap<>();
        map.put("isSuccess", false);
        map.put("message", message);
        map.put("data", "");
        RxBus.getInstance().post(callbackListener, map);
    }

    public static void setSuccessBack(Object data, String callbackListener) {
        Map<String, Object> map = new HashMap<>();
        map.put("isSuccess", true);
        map.put("message", "获取数据成功");
        map.put("data", data);
        RxBus.getInstance().post(callbackListener, map);
    }
}
