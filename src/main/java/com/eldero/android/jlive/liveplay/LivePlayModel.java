/*
 * ARouter-registered implementation of LivePlayService that wraps the live-play HTTP endpoints and
 * a local live-data table. Each request method posts form fields through HttpUtils.jpaasPost and,
 * where a callback is given, parses the JSON envelope. A true success field leads to onSuccess
 * with a value taken from data, a false or missing one leads to onFail(-1, message), and transport
 * failures pass their own code and message through. requestSubjectById also stores the returned
 * subject through saveLiveData, which uses the LiveDbUtils singleton that initLiveDb initialises.
 */
package com.eldero.android.jlive.liveplay;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.http.HttpUtils;
import com.eldero.android.jlive.live.bean.LiveData;
import com.eldero.android.jlive.utlis.LiveDbUtils;

@Route(path = "/jlive/LivePlayModel")
public class LivePlayModel implements LivePlayService {

    /**
     * Required by the provider interface but does nothing here; the database setup is in
     * initLiveDb.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public void initLiveDb(Context context) {
        LiveDbUtils.getInstance().init(context);
    }

    public void saveLiveData(LiveData liveData) {
        // Clearing the whole table before inserting keeps at most one cached subject, and a null
        // argument leaves the table empty.
        LiveDbUtils.getInstance().livedata().deleteAll();
        if (liveData != null) {
            LiveDbUtils.getInstance().livedata().insertOrReplace(liveData);
        }
    }

    public void requestSubjectById(String subjectId, String userId, RequestCallBack<LiveData> cb) {
        HttpUtils.jpaasPost(BaseConfig.JLIVE_APP_ID, "jliveFind-subject-by-id").upForms("subjectId", subjectId).upForms("jisUserId", userId).execute(new RequestCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                JSONObject jsonObject = JSON.parseObject(response);
                String msg = jsonObject.getString("message");
                // A missing success field counts as failure, just like false. The null check comes
                // first because getBoolean returns a Boolean that is unboxed in this condition.
                if (null != jsonObject.get("success") && jsonObject.getBoolean("success")) {
                    JSONObject jsonData = jsonObject.getJSONObject("data");
                    LiveData data = jsonData.getObject("subjectVO", LiveData.class);
                    // isSubscribe sits beside subjectVO in the data object and is stored on
                    // LiveData as an int, with true becoming 1 and false becoming 0.
                    data.setIsSubscribe(jsonData.getBoolean("isSubscribe") ? 1 : 0);
                    // The callback runs before the row is saved, so code that reads the table from
                    // inside onSuccess still sees the previous subject.
                    if (cb != null) {
                        cb.onSuccess(data);
                    }
                    saveLiveData(data);
                } else {
                    if (cb != null) {
                        cb.onFail(-1, msg);
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (cb != null) {
                    cb.onFail(code, msg);
                }
            }
        });
    }

    /**
     * type is forwarded unchanged, and the count is read from data.num.
     */
    public void requestMobileInfo(String subjectId, int type, RequestCallBack<Integer> cb) {
        HttpUtils.jpaasPost(BaseConfig.JLIVE_APP_ID, "jliveGetCount")
            .upForms("subjectId", subjectId).upForms("type", type)
            .execute(new RequestCallBack<String>() {
                @Override
                public void onSuccess(String response) {
                    JSONObject jsonObject = JSON.parseObject(response);
                    String msg = jsonObject.getString("message");
                    if (null != jsonObject.get("success") && jsonObject.getBoolean("success")) {
                        JSONObject jsonData = jsonObject.getJSONObject("data");
                        if (cb != null) {
                            cb.onSuccess(jsonData.getInteger("num"));
                        }
                    } else {
                        if (cb != null) {
                            cb.onFail(-1, msg);
                        }
                    }
                }

                @Override
                public void onFail(int code, String msg) {
                    if (cb != null) {
                        cb.onFail(code, msg);
                    }
                }
            });
    }

