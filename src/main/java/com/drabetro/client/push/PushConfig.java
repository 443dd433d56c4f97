/*
 * Hands the signed-in user's alias to the push service that ARouter resolves for the route.
 */
package com.drabetro.client.push;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eldero.android.service.UmPushService;

/** The signed-in user's push alias, given to the program's push service (route /umpush/UmPushConfig). */
public class PushConfig {

    public static void setJPushAlias(Context context, String alias) {
        // An empty or null alias is never sent.
        if (TextUtils.isEmpty(alias)) {
            return;
        }
        UmPushService pushService = (UmPushService) ARouter.getInstance().build("/umpush/UmPushConfig").navigation();
        // A null service, when nothing was resolved for the route, leaves the alias unset without
        // an error.
        if (pushService != null) {
            pushService.setAlias(context, alias);
        }
    }
}
