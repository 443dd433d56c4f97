package com.drabetro.client.utils;

import android.content.Context;
import android.content.Intent;

import com.drabetro.client.config.APPConfig;
import com.drabetro.client.data.model.DetailParams;
import com.eldero.android.jssdk.intent.WebviewActivity;

/**
 * Opens the screens that the jssdk invokers ask for. A link or a content page opens in the
 * program's web page, com.eldero.android.jssdk.intent.WebviewActivity (its "url" and "title").
 */
public class ActivityUtils {

    public static void openLinkActivity(Context context, Intent intent, DetailParams detailParams) {
        intent.setClass(context, WebviewActivity.class);
        intent.putExtra("url", detailParams.url);
        intent.putExtra("title", detailParams.title == null ? "" : detailParams.title);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startDetailActivity(Context context, Intent intent, DetailParams detailParams) {
        openLinkActivity(context, intent, detailParams);
    }

    /** The form that applies for a blog account (APPConfig.getBlogAuthentication), in the web page. */
    public static void authentication(Context context) {
        DetailParams detailParams = new DetailParams();
        detailParams.url = APPConfig.getBlogAuthentication(context);
        detailParams.unCanNext = true;
        openLinkActivity(context, new Intent(), detailParams);
    }
}
