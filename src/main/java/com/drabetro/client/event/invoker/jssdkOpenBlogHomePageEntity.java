/*
 * Opens a blog home page for the "mp_user_id" in the request JSON. Null or malformed data throws
 * inside the try and is only printed.
 */
package com.drabetro.client.event.invoker;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.utils.ActivityUtils;

public class jssdkOpenBlogHomePageEntity extends JssdkInvoker {
    @Override
    public void invoke(Context context, WebView view, String data, String c) {
        openOaUser(context, data);
    }

    private void openOaUser(Context context, String data) {
        try {
            JSONObject jsonObject = JSONObject.parseObject(data);
            String userId = jsonObject.getString("mp_user_id");
            ActivityUtils.startBlogHomePageActivity(context, new Intent(), userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
