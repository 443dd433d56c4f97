/*
 * Receives offline push messages opened through vendor channels. It shows the activity_mipush
 * layout and routes each message to the main activity. The steps match the Meizu receiver, but the
 * JSON is read from the body extra.
 */
package com.eldero.android.umpush;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eldero.android.complat.StringUtils;
import com.umeng.message.UmengNotifyClickActivity;

import com.alibaba.android.arouter.launcher.ARouter;

public class UmPushNotifyActivity extends UmengNotifyClickActivity {
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows activity_mipush as this activity's content.
        setContentView(R.layout.activity_mipush);
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        // body must hold a JSON object, because the next line dereferences the parsed result.
        // Inside it, extra is a JSON string that may carry a url; when extra is empty, url stays
        // empty.
        String msg = intent.getStringExtra("body");
        JSONObject msgObj = JSON.parseObject(msg);
        String extrastr = msgObj.getString("extra");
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
