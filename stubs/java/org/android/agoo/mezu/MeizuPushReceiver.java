/* Stand-in for a vendor push channel of the Umeng SDK (not served by Maven Central): registration is a no-op, no vendor service is reached. */
package org.android.agoo.mezu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Receives the Meizu channel's broadcasts and hands each message to onMessage. */
public class MeizuPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        onMessage(context, intent);
    }

    public void onMessage(Context context, Intent intent) {
    }
}
