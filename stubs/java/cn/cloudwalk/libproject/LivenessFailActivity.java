/* Stand-in for the CloudWalk liveness SDK (not served by Maven Central): the page that tells the check failed;
 * a tap closes it. */
package cn.cloudwalk.libproject;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class LivenessFailActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("人脸识别失败，请重试");
        text.setGravity(Gravity.CENTER);
        text.setOnClickListener(v -> finish());
        setContentView(text);
    }
}
