/* Stand-in for the Alipay identity-verification SDK (not served by Maven Central): the verification
 * service is not rebuilt here, so every verification ends as cancelled by the user (resultStatus 6001),
 * as the Alipay sign-in stand-in does. */
package com.alipay.mobile.android.verify.sdk;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.android.verify.sdk.interfaces.ICallback;
import com.alipay.mobile.android.verify.sdk.interfaces.IService;

import java.util.HashMap;
import java.util.Map;

public class ServiceFactory {

    private ServiceFactory() {
    }

    public static IService build() {
        return new IService() {
            @Override
            public void startService(Activity activity, JSONObject params, ICallback callback) {
                Map<String, String> response = new HashMap<>();
                response.put("resultStatus", "6001");
                response.put("certifyId", params == null ? null : params.getString("certifyId"));
                // The callback runs at once, on the caller's thread and before startService
                // returns, with no verification screen shown.
                callback.onResponse(response);
            }
        };
    }
}
