/* Stand-in for the Youzan shop SDK (not served by Maven Central; the shop and its sign-in service are not rebuilt): 
 * the page's "checkAuthMobile" event. */
package com.youzan.androidsdk.event;

import android.content.Context;

public abstract class AbsCheckAuthMobileEvent extends Event {

    public void call(Context context, String phone) {
    }

    @Override
    public String subscribe() {
        return "checkAuthMobile";
    }
}
