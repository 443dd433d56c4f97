/*
 * Provides UpdateModelService under the router path VersionUpdateFragment injects from. Each call
 * sends a form post through HttpUtils.jpaasPost and hands the reply to the caller after parsing it
 * with fastjson. requestVersionUpdate sends the device uuid, a millisecond timestamp, an MD5 token
 * derived from both, and the stored weeksVersion; requestVersionFlag sends no fields. Failures
 * pass the original code and message through, and a null callback turns either call into a request
 * with no response handling.
 */
package com.eldero.android.appupdate;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.complat.EncryptUtils;
import com.eldero.android.complat.PhoneUtils;
import com.eldero.android.complat.SPUtils;
import com.eldero.android.http.HttpUtils;
import com.eldero.android.service.UpdateModelService;

import java.util.Date;

@Route(path = "/appupdate/VersionUpdateModel")
public class VersionUpdateModel implements UpdateModelService {

    /**
     * The router calls this when it first creates the provider; there is nothing to set up.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public void requestVersionFlag(final RequestCallBack<JSONObject> callBack) {
        HttpUtils.jpaasPost(BaseConfig.JMPORTAL_APP_ID, "getSameVersionFlag")
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        if (null != callBack) {
                            callBack.onSuccess(JSON.parseObject(s));
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        if (null != callBack) {
                            callBack.onFail(errorCode, message);
                        }
                    }
                });
    }

    @Override
    public void requestVersionUpdate(final RequestCallBack<JSONObject> callBack) {
        String uuid = PhoneUtils.getUUID();
        // The same instant is sent as uniquecode and hashed into tokenuuid, so both fields come
        // from one value.
        long time = new Date().getTime();
        // MD5 string of the timestamp, a fixed string and the uuid, joined in that order.
        String tokenuuid = EncryptUtils.encryptMD5ToString(time + "YOUR_TOKEN_SALT" + uuid);
        // Defaults to "1.0.0" when nothing is stored, the same key and default the fragment reads.
        String weeksVersion = SPUtils.init().getString("weeksVersion", "1.0.0");
        HttpUtils.jpaasPost(BaseConfig.JMPORTAL_APP_ID, "versionupdate")
                .upForms("uuid", uuid)
                .upForms("uniquecode", time)
                .upForms("tokenuuid", tokenuuid)
                .upForms("weeksVersion", weeksVersion)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        if (null != callBack) {
                            // The raw body is parsed into a JSONObject before it reaches the
                            // caller.
                            callBack.onSuccess(JSON.parseObject(s));
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        if (null != callBack) {
                            callBack.onFail(errorCode, msg);
                        }
                    }
                });
    }
}
