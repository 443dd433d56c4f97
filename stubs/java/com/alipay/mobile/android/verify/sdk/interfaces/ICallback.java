/* Stand-in for the Alipay identity-verification SDK (not served by Maven Central): how a verification
 * ends (resultStatus, certifyId). */
package com.alipay.mobile.android.verify.sdk.interfaces;

import java.util.Map;

public interface ICallback {

    void onResponse(Map<String, String> response);
}
