/* Stand-in for the iflytek speech SDK (not served by Maven Central): the app's calls only. */
package com.iflytek.cloud;

/** Told whether an engine started: 0 when it did, an error code otherwise. */
public interface InitListener {
    void onInit(int code);
}
