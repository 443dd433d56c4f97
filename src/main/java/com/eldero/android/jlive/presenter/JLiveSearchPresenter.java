/*
 * Runs session search by name: posts the name to a named service under BaseConfig.JLIVE_APP_ID and
 * converts the matching sessions into JLiveHomeBean.Data items for the JLiveSearchContract view.
 * The view gets three separate outcomes: a result list, which may be empty, an empty view for a
 * reply with a non-200 code, and an error view for a failed request. Each view call is guarded by
 * a getView() null check.
 */
package com.eldero.android.jlive.presenter;

import com.eldero.android.base.BaseConfig;
import com.eldero.android.base.BasePresenter;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.http.HttpUtils;
import com.eldero.android.jlive.bean.JLiveHomeBean;
import com.eldero.android.jlive.contract.JLiveSearchContract;

import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no fields; the view from BasePresenter is the only state the callback reads.
 */
public class JLiveSearchPresenter extends BasePresenter<JLiveSearchContract.View, ActivityEvent> implements JLiveSearchContract.Presenter {

    /**
     * Builds one Data bean from a session object, reading every key with an opt* call so absent
     * keys fall back to "", 0 or false, and isSubscribe to "0"; the mapping is the same as
     * JLiveMyLivingPresenter.setListData.
     */
    private JLiveHomeBean.Data setListData(JSONObject jsonObject) {
        JLiveHomeBean.Data data = new JLiveHomeBean.Data();
        data.setIid(jsonObject.optString("iid", ""));
        data.setDelFlag(jsonObject.optString("delFlag", ""));
        data.setCtime(jsonObject.optLong("ctime", 0));
        data.setCreateTime(jsonObject.optLong("createTime", 0));
        data.setUtime(jsonObject.optLong("utime", 0));
        data.setUpdateTime(jsonObject.optLong("updateTime", 0));
        data.setOrdernum(jsonObject.optInt("ordernum", 0));
        data.setCreatorId(jsonObject.optString("creatorId", ""));
        data.setUpdateUserId(jsonObject.optString("updateUserId", ""));
        data.setOverrideDefaulTime(jsonObject.optBoolean("overrideDefaulTime", false));
        data.setSubjectName(jsonObject.optString("subjectName", ""));
        data.setSubjectTitle(jsonObject.optString("subjectTitle", ""));
        data.setSubjectDesc(jsonObject.optString("subjectDesc", ""));
        data.setKindId(jsonObject.optString("kindId", ""));
        data.setWebId(jsonObject.optString("webId", ""));
        data.setIsValid(jsonObject.optInt("isValid", 0));
        data.setState(jsonObject.optInt("state", 0));
        data.setBeginTime(jsonObject.optLong("beginTime", 0));
        data.setEndTime(jsonObject.optLong("endTime", 0));
        data.setMediaPath(jsonObject.optString("mediaPath", ""));
        data.setIsGuest(jsonObject.optInt("isGuest", 0));
        data.setIsArt(jsonObject.optInt("isArt", 0));
        data.setPicturePath(jsonObject.optString("picturePath", ""));
        data.setFrontSetting(jsonObject.optString("frontSetting", ""));
        data.setVipiids(jsonObject.optString("vipiids", ""));
        data.setVips(jsonObject.optString("vips", ""));
        data.setHits(jsonObject.optInt("hits", 0));
        data.setIsOpenArea(jsonObject.optInt("isOpenArea", 0));
        data.setIsOpenVideo(jsonObject.optInt("isOpenVideo", 0));
        data.setIsOpenChat(jsonObject.optInt("isOpenChat", 0));
        data.setIsLandscape(jsonObject.optString("isLandscape", ""));
        data.setLivePushPath(jsonObject.optString("livePushPath", ""));
        data.setLivePullPath(jsonObject.optString("livePullPath", ""));
        data.setLivePath(jsonObject.optString("livePath", ""));
        data.setIsVideoLive(jsonObject.optString("isVideoLive", ""));
        data.setLiveType(jsonObject.optString("liveType", ""));
        data.setVideoStreamPath(jsonObject.optString("videoStreamPath", ""));
        data.setVideoPrePath(jsonObject.optString("videoPrePath", ""));
        data.setJisUserid(jsonObject.optString("jisUserid", ""));
        data.setDeleted(jsonObject.optBoolean("deleted", false));
        data.setIsSubscribe(jsonObject.optString("isSubscribe", "0"));
        data.setSubjectId(jsonObject.optString("subjectId", ""));
        data.setBeginTimeStr(jsonObject.optString("beginTimeStr", ""));
        return data;
    }

    /**
     * Searches sessions by subjectName and reports matches through showSearchData.
     */
    @Override
    public void requestSearchData(String subjectName) {
        HttpUtils.jpaasPost(BaseConfig.JLIVE_APP_ID, "jliveFind-subject-by-name")
                .upForms("subjectName", subjectName)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            String data_code = jsonObject.optString("code", "");
                            // The code is compared as a string; a numeric 200 also matches because
                            // optString renders it as "200".
                            if (data_code.equals("200")) {
                                JSONObject data = jsonObject.optJSONObject("data");
                                if (data != null) {
                                    // Here the list sits one level down, under data.data, and a
                                    // null outer data object skips the view call.
                                    JSONArray jsonArray = data.optJSONArray("data");
                                    List<JLiveHomeBean.Data> dataList = new ArrayList<>();
                                    if (jsonArray != null && jsonArray.length() > 0) {
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            // A non-object element throws JSONException from
                                            // getJSONObject, which the catch below prints, so no
                                            // view call is made for that reply.
                                            JSONObject object = jsonArray.getJSONObject(i);
                                            dataList.add(setListData(object));
                                        }
                                    }
                                    // A 200 reply whose list is missing or empty still calls
                                    // showSearchData, with an empty list.
                                    if (getView()!=null){
                                        getView().showSearchData(dataList);
                                    }
                                }
                            }else {
                                // Any code other than "200", including a missing one read as "",
                                // shows the empty view instead of a list.
                                if (getView()!=null){
                                    getView().showEmptyView();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // Unlike a non-200 reply, a transport failure shows the error view.
                    @Override
                    public void onFail(int code, String msg) {
                        if (getView()!=null){
                            getView().showErrorView();
                        }
                    }
                });
    }
}
