/*
 * Opens a mini program using the origin id and the path from the request JSON.
 */
package com.drabetro.client.event.invoker;

import android.content.Context;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.utils.Helper.MiniProgramHelper;

public class jssdkOpenMiniEntity extends JssdkInvoker{
    @Override
    public void invoke(Context context, WebView view, String data, String c) {
        openMiniApp(context, data);
    }

    private void openMiniApp(Context context, String data){
        try {
            JSONObject jsonObject = JSONObject.parseObject(data);
            // miniapp_id is read but not passed on; only the origin id and URL reach
            // MiniProgramHelper.
            String id = jsonObject.getString("miniapp_id");
            String solaId = jsonObject.getString("miniapp_origin_id");
            String miniAppUrl = jsonObject.getString("miniapp_url");
            MiniProgramHelper.openMiniProgram(context,solaId,miniAppUrl);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
