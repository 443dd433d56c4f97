/*
 * Sends statistics, analytics events and "add to my apps" order requests to backend services. The
 * three count methods all pass through reqeustCountNew with a feature code of 1, 2 or 3; fields
 * that do not apply to an event are filled with zero or empty values. reqeustCountNew then posts
 * one form and ignores the reply. The two analytics methods read fields from a JSON object and
 * pass them to analyticsService. That service is set only after init runs ARouter injection; until
 * then those methods return without sending anything. lightorder posts a form and turns the
 * reply's result flag into a success or failure call on the caller's callback.
 */
package com.eldero.android.weex.jhmp;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.complat.EncryptUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.http.HttpUtils;
import com.eldero.android.service.AnalyticsService;
import com.eldero.android.weex.WeexConfig;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Date;

import org.json.JSONObject;

/**
 * @theme  聚合门户通用统计
 */
@Route(path = "/weex/JhmpCountModel")
public class JhmpCountModel implements JhmpCountService {

    /**
     * Stays null until init runs; both analytics methods check for null and return early.
     */
    @Autowired(name = "/jmuba/AnalyticsModel")
    public AnalyticsService analyticsService;

    public JhmpCountModel() {}

    @Override
    public void init(Context context) {
        // Must run before the analytics methods are called, or they find analyticsService null and
        // send nothing.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void countExitInfo(String appid, String ename, String jsUserId, String previewType,
                              int clickCount, long starttime, long endtime) {
        // Feature code 2 marks this as an exit event; the location and network fields are empty,
        // the error fields are zero, and clickCount is sent as pageNumber.
        reqeustCountNew(appid, ename, 2, jsUserId, "", "", "",
                "", previewType, clickCount, starttime, endtime, 0, 0, "");
    }

    @Override
    public void countUseInfo(String appid, String ename, String jsUserId, String province, String region,
                             String networkOso, String networkOperators, String previewType, long starttime) {
        // Feature code 1 marks this as a use event; clickCount, endtime and the error fields are
        // zero, so only the start time is sent.
        reqeustCountNew(appid, ename, 1, jsUserId, province, region,
                networkOso, networkOperators, previewType, 0, starttime, 0, 0, 0, "");
    }

    @Override
    public void countErrorInfo(String appid, String ename, String jsUserId, String previewType, int errType,
                               long errCount, String errno) {
        // Feature code 3 marks this as an error event; all counts and times are zero, and only
        // errType, errCount and errno carry data.
        reqeustCountNew(appid, ename, 3, jsUserId, "", "", "",
                "", previewType, 0, 0, 0, errType, errCount, errno);
    }

    @Override
    public void analyticsUseInfo(JSONObject object, String appid, String resourceId, String orderType) {
        // appid and resourceId are checked here but never sent; an empty JSON object also stops
        // the event.
        if (StringUtils.isEmpty(appid) || StringUtils.isEmpty(resourceId)
                || object == null || object.length() == 0) {
            return;
        }
        // The JSON keys do not match the parameter names: "channelId" goes to pubColumnId,
        // "categoryId" to channelId and "itemId" to orderId. A missing key gives "" through
        // optString.
        String uuid = object.optString("webid");
        String pubColumnId = object.optString("channelId");
        String columnId = object.optString("columnId");
        String channelId = object.optString("categoryId");
        String orderId = object.optString("itemId");
        String lgname = object.optString("username");
        String loginid = object.optString("userId");
        if (analyticsService == null) {
            return;
        }
        // A click has no duration, so the first argument is 0; orderType goes in the ninth slot.
        analyticsService.reqeustAnalytics(0, uuid, pubColumnId, columnId,
                channelId, "clicked", orderId, "", orderType,
                lgname, loginid, "JMOPEN");
    }

