/* Stand-in for the Youzan shop SDK (not served by Maven Central; the shop and its sign-in service are not rebuilt): the shop's
 * web view: the page in an X5 web view, the events it raises kept by name for the host that subscribed,
 * and the account synced in or out. */
package com.youzan.androidsdkx5;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;
import com.youzan.androidsdk.YouzanToken;
import com.youzan.androidsdk.event.Event;

import java.util.HashMap;
import java.util.Map;

public class YouzanBrowser extends WebView {

    private final Map<String, Event> events = new HashMap<>();
    private YouzanToken token;

    public YouzanBrowser(Context context) {
        super(context);
    }

    public YouzanBrowser(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void subscribe(Event event) {
        events.put(event.subscribe(), event);
    }

    public boolean pageCanGoBack() {
        return canGoBack();
    }

    public boolean pageGoBack() {
        if (canGoBack()) {
            goBack();
            return true;
        }
        return false;
    }

    /** Links the page to the shop account of the token and shows the page again with it. */
    public void sync(YouzanToken token) {
        this.token = token;
        reload();
    }

    /** The user did not log in: the page stays as a guest's. */
    public void syncNot() {
        this.token = null;
    }

    /** A chooser's result for the page; the stand-in page asks for no files. */
    public void receiveFile(int requestCode, Intent data) {
    }
}
