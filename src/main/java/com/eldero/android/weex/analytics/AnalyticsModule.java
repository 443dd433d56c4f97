/*
 * Collects page-usage and business analytics for Weex pages. sendEnterAnalytics records the page
 * url, login name, start time, network type and operator, then getAppSecretNew posts for a jssdk
 * key and secret. On success, location asks for phone-state and coarse-location permission and
 * either starts an AMap fix, whose result MyHandler turns into a countUseInfo report, or reports
 * at once without province and city. sendLeaveAnalytics reports the exit with the key, secret and
 * start time stored by that chain. reportAnalytics and reportNormalAnalytics send separate
 * business events built from the current user's info.
 */
package com.eldero.android.weex.analytics;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.bean.UserInfoBean;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.complat.AMapLocationUtils;
import com.eldero.android.complat.ElderoUtils;
import com.eldero.android.complat.NetworkUtils;
import com.eldero.android.complat.PhoneUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.http.HttpUtils;
import com.eldero.android.service.AnalyticsService;
import com.eldero.android.service.UserService;
import com.eldero.android.weex.WeexConfig;
import com.eldero.android.weex.WeexModule;
import com.eldero.android.weex.jhmp.JhmpCountService;
import com.taobao.weex.annotation.JSMethod;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.Date;

/**
 * 埋点
 */

public class AnalyticsModule extends WeexModule {

    /**
     * Set from the ARouter path in the annotation and may be null, so each use in this class is
     * null-checked.
     */
    @Autowired(name = "/jmuba/AnalyticsModel")
    public AnalyticsService analyticsService;

    @Autowired(name = "/weex/JhmpCountModel")
    public JhmpCountService jhmpCountService;

    @Autowired(name = "/user/UserModel")
    public UserService userService;

    /**
     * 用户数据接口：jssdk key
     */
    private String jssdkkey;
    /**
     * 用户数据接口：jssdk 密码
     */
    private String jssdksercret;
    /**
     * 高德定位
     */
    private AMapLocationUtils getLocationUtil;
    /**
     * Created anew by each sendEnterAnalytics call and passed to AMapLocationUtils in location, so
     * location must not run before sendEnterAnalytics.
     */
    private MyHandler mHandler;
    /**
     * 页面url
     */
    private String url = "";
    /**
     * 登录用户名
     */
    private String loginname = "";
    /**
     * 页面开始时间
     */
    private long startthetimes;
    /**
     * 网络类型
     */
    private String net;
    /**
     * 运营商
     */
    private String providersnet;
    /**
     * RXJava
     */
    private Disposable mDisposable;

    /**
     * <p>
     * 聚合数据接口，获取appkey等相关信息，结束后进行定位
     */
    private void getAppSecretNew() {
        // Posts the page url and device UDID; the data object of the response supplies the key and
        // secret.
        HttpUtils.jpaasPost(BaseConfig.JMOPEN_APP_ID, "hqyymy")
            .upForms("appUrl", url)
            .upForms("udid", WeexConfig.UUID)
            .execute(new RequestCallBack<String>() {
                @Override
                public void onSuccess(String response) {
                    JSONObject jSONObject = JSON.parseObject(response);
                    JSONObject object = jSONObject.getJSONObject("data");
                    // A response without a data object ends the chain: no key is stored and no
                    // location or usage report follows.
                    if (object == null) {
                        return;
                    }
                    jssdkkey = object.getString("key");
                    jssdksercret = object.getString("secret");
                    // Location starts only after the key and secret are set, because each
                    // countUseInfo call sends them.
                    location();
                }

                // Failure is ignored, so no usage report is sent for this page.
                @Override
                public void onFail(int errorNo, String strMsg) {
                }
            });
    }

    /**
     * 定位
     */
    private void location() {
        //进行权限申请
        Activity activity = (Activity) mWXSDKInstance.getContext();
        // Kept so onActivityDestroy can dispose the subscription before a permission result
        // arrives for a page that is gone; granted is true only when both permissions are given.
        mDisposable = new RxPermissions(activity)
            .request(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION)
            .subscribe(granted -> {
                if (granted) { // 权限已通过
                    // An empty login name falls back to the device UUID so the report carries a
                    // non-empty user name.
                    if (StringUtils.isEmpty(loginname)) {
                        loginname = PhoneUtils.getUUID();
                    }
                    getLocationUtil = new AMapLocationUtils(mHandler);
                    getLocationUtil.startLocation();
                } else {
                    // Without permission the usage is reported at once with empty province and
                    // city.
                    if (jhmpCountService != null) {
                        jhmpCountService.countUseInfo(jssdkkey, jssdksercret, loginname, "",
                            "", net, providersnet,
                            "0",
                            startthetimes);
                    }
                }
            });
    }

    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        // Disposing the permission subscription and destroying the location client stop both from
        // calling back into this module after the activity ends.
        if (mDisposable != null) {
            mDisposable.dispose();
        }

