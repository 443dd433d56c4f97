/* Stand-in for the Umeng push SDK (not served by Maven Central): keeps the settings and state the app hands it; no push service is reached. */
package com.umeng.message;

public class UTrack {
    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }
}
