/*
 * Reports usage events to two stats interfaces through HttpUtils.jpaasPost and keeps a local copy
 * of each custom event. The twelve-argument reqeustAnalytics fills a JSON object with event fields
 * and hands it to the three-argument overload. That overload stamps event id, time, version and
 * platform, serializes the object once, saves the text through insertSensors and posts the same
 * text as form field str. reqeustNormalAnalytics instead posts separate form fields, deriving sex
 * and age from the card id. Both posts started here end in empty callbacks, so their results are
 * dropped.
 */
package com.eldero.android.jmuba;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.complat.PhoneUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.TimeUtils;
import com.eldero.android.complat.UtilsInit;
import com.eldero.android.http.HttpUtils;
import com.eldero.android.http.common.RxSchedulers;
import com.eldero.android.jmuba.utils.SexAgeUtils;
import com.eldero.android.service.AnalyticsService;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import java.util.Date;

/**
 * 统计数据上报的服务类
 */
@Route(path = "/jmuba/AnalyticsModel")
public class AnalyticsModel implements AnalyticsService {

    /**
     * The insert runs inside create, so nothing touches the database until someone subscribes. The
     * Observable then emits true once and completes. An exception from the insert reaches the
     * subscriber's error handler instead.
     */
    public Observable<Boolean> insertSensors(String data) {
        return Observable // 保存到本地
                .<Boolean>create(emitter -> {
                    SensorsData sensorsData = new SensorsData();
                    sensorsData.setData(data);
                    SensorsDatabase.getInstance(UtilsInit.getApp())
                            .sensorsDao().insert(sensorsData);
                    emitter.onNext(true);
                    emitter.onComplete();
                })
                .compose(RxSchedulers.applySchedulers()); // 线程切换
    }

    /**
     * 请求自定义统计数据
     *
     * @param readTime           阅读时长
     * @param webId              webId
     * @param channelId          频道ID
     * @param columnId           栏目ID
     * @param categoryId         分类ID
     * @param action             行为
     * @param itemId             当前项ID
     * @param commentId          评论ID
     * @param location           地理位置信息
     * @param username           登录用户名
     * @param userId             用户ID(查看权限才上传)
     * @param source             内容来源
     */
    @Override
    public void reqeustAnalytics(long readTime, String webId, String channelId, String columnId, String categoryId,
                                 String action, String itemId, String commentId, String location, String username,
                                 String userId, String source) {
        JSONObject jsonObject = new JSONObject();
        // Fetched once and used twice: as the fallback for userid and, unconditionally, as userId.
        String uuid = PhoneUtils.getUUID();

        jsonObject.put("actionTime", TimeUtils.formatDate4(new Date().getTime())); // 行为时间
        jsonObject.put("readTime", readTime); // 阅读时长
        // triggerTime always carries the same value as readTime.
        jsonObject.put("triggerTime", readTime); // 触发时长
        jsonObject.put("webid", webId); // 集成时配置
        // JSONObject keys are case-sensitive, so channelid and channelId are separate entries: the
        // lowercase key holds the configured id and the camel-case key holds the caller's value.
        jsonObject.put("channelid", BaseConfig.JMUBA_CHANNEL_ID); // 集成时配置
        jsonObject.put("channelId", channelId); // 非必要
        jsonObject.put("columnId", columnId); // 非必要
        jsonObject.put("categoryId", categoryId); // 非必要
        jsonObject.put("action", action); // 对应【行为类型表】
        jsonObject.put("itemId", itemId); // 非必要
        jsonObject.put("commentId", commentId); // 非必要
        jsonObject.put("algorithmCombine", ""); // 非必要
        jsonObject.put("trench", "2"); // 终端类型：1-PC端；2-移动端；
        jsonObject.put("region", location); // 地理位置信息
        jsonObject.put("ip", ""); // IP
        jsonObject.put("username", username); // 用户名
        // For example, if userId is empty, userid and userId both end up holding the same device
        // UUID; if a user is logged in, they differ.
        jsonObject.put("userid", StringUtils.isEmpty(userId) ? uuid : userId); // 用户ID，为空时使用设备UUID
        jsonObject.put("userId", uuid); // 设备UUID(无论是否登录都上传)
        jsonObject.put("appName", source); // 信息来源

        // Nothing is done with the reply; the overload below saves the event locally whether or
        // not the post succeeds.
        reqeustAnalytics(BaseConfig.CUSTOM_STATS_E_ID, jsonObject, new RequestCallBack<String>() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onFail(int errorEvent, String errorMsg) {

            }
        });
    }

    /**
     * 请求自定义行为统计，同时保存到本地
     *
     * @param stat_url           事件ID
     * @param jsonObject         统计行为json
     * @param requestCallBack    回调
     */
    @Override
    public void reqeustAnalytics(String stat_url, JSONObject jsonObject, RequestCallBack<String> requestCallBack) {
        // Mutates the caller's object: these four keys are added, replacing any existing keys of
        // the same name.
        jsonObject.put("eid",stat_url);
        jsonObject.put("time",TimeUtils.formatDate4(new Date().getTime()));
        jsonObject.put("version",BaseConfig.VERSION_NAME);
        jsonObject.put("platformName",BaseConfig.JMUBA_PLATFORM_ID);
        // Serialized only after stamping, so the saved row and the posted form carry identical
        // text.
        String json = jsonObject.toJSONString();
        // The save and the post start independently; the post does not wait for the local insert
        // to finish.
        insertSensors(json)
                .subscribeOn(Schedulers.io())
                .subscribe(saved -> {
                }, throwable -> {
                    // A failed save only leaves no local row for this event.
                });

        HttpUtils
                .jpaasPost(BaseConfig.ZWH_JPAAS_URL, BaseConfig.JMUBA_APP_ID, JmubaConfig.CUSTOM_STATS_INTERFACE_ID, BaseConfig.DECRYPT_SECRET, false)
                .upForms("str", json)
                .execute(requestCallBack);
    }

    /**
     * 请求常规行为统计
     *
     * @param name        姓名
     * @param userid      用户id
     * @param province    省
     * @param city        市
     * @param bkptType    埋点类型
     * @param cardId      身份证号
     */
    @Override
    public void reqeustNormalAnalytics(String name, String userid, String province, String city,
                                       String bkptType, String cardId) {
        // Unlike the custom overload, nothing is stored locally here. The card id is not sent
        // itself; only the sex and age derived from it are sent.
        HttpUtils
                .jpaasPost(BaseConfig.ZWH_JPAAS_URL, BaseConfig.JMUBA_APP_ID, JmubaConfig.NORMAL_STATS_INTERFACE_ID, BaseConfig.DECRYPT_SECRET, false)
                .upForms("channelid", BaseConfig.JMUBA_CHANNEL_ID)
                .upForms("name", name)
                .upForms("userid", userid)
                .upForms("ecode", userid)
                .upForms("province", province)
                .upForms("city", city)
                .upForms("burypointtype", bkptType)
                .upForms("createtime", TimeUtils.formatDate4(new Date().getTime()))
                .upForms("sex", SexAgeUtils.getSex(cardId))
                .upForms("age", SexAgeUtils.getAge(cardId))
                .upForms("platformName", BaseConfig.JMUBA_PLATFORM_ID)
                .upForms("isvisit", "1")
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {

                    }

                    @Override
                    public void onFail(int errorEvent, String errorMsg) {

                    }
                });
    }

    /**
     * Nothing to set up; insertSensors obtains the database through UtilsInit.getApp on every
     * call.
     */
    @Override
    public void init(Context context) {

    }
}
