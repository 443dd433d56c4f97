/*
 * Builds the result map that native code hands back to a Weex JavaScript callback. Each map
 * carries "result" (true or false), "data", and "message". A null callback is ignored.
 */
package com.eldero.android.weex;

import com.taobao.weex.bridge.JSCallback;

import java.util.HashMap;
import java.util.Map;

public class WeexCallback {

    public static void success(JSCallback callback, String Message){
        // Without a value, "data" is an empty string, matching what error sends.
        success(callback, "", Message);
    }

    public static void success(JSCallback callback, Object value, String message){
        // Returning early means callers may pass a null callback without checks.
        if (callback == null)  return;
        Map<String,Object> callbackData = new HashMap<>();
        callbackData.put("result", true);
        callbackData.put("data", value);
        callbackData.put("message", message);
        callback.invoke(callbackData);
    }

    public static void error(JSCallback callback, String message){
        if (callback == null)  return;
        Map<String,Object> callbackData = new HashMap<>();
        callbackData.put("result", false);
        callbackData.put("data", "");
        callbackData.put("message", message);
        callback.invoke(callbackData);
    }
}
