/*
 * Gives Weex pages two calls for other installed apps: one filters a list of package names down to
 * the installed ones, and the other starts an app by its package name. Results go through the
 * private helpers, which wrap them with ResponseUtils and do nothing when no callback is passed.
 */
package com.eldero.android.weexlib.launcher;

import com.eldero.android.complat.AppUtils;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import com.eldero.android.utils.ResponseUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 启动应用
 */
public class LauncherModule extends WXModule {

    /** 回调失败 **/
    private void error(String msg, JSCallback callback) {
        if (callback != null) {
            callback.invoke(ResponseUtils.error(msg));
        }
    }

    /** 回调成功 **/
    private void success(Object data, String msg, JSCallback callback) {
        if (callback != null) {
            callback.invoke(ResponseUtils.success(data, msg));
        }
    }

    /** 回调成功 **/
    private void success(String msg, JSCallback callback) {
        if (callback != null) {
            callback.invoke(ResponseUtils.success(msg));
        }
    }


    /**
     * 查看应用是否安装
     * @param appPackages    应用包名数组
     * @param callback       回调函数
     */
    @JSMethod
    public void checkInstalledApps(JSONArray appPackages, JSCallback callback) {
        List<String> data = new ArrayList();
        // Entries are read with optString, and the result keeps input order and duplicates, e.g.
        // [a, b, a] with only a installed gives [a, a].
        for (int i = 0; i < appPackages.length(); i++) {
            if (AppUtils.isAppInstalled(appPackages.optString(i))) {
                data.add(appPackages.optString(i));
            }
        }

        // Success is sent even for an empty list, so callers must read the data.
        success(data, "已安装应用", callback);
    }

    /**
     * 启动应用
     * @param appPackage    应用包名
     * @param callback      回调函数
     */
    @JSMethod
    public void launchApp(String appPackage, JSCallback callback) {
        // The app is launched only after the install check passes; otherwise the callback gets an
        // error.
        if (AppUtils.isAppInstalled(appPackage)) {
            AppUtils.launchApp(appPackage);
            success("已安装", callback);
        } else {
            error("未安装", callback);
        }
    }

}
