/*
 * Opens a pattern-lock screen from Weex JavaScript, either to check a pattern or to set one, and
 * returns the outcome to the caller's callback. showPatternLock saves the callback in a field and
 * starts the chosen activity with request code 10. onActivityResult later answers through that
 * field, so only the most recent call's callback receives a result.
 */
package com.eldero.android.weex.patternlocker;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.eldero.android.patternlocker.SimplePatternCheckingActivity;
import com.eldero.android.patternlocker.SimplePatternSettingActivity;
import com.eldero.android.weex.WeexCallback;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

public class PatternlockerModule extends WXModule {

    /**
     * Shared between showPatternLock and onActivityResult, and overwritten on every call.
     */
    private JSCallback callback;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10 is handled. With RESULT_OK and data, the ISOK extra chooses success
        // or error, and MESSAGE is passed along. Any other outcome with no data reports a failed
        // verification, and with data reports a cancellation.
        if (requestCode == 10) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                boolean isOk = data.getBooleanExtra("ISOK", false);
                String message = data.getStringExtra("MESSAGE");
                if (isOk) {
                    WeexCallback.success(callback, message);
                } else {
                    WeexCallback.error(callback, message);
                }
            } else {
                if (data == null) {
                    WeexCallback.error(callback, "手势验证失败");
                } else {
                    WeexCallback.error(callback, "取消手势验证");
                }
            }
        }
    }

    /**
     * data:{
     * type:0手势验证，1手势设置
     * }
     */
    @JSMethod()
    public void showPatternLock(String data, JSCallback callback) {
        this.callback = callback;
        Activity activity = (Activity) mWXSDKInstance.getContext();
        if (activity == null) {
            return;
        }
        // Type 0 opens the checking screen and 1 the setting screen. Any other value launches
        // nothing, so the callback is not answered.
        int type = JSON.parseObject(data).getInteger("type");
        if (type == 0) {
            SimplePatternCheckingActivity.Companion.intentActivity(activity, 10);
        } else if (type == 1) {
            SimplePatternSettingActivity.Companion.intentActivity(activity, 10);
        }
    }
}
