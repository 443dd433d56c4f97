/*
 * Opens a content detail screen from content_link, series and id in the request JSON.
 */
package com.drabetro.client.event.invoker;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.DetailParams;
import com.drabetro.client.utils.ActivityUtils;

public class  jssdkOpenDocDetailEntity extends JssdkInvoker{
    @Override
    public void invoke(Context context, WebView view, String data, String c) {
        openDocDetail(context, data);
    }

    private void openDocDetail(Context context,String data){
        DetailParams detailParams = new DetailParams();
        // There is no try block here, so null or malformed data throws to the caller.
        JSONObject jsonObject = JSONObject.parseObject(data);
        detailParams.url = jsonObject.getString("content_link");
        detailParams.contentType = jsonObject.getString("series");
        detailParams.postId = jsonObject.getString("id");
        // A missing "mp" key is treated as false.
        detailParams.isMp = jsonObject.containsKey("mp")?jsonObject.getBooleanValue("mp"):false;
        ActivityUtils.startDetailActivity(context,new Intent(),detailParams);
    }
}
