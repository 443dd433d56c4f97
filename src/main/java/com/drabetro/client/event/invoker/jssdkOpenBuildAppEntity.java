/*
 * Opens a built-in app screen chosen by the "buildin_app_id" inside the request's "content"
 * object. openApp maps each id to either a Flutter screen with a channel name, a WebView with a
 * configured URL, or a common activity with a numeric type. Every call passes an empty title, and
 * an unknown id opens nothing.
 */
package com.drabetro.client.event.invoker;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.config.APPConfig;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.utils.AnimationUtil;
import com.eldero.android.jssdk.intent.WebviewActivity;

import io.flutter.embedding.android.FlutterActivity;

public class jssdkOpenBuildAppEntity extends JssdkInvoker {
    @Override
    public void invoke(Context context, WebView view, String data, String c) {
        openBuildInApp(context, data);
    }

    public void openBuildInApp(Context context, String data) {
        try {
            JSONObject jsonObject = JSONObject.parseObject(data);
            JSONObject content = jsonObject.getJSONObject("content");
            // app_type is read but does not affect which screen opens.
            String type = content.getString("app_type");
            String appId = content.getString("buildin_app_id");
            String title = "";
            openApp(context, appId, title);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openApp(Context context, String appId, String title) {
        // The Flutter intent is built for every id, and its target class is then replaced by name.
        // Branches that open a WebView or a common activity build their own intent and ignore it.
        FlutterActivity.NewEngineIntentBuilder builder = FlutterActivity.withNewEngine().initialRoute("/");
        Intent intent = builder.build(context);
        intent.setClassName(context, "com.drabetro.client.flutter.LocalFlutterActivity");
        intent.putExtra("topStyle", "2");
        // Ids are matched in order, so the first branch that matches an id wins.
        if ("maavd".equals(appId)) {
            intent.putExtra("title", title);
            ActivityUtils.startCommonActivity(context, intent, 9);
        } else if ("zoceh".equals(appId)) {
            //原生/h5跳转
            Intent mintent = new Intent(context, WebviewActivity.class);
            mintent.putExtra("title", title);
            // The WebView branches turn off next-content navigation with unCanNext and start
            // through AnimationUtil rather than startActivity.
            mintent.putExtra("url", APPConfig.getServiceUrl(context));
            mintent.putExtra("unCanNext", true);
            AnimationUtil.setActivityAnimation(context, mintent, 0);
        } else if ("circle".equals(appId) || "dimim".equals(appId)) {
            //圈子
            intent.putExtra("channelName", "circle.flutter.module.method.channel/plugin");
            intent.putExtra("title", title);
            context.startActivity(intent);
        }else if ("dejin".equals(appId)||"report".equals(appId)){
            //爆料
            intent.putExtra("channelName", "com.st.app/report");
            intent.putExtra("title", title);
            context.startActivity(intent);
        }else if ("ask-politics".equals(appId)||"wzList".equals(appId)){
            //问政
            intent.putExtra("channelName", "com.st.app/ask_politics");
            intent.putExtra("title", title);
            context.startActivity(intent);
        }else if ("fazak".equals(appId)){
            //法律
            intent.putExtra("channelName", "com.st.app/legal_aid");
            intent.putExtra("title", title);
            context.startActivity(intent);
        }else if ("service".equals(appId)||"zoceh".equals(appId)){
            //服务
            Intent mintent = new Intent(context, WebviewActivity.class);
            mintent.putExtra("url", APPConfig.getServiceUrl(context));
            mintent.putExtra("title", title);
            mintent.putExtra("unCanNext", true);
            AnimationUtil.setActivityAnimation(context, mintent, 0);
        }else if ("naoce".equals(appId)){
            //问政链接
            Intent mintent = new Intent(context, WebviewActivity.class);
            mintent.putExtra("url", APPConfig.getPoliticalUrl(context));
            mintent.putExtra("title", title);
            mintent.putExtra("unCanNext", true);
            AnimationUtil.setActivityAnimation(context, mintent, 0);
        }else if ("ilive".equals(appId)){
            // A plain intent is used here instead of the Flutter one, and the screen is chosen by
            // common-activity type 12.
            Intent intentLive = new Intent();
            intentLive.putExtra("title", title);
            ActivityUtils.startCommonActivity(context, intentLive, 12);
        }
    }
}
