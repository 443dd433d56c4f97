/*
 * Serves two location queries from Weex: the current position with address fields, or the distance
 * from a given point to the current position. Both record a mode in type and the callback in
 * mCallback. getLocation then requests the coarse-location permission and starts an
 * AMapLocationUtils that is given the handler. The handler's result cases stop location and build
 * the reply according to type. Because type, mCallback and the target coordinates are fields,
 * results always go to the most recent request's callback and mode.
 */
package com.eldero.android.weexlib.device;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.eldero.android.complat.AMapLocationUtils;
import com.eldero.android.complat.ToastUtils;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import com.eldero.android.utils.ResponseUtils;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GetLocationModule extends WXModule {

    private String type;
    private JSCallback mCallback;

    private AMapLocationUtils getLocationUtil;
    private Disposable mDisposable;

    private double latitude;
    private double longitude;
    /**
     * Requires at least one integer digit and exactly two decimals, so 12.3456 is shown as
     * "12.35".
     */
    private DecimalFormat df = new DecimalFormat("######0.00");

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 123://定位失败
                    if (getLocationUtil != null) {
                        getLocationUtil.stopLocation();
                    }
                    // The timeout reply goes to mCallback, the callback of the most recent
                    // request.
                    error("定位超时", mCallback);
                    break;
                case 456://定位成功
                    if (getLocationUtil != null) {
                        getLocationUtil.stopLocation();
                    }
                    Bundle locationData = msg.getData();
                    // currentLoaction sets type to "0". Any other value, such as the "1" set by
                    // distance, takes the distance branch.
                    if ("0".equals(type)) {
                        // 返回定位信息
                        Map m = new HashMap();
                        // Missing keys fall back to 0 for coordinates and to an empty string for
                        // address parts. The reply keys differ from the bundle keys: addrStr
                        // becomes detailAddres, city becomes cityName, and district becomes
                        // region.
                        m.put("latitude", locationData.getDouble("latitude",0));
                        m.put("longitude", locationData.getDouble("longitude", 0));
                        m.put("detailAddres", locationData.getString("addrStr", ""));
                        m.put("province", locationData.getString("province", ""));
                        m.put("cityName", locationData.getString("city", ""));
                        m.put("region", locationData.getString("district", ""));
                        success(m, "定位成功！", mCallback);
                    } else {
                        double latitudeNow = locationData.getDouble("latitude",0);
                        double longitudeNow = locationData.getDouble("longitude",0);
                        // Uses the point stored by distance() and the new fix; a value of 12.3456
                        // is replied as "12.35km".
                        double distanceNow = getLocationUtil.compusedistance(latitude, longitude, latitudeNow, longitudeNow);
                        String distance = df.format(distanceNow) + "km";
                        success(distance, "定位成功！", mCallback);
                    }
                    break;
                default:
                    break;
            }

        }
    };

    private void error(String msg, JSCallback callback) {
        if (callback != null) {
            callback.invoke(ResponseUtils.error(msg));
        }
    }

    private void success(Object data, String msg, JSCallback callback) {
        if (callback != null) {
            callback.invoke(ResponseUtils.success(data,msg));
        }
    }

    @JSMethod
    public void currentLoaction(JSCallback callback) {
        type = "0";
        mCallback = callback;
        getLocation();
    }

    @JSMethod
    public void distance(String address, JSCallback callback) throws JSONException {
        type = "1";
        mCallback = callback;
        JSONObject addressJson = new JSONObject(address);
        // optDouble yields NaN for a missing or non-numeric field, and that NaN is what reaches
        // the distance calculation.
        latitude = addressJson.optDouble("latitude");
        longitude = addressJson.optDouble("longitude");
        getLocation();
    }

    private void getLocation() {
        // A new AMapLocationUtils is created on every request, replacing the reference that the
        // handler and onActivityDestroy use.
        getLocationUtil = new AMapLocationUtils(handler);
        // 申请权限
        if (mWXSDKInstance.getContext() instanceof Activity) {
            // Only an Activity context can request permissions; for any other context the request
            // ends here without a reply.
            Activity activity = (Activity) mWXSDKInstance.getContext();
            mDisposable = new RxPermissions(activity).request(Manifest.permission.ACCESS_COARSE_LOCATION)
            .subscribe(
            granted -> {
                if (granted) {
                    // 申请成功
                    getLocationUtil.startLocation();
                } else {
                    // 用户拒绝权限
                    ToastUtils.show("您已拒绝权限，无法使用定位组件");
                    // On denial the module shows a toast and also replies through error, unlike
                    // DeviceModule.deviceUUID, which only shows a toast.
                    error("您已拒绝权限，无法使用定位组件", mCallback);
                }
            });
        }
    }

    @Override
    public void onActivityDestroy(){
        super.onActivityDestroy();
        // Releases the location client and the pending permission subscription when the hosting
        // Activity is destroyed.
        if (getLocationUtil != null) {
            getLocationUtil.destroyLocation();
        }
        if (mDisposable != null) {
            mDisposable.dispose();
        }

    }
}
