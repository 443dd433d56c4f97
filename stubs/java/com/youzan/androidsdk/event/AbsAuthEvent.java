/* Stand-in for the Youzan shop SDK (not served by Maven Central; the shop and its sign-in service are not rebuilt): 
 * the page's "getUserInfo" event. */
package com.youzan.androidsdk.event;

import android.content.Context;

public abstract class AbsAuthEvent extends Event {

    public abstract void call(Context context, boolean isSilent);

    @Override
    public String subscribe() {
        return "getUserInfo";
    }
}
