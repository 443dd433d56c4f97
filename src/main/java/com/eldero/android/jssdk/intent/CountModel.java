/*
 * Posts usage statistics of the jssdk container as forms. Each public method fills the fields of
 * one report kind (feature 1 for an opening, 2 for an exit, 3 for an error) and passes zeros or
 * empty strings for the rest. reqeustCount then adds a time stamp and a token derived from it and
 * sends the request, ignoring the reply.
 */
package com.eldero.android.jssdk.intent;

import com.eldero.android.base.BaseConfig;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.complat.EncryptUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.http.HttpUtils;
import com.eldero.android.jssdk.JssdkConfig;

import java.util.Date;

/**
 * jssdk 容器的使用统计：打开（应用使用）、退出（使用时长）与页面报错
 */
public class CountModel {

    public void countUseInfo(String appid, String ename, String jsUserId, String province, String region,
                             String networkOso, String networkOperators, String previewType, long starttime) {
        reqeustCount(appid, ename, 1, jsUserId, province, region, networkOso, networkOperators,
                previewType, 0, starttime, 0, 0, 0, "");
    }

    public void countExitInfo(String appid, String ename, String jsUserId, String previewType,
                              int clickCount, long starttime, long endtime) {
        // Exit reports carry clickCount as pageNumber plus both times; the location and network
        // fields go out empty.
        reqeustCount(appid, ename, 2, jsUserId, "", "", "", "", previewType, clickCount,
                starttime, endtime, 0, 0, "");
    }

    public void countErrorInfo(String appid, String ename, String jsUserId, String previewType, int errType,
                               long errCount, String errno) {
        // Error reports send both times as 0; errCount goes out under errorTime and errno under
        // errorReason.
        reqeustCount(appid, ename, 3, jsUserId, "", "", "", "", previewType, 0, 0, 0,
                errType, errCount, errno);
    }

    /**
     * @param feature 1应用使用统计 2用户使用时长统计 3用户异常退出统计
     */
    private void reqeustCount(String appid, String ename, int feature, String jsUserId, String province,
                              String region, String networkOso, String networkOperators, String previewType,
                              int clickCount, long starttime, long endtime, int errType, long errCount, String errno) {
        // Without appid or ename nothing is sent and the caller is not told.
        if (StringUtils.isEmpty(appid) || StringUtils.isEmpty(ename)) {
            return;
        }
        // Milliseconds since the epoch; the same value is sent as uniquecode and fed into the
        // token, so the two always match.
        long uniquecode = new Date().getTime();
        // The token's input joins uniquecode, a fixed string and JssdkConfig.UUID, which also goes
        // out as udid.
        String tokenuuid = EncryptUtils.encryptMD5ToString(uniquecode + "YOUR_TOKEN_SALT" + JssdkConfig.UUID);
        HttpUtils.jpaasPost(BaseConfig.JMOPEN_APP_ID, JssdkConfig.USER_DATA_ID)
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
                .upForms("udid", JssdkConfig.UUID)
                .upForms("uniquecode", uniquecode)
                .upForms("tokenuuid", tokenuuid)
                .execute(new RequestCallBack<String>() {
                    // Success and failure are both ignored, so a failed report is neither retried
                    // nor logged.
                    @Override
                    public void onSuccess(String result) {
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                    }
                });
    }
}
