/* Stand-in for the FFmpegAndroid live pusher (com.frank.live, not served by Maven Central): the
 * pusher's state listener. */
package com.frank.live.listener;

public interface LiveStateChangeListener {

    void onError(String msg);
}
