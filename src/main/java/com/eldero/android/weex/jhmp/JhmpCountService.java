/*
 * Contract for counting use of Jhmp apps: usage, exit and error reports keyed by appid, ename and
 * jsUserId. Two analytics calls take a prepared JSONObject, and lightorder answers through a
 * callback.
 */
package com.eldero.android.weex.jhmp;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.eldero.android.callback.RequestCallBack;

import org.json.JSONObject;

/**
 * 聚合门户通用统计服务，实现为 JhmpCountModel（/weex/JhmpCountModel）
 */
public interface JhmpCountService extends IProvider {

    /**
     * starttime and endtime are long values that bound the reported span, and clickCount is an
     * int.
     */
    void countExitInfo(String appid, String ename, String jsUserId, String previewType,
                       int clickCount, long starttime, long endtime);

    void countUseInfo(String appid, String ename, String jsUserId, String province, String region,
                      String networkOso, String networkOperators, String previewType, long starttime);

    /**
     * errType is an int code, while errCount is a long and errno a String.
     */
    void countErrorInfo(String appid, String ename, String jsUserId, String previewType, int errType,
                        long errCount, String errno);

    /**
     * Both analytics calls take org.json's JSONObject, unlike the fastjson one used elsewhere.
     */
    void analyticsUseInfo(JSONObject object, String appid, String resourceId, String orderType);

    void analyticsExitInfo(JSONObject object, String appid, String resourceId, long starttime, long endtime);

    void lightorder(String appid, String ename, String jsUserId, RequestCallBack<String> callBack);
}
