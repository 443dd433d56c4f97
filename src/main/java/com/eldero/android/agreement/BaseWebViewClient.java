/*
 * Decides how a Cordova web view handles each URL it is about to load. Office and archive
 * attachments ask for confirmation, a "/back" suffix closes the page, and http or https URLs go to
 * the parent client. Other schemes are turned into intents. Subclasses supply intentActivity to
 * start those intents and finishActivity to close the screen. The branches are tested in order, so
 * the first match wins.
 */
package com.eldero.android.agreement;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.eldero.android.complat.AppUtils;
import com.eldero.android.widget.dialog.JmDialog;

import org.apache.cordova.engine.SystemWebViewClient;
import org.apache.cordova.engine.SystemWebViewEngine;

public abstract class BaseWebViewClient extends SystemWebViewClient {

    public BaseWebViewClient(SystemWebViewEngine parentEngine) {
        super(parentEngine);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.endsWith(".xls") ||
                url.endsWith(".doc") ||
                url.endsWith(".ppt") ||
                url.endsWith(".xlsx") ||
                url.endsWith(".docx") ||
                url.endsWith(".pptx") ||
                url.endsWith(".rar") ||
                url.endsWith(".zip")) {
            new AlertDialog.Builder(view.getContext())
                    .setTitle("是否下载此附件？")
                    .setPositiveButton("确定", (di, i) -> {
                        di.dismiss();
                        intentActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }).setNegativeButton("取消", (di, i) -> {
                di.dismiss();
            }).show();

            // Returning true stops the web view from loading the URL itself; every branch except
            // http and https does this.
            return true;
        } else if (url.endsWith("/back")) {
            //返回上一页
            finishActivity();
            return true;
        } else if (url.startsWith("http://") || url.startsWith("https://")) {
            return super.shouldOverrideUrlLoading(view, url);
        } else if (url.contains("alipays:")) {
            try {
                // URI_INTENT_SCHEME parsing reads intent-style URIs. Clearing the component and
                // selector and adding BROWSABLE keep the intent implicit, so it resolves only to
                // activities that accept browsable intents. A parse failure is logged, and the URL
                // still counts as handled.
                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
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
                    .setPositiveButton("确定", ((dialog, which, item) -> {

                    }))
                    .create()
                    .show();
            return true;
        } else if (url.startsWith("androidamap") && !AppUtils.isInstallApp("com.autonavi.minimap")) {
            new JmDialog.Builder(view.getContext())
                    .setMessage("未检测到高德地图客户端，请安装后重试。")
                    .setPositiveButton("确定", ((dialog, which, item) -> {

                    }))
                    .create()
                    .show();
            return true;
        } else if (url.startsWith("qqmap") && !AppUtils.isInstallApp("com.tencent.map")) {
            new JmDialog.Builder(view.getContext())
                    .setMessage("未检测到腾讯地图客户端，请安装后重试。")
                    .setPositiveButton("确定", ((dialog, which, item) -> {

                    }))
                    .create()
                    .show();
            return true;
        } else {
            try {
                // Any other scheme is handed to intentActivity as ACTION_VIEW; a failure is logged
                // and the URL still counts as handled.
                intentActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
    }

    /**
     * Receives every intent this client builds; the implementing class decides how to start it.
     */
    public abstract void intentActivity(Intent intent);

    public abstract void finishActivity();


}
