/*
 * Exposes fingerprint checks to Weex pages. authWithBiometrics stores the page callback and starts
 * FingerprintService with a listener that answers it with success, failure or cancellation.
 * biometricsAvaliable only asks the system FingerprintManager whether hardware is present. A
 * result for request code 8 in onActivityResult answers the most recently stored callback, and
 * onActivityDestroy cancels the service before the base cleanup.
 */
package com.eldero.android.weex.biometrics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.eldero.android.callback.FingerprintCallback;
import com.eldero.android.service.FingerprintService;
import com.eldero.android.weex.WeexCallback;
import com.eldero.android.weex.WeexModule;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;

/**
 * FINGERPRINT指纹识别
 */

public class BiometricsModule extends WeexModule {

    @Autowired(name = "/biometric/FingerprintManager")
    public FingerprintService fingerprintService;

    /**
     * Overwritten by each authWithBiometrics call, so only the latest page request is answered
     * from onActivityResult.
     */
    private JSCallback callback;

    /**
     * 开启指纹识别
     */
    @JSMethod
    public void authWithBiometrics(JSCallback callback) {
        // Stored before the null checks, so a later activity result still reaches this callback
        // even when no service or context exists.
        this.callback = callback;
        Activity context = (Activity) mWXSDKInstance.getContext();
        if (fingerprintService != null && context != null) {
            fingerprintService.build(context, new FingerprintCallback() {
                @Override
                public void onCancel() {
                    WeexCallback.error(callback, "取消指纹识别");
                }

                @Override
                public void onFailed() {
                    WeexCallback.error(callback, "验证失败");
                }

                @Override
                public void onSucceeded() {
                    WeexCallback.success(callback, "验证成功");
                }

                // Hardware unavailability sends nothing, leaving the callback unanswered.
                @Override
                public void onHwUnavailable() {

                }
            });
        }
    }

    /**
     * 判断指纹模块是否可用
     */
    @JSMethod
    public void biometricsAvaliable(JSCallback callback) {
        if (mWXSDKInstance.getContext() == null) {
            return;
        }
        // FingerprintManager exists from API 23, so older devices are reported unavailable without
        // querying it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            WeexCallback.error(callback, "指纹模块不可用");
            return;
        }
        FingerprintManager fingerprintManager = (FingerprintManager) mWXSDKInstance.getContext().getSystemService(Context.FINGERPRINT_SERVICE);
        // Only hardware presence is checked, not enrolled fingerprints.
        if (fingerprintManager == null || !fingerprintManager.isHardwareDetected()) {
            WeexCallback.error(callback, "指纹模块不可用");
            return;
        }
        WeexCallback.success(callback, "指纹模块可用");
    }

    @Override
    public void onActivityDestroy() {
        if (fingerprintService != null) {
            fingerprintService.cancellationSignal();
        }
        super.onActivityDestroy();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 8 is handled; RESULT_OK reports success and any other result code
        // reports cancellation.
        if (requestCode == 8) {
            if (resultCode == Activity.RESULT_OK) {
                WeexCallback.success(callback, "验证成功");
            } else {
                WeexCallback.error(callback, "取消指纹识别");
            }
        }
    }
}
