/*
 * Service registered at ARTICLE_MODEL_PATH that sends the article screen's requests: fetch the
 * detail, award reading points, read and set the like state, and record a share. Each method posts
 * a form through HttpUtils.jpaasPost under BaseConfig.JMPORTAL_APP_ID, sends the site id twice (as
 * siteid and as siteId), and adapts the raw string reply for the caller. Every use of a callback
 * is guarded against null, so a caller may pass none. Transport failures are forwarded with their
 * own code. Replies that parse to null, and in most methods replies whose success field is not
 * true, are reported with code -1.
 */
package com.eldero.android.article;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eldero.android.arouter.ARouterConfig;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.bean.InfoBean;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.complat.EncryptUtils;
import com.eldero.android.complat.PhoneUtils;
import com.eldero.android.http.HttpUtils;

import java.util.Date;

@Route(path = ARouterConfig.ARTICLE_MODEL_PATH)
public class ArticleModel implements ArticleService {


    /**
     * Nothing to prepare; each request keeps its state in locals.
     */
    @Override
    public void init(Context context) {

    }

    /**
     * 请求文章详情
     */
    @Override
    public void requestArticle(InfoBean bean, String siteId, String isStatisticsUv, RequestCallBack<JSONObject> callBack) {
        // One Date supplies both uniquecode and the token input, so the two carry the same
        // millisecond value. tokenuuid is the MD5 of that value, a fixed text and the device UUID,
        // joined in that order. For example, time 1000 and uuid u hash the string "1000" + text +
        // "u".
        Date date = new Date();
        String uuid = PhoneUtils.getUUID();
        // bean must be non-null, because its resource id and info id are read while the form is
        // built.
        HttpUtils.jpaasPost(BaseConfig.JMPORTAL_APP_ID,"infocontent")
                .upForms("uuid", uuid)
                .upForms("siteid", siteId)
                .upForms("siteId", siteId)
                .upForms("isStatisticsUv",isStatisticsUv)
                .upForms("uniquecode", date.getTime()+ "")
                .upForms("tokenuuid", EncryptUtils.encryptMD5ToString( date.getTime()+ "318qwe" +uuid))
                .upForms("resourceid", bean.getResourceId())
                .upForms("titleid", bean.getInfoId())
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        JSONObject jsonObject = JSON.parseObject(result);
                        // A reply that parses to null becomes a failure with code -1 and the
                        // shared request-error text.
                        if(jsonObject == null) {
                            if(callBack != null){
                                callBack.onFail(-1, BaseConfig.MSG_REQUEST_ERROR);
                            }
                            return;
                        }
                        // Unlike the other requests, the whole object is passed on without
                        // checking a success field, so the caller has to inspect it.
                        if(callBack!=null){
                            callBack.onSuccess(jsonObject);
                        }
                    }