    //获取点赞数
    public void requestLike(String subjectId, RequestCallBack<Integer> cb) {
        // Same envelope handling as requestMobileInfo but with the jliveDoCount operation and a
        // fixed type of 1. The like count comes from data.num.
        HttpUtils.jpaasPost(BaseConfig.JLIVE_APP_ID, "jliveDoCount")
            .upForms("subjectId", subjectId).upForms("type", 1)
            .execute(new RequestCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                JSONObject jsonObject = JSON.parseObject(response);
                String msg = jsonObject.getString("message");
                if (null != jsonObject.get("success") && jsonObject.getBoolean("success")) {
                    JSONObject jsonData = jsonObject.getJSONObject("data");
                    if (cb != null) {
                        cb.onSuccess(jsonData.getInteger("num"));
                    }
                } else {
                    if (cb != null) {
                        cb.onFail(-1, msg);
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (cb != null) {
                    cb.onFail(code, msg);
                }
            }
        });
    }

    public void requestSubjectState(String subjectId, RequestCallBack<Integer> cb) {
        HttpUtils.jpaasPost(BaseConfig.JLIVE_APP_ID, "jliveGet-subject-state")
            .upForms("subjectId", subjectId).execute(new RequestCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                JSONObject jsonObject = JSON.parseObject(response);
                String msg = jsonObject.getString("message");
                if (null != jsonObject.get("success") && jsonObject.getBoolean("success")) {
                    JSONObject jsonData = jsonObject.getJSONObject("data");
                    if (cb != null) {
                        // The state is nested one level deeper than the other results: the integer
                        // is read from data.data.
                        cb.onSuccess(jsonData.getInteger("data"));
                    }
                } else {
                    if (cb != null) {
                        cb.onFail(-1, msg);
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (cb != null) {
                    cb.onFail(code, msg);
                }
            }
        });
    }

    /**
     * Reports viewing time with no callback. The duration is sent as a decimal string along with a
     * fixed clientType, and both outcomes are ignored, so callers get no result.
     */
    public void requestRecordDuration(String activityId, long duration, String visitId) {
        HttpUtils.jpaasPost(BaseConfig.JLIVE_APP_ID, "jliveRecord-duration")
            .upForms("subjectId", activityId)
            .upForms("duration", String.valueOf(duration))
            .upForms("clientType", "1")
            .upForms("userId", visitId).execute(new RequestCallBack<String>() {
            @Override
            public void onSuccess(String response) {

            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * Success is decided by the transport alone. The body is not parsed, and the callback always
     * receives an empty string.
     */
    public void requestAddMessage(String subjectId, String replyId, String nickname, String content, int userType, RequestCallBack<String> cb) {
        HttpUtils.jpaasPost(BaseConfig.JLIVE_APP_ID, "jliveAdd-message")
            .upForms("subjectId", subjectId)
            .upForms("replyId", replyId)
            .upForms("nickname", nickname)
            .upForms("content", content)
            .upForms("frontUserType", String.valueOf(userType)).execute(new RequestCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                if (cb != null) {
                    cb.onSuccess("");
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (cb != null) {
                    cb.onFail(code, msg);
                }
            }
        });
    }

    /**
     * opr is sent as a string, appuserId and appcount are forwarded unchanged, and the outcome is
     * read from data.result.
     */
    public void requestOperateRemind(String subjectId, String appuserId, String appcount, int opr, RequestCallBack<Boolean> cb) {
        HttpUtils.jpaasPost(BaseConfig.JLIVE_APP_ID, "jliveOperate-subject-remind")
            .upForms("subjectId", subjectId)
            .upForms("userId", appuserId)
            .upForms("appCount", appcount)
            .upForms("opr", String.valueOf(opr)).execute(new RequestCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                JSONObject jsonObject = JSON.parseObject(response);
                String msg = jsonObject.getString("message");
                if (null != jsonObject.get("success") && jsonObject.getBoolean("success")) {
                    JSONObject jsonData = jsonObject.getJSONObject("data");
                    if (cb != null) {
                        cb.onSuccess(jsonData.getBoolean("result"));
                    }
                } else {
                    if (cb != null) {
                        cb.onFail(-1, msg);
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (cb != null) {
                    cb.onFail(code, msg);
                }
            }
        });
    }
}
