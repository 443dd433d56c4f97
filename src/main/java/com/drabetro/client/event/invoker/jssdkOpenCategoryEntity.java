/*
 * Opens a category list screen for a post. The request's "content" field is itself a JSON string
 * that is parsed a second time to read post_id and title.
 */
package com.drabetro.client.event.invoker;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.utils.ActivityUtils;

public class jssdkOpenCategoryEntity extends JssdkInvoker {

    @Override
    public void invoke(Context context, WebView view, String data, String c) {
        openCategoryList(context, data);
    }

    public void openCategoryList(Context context, String data) {
        try {
            JSONObject jsonObject = JSONObject.parseObject(data);
            String catgoryJson = jsonObject.getString("content");
            JSONObject category = JSONObject.parseObject(catgoryJson);
            String postId = category.getString("post_id");
            String title = category.getString("title");
            Intent intent = new Intent();
            intent.putExtra("postId", postId);
            intent.putExtra("title", title);
            // Type 7 selects the category list screen in startCommonActivity; any parse error is
            // only printed.
            ActivityUtils.startCommonActivity(context, intent, 7);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
