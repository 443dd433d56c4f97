/*
 * A Weex module that opens a url through ARouter, picking the Weex page or the web container from
 * the url's text. It answers success once navigation is requested.
 */
package com.eldero.android.weex.extend;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eldero.android.weex.WeexCallback;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

/**
 * 事件通知模块（"event"）：openURL 打开一个地址，weex 页面（.js）在 WXPageActivity 中打开，其余在网页容器中打开。
 */
public class WXEventModule extends WXModule {

    @JSMethod(uiThread = true)
    public void openURL(String url, JSCallback callback) {
        if (TextUtils.isEmpty(url)) {
            WeexCallback.error(callback, "url is empty");
            return;
        }
        // A url goes to Weex when it ends in ".js", has ".js?" before a query, or contains ".wx"
        // anywhere. For example, "a/page.js?x=1" opens in Weex, while "a/page.json" goes to the
        // web container.
        if (url.endsWith(".js") || url.contains(".js?") || url.contains(".wx")) {
            ARouter.getInstance().build("/weex/WXPageActivity").withString("url", url).navigation(mWXSDKInstance.getContext());
        } else {
            ARouter.getInstance().build("/jssdk/WebviewActivity").withString("url", url).navigation(mWXSDKInstance.getContext());
        }
        WeexCallback.success(callback, "");
    }
}
