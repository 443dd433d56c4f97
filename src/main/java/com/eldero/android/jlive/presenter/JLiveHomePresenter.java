/*
 * Feeds the live-streaming home screen. One request loads four subject sections (future, history,
 * hot, newest) into a JLiveHomeBean, three paged requests load more items of a single kind, and
 * one request changes a reminder subscription for a subject. Every request is a form POST through
 * HttpUtils.jpaasPost with the app id from BaseConfig, and every reply is parsed in an
 * asynchronous RequestCallBack. All item arrays, whatever their section, pass through the shared
 * setListData helper into JLiveHomeBean.Data, so a field added to the item JSON has to be read
 * there once to appear in every list. The presenter keeps no state; results and empty states reach
 * the view only while getView() is non-null.
 */
package com.eldero.android.jlive.presenter;

import com.eldero.android.base.BaseConfig;
import com.eldero.android.base.BasePresenter;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.http.HttpUtils;
import com.eldero.android.jlive.bean.JLiveHomeBean;
import com.eldero.android.jlive.contract.JLiveHomeContract;

import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter bound to a fragment-lifecycle view; it declares no fields, so separate requests share
 * nothing but the view their callbacks report to.
 */
public class JLiveHomePresenter extends BasePresenter<JLiveHomeContract.View,FragmentEvent> implements JLiveHomeContract.Presenter {

