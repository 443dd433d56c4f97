/*
 * Fetches all image-text messages for one id from a remote service and hands them to the caller as
 * ImageTextRecord objects. The response body is parsed as JSON on success, and transport errors
 * are passed through unchanged.
 */
package com.eldero.android.jlive.imagetextrecord;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.http.HttpUtils;

import java.util.ArrayList;
import java.util.List;

public class ImageTextRecordModel {

    public void requestImageTextRecordList(String iid, RequestCallBack<List<ImageTextRecord>> callBack){
        HttpUtils.jpaasPost(BaseConfig.JLIVE_APP_ID, "jliveGetAllMessage")
                .upForms("iid", iid)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String imageTextResult) {

                        JSONObject data = JSON.parseObject(imageTextResult);
                        // A reply whose success flag is missing or false, or that carries no data
                        // array, is reported as an empty list through onSuccess, so the caller
                        // cannot tell it apart from a stream with no messages.
                        if (data.get("success") != null && data.getBoolean("success")) {
                            JSONArray jsonArray = data.getJSONArray("data");
                            if (jsonArray == null) {
                                if (callBack != null) {
                                    callBack.onSuccess(new ArrayList<>());
                                }
                                return;
                            }
                            if (callBack != null) {
                                // fastjson maps each array element onto ImageTextRecord fields by
                                // name.
                                callBack.onSuccess(jsonArray.toJavaList(ImageTextRecord.class));
                            }
                        } else {
                            if (callBack != null) {
                                callBack.onSuccess(new ArrayList<>());
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String message) {
                        if (callBack != null) {
                            callBack.onFail(code, message);
                        }
                    }
                });
    }
}