        if (getLocationUtil != null) {
            getLocationUtil.destroyLocation();
        }
    }

    @JSMethod
    public void reportAnalytics(String json, String pv) {
        if (userService == null) {
            return;
        }
        if (analyticsService == null) {
            return;
        }

        UserInfoBean infoBean = userService.getUserInfo();
        String username = "";
        String userid = "";
        if (infoBean != null) {
            username = infoBean.getName();
            userid = infoBean.getUuid();
        }

        // pv must parse to a JSON object; username and userid are added to it, replacing any keys
        // of the same name, and empty strings are sent when no user info exists.
        JSONObject params = JSON.parseObject(pv);
        params.put("username", username);
        params.put("userid", userid);
        // The json argument is passed through as the business name and is not parsed.
        String busName = json;
        analyticsService.reqeustAnalytics(busName, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(String response) {

            }

            @Override
            public void onFail(int errorNo, String strMsg) {

            }
        });
    }

    @JSMethod
    public void reportNormalAnalytics(String json) {
        if (userService == null || analyticsService == null) {
            return;
        }

        // Province and city come from static fields of AMapLocationUtils, so they hold whatever it
        // last stored rather than a fresh fix.
        String province = AMapLocationUtils.province;
        String city = AMapLocationUtils.locationCity;
        UserInfoBean infoBean = userService.getUserInfo();
        String name = "";
        String papersnumber = "";
        JSONObject obj = JSON.parseObject(json);
        String pv = obj.getString("type");
        if (infoBean != null) {
            name = infoBean.getName();
            // Users of type 2 send their card id in place of the papers number.
            papersnumber = infoBean.getUsertype() == 2 ? infoBean.getCardid() : infoBean.getPapersnumber();
        }
        analyticsService.reqeustNormalAnalytics(name, PhoneUtils.getUUID(), province, city, pv, papersnumber);
    }

    /**
     * 发送页面埋点请求
     */
    @JSMethod
    public void sendEnterAnalytics(String json) {
        // Without a context no permission request can be made, so nothing is recorded.
        if (mWXSDKInstance.getContext() == null) {
            return;
        }
        JSONObject jSONObject = JSON.parseObject(json);
        url = jSONObject.getString("url");
        loginname = ElderoUtils.getLoginName();
        // This start time is sent by both the use report and the exit report, to which
        // sendLeaveAnalytics adds the current time.
        startthetimes = System.currentTimeMillis();
        //网络类型
        net = NetworkUtils.getNetworkType();
        //运营商
        providersnet = PhoneUtils.getSimOperatorCode();
        mHandler = new MyHandler(this);
        getAppSecretNew();
    }

    /**
     * 发送退出埋点请求
     */
    @JSMethod
    public void sendLeaveAnalytics(String json) {
        if (jhmpCountService == null) {
            return;
        }
        // If sendEnterAnalytics never ran, key and secret are null and the start time is 0.
        long exiteapptime = new Date().getTime();
        jhmpCountService.countExitInfo(jssdkkey, jssdksercret, loginname, "0", 0, startthetimes, exiteapptime);
    }


    /**
     * Static and holding the module only weakly, so pending location messages do not keep the
     * module alive; a message arriving after the module is collected is dropped.
     */
    public static class MyHandler extends Handler {

        private final WeakReference<AnalyticsModule> mWeakReference;

        private MyHandler(AnalyticsModule module) {
            mWeakReference = new WeakReference<>(module);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AnalyticsModule module = mWeakReference.get();
            if (module == null) {
                return;
            }
            switch (msg.what) {
                // Message 123 only stops location and sends no report.
                case 123:
                    if (module.getLocationUtil != null) {
                        module.getLocationUtil.stopLocation();
                    }
                    break;
                // Message 456 carries the fix in its data bundle; missing keys default to empty
                // strings.
                case 456:
                    if (module.getLocationUtil != null) {
                        module.getLocationUtil.stopLocation();
                    }
                    Bundle bundle = msg.getData();
                    String provinceName = bundle.getString("province", "");
                    String cityName = bundle.getString("city", "");
                    // The city suffix is stripped, e.g. "杭州市" becomes "杭州"; replace removes every
                    // occurrence, not just a trailing one.
                    if (cityName.contains("市")) {
                        cityName = cityName.replace("市", "");
                    }
                    if (module.jhmpCountService != null) {
                        module.jhmpCountService.countUseInfo(module.jssdkkey, module.jssdksercret, module.loginname,
                            provinceName, cityName, module.net, module.providersnet, "0", module.startthetimes);
                    }
            }
        }
    }

}