                    @Override
                    public void onFail(int code,String msg) {
                        if(callBack!=null){
                            callBack.onFail(code,msg);
                        }
                    }
                });
    }

    /**
     * 阅读资讯加积分
     */
    @Override
    public void requestAddScore(String siteId, String account, String mobile, String name, String textId,
                                long startTime, long endTime, RequestCallBack<String> callBack) {
        // pointtype carries a fixed label, and startTime and endTime are sent as longs.
        HttpUtils.jpaasPost(BaseConfig.JMPORTAL_APP_ID,"creditstextexchange")
                .upForms("siteid", siteId)
                .upForms("siteId", siteId)
                .upForms("account", account)
                .upForms("mobile", mobile)
                .upForms("name", name)
                .upForms("pointtype", "阅读资讯")
                .upForms("textid", textId)
                .upForms("starttime",startTime)
                .upForms("endtime", endTime)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        JSONObject jsonObject = JSON.parseObject(result);
                        if(jsonObject == null) {
                            if(callBack != null){
                                callBack.onFail(-1, BaseConfig.MSG_REQUEST_ERROR);
                            }
                            return;
                        }
                        String message = jsonObject.getString("message");
                        // Success means the success field is present and true. A missing or false
                        // field falls through to onFail with code -1 and the server message, which
                        // may itself be null.
                        if(jsonObject.getBoolean("success") != null && jsonObject.getBoolean("success")){
                            if(callBack!=null){
                                // The caller receives the server's message text, not the parsed
                                // object.
                                callBack.onSuccess(message);
                            }
                            return;
                        }
                        if(callBack!=null){
                            callBack.onFail(-1,message);
                        }
                    }
                    @Override
                    public void onFail(int code,String msg) {
                        if(callBack!=null){
                            callBack.onFail(code,msg);
                        }
                    }
                });
    }

    /**
     * 查询点赞状态
     */
    @Override
    public void searchUserIsLike(String siteId, String colId, String infoId, String loginId, RequestCallBack<JSONObject> callBack){
        // Uses the same success check as requestAddScore, but hands on a different payload.
        HttpUtils.jpaasPost(BaseConfig.JMPORTAL_APP_ID,"isUserLike")
                .upForms("siteid", siteId)
                .upForms("siteId", siteId)
                .upForms("colId", colId)
                .upForms("infoId", infoId)
                .upForms("loginId", loginId)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        JSONObject jsonObject = JSON.parseObject(result);
                        if(jsonObject == null) {
                            if(callBack != null){
                                callBack.onFail(-1,BaseConfig.MSG_REQUEST_ERROR);
                            }
                            return;
                        }
                        String message = jsonObject.getString("message");
                        if(jsonObject.getBoolean("success") != null && jsonObject.getBoolean("success")){
                            if(callBack!=null){
                                // Only the data sub-object is handed on. It is null when the reply
                                // has no data key.
                                callBack.onSuccess(jsonObject.getJSONObject("data"));
                            }
                            return;
                        }
                        if(callBack!=null){
                            callBack.onFail(-1, message);
                        }
                    }
                    @Override
                    public void onFail(int code,String msg) {
                        if(callBack!=null){
                            callBack.onFail(code,msg);
                        }
                    }
                });
    }

    /**
     * 增加点赞
     */
    @Override
    public void addInfoLike(String siteId, String colId, String infoId, String loginId, String state, RequestCallBack<Boolean> callBack){
        // state is sent as given; this method does not interpret it.
        HttpUtils.jpaasPost(BaseConfig.JMPORTAL_APP_ID,"addUserLike")
                .upForms("siteid", siteId)
                .upForms("siteId", siteId)
                .upForms("colId", colId)
                .upForms("infoId", infoId)
                .upForms("loginId", loginId)
                .upForms("state", state)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        JSONObject jsonObject = JSON.parseObject(result);
                        if(jsonObject == null) {
                            if(callBack != null){
                                callBack.onFail(-1, BaseConfig.MSG_REQUEST_ERROR);
                            }
                            return;
                        }
                        String message = jsonObject.getString("message");
                        if(jsonObject.getBoolean("success") != null && jsonObject.getBoolean("success")){
                            if(callBack!=null){
                                // Always true on this path. Every failure arrives through onFail
                                // instead, so the caller never receives false.
                                callBack.onSuccess(true);
                            }
                            return;
                        }
                        if(callBack!=null){
                            callBack.onFail(-1, message);
                        }
                    }
                    @Override
                    public void onFail(int code,String msg) {
                        if(callBack!=null){
                            callBack.onFail(code,msg);
                        }
                    }
                });
    }

    @Override
    public void addSharaAna(String siteId, String titleId) {
        // Fire-and-forget: there is no callback parameter and both handlers are empty, so the
        // caller learns nothing about the outcome.
        HttpUtils.jpaasPost(BaseConfig.JMPORTAL_APP_ID,"infoShareAdd")
                .upForms("siteid", siteId)
                .upForms("siteId", siteId)
                .upForms("titleid", titleId)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {

                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }
}