    @Override
    public void requestHomeData() {
        String jpaasAppId = BaseConfig.JLIVE_APP_ID;
        String path = "jliveGetIndexSubject";
        HttpUtils.jpaasPost(jpaasAppId,path)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        try {
                            JSONObject json = new JSONObject(data);
                            String code = json.optString("code","");
                            // A code of "200" whose "data" is empty or missing shows neither the
                            // page nor the empty view.
                            if(code.equals("200")){
                                JLiveHomeBean jLiveHomeBean = new JLiveHomeBean();
                                JLiveHomeBean.DataAll dataAll = new JLiveHomeBean.DataAll();
                                // The four section holders are created before parsing so that each
                                // one is attached to dataAll even when its array turns out empty.
                                JLiveHomeBean.FutureSubject futureSubjects = new JLiveHomeBean.FutureSubject();
                                JLiveHomeBean.HistorySubject historySubjects = new JLiveHomeBean.HistorySubject();
                                JLiveHomeBean.HotSubject hotSubjects = new JLiveHomeBean.HotSubject();
                                JLiveHomeBean.NewestSubject newestSubjects = new JLiveHomeBean.NewestSubject();
                                // "data" is read as a string first; optString on a JSON object
                                // returns its JSON text, which is parsed again below, and an empty
                                // string skips the page.
                                String jsonData = json.optString("data","");
                                if(!StringUtils.isEmpty(jsonData)) {
                                    JSONObject allData = new JSONObject(json.optString("data", ""));

                                    // Each section is parsed from its string form, and new
                                    // JSONObject on an empty string throws JSONException, so all
                                    // four keys must be present and hold objects for the page to
                                    // be shown; otherwise control jumps to the catch with no view
                                    // call.
                                    JSONObject jFutureSubject = new JSONObject(allData.optString("futureSubject", ""));
                                    JSONObject jHistorySubject = new JSONObject(allData.optString("historySubject", ""));
                                    JSONObject jHotSubject = new JSONObject(allData.optString("hotSubject", ""));
                                    JSONObject jNewestSubject = new JSONObject(allData.optString("newestSubject", ""));

                                    // optJSONArray gives null for a missing or non-array "data",
                                    // which the guards below treat the same as an empty array.
                                    JSONArray futureData = jFutureSubject.optJSONArray("data");
                                    JSONArray historyData = jHistorySubject.optJSONArray("data");
                                    JSONArray hotData = jHotSubject.optJSONArray("data");
                                    JSONArray newestData = jNewestSubject.optJSONArray("data");

                                    List<JLiveHomeBean.Data> futureDataList = new ArrayList<>();
                                    List<JLiveHomeBean.Data> historyDataList = new ArrayList<>();
                                    List<JLiveHomeBean.Data> hotDataList = new ArrayList<>();
                                    List<JLiveHomeBean.Data> newestDataList = new ArrayList<>();
                                    // The guarded loops leave a section's list empty rather than
                                    // null; a future section without a data array still yields an
                                    // empty list plus its total.
                                    if (futureData != null && futureData.length() > 0) {
                                        for (int f = 0; f < futureData.length(); f++) {
                                            JSONObject dataTem = futureData.getJSONObject(f);

                                            futureDataList.add(setListData(dataTem));
                                        }
                                    }
                                    // Only the future section records a total; optInt without a
                                    // default yields 0 when "total" is missing or not numeric.
                                    futureSubjects.setTotal(jFutureSubject.optInt("total"));
                                    futureSubjects.setData(futureDataList);

                                    if (historyData != null && historyData.length() > 0) {
                                        for (int h = 0; h < historyData.length(); h++) {
                                            JSONObject dataTem = historyData.getJSONObject(h);

                                            historyDataList.add(setListData(dataTem));
                                        }
                                    }
                                    historySubjects.setData(historyDataList);
                                    if (hotData != null && hotData.length() > 0) {
                                        for (int l = 0; l < hotData.length(); l++) {
                                            JSONObject dataTem = hotData.getJSONObject(l);
                                            hotDataList.add(setListData(dataTem));
                                        }
                                    }
                                    hotSubjects.setData(hotDataList);
                                    if (newestData != null && newestData.length() > 0) {
                                        for (int w = 0; w < newestData.length(); w++) {
                                            JSONObject dataTem = newestData.getJSONObject(w);
                                           newestDataList.add(setListData(dataTem));
                                        }
                                    }
                                    newestSubjects.setData(newestDataList);

                                    // All four sections are attached even when empty, so a page
                                    // built here always carries non-null section objects.
                                    dataAll.setFutureSubject(futureSubjects);
                                    dataAll.setHistorySubject(historySubjects);
                                    dataAll.setHotSubject(hotSubjects);
                                    dataAll.setNewestSubject(newestSubjects);

                                    jLiveHomeBean.setDataAll(dataAll);
                                    if (getView() != null) {
                                        getView().showHomePage(jLiveHomeBean);
                                    }
                                }
                            }else {
                                if (getView() != null) {
                                    getView().showEmptyView();
                                }
                            }

                        } catch (JSONException e) {
                            // A parse failure is only printed; the view gets neither the page nor
                            // the empty view.
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        if (getView() != null) {
                            // On transport failure the view receives a fresh JLiveHomeBean on
                            // which this presenter has set nothing, rather than the empty view.
                            getView().showHomePage(new JLiveHomeBean());
                        }
                    }
                });
    }

    @Override
    public void requestHomeHistory(String startNum, String endNum) {
        String jpaasAppId = BaseConfig.JLIVE_APP_ID;
        String path = "jliveGetHistorySubject";
        HttpUtils.jpaasPost(jpaasAppId,path)
                .upForms("startnum", startNum)
                .upForms("endnum",endNum)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        try {
                            JSONObject json = new JSONObject(data);
                            // Unlike the home request, this reply's top-level "data" is the item
                            // array itself, and no "code" is checked.
                            JSONArray jsonArray = json.optJSONArray("data");
                            List<JLiveHomeBean.Data> moreList = new ArrayList<>();
                            // An absent or empty array calls showEmptyView, the same call a
                            // transport failure makes, so from the callback alone the view cannot
                            // tell the end of paging from a failed request.
                            if(jsonArray != null && jsonArray.length() > 0){
                                for (int i = 0 ; i < jsonArray.length() ; i++){
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                                    moreList.add(setListData(jsonObject));

                                }
                                if(getView() != null){
                                    getView().showMoreHistory(moreList);
                                }
                            }else {
                                if (getView() != null) {
                                    getView().showEmptyView();
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        if (getView() != null) {
                            getView().showEmptyView();
                        }
                    }
                });
    }

    @Override
    public void requestHomeLiving(String startNum, String endNum) {
        String jpaasAppId = BaseConfig.JLIVE_APP_ID;
        String path = "jliveGetCurrentSubject";
        HttpUtils.jpaasPost(jpaasAppId,path)
                .upForms("startnum", startNum)
                .upForms("endnum",endNum)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        try {
                            JSONObject json = new JSONObject(data);
                            JSONArray jsonArray = json.optJSONArray("data");
                            List<JLiveHomeBean.Data> moreList = new ArrayList<>();
                            if(jsonArray != null && jsonArray.length() > 0){
                                for (int i = 0 ; i < jsonArray.length() ; i++){
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                                    moreList.add(setListData(jsonObject));

                                }
                                if(getView() != null){
                                    getView().showMoreLiving(moreList);
                                }
                            }else {
                                if (getView() != null) {
                                    getView().showEmptyView();
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        if (getView() != null) {
                            getView().showEmptyView();
                        }
                    }
                });
    }

    @Override
    public void requestHomeNotice(String startNum, String endNum,String jisUserId) {
        String jpaasAppId = BaseConfig.JLIVE_APP_ID;
        String path = "jliveGetFutureSubjectInfo";
        HttpUtils.jpaasPost(jpaasAppId,path)
                .upForms("startnum", startNum)
                .upForms("endnum",endNum)
                .upForms("jisUserId",jisUserId)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        try {
                            JSONObject json = new JSONObject(data);
                            JSONArray jsonArray = json.optJSONArray("data");
                            List<JLiveHomeBean.Data> moreList = new ArrayList<>();
                            if(jsonArray != null && jsonArray.length() > 0){
                                for (int i = 0 ; i < jsonArray.length() ; i++){
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                                    moreList.add(setListData(jsonObject));

                                }
                                if(getView() != null){
                                    getView().showMoreNotice(moreList);
                                }
                            }else {
                                if (getView() != null) {
                                    getView().showEmptyView();
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        if (getView() != null) {
                            getView().showEmptyView();
                        }
                    }
                });
    }

    @Override
    public void requestLivingRemind(String opr, String userId, String subjectId,String appCount) {
        String jpaasAppId = BaseConfig.JLIVE_APP_ID;
        String path = "jliveOperate-subject-remind";
        HttpUtils.jpaasPost(jpaasAppId,path)
                .upForms("opr", opr)
                .upForms("userId",userId)
                .upForms("subjectId",subjectId)
                .upForms("appCount",appCount)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        try {
                            JSONObject json = new JSONObject(data);

                            String code = json.optString("code","");
                            // With code "200" the view gets data.result, or "false" when that key
                            // is absent; a non-200 code and a transport failure both report
                            // "false", and a reply that fails to parse reports nothing.
                            if(code.equals("200")){
                                JSONObject dataJson = json.optJSONObject("data");
                                String result = dataJson.optString("result","false");
                                if(getView() != null){
                                    getView().showIsSubscribe(result);
                                }
                            }else {
                                if(getView() != null){
                                    getView().showIsSubscribe("false");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        if (getView() != null) {
                            getView().showIsSubscribe("false");
                        }
                    }
                });
    }

    @Override
    public void queryHomeData(String keyWord) {

    }

    /**
     * Maps one subject JSON object onto a new JLiveHomeBean.Data, field by field, for every list
     * this presenter builds. Missing keys never throw: strings default to empty, numbers to 0 and
     * booleans to false, so a sparse object such as {"iid":"7"} yields a Data with iid "7" and
     * every other field at its default.
     */
    private JLiveHomeBean.Data setListData(JSONObject dataTem) {
        JLiveHomeBean.Data  data = new JLiveHomeBean.Data();

        String iid = dataTem.optString("iid","");
        data.setIid(iid);
        String delFlag = dataTem.optString("delFlag","");
        data.setDelFlag(delFlag);
        // Time fields are read as longs; optLong also accepts a numeric string such as "1700",
        // while a non-numeric value falls back to 0.
        long ctime = dataTem.optLong("ctime", 0);
        data.setCtime(ctime);
        long createTime = dataTem.optLong("createTime", 0);
        data.setCreateTime(createTime);
        long utime = dataTem.optLong("utime", 0);
        data.setUtime(utime);
        long updateTime = dataTem.optLong("updateTime", 0);
        data.setUpdateTime(updateTime);
        int ordernum = dataTem.optInt("ordernum", 0);
        data.setOrdernum(ordernum);
        String creatorId = dataTem.optString("creatorId","");
        data.setCreatorId(creatorId);
        String updateUserId = dataTem.optString("updateUserId","");
        data.setUpdateUserId(updateUserId);
        // Boolean fields use optBoolean with false as default, so an absent key and an explicit
        // false read the same.
        boolean overrideDefaulTime = dataTem.optBoolean("overrideDefaulTime", false);
        data.setOverrideDefaulTime(overrideDefaulTime);
        String subjectName = dataTem.optString("subjectName","");
        data.setSubjectName(subjectName);
        String subjectTitle = dataTem.optString("subjectTitle","");
        data.setSubjectTitle(subjectTitle);
        String subjectDesc = dataTem.optString("subjectDesc","");
        data.setSubjectDesc(subjectDesc);
        String kindId = dataTem.optString("kindId","");
        data.setKindId(kindId);
        String webId = dataTem.optString("webId","");
        data.setWebId(webId);
        int isValid = dataTem.optInt("isValid", 0);
        data.setIsValid(isValid);
        int state = dataTem.optInt("state", 0);
        data.setState(state);
        long beginTime = dataTem.optLong("beginTime", 0);
        data.setBeginTime(beginTime);
        long endTime = dataTem.optLong("endTime", 0);
        data.setEndTime(endTime);
        String mediaPath = dataTem.optString("mediaPath","");
        data.setMediaPath(mediaPath);
        int isGuest = dataTem.optInt("isGuest", 0);
        data.setIsGuest(isGuest);
        int isArt = dataTem.optInt("isArt", 0);
        data.setIsArt(isArt);
        String picturePath = dataTem.optString("picturePath","");
        data.setPicturePath(picturePath);
        String frontSetting = dataTem.optString("frontSetting","");
        data.setFrontSetting(frontSetting);
        String vipiids = dataTem.optString("vipiids","");
        data.setVipiids(vipiids);
        String vips = dataTem.optString("vips","");
        data.setVips(vips);
        int hits = dataTem.optInt("hits", 0);
        data.setHits(hits);
        int isOpenArea = dataTem.optInt("isOpenArea", 0);
        data.setIsOpenArea(isOpenArea);
        int isOpenVideo = dataTem.optInt("isOpenVideo", 0);
        data.setIsOpenVideo(isOpenVideo);
        int isOpenChat = dataTem.optInt("isOpenChat", 0);
        data.setIsOpenChat(isOpenChat);
        // isLandscape, isVideoLive and liveType are kept as strings, while isGuest, isArt and the
        // isOpen flags are ints, where a non-numeric value falls back to 0.
        String isLandscape = dataTem.optString("isLandscape","");
        data.setIsLandscape(isLandscape);
        String livePushPath = dataTem.optString("livePushPath","");
        data.setLivePushPath(livePushPath);
        String livePullPath = dataTem.optString("livePullPath","");
        data.setLivePullPath(livePullPath);
        String livePath = dataTem.optString("livePath","");
        data.setLivePath(livePath);
        String isVideoLive= dataTem.optString("isVideoLive","");
        data.setIsVideoLive(isVideoLive);
        String liveType = dataTem.optString("liveType","");
        data.setLiveType(liveType);
        String videoStreamPath = dataTem.optString("videoStreamPath","");
        data.setVideoStreamPath(videoStreamPath);
        String videoPrePath = dataTem.optString("videoPrePath","");
        data.setVideoPrePath(videoPrePath);
        String jisUserid = dataTem.optString("jisUserid","");
        data.setJisUserid(jisUserid);
        boolean deleted = dataTem.optBoolean("deleted", false);
        data.setDeleted(deleted);
        // isSubscribe is the one field whose default is neither empty nor zero-valued: an item
        // without it reads as the string "0".
        String isSubscribe = dataTem.optString("isSubscribe","0");
        data.setIsSubscribe(isSubscribe);
        String subjectId = dataTem.optString("subjectId","");
        data.setSubjectId(subjectId);
        String beginTimeStr = dataTem.optString("beginTimeStr","");
        data.setBeginTimeStr(beginTimeStr);

        return data;
    }
}
