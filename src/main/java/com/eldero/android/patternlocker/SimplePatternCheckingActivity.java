/*
 * Runs one checking session. A fresh PatternHelper keeps the failure count for the life of the
 * screen, and each finished drawing goes through validateForChecking. The view is then coloured by
 * the outcome, and updateMsg shows the helper's message and ends the screen once the helper
 * reports it is finished.
 */
package com.eldero.android.patternlocker;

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
 * 手势密码校验：绘制的图案与已设置的比较，通过或错误次数用尽时以 "ISOK"、"MESSAGE" 返回结果；
 * 未设置过手势密码时直接返回失败。
 */
public class SimplePatternCheckingActivity extends AppCompatActivity {

    private PatternHelper patternHelper;

    /** As a Kotlin companion object, so callers use SimplePatternCheckingActivity.Companion.intentActivity. */
    public static final Companion Companion = new Companion();

    public static final class Companion {

        private Companion() {
        }

        /**
         * 启动密码校验界面
         */
        public void intentActivity(Activity activity, int requestCode) {
            activity.startActivityForResult(new Intent(activity, SimplePatternCheckingActivity.class), requestCode);
        }
    }

    /**
     * The result code is always RESULT_OK; the outcome travels only in the extras, so a caller
     * must read ISOK rather than the result code.
     */
    private void finishWith(boolean isOk, String message) {
        Intent intent = new Intent();
        intent.putExtra("ISOK", isOk);
        intent.putExtra("MESSAGE", message);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void updateMsg() {
        TextView textMsg = findViewById(R.id.textMsg);
        textMsg.setText(patternHelper.getMessage());
        // isFinish is true on success or after the last allowed failure; until then the screen
        // stays open for another try.
        if (patternHelper.isFinish()) {
            finishWith(patternHelper.isOk(), patternHelper.getMessage());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_pattern_checking);
        BarUtils.setStatusBarColor(this, Color.WHITE, true);
        patternHelper = new PatternHelper();
        // The screen ends here before any listener is set, so the caller gets ISOK false at once.
        if (!PatternHelper.hasPattern()) {
            finishWith(false, "未设置手势密码");
            return;
        }

        JmTopBar topbar = findViewById(R.id.topbar);
        // Leaving by the top bar sets no result, so the caller sees RESULT_CANCELED with no
        // extras.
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
                patternHelper.validateForChecking(hitIndexList);
                // The error colour is set before updateMsg, which may end the screen.
                view.updateStatus(!patternHelper.isOk());
                updateMsg();
            }

            @Override
            public void onClear(PatternLockerView view) {
            }
        });

        TextView textMsg = findViewById(R.id.textMsg);
        textMsg.setText("请绘制解锁图案");
    }
}