    @Override
    public void analyticsExitInfo(JSONObject object, String appid, String resourceId, long starttime, long endtime) {
        if (StringUtils.isEmpty(appid) || StringUtils.isEmpty(resourceId)
                || object == null || object.length() == 0) {
            return;
        }
        // The value is not clamped: for example, starttime 1000 and endtime 4000 give 3000, but if
        // endtime is earlier than starttime the value is negative and is still sent.
        long time = endtime - starttime;
        String uuid = object.optString("webid");
        String pubColumnId = object.optString("channelId");
        String columnId = object.optString("columnId");
        String channelId = object.optString("categoryId");
        String orderId = object.optString("itemId");
        String lgname = object.optString("username");
        String loginid = object.optString("userId");
        if (analyticsService == null) {
            return;
        }
        // Same shape as the click event, but with the measured duration, the event "leaved" and an
        // empty orderType.
        analyticsService.reqeustAnalytics(time, uuid, pubColumnId, columnId,
                channelId, "leaved", orderId, "", "",
                lgname, loginid, "JMOPEN");
    }

    @Override
    public void lightorder(String appid, String ename, String jsUserId, RequestCallBack<String> callBack) {
        // ename is sent as loginid and jsUserId as mobile; ordertype, pageNo and pageSize are
        // fixed, so each request asks for the first page of 10.
        HttpUtils.jpaasPost(BaseConfig.JMPORTAL_APP_ID,"lightorder")
                .upForms("resourceid", appid)
                .upForms("loginid", ename)
                .upForms("mobile", jsUserId)
                .upForms("siteid", BaseConfig.SITEID)
                .upForms("ordertype", "1")
                .upForms("pageNo", "1")
                .upForms("pageSize", "10")
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            // A reply that is not JSON throws here; the catch block reports it as
                            // onFail(-1, message).
                            JSONObject object = new JSONObject(result);
                            String msg = object.optString("msg", "");
                            // A missing "result" key counts as false, and the server's "msg", or
                            // "" if absent, is passed on as the failure text.
                            if (!object.optBoolean("result", false)) {
                                if (callBack != null) callBack.onFail(-1,msg);
                                return;
                            }
                            // On success the caller gets a fixed confirmation text, not the server
                            // reply.
                            if (callBack != null) callBack.onSuccess("添加成功");
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (callBack != null) callBack.onFail(-1,e.getMessage());
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        // Transport failures are passed on with their original code and message.
                        if (callBack != null) callBack.onFail(errCode,errMsg);
                    }
                });
    }

    /**
     * 新的统计方式
     * @param feature  1应用使用统计 2用户使用时长统计  3用户异常退出统计
     */
    private void reqeustCountNew(String appid, String ename, int feature, String jsUserId, String province,
                                 String region, String networkOso, String networkOperators, String previewType, int clickCount,
                                 long starttime, long endtime, int errType, long errCount, String errno) {
        // Both values are required because appid is sent as "key" and ename as "secret".
        if (StringUtils.isEmpty(appid) || StringUtils.isEmpty(ename)) {
            return;
        }
        // The current time in milliseconds is used both as uniquecode and inside the token, so the
        // two values sent always match.
        long uniquecode = new Date().getTime();
        String forStr= uniquecode + "YOUR_TOKEN_SALT" + WeexConfig.UUID;
        // tokenuuid is the MD5 string of the timestamp, a fixed string and the device UUID joined
        // in that order.
        String tokenuuid = EncryptUtils.encryptMD5ToString(forStr);
        // terminalType "2" and channel "3" are fixed; numeric arguments are passed as numbers, not
        // strings.
        HttpUtils.jpaasPost(BaseConfig.JMOPEN_APP_ID, "yyyhsjtj")
                .upForms("key", appid)
                .upForms("secret", ename)
                .upForms("statisticsType", feature)
                .upForms("uuid", jsUserId)
                .upForms("province", province)
                .upForms("region", region)
                .upForms("terminalType", "2")
                .upForms("netWork", networkOso)
                .upForms("channel", "3")
                .upForms("isPreview", previewType)
                .upForms("pageNumber", clickCount)
                .upForms("starttime", starttime)
                .upForms("endtime", endtime)
                .upForms("networkoperators", networkOperators)
                .upForms("errorType", errType)
                .upForms("errorTime", errCount)
                .upForms("errorReason", errno)
                .upForms("udid", WeexConfig.UUID)
                .upForms("uniquecode", uniquecode)
                .upForms("tokenuuid",tokenuuid)
                .execute(new RequestCallBack<String>() {
                    // The reply and any failure are both ignored, so a lost statistic is neither
                    // retried nor reported.
                    @Override
                    public void onSuccess(String result) {}

                    @Override
                    public void onFail(int errCode, String errMsg) {}
                });
    }
}
