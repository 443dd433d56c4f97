/*
 * Posts the subject id to the jliveFind-media-data endpoint through HttpUtils and turns the JSON
 * reply into a list of InterviewView for the callback. A reply counts as success only when its
 * success field is present and true. The items are read from data.data, and a missing data object
 * or array yields an empty list. Any other reply goes to onFail with code -1 and the reply's
 * message, and transport failures are passed through with their own code and message.
 */
package com.eldero.android.jlive.interviewview;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.http.HttpUtils;

import java.util.ArrayList;
import java.util.List;

public class InterviewViewModel {

    public void requestMediaData(String id, RequestCallBack<List<InterviewView>> callBack) {
        HttpUtils.jpaasPost(BaseConfig.JLIVE_APP_ID, "jliveFind-media-data")
                .upForms("subjectId", id)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String content) {
                        JSONObject object = JSON.parseObject(content);
                        String message = object.getString("message");

                        // The null check keeps getBoolean from unboxing a missing value. For
                        // example, {"success":false,"message":"x"} leads to onFail(-1, "x").
                        if (object.get("success") != null && object.getBoolean("success")) {
                            JSONObject dataObject = object.getJSONObject("data");
                            JSONArray jsonArray = dataObject == null ? null : dataObject.getJSONArray("data");
                            if (jsonArray == null) {
                                if (callBack != null) {
                                    callBack.onSuccess(new ArrayList<>());
                                }
                                return;
                            }
                            if (callBack != null) {
                                // toJavaList maps each array element onto InterviewView by
                                // matching JSON keys to its properties.
                                callBack.onSuccess(jsonArray.toJavaList(InterviewView.class));
                            }
                        } else {
                            if (callBack != null) {
                                callBack.onFail(-1, message);
                            }
                        }

                    }

                    @Override
                    public void onFail(int errCode, String msg) {
                        if (callBack != null) {
                            callBack.onFail(errCode, msg);
                        }
                    }
                });
    }
}
