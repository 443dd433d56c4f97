/* Stand-in for the CloudWalk liveness SDK (not served by Maven Central): told how a liveness check ended. */
package cn.cloudwalk.libproject.callback;

import java.util.List;

public interface FrontDetectCallback {

    void onLivenessSuccess(List<byte[]> hackDatas, List<String> hackDatas2, byte[] image);

    void onLivenessFail(int errorCode);

    void onLivenessCancel();
}
