/*
 * Receives notification taps that arrive through a vendor push channel and sends the user to the
 * main screen. The vendor message body is JSON whose extra field holds the same keys the Umeng
 * click handler reads. With a title id, the fields are parsed into an InfoBean and MainActivity is
 * started with it. Otherwise MainActivity opens through ARouter without one.
 */
package com.eldero.android.product.rgapp.umeng.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.eldero.android.bean.InfoBean;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.product.R;
import com.eldero.android.product.appproject.MainActivity;
import com.eldero.android.utils.InfoListParser;
import com.umeng.message.UmengNotifyClickActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import org.json.JSONException;
import org.json.JSONObject;

public class MfrMessageActivity extends UmengNotifyClickActivity {
    private static final String TAG = "MfrMessageActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.push_message_activity);
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        Bundle bundle = intent.getExtras();
        if(bundle!=null){
            Log.d(TAG, "bundle: " + bundle);
        }
        // The body is parsed twice: once as the message, and once for its extra field, which holds
        // a JSON object encoded as a string. An empty extra opens nothing.
        String body = intent.getStringExtra("body"); //获取厂商的消息体
        Log.d(TAG, "body: " + body);
        try {
            JSONObject jsonObject = new JSONObject(body);
            String extra = jsonObject.optString("extra","");
            if(!StringUtils.isEmpty(extra)){
                JSONObject extraObject= new JSONObject(extra);
                if(!StringUtils.isEmpty(extraObject.optString("titleid",""))){
                    // The fastjson type is named in full because org.json's JSONObject is
                    // imported. Missing keys become empty strings through optString.
                    com.alibaba.fastjson.JSONObject extraBean = new com.alibaba.fastjson.JSONObject();
                    extraBean.put("infoType",extraObject.optString("infoType"));
                    extraBean.put("url",extraObject.optString("videoUrl"));
                    extraBean.put("imageurl",extraObject.optString("imageUrl"));
                    extraBean.put("titleid",extraObject.optString("titleid"));
                    extraBean.put("titletext",extraObject.optString("title"));
                    extraBean.put("resourceid",extraObject.optString("resourceid"));
                    InfoBean infoBean = InfoListParser.parserInfodetail(extraBean);
                    Intent intents = new Intent(this, MainActivity.class);
                    // The flag and the bean travel in a nested bundle under the BUNDLE extra, not
                    // as top-level extras.
                    Bundle bundles = new Bundle();
                    bundles.putBoolean("BUNDLE_MSG", true);
                    bundles.putParcelable("INFO_BEAN",infoBean);
                    intents.putExtra("BUNDLE", bundles);
                    startActivity(intents);
                }else{
                    ARouter.getInstance().build("/rgapp/appproject/MainActivity")
                            .withBoolean("offlineMsg", false)
                            .withParcelable("infoBean", null)
                            .navigation();
                }
            }
        } catch (JSONException e) {
            // If the body or its extra is not valid JSON, the error is printed and nothing is
            // opened.
            e.printStackTrace();
        }

    }

}
