/*
 * Opens a link in the app's detail WebView, or hands it to SFBUtils when type is "sufuban".
 */
package com.drabetro.client.event.invoker;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.DetailParams;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.utils.SFBUtils;
import com.drabetro.common.LogUtil;

public class jssdkOpenLinkDetailEntity extends JssdkInvoker {
    @Override
    public void invoke(Context context, WebView view, String data, String c) {
        openLinkActivity(context, data);
    }

    public void openLinkActivity(Context context, String data) {
        LogUtil.d("xjs+openLinkActivity", "json=" + data);
        try {
            JSONObject jsonObject = JSONObject.parseObject(data);
            String type = jsonObject.getString("type");
            if ("sufuban".equals(type)){
                SFBUtils.openSFB(context,jsonObject.getString("link"));
            }else{
                DetailParams detailParams = new DetailParams();
                detailParams.linkType = type;
                detailParams.url = jsonObject.getString("link");
                // The more-menu is hidden unless "tool" is true; a missing "tool" reads as false
                // and so hides it.
                detailParams.hideMore = !jsonObject.getBooleanValue("tool");
                // The title bar is hidden only when "nav" is present and false; without the key it
                // shows.
                detailParams.hideTitle = jsonObject.containsKey("nav")?!jsonObject.getBooleanValue("nav"):false;
                detailParams.unCanNext = true;
                ActivityUtils.openLinkActivity(context, new Intent(), detailParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
