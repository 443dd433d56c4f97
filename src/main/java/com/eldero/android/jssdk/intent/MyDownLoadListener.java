/*
 * Passes each WebView download to whichever activity handles a view intent for its address; the
 * user agent, disposition, type and size are ignored.
 */
package com.eldero.android.jssdk.intent;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * 网页中的下载链接交给系统（浏览器）处理
 */
public class MyDownLoadListener implements DownloadListener {

    private final Context mContext;

    public MyDownLoadListener(Context context) {
        mContext = context;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK lets the start work when mContext is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
}
