/* Stand-in for the Umeng push SDK (not served by Maven Central): keeps the settings and state the app hands it; no push service is reached. */
package com.umeng.message;

public interface IUmengCallback {
    void onSuccess();

    void onFailure(String code, String desc);
}
