/*
 * A CountDownTimer that drives a verification-code button: each tick disables the TextView and
 * shows the seconds left, and on finish the prompt text is restored and the view is enabled again.
 */
package com.eldero.android.product.rgapp.utils;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

public class CountDownTimerUtils extends CountDownTimer {

    private TextView mTextView;
    private Activity activity;

    /**
     * @param millisInFuture    倒计时时间
     * @param countDownInterval 间隔时间
     */
    public CountDownTimerUtils(Activity activity, TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mTextView = textView;
        this.activity = activity;

    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setEnabled(false);
        // Integer division truncates: with 59,999 ms left it shows 59.
        mTextView.setText(millisUntilFinished / 1000 + "秒后获取");
    }

    @Override
    public void onFinish() {
        mTextView.setText("获取验证码");
        mTextView.setEnabled(true);
    }
}
