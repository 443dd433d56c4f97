/*
 * Reports whether the Activity behind a Context is still alive, meaning it is not null, not
 * destroyed and not finishing.
 */
package com.eldero.android.product.rgapp.ssp;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ImageLoaderUtils {

    /**
     * 判断Context对应组件是否存在
     *
     * @param context Context 实例
     * @return 组件未销毁时返回 true
     */
    public static boolean assertValidRequest(Context context) {
        if (context instanceof Activity) {
            return !isDestroy((Activity) context);
        } else if (context instanceof ContextWrapper) {
            ContextWrapper contextWrapper = (ContextWrapper) context;
            if (contextWrapper.getBaseContext() instanceof Activity) {
                Activity activity = (Activity) contextWrapper.getBaseContext();
                return !isDestroy(activity);
            }
        }
        // A Context with no Activity found, such as an application context, counts as valid.
        return true;
    }

    private static boolean isDestroy(Activity activity) {
        if (null == activity) {
            return true;
        }
        if (activity.isDestroyed()) {
            return true;
        }
        return activity.isFinishing();
    }

}
