/*
 * Cordova plugins that extend this class have the callback context stored on each call, so
 * subclasses implement the two-argument execute and can answer later through the field.
 */
package com.eldero.android.jssdk;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * jssdk 所有插件基类
 * 保存Callback上下文
 */
public abstract class BaseCordovaPlugin extends CordovaPlugin {

    public CallbackContext mCallbackContext;

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        // This is overwritten on every call, so the field holds only the most recent call's
        // context.
        this.mCallbackContext = callbackContext;
        return execute(action,args);
    }

    public abstract boolean execute(String action, JSONArray args) throws JSONException;
}
