/*
 * Opens the native video detail screen from a JSON request holding the post "id" and an "mp" flag.
 * A missing "mp" key reads as false, and parse errors are only printed.
 */
package com.drabetro.client.event.invoker;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.VideoParams;
import com.drabetro.client.utils.ActivityUtils;

public class jssdkMpVideoEntity extends JssdkInvoker {

    @Override
    public void invoke(Context context, WebView view, String data, String c) {
        openBlogVideoDetail(context, data);
    }

    private void openBlogVideoDetail(Context context, String data) {
        try {
            JSONObject jsonObject = JSONObject.parseObject(data);
            String mpId = jsonObject.getString("id");
            boolean mp = jsonObject.getBooleanValue("mp");
            VideoParams videoParams = new VideoParams();
            videoParams.blogId = mpId;
            videoParams.isMp = mp;
            ActivityUtils.openBlogVideoDetail(context, new Intent(), videoParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
