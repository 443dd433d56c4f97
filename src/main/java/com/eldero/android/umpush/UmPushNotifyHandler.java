/*
 * Decides where a tap on an Umeng notification leads, using the message's extra map. A message
 * with a url key opens the web view with that value. Any other message opens the message list.
 * Each path starts the activity with FLAG_ACTIVITY_NEW_TASK.
 */
package com.eldero.android.umpush;

import static android.content.Intent.FLAG_ACTIVITY_NEW_TASK;

import android.content.Context;

import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Map;

/**
 * @类名：自定义的UmengNotificationClickHandler
 * @功能描述：用来处理通知栏点击事件
 */
public class UmPushNotifyHandler extends UmengNotificationClickHandler {

    @Override
    public void launchApp(Context context, UMessage msg) {
        Map<String, String> msgExtra = msg.extra;
        // A null or empty extra map sends the user straight to the message list, with no loop.
        if (null == msgExtra || msgExtra.size() == 0) {
            // The new-task flag is needed because the context given here need not be an activity,
            // and Android requires the flag when starting an activity from a non-activity context.
            ARouter.getInstance().build("/message/MessageActivity")
                .addFlags(FLAG_ACTIVITY_NEW_TASK)//给Intent设置FLAG_ACTIVITY_NEW_TASK标记，开启新任务。
                .navigation();
            return;
        }
        // A "url" key opens the web view with that value; without one, the message list opens.
        // Only one activity is started.
        for (Map.Entry<String, String> entry : msg.extra.entrySet()) {
            if (!"url".equals(entry.getKey())) {
                continue;
            }
            // The value is passed on unchecked, so an empty url still opens the web view.
            String pushurl = entry.getValue();
            ARouter.getInstance().build("/jssdk/WebviewActivity")
                .addFlags(FLAG_ACTIVITY_NEW_TASK)//给Intent设置FLAG_ACTIVITY_NEW_TASK标记，开启新任务。
                .withString("url", pushurl)
                .navigation();
            return;
        }
        ARouter.getInstance().build("/message/MessageActivity")
            .addFlags(FLAG_ACTIVITY_NEW_TASK)//给Intent设置FLAG_ACTIVITY_NEW_TASK标记，开启新任务。
            .navigation();
    }

}
