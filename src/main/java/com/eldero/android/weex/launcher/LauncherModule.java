/*
 * Lets Weex pages check which apps from a list are installed and start an installed app, reporting
 * every outcome through WeexCallback success or error.
 */
package com.eldero.android.weex.launcher;

import com.eldero.android.complat.AppUtils;
import com.eldero.android.weex.WeexCallback;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class LauncherModule extends WXModule {

    /**
     * 检测应用是否安装
     */
    @JSMethod
    public void checkInstalledApps(JSONArray appIds, final JSCallback callback) {
        // Ids are tested one by one with AppUtils.isInstallApp and kept in input order, duplicates
        // included. An empty array still yields success with an empty list.
        List<String> installedApps = new ArrayList<>();
        for (int i = 0; i < appIds.length(); i++) {
            if (AppUtils.isInstallApp(appIds.optString(i))) {
                installedApps.add(appIds.optString(i));
            }
        }
        WeexCallback.success(callback, installedApps, "已安装应用");
    }

    /**
     * 拉起第三方应用
     */
    @JSMethod
    public void launchApp(String appId, final JSCallback callback) {
        // The app is started only after the install check passes; otherwise the page gets an
        // error.
        if (AppUtils.isInstallApp(appId)) {
            AppUtils.launchApp(appId);
            WeexCallback.success(callback, "已安装");
        } else {
            WeexCallback.error(callback, "未安装");
        }
    }
}
