/* Stand-in for the Youzan shop SDK (not served by Maven Central; the shop and its sign-in service are not rebuilt): 
 * the page's "chooser" event. */
package com.youzan.androidsdk.event;

import android.content.Context;

public abstract class AbsChooserEvent extends Event {

    public abstract void call(Context context, android.content.Intent intent, int requestCode) throws android.content.ActivityNotFoundException;

    @Override
    public String subscribe() {
        return "chooser";
    }
}
