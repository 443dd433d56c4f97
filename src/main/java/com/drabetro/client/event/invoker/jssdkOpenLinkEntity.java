/*
 * Opens the request's "link" in an external app through an ACTION_VIEW intent.
 */
package com.drabetro.client.event.invoker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;

public class jssdkOpenLinkEntity extends JssdkInvoker {

    @Override
    public void invoke(Context context, WebView view, String data, String c) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                linkOpen(context, data);
            }
        });
    }

    public void linkOpen(Context context, String data) {
        try {
            Activity activity = (Activity) context;
            JSONObject jsonObject = JSONObject.parseObject(data);
            String link = jsonObject.getString("link");
            // An empty or unparseable link throws inside the try and is only printed.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
