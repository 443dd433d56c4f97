/* Stand-in for the Alipay SDK's AuthTask (not served by Maven Central): the Alipay sign-in service
 * is not rebuilt here, so every authorisation ends as cancelled by the user (resultStatus 6001). */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {

    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        // Returns at once without blocking, whereas Alipay's authV2 waits while the user acts in
        // Alipay.
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户取消");
        result.put("result", "");
        return result;
    }
}
