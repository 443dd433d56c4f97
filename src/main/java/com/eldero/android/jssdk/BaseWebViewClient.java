/*
 * Decides, for each URL the Cordova web view is about to load, whether to load it or handle it in
 * the app; the checks run in order and the first match wins. Video links open in-app screens
 * through ARouter, office and archive attachments ask before opening, a "/back" suffix closes the
 * screen, and http(s) pages load as usual. Alipay intent URIs, map-app schemes and every other
 * scheme become intents, with a notice when the named map app is missing. Subclasses decide how to
 * close the screen and how to start intents through the two abstract hooks.
 */
package com.eldero.android.jssdk;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.eldero.android.complat.AppUtils;
import com.eldero.android.widget.dialog.JmDialog;

import com.alibaba.android.arouter.launcher.ARouter;

import org.apache.cordova.engine.SystemWebViewClient;
import org.apache.cordova.engine.SystemWebViewEngine;

public abstract class BaseWebViewClient extends SystemWebViewClient {
    public BaseWebViewClient(SystemWebViewEngine parentEngine) {
        super(parentEngine);
    }

    /**
     * Returns the value of the first query pair whose key is name, or "" if none matches. Without
     * "?" the whole URL is split. Example: "x?contentId=7&type=3" with "type" gives "3".
     */
    public static String getValueByName(String url, String name) {
        String res = "";
        String result = url.substring(url.indexOf("?") + 1);
        String[] arr = result.split("&");
        for (String s : arr) {
            // Matching on name plus "=" keeps a longer key from matching, so "typeId=9" is not
            // taken for "type". The value is cut as it stands and is not URL-decoded.
            if (s.startsWith(name + "=")) {
                res = s.substring(name.length() + 1);
                break;
            }
        }
        return res;
    }

    /**
     * Called when a URL ends with "/back"; the subclass decides what closing means.
     */
    public abstract void finishActivity();

    /**
     * Receives each intent built here: attachments, Alipay, and any other non-http scheme.
     */
    public abstract void intentActivity(Intent intent);

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        // This runs before the http check, so a web URL containing "jsmcvideo" anywhere is opened
        // in-app and never loaded.
        if (url.contains("jsmcvideo")) {
            String type = getValueByName(url, "type");
            String contentId = getValueByName(url, "contentId");
            // Only type "3" opens the small-video screen; any other value, including "" when the
            // key is absent, opens the list screen.
            if ("3".equals(type)) {
                ARouter.getInstance().build("/jsmc/VideoSmallActivity").withString("contentId", contentId).navigation();
            } else {
                ARouter.getInstance().build("/jsmc/VideoListActivity").withString("contentId", contentId).navigation();
            }
            return true;
        } else if (url.endsWith(".xls") || url.endsWith(".doc") || url.endsWith(".ppt")
                || url.endsWith(".xlsx") || url.endsWith(".docx") || url.endsWith(".pptx")
                || url.endsWith(".rar") || url.endsWith(".zip")) {
            // The suffix test uses the end of the whole URL, so "a.zip?x=1" does not match here
            // and, if it is http(s), loads normally. Cancel only dismisses; confirm hands an
            // ACTION_VIEW intent to intentActivity.
            new AlertDialog.Builder(view.getContext())
                    .setTitle("是否下载此附件？")
                    .setPositiveButton("确定", (dialog, which) -> {
                        dialog.dismiss();
                        final Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url));
                        intentActivity(intent);
                    })
                    .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                    .show();
            // The URL counts as handled at once, before the user chooses, so the page itself never
            // navigates.
            return true;

        } else if (url.endsWith("/back")) {
            finishActivity();
            return true;
        } else if (url.startsWith("http://") || url.startsWith("https://")) {
            // Only http(s) URLs that no earlier check caught reach Cordova's default handling.
            return super.shouldOverrideUrlLoading(view, url);
        } else if (url.contains("alipays:")) {
            try {
                // Parse failures are logged and the URL is still consumed. The explicit component
                // and the selector are cleared, so the target is resolved from action, data and
                // categories.
                final Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                intent.addCategory("android.intent.category.BROWSABLE");
                intent.setComponent(null);
                intent.setSelector(null);
                intentActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        } else if (url.startsWith("baidumap") && !AppUtils.isInstallApp("com.baidu.BaiduMap")) {
            new JmDialog.Builder(view.getContext())
                    .setMessage("未检测到百度地图客户端，请安装后重试。")
                    .setPositiveButton("确定", (dialog, which, data) -> {
                    })
                    .create().show();
            return true;
        } else if (url.startsWith("androidamap") && !AppUtils.isInstallApp("com.autonavi.minimap")) {
            new JmDialog.Builder(view.getContext())
                    .setMessage("未检测到高德地图客户端，请安装后重试。")
                    .setPositiveButton("确定", (dialog, which, data) -> {
                    })
                    .create().show();
            return true;
        } else if (url.startsWith("qqmap") && !AppUtils.isInstallApp("com.tencent.map")) {
            new JmDialog.Builder(view.getContext())
                    .setMessage("未检测到腾讯地图客户端，请安装后重试。")
                    .setPositiveButton("确定", (dialog, which, data) -> {
                    })
                    .create().show();
            return true;
        } else {

            // Any other scheme is launched as a view intent; failures are only logged, and the URL
            // is always consumed.
            try {
                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intentActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
    }
}
