/* Stand-in for the Youzan shop SDK (not served by Maven Central; the shop and its sign-in service are not rebuilt): the outcome of a
 * shop login. */
package com.youzan.androidsdk;

public interface YzLoginCallback {

    void onSuccess(YouzanToken youzanToken);

    void onFail(String message);
}
