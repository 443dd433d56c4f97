/*
 * Turns a tap on an Umeng push notification into app navigation in place of the SDK's default
 * launch. With no extras the message list screen opens. Otherwise the known extra fields are
 * copied under the names InfoListParser reads. When a title id is present, the parsed InfoBean
 * goes to ListIntentMethod to open its page.
 */
package com.eldero.android.product.rgapp.umeng;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.eldero.android.bean.InfoBean;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.utils.InfoListParser;
import com.eldero.android.utils.ListIntentMethod;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Map;

public class RgUmPushNotifyHandler extends UmengNotificationClickHandler {

    @Override
    public void launchApp(Context context, UMessage uMessage) {
        Map<String, String> extraMap = uMessage.extra;
        // Null or empty extras return here before any parsing. The new-task flag is added because
        // navigation() is called without an activity context.
        if (extraMap == null || extraMap.size() == 0) {
            //启动默认activity
            ARouter.getInstance().build("/message/MessageActivity").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation();
            return;
        }
        //手动自建启动
        JSONObject extraBean = new JSONObject();
        // Six keys are kept and three of them are renamed: videoUrl becomes url, imageUrl becomes
        // imageurl and title becomes titletext. Any other key is ignored.
        for (Map.Entry<String, String> entry : uMessage.extra.entrySet()) {
            if ("infoType".equals(entry.getKey())) {
                extraBean.put("infoType", entry.getValue());

            } else if ("videoUrl".equals(entry.getKey())) {
                extraBean.put("url", entry.getValue());
            } else if ("imageUrl".equals(entry.getKey())) {
                extraBean.put("imageurl", entry.getValue());
            } else if ("titleid".equals(entry.getKey())) {
                extraBean.put("titleid", entry.getValue());
            } else if ("title".equals(entry.getKey())) {
                extraBean.put("titletext", entry.getValue());
            } else if ("resourceid".equals(entry.getKey())) {
                extraBean.put("resourceid", entry.getValue());
            }
        }
        // Extras without a titleid open nothing at all, unlike the empty-extras case above.
        if (!StringUtils.isEmpty(extraBean.getString("titleid"))) {
            InfoBean infoBean = InfoListParser.parserInfodetail(extraBean);
            ListIntentMethod.intentActivity(infoBean,"");
        }

    }
}
