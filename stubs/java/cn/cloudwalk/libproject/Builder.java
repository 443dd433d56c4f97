/* Stand-in for the CloudWalk liveness SDK (not served by Maven Central). The SDK's camera liveness engine is not
 * rebuilt: this Builder keeps the settings and callbacks and starts the check screen, which ends every check
 * with onLivenessFail(ERROR_NO_ENGINE); the face result the app reports back ends the check screen and reaches
 * the result callback. */
package cn.cloudwalk.libproject;

import android.app.Activity;
import android.content.Intent;

import cn.cloudwalk.libproject.callback.FrontDetectCallback;
import cn.cloudwalk.libproject.callback.ResultCallBack;

import java.util.ArrayList;
import java.util.List;

public class Builder {

    /** The liveness level the app asks for. */
    public static int liveLevel = 1;

    /** No liveness engine on this device: the code a check ends with here. */
    public static final int ERROR_NO_ENGINE = 20000;

    static FrontDetectCallback frontDetectCallback;
    static ResultCallBack resultCallBack;
    static Activity liveActivity;

    private String licence = "";
    private boolean serverLive;
    private boolean frontHack;
    private boolean resultPage;
    private String publicFilePath = "";
    private final List<Integer> lives = new ArrayList<>();
    private int liveCount;
    private boolean liveRandom;
    private boolean liveFirst;
    private int level;
    private int liveTime;
    private String logImagePath = "";

    public Builder setLicence(String licence) {
        this.licence = licence == null ? "" : licence;
        return this;
    }

    public Builder setFrontDetectCallback(FrontDetectCallback callback) {
        frontDetectCallback = callback;
        return this;
    }

    public Builder isServerLive(boolean serverLive) {
        this.serverLive = serverLive;
        return this;
    }

    public Builder isFrontHack(boolean frontHack) {
        this.frontHack = frontHack;
        return this;
    }

    public Builder isResultPage(boolean resultPage) {
        this.resultPage = resultPage;
        return this;
    }

    public Builder setPublicFilePath(String publicFilePath) {
        this.publicFilePath = publicFilePath;
        return this;
    }

    /** The actions asked for (blink, nod, ...), how many of them, in random order or not, and the level. */
    public Builder setLives(List<Integer> lives, int liveCount, boolean random, boolean first, int level) {
        this.lives.clear();
        if (lives != null) {
            this.lives.addAll(lives);
        }
        this.liveCount = liveCount;
        this.liveRandom = random;
        this.liveFirst = first;
        this.level = level;
        return this;
    }

    public Builder setLiveTime(int seconds) {
        this.liveTime = seconds;
        return this;
    }

    public Builder setLogImagePath(String logImagePath) {
        this.logImagePath = logImagePath;
        return this;
    }

    public Builder setResultCallBack(ResultCallBack callBack) {
        resultCallBack = callBack;
        return this;
    }

    /** Opens the check screen. */
    public Builder startActivity(Activity activity, Class<?> liveActivityClass) {
        Intent intent = new Intent(activity, liveActivityClass);
        intent.putExtra("licence", licence);
        intent.putExtra("liveTime", liveTime);
        activity.startActivity(intent);
        return this;
    }

    /** The app's verdict on the face (resultCode as the app numbers it): ends the check screen. */
    public void setFaceResult(Activity activity, int resultCode, double score, String sessionId, String extra) {
        finish(false, resultCode, score, sessionId);
    }

    /** The server's verdict on the liveness: ends the check screen. */
    public void setFaceLiveResult(Activity activity, int faceResult, int liveResult) {
        finish(liveResult == 10, faceResult, 0, "");
    }

    private static void finish(boolean isLive, int resultCode, double score, String sessionId) {
        if (liveActivity != null) {
            liveActivity.finish();
            liveActivity = null;
        }
        if (resultCallBack != null) {
            resultCallBack.result(isLive, isLive, sessionId, score, resultCode, null, null, null);
        }
    }
}
