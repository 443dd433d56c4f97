/* Stand-in for the Youzan shop SDK (not served by Maven Central; the shop and its sign-in service are not rebuilt): 
 * the page's "share" event. */
package com.youzan.androidsdk.event;

import android.content.Context;

public abstract class AbsShareEvent extends Event {

    public abstract void call(Context context, com.youzan.androidsdk.model.goods.GoodsShareModel goodsShareModel);

    @Override
    public String subscribe() {
        return "share";
    }
}
