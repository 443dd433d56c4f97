/* Stand-in for the CloudWalk liveness SDK (not served by Maven Central): the check screen. Without the SDK's
 * camera engine it ends each check at once with onLivenessFail(Builder.ERROR_NO_ENGINE). */
package cn.cloudwalk.libproject;

import android.app.Activity;
import android.os.Bundle;

public class LiveStartActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Builder.liveActivity = this;
        if (Builder.frontDetectCallback != null) {
            Builder.frontDetectCallback.onLivenessFail(Builder.ERROR_NO_ENGINE);
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (Builder.liveActivity == this) {
            Builder.liveActivity = null;
        }
        super.onDestroy();
    }
}
