/*
 * Wraps an AMap location client that, once started, reports a position every 2 seconds and hands
 * each result to a caller-supplied Handler. The constructor builds the client with high-accuracy
 * options that also return the address, then registers the listener. startLocation and
 * stopLocation control the updates, and destroyLocation releases the client. Each successful fix
 * is written to static fields and also packed into a Bundle for the handler. A separate helper
 * gives the straight-line distance between two coordinates in kilometres.
 */
package com.eldero.android.complat;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;

/**
 * 定位功能
 */
public class AMapLocationUtils {

    /**
     * These static fields hold the last successful fix and are shared by all instances, each
     * overwriting them; they stay null or 0.0 until a fix arrives.
     */
    public static String locationCity; //定位城市
    public static String locationAddr;//详细地址
    //定位类
    public AMapLocationClient mLocationClient = null;
    public static double latitude;  //纬度
    public static double longitude; //经度
    public static String province;
    public static String district;
    private AMapLocationClientOption locationOption = new AMapLocationClientOption();
    private final Handler mHandler;

    public AMapLocationUtils(Handler handler) {
        mHandler = handler;
        initLocation();
    }

    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);// 设置定位模式为高精度模式
        option.setGpsFirst(false);// 设置是否优先返回GPS定位结果
        option.setHttpTimeOut(30000);// 设置请求超时时间为30秒
        option.setInterval(2000);// 设置定位间隔为2000毫秒
        option.setNeedAddress(true);// 设置是否返回地址信息
        option.setOnceLocation(false);// 设置是否只定位一次
        option.setOnceLocationLatest(false);// 设置是否等待wifi刷新
        // This setter is called on the class, not on option, so the protocol setting is not
        // carried by the returned option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);// 设置定位协议
        option.setSensorEnable(false);// 设置是否使用传感器
        option.setWifiScan(true);// 设置是否开启wifi扫描
        option.setLocationCacheEnable(true);// 设置是否使用缓存定位
        return option;
    }

    // 定位监听
    public AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            Message msg = new Message();
            Bundle bundle = new Bundle();
            // A non-null location always gives what 456, with a filled bundle only when the error
            // code is 0, so a failed fix sends 456 with an empty bundle; a null location sends 123
            // with no data.
            if (location != null) {
                if (location.getErrorCode() == 0) {
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    province = location.getProvince();
                    locationCity = location.getCity();
                    district = location.getDistrict();
                    locationAddr = location.getAddress();
                    bundle.putDouble("latitude", latitude);
                    bundle.putDouble("longitude", longitude);
                    bundle.putString("province", province);
                    bundle.putString("city", locationCity);
                    bundle.putString("district", district);
                    bundle.putString("addrStr", locationAddr);
                }
                msg.what = 456;
                msg.setData(bundle);
            } else {
                msg.what = 123;
            }
            // handleMessage is called directly rather than posted, so it runs synchronously inside
            // the listener callback and the Message never enters the handler's queue.
            mHandler.handleMessage(msg);
        }
    };

    /**
     * 初始化定位
     */
    private void initLocation() {
        // 初始化client
        mLocationClient = new AMapLocationClient(UtilsInit.getApp());
        // 设置定位参数
        mLocationClient.setLocationOption(getDefaultOption());
        // 设置定位监听
        mLocationClient.setLocationListener(locationListener);
    }

    /**
     * 计算两点之间的直线距离，单位:公里
     */
    public double compusedistance(double Latitude, double Longitude, double Latitude2, double Longitude2) {
        DPoint p1 = new DPoint(Latitude, Longitude);
        DPoint p2 = new DPoint(Latitude2, Longitude2);
        // The distance comes in metres as a float and is divided by 1000. For
        // example, 1500 m gives 1.5 km.
        float distance = CoordinateConverter.calculateLineDistance(p1, p2);

        return distance / 1000;
    }

    /**
     * Afterwards the client is null, so startLocation or stopLocation would throw; a second call
     * does nothing.
     */
    public void destroyLocation() {
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
            mLocationClient = null;
            locationOption = null;
        }
    }

    /**
     * 开始定位
     */
    public void startLocation() {
        // 设置定位参数
        mLocationClient.setLocationOption(locationOption);
        // 启动定位
        mLocationClient.startLocation();
    }

    /**
     * 停止定位
     */
    public void stopLocation() {
        // 停止定位
        mLocationClient.stopLocation();
    }
}
