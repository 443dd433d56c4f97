/*
 * Handles messages delivered through the Meizu channel by opening the main activity through
 * ARouter. After the base receiver runs, it parses the content extra as JSON and takes its extra
 * field. If that field is non-empty, it also reads the url inside it. It then passes
 * offlineMsg=true, the url and the raw extra string.
 */
package com.eldero.android.umpush;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eldero.android.complat.StringUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import org.android.agoo.mezu.MeizuPushReceiver;

public class UmPushMeizuReceiver extends MeizuPushReceiver {


    @Override
    public void onMessage(Context context, Intent intent) {
        super.onMessage(context, intent);
        String msg = intent.getStringExtra("content");
        // The content extra must hold a JSON object, because the next line dereferences the parsed
        // result.
        JSONObject msgObj = JSON.parseObject(msg);
        String extrastr = msgObj.getString("extra");
        // url stays empty when extra is empty or absent. extra itself is forwarded unchanged, even
        // when it is null.
        String url = "";
        if (!StringUtils.isEmpty(extrastr)) {
            JSONObject extraObj = JSON.parseObject(extrastr);
            url = extraObj.getString("url");
        }
        ARouter.getInstance()
                .build("/main/MainActivity")
                .withBoolean("offlineMsg",true)
                .withString("url", url)
                .withString("extra", extrastr).navigation();
    }
}
