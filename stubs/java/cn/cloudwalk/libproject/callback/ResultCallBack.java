/* Stand-in for the CloudWalk liveness SDK (not served by Maven Central): the final result of a face check. */
package cn.cloudwalk.libproject.callback;

import java.util.HashMap;

public interface ResultCallBack {

    void result(boolean isLive, boolean isFace, String sessionId, double score, int resultCode,
                byte[] bestFace, byte[] liveImage, HashMap<String, byte[]> extra);
}
