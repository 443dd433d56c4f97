/*
 * Exposes device facts to Weex scripts: the model name, a fixed platform string, a UUID and the
 * network status. Each result goes back through the script callback, wrapped by ResponseUtils. The
 * UUID call first asks for phone-state permission at runtime and keeps its subscription in
 * mDisposable, so onActivityDestroy can dispose of it.
 */
package com.eldero.android.weexlib.device;

import android.Manifest;
import android.app.Activity;
import android.os.Build;

import com.eldero.android.complat.PhoneUtils;
import com.eldero.android.complat.NetworkUtils;
import com.eldero.android.complat.ToastUtils;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import com.eldero.android.utils.ResponseUtils;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

public class DeviceModule extends WXModule {

    /**
     * Latest permission subscription from deviceUUID; null until that method first gets a context.
     */
    private Disposable mDisposable;

    private void success(Object data, String msg, JSCallback callback) {
        // With a null callback the result is dropped without error.
        if (callback != null) {
            callback.invoke(ResponseUtils.success(data,msg));
        }
    }

    @JSMethod
    public void deviceModel(JSCallback callback){
        success(Build.MODEL,"设备型号",callback);
    }

    @JSMethod
    public void deviceType(JSCallback callback){
        // The type is a fixed string, not read from the device.
        success("android","设备型号",callback);

    }

    @JSMethod
    public void deviceUUID(JSCallback callback){
        // Without a context no permission can be requested, and the callback is never invoked.
        if(mWXSDKInstance.getContext() == null){
            return;
        }
        // The cast throws ClassCastException if the instance context is not an Activity.
        Activity activity = (Activity) mWXSDKInstance.getContext();
        mDisposable = new RxPermissions(activity).request(Manifest.permission.READ_PHONE_STATE)
        .subscribe(
        granted -> {
            if (granted) {
                success(PhoneUtils.getUUID(),"设备uuid",callback);
            } else {
                // 用户拒绝权限
                ToastUtils.show("您已拒绝权限，无法使用该组件");
                // On denial the user sees a toast and the script gets an error response with the
                // same text.
                if (callback != null) {
                    callback.invoke(ResponseUtils.error("您已拒绝权限，无法使用该组件"));
                }
            }
        });
    }

    @JSMethod
    public void networkStatus(JSCallback callback){
        success(NetworkUtils.getNetworkStatus(),"网络状态",callback);
    }

    @Override
    public void onActivityDestroy(){
        super.onActivityDestroy();
        if (mDisposable != null) {
            // Stops a pending permission result from reaching the callback after the activity is
            // gone.
            mDisposable.dispose();
        }
    }
}
