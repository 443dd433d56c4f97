package com.eldero.android.patternlocker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.eldero.android.complat.BarUtils;
import com.eldero.android.widget.JmTopBar;

import java.util.List;

/**
 * Java build of SimplePatternSettingActivity.kt (Maven compiles no Kotlin), the same screen: the
 * pattern is drawn twice, then the result goes back with the "ISOK" and "MESSAGE" extras.
 */
public class SimplePatternSettingActivity extends AppCompatActivity {

    private PatternHelper patternHelper;  // 手势密码设置确认辅助类

    /** As the Kotlin companion object, so callers keep SimplePatternSettingActivity.Companion.intentActivity. */
    public static final Companion Companion = new Companion();

    public static final class Companion {

        private Companion() {
        }

        /**
         * 启动密码设置界面
         */
        public void intentActivity(Activity activity, int requestCode) {
            activity.startActivityForResult(new Intent(activity, SimplePatternSettingActivity.class), requestCode);
        }
    }

    /**
     * 验证并返回密码设置校验结果
     */
    private boolean isPatternOk(List<Integer> hitIndexList) {
        patternHelper.validateForSetting(hitIndexList);
        return patternHelper.isOk();
    }

    /**
     * 根据校验状态更新提示信息，设置完成时返回结果
     */
    private void updateMsg() {
        TextView textMsg = findViewById(R.id.textMsg);
        textMsg.setText(patternHelper.getMessage());
        // Once the helper reports finished, the result goes back to the caller and the screen
        // closes. Otherwise it stays open for the next drawing.
        if (patternHelper.isFinish()) {
            Intent intent = new Intent();
            // The caller reads the "ISOK" and "MESSAGE" extras in onActivityResult under the
            // request code given to intentActivity.
            intent.putExtra("ISOK", patternHelper.isOk());
            intent.putExtra("MESSAGE", patternHelper.getMessage());
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @SuppressLint("MissingSuperCall")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_pattern_setting);
        BarUtils.setStatusBarColor(this, Color.WHITE, true);

        JmTopBar topbar = findViewById(R.id.topbar);
        topbar.setOnLeftClickListener(this::finish);

        PatternLockerView patternLockerView = findViewById(R.id.patternLockerView);
        patternLockerView.setOnPatternChangedListener(new OnPatternChangeListener() {
            @Override
            public void onStart(PatternLockerView view) {
            }

            @Override
            public void onChange(PatternLockerView view, List<Integer> hitIndexList) {
            }

            @Override
            public void onComplete(PatternLockerView view, List<Integer> hitIndexList) {
                // Passes true to updateStatus when validation fails. Validation must run before
                // updateMsg, because it updates the helper state that the message and finish
                // checks read.
                view.updateStatus(!isPatternOk(hitIndexList));
                updateMsg();
            }

            @Override
            public void onClear(PatternLockerView view) {
            }
        });

        TextView resetTv = findViewById(R.id.resetTv);
        resetTv.setOnClickListener(v -> {
            TextView textMsg = findViewById(R.id.textMsg);
            textMsg.setText("请绘制解锁图案");
            // Only the view and the prompt are reset here. patternHelper keeps its state.
            PatternLockerView lockerView = findViewById(R.id.patternLockerView);
            lockerView.clearHitState();
        });

        TextView textMsg = findViewById(R.id.textMsg);
        textMsg.setText("请绘制解锁图案");
        // Assigned last, but pattern callbacks come only from touches after onCreate returns.
        patternHelper = new PatternHelper();
    }
}
