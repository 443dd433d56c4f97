/* Stand-in for the Alipay identity-verification SDK (not served by Maven Central): the service a
 * verification is started with. */
package com.alipay.mobile.android.verify.sdk.interfaces;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;

public interface IService {

    void startService(Activity activity, JSONObject params, ICallback callback);
}
