/*
 * Lets Weex script code scan a QR code: qrScan asks for camera permission, opens the capture
 * screen for a result, and onActivityResult hands the scanned text back. The callback stored by
 * qrScan is shared with onActivityResult. When no callback is set, a network URL result opens a
 * Weex page for script bundles or a web view otherwise. The permission subscription is disposed
 * when the activity is destroyed.
 */
package com.eldero.android.weexlib.qrcode;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.eldero.android.complat.ToastUtils;
import com.eldero.android.widget.qrcode.activity.CaptureActivity;
import com.alibaba.android.arouter.launcher.ARouter;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import com.eldero.android.utils.ResponseUtils;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

public class QRCodeModule extends WXModule {
    /**
     * Holds the permission subscription so onActivityDestroy can cancel it.
     */
    private Disposable mDisposable;
    /**
     * Set by qrScan and read in onActivityResult; it is never cleared, so later results reuse the
     * last callback.
     */
    private JSCallback mCallback;

    @JSMethod
    public void qrScan(JSCallback callback) {
        this.mCallback = callback;
        // The cast assumes the instance context is an Activity, which RxPermissions and
        // startActivityForResult need.
        Activity context = (Activity) mWXSDKInstance.getContext();
        mDisposable = new RxPermissions(context)
                .request(Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        //申请成功
                        intentQRCode(context);
                    } else {
                        //申请失败
                        ToastUtils.show("您已拒绝权限，无法使用二维码组件");
                    }
                });
    }


    private void intentQRCode(Activity context) {
        Intent intent = new Intent(context, CaptureActivity.class);
        // onActivityResult does not check this request code, so any OK result reaching the module
        // is handled as a scan.
        context.startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled and other result codes are ignored without notice.
        if (resultCode == Activity.RESULT_OK) {
            String result = data.getStringExtra("SCAN_RESULT");
            // An OK result with a missing or empty SCAN_RESULT extra is reported as a cancel.
            if (TextUtils.isEmpty(result)) {
                ToastUtils.show("已取消");
            } else {
                if (mCallback != null) {
                    mCallback.invoke(ResponseUtils.success(result, "扫描成功！"));
                } else if (mWXSDKInstance.getContext() != null && URLUtil.isNetworkUrl(result)) {
                    Activity activity = (Activity) mWXSDKInstance.getContext();
                    if (result.contains(".js") ||result.contains(".bundle.wx")) {
                        ARouter.getInstance().build("/weex/WXPageActivity").withString("url", result).withString("title", "").navigation(activity);
                    } else {
                        ARouter.getInstance().build("/jssdk/WebviewActivity").withString("url", result).withString("title", "").navigation(activity);
                    }
                }
            }
        }
    }
}
