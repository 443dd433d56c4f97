/*
 * Opens a political content link in the link WebView with linkType "politicalDetail".
 */
package com.drabetro.client.event.invoker;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.DetailParams;
import com.drabetro.client.utils.ActivityUtils;

public class jssdkOpenPoliticalEntity extends JssdkInvoker{
    @Override
    public void invoke(Context context, WebView view, String data, String c) {
        openPoliticalLinkActivity(context, data);
    }

    public void openPoliticalLinkActivity(Context context, String data){
        try {
            JSONObject jsonObject = JSONObject.parseObject(data);
            DetailParams detailParams = new DetailParams();
            detailParams.url = jsonObject.getString("content_link");
            detailParams.linkType = "politicalDetail";
            // Next-content navigation is turned off, and parse errors are only printed.
            detailParams.unCanNext = true;
            ActivityUtils.openLinkActivity(context, new Intent(), detailParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
