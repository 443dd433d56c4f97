/*
 * Fetches two sets of live-stream statistics for a subject and hands them to the attached view as
 * beans. requestLivingData posts a form and copies message, play and count figures from nested
 * JSON into a JLiveLivingDataBean, keeping every figure as a string. requestWatchData issues a GET
 * with a time range and turns the visitMap and personMap objects into ordered string-to-integer
 * maps through getResult. A request failure shows the error view, and a rejected or empty response
 * shows the empty view. A parse failure only prints its trace and leaves the view as it was.
 */
package com.eldero.android.jlive.presenter;

import com.eldero.android.base.BaseConfig;
import com.eldero.android.base.BasePresenter;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.http.HttpUtils;
import com.eldero.android.jlive.bean.JLiveLivingDataBean;
import com.eldero.android.jlive.bean.JLiveWatchBean;
import com.eldero.android.jlive.contract.JLiveWatchDataContract;

import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class JLiveWatchDataPresenter extends BasePresenter<JLiveWatchDataContract.View, ActivityEvent> implements JLiveWatchDataContract.Presenter {

    /**
     * Converts a flat JSON object into a key-to-integer map, e.g. {"a":"12","b":3} becomes {a=12,
     * b=3}, stored in the order the key iterator yields them. Each value is read as text and then
     * parsed, so a value that is not integer text, such as "1.5" or "x", throws
     * NumberFormatException, which requestWatchData catches. An empty object gives an empty map.
     */
    private LinkedHashMap<String, Integer> getResult(JSONObject jsonObject) {
        Iterator<String> it = jsonObject.keys();
        LinkedHashMap<String, Integer> linkedHashMap = new LinkedHashMap<>();
        while (it.hasNext()) {
            String keyName = it.next();
            String values = jsonObject.optString(keyName, "");
            linkedHashMap.put(keyName, Integer.parseInt(values));
        }
        return linkedHashMap;
    }

    @Override
    public void requestLivingData(String subjectId) {
        // Sends subjectId as a form field; the reply is read as a code plus a data object holding
        // three nested stat objects.
        HttpUtils.jpaasPost(BaseConfig.JLIVE_APP_ID, "jliveFind-base-stat")
                .upForms("subjectId", subjectId)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onFail(int errorCode, String msg) {
                        // The callback can run when no view is attached, so every view call in
                        // this class is guarded by a getView() null check.
                        if (getView() != null) {
                            getView().showErrorView();
                        }
                    }

                    @Override
                    public void onSuccess(String result) {
                        try {
                            // If the body is not JSON this constructor throws, and the catch below
                            // prints the trace without calling the view.
                            JSONObject jsonObject = new JSONObject(result);
                            JLiveLivingDataBean jLiveLivingDataBean = new JLiveLivingDataBean();
                            JLiveLivingDataBean.DataBean data = new JLiveLivingDataBean.DataBean();
                            JLiveLivingDataBean.DataBean.CountStatVOBean countStatVO = new JLiveLivingDataBean.DataBean.CountStatVOBean();
                            JLiveLivingDataBean.DataBean.MessageStatVOBean messageStatVO = new JLiveLivingDataBean.DataBean.MessageStatVOBean();
                            JLiveLivingDataBean.DataBean.PlayStatVOBean playStatVO = new JLiveLivingDataBean.DataBean.PlayStatVOBean();
                            String code = jsonObject.optString("code", "");
                            // optString renders a numeric code as text, so both {"code":200} and
                            // {"code":"200"} pass; any other or absent code shows the empty view.
                            if (code.equals("200")) {
                                String livingData = jsonObject.optString("data", "");
                                // An absent data field reads as "" and also leads to the empty
                                // view.
                                if (!StringUtils.isEmpty(livingData)) {
                                    // optString yields the nested object's JSON text, which is
                                    // parsed back into an object here.
                                    JSONObject livingDataObject = new JSONObject(livingData);
                                    String messageStatVOString = livingDataObject.optString("messageStatVO", "");
                                    String playStatVOString = livingDataObject.optString("playStatVO", "");
                                    String countStatVOString = livingDataObject.optString("countStatVO", "");
                                    // If any of the three sub-objects is absent its string is ""
                                    // and this constructor throws JSONException, so a partial
                                    // response updates nothing rather than showing partial
                                    // figures.
                                    JSONObject messageStatVOObj = new JSONObject(messageStatVOString);
                                    JSONObject playStatVOObj = new JSONObject(playStatVOString);
                                    JSONObject countStatVOObj = new JSONObject(countStatVOString);
                                    // Every figure, percents and durations included, is copied as
                                    // a string; an absent key becomes "", so the view receives
                                    // empty text for it.
                                    messageStatVO.setMessageCount(messageStatVOObj.optString("messageCount", ""));
                                    messageStatVO.setReplyCount(messageStatVOObj.optString("replyCount", ""));
                                    messageStatVO.setReplyMessageCount(messageStatVOObj.optString("replyMessageCount", ""));
                                    messageStatVO.setReplyMessagePercent(messageStatVOObj.optString("replyMessagePercent", ""));
                                    messageStatVO.setNoReplyMessageCount(messageStatVOObj.optString("noReplyMessageCount", ""));
                                    messageStatVO.setNoReplyMessagePercent(messageStatVOObj.optString("noReplyMessagePercent", ""));
                                    messageStatVO.setPublicMessageCount(messageStatVOObj.optString("publicMessageCount", ""));
                                    messageStatVO.setPublicMessagePercent(messageStatVOObj.optString("publicMessagePercent", ""));
                                    messageStatVO.setPrivateMessageCount(messageStatVOObj.optString("privateMessageCount", ""));
                                    messageStatVO.setPrivateMessagePercent(messageStatVOObj.optString("privateMessagePercent", ""));
                                    messageStatVO.setSensitiveMessageCount(messageStatVOObj.optString("sensitiveMessageCount", ""));
                                    messageStatVO.setSensitiveMessagePercent(messageStatVOObj.optString("sensitiveMessagePercent", ""));
                                    playStatVO.setLiveDuration(playStatVOObj.optString("liveDuration", ""));
                                    playStatVO.setPerWatchDuration(playStatVOObj.optString("perWatchDuration", ""));
                                    playStatVO.setLivePerWatchDuration(playStatVOObj.optString("livePerWatchDuration", ""));
                                    playStatVO.setReplayPerWatchDuration(playStatVOObj.optString("replayPerWatchDuration", ""));
                                    playStatVO.setPersonCount(playStatVOObj.optString("personCount", ""));
                                    playStatVO.setPcPersonCount(playStatVOObj.optString("pcPersonCount", ""));
                                    playStatVO.setMobilePersonCount(playStatVOObj.optString("mobilePersonCount", ""));
                                    playStatVO.setLivePersonCount(playStatVOObj.optString("livePersonCount", ""));
                                    playStatVO.setCollectCount(playStatVOObj.optString("collectCount", ""));
                                    countStatVO.setVisitCount(countStatVOObj.optString("visitCount", ""));
                                    countStatVO.setPcVisitCount(countStatVOObj.optString("pcVisitCount", ""));
                                    countStatVO.setPcVisitPercent(countStatVOObj.optString("pcVisitPercent", ""));
                                    countStatVO.setMobileVisitCount(countStatVOObj.optString("mobileVisitCount", ""));
                                    countStatVO.setMobileVisitPercent(countStatVOObj.optString("mobileVisitPercent", ""));
                                    countStatVO.setLikeCount(countStatVOObj.optString("likeCount", ""));
                                    countStatVO.setShareCount(countStatVOObj.optString("shareCount", ""));
                                    countStatVO.setLiveVisitCount(countStatVOObj.optString("liveVisitCount", ""));
                                    // The sub-beans are attached only after all their fields are
                                    // set, so the view always gets a filled bean.
                                    data.setCountStatVO(countStatVO);
                                    data.setMessageStatVO(messageStatVO);
                                    data.setPlayStatVO(playStatVO);
                                    jLiveLivingDataBean.setData(data);
                                    if (getView() != null) {
                                        getView().showLivingData(jLiveLivingDataBean);
                                    }
                                } else {
                                    if (getView() != null) {
                                        getView().showEmptyView();
                                    }
                                }
                            } else {
                                if (getView() != null) {
                                    getView().showEmptyView();
                                }
                            }
                        } catch (JSONException e) {
                            // Only JSONException is caught here, since this method does no integer
                            // parsing.
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void requestWatchData(String subjectId, String startTime, String endTime) {
        // Sends subjectId and the time range as query parameters, passing startTime and endTime on
        // unchanged.
        HttpUtils.get("http://jpaas311.example/api-gateway/jpaas-jlive-web-server/interface/stat/find-watch-stat")
                .addParam("subjectId", subjectId)
                .addParam("startTime", startTime)
                .addParam("endTime", endTime)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onFail(int errorCode, String msg) {
                        if (getView() != null) {
                            getView().showErrorView();
                        }
                    }

                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);

                            JLiveWatchBean jLiveWatchBean = new JLiveWatchBean();
                            JLiveWatchBean.WatchStatVOBean watchStatVO = new JLiveWatchBean.WatchStatVOBean();

                            // This endpoint signals success with a flag instead of a code;
                            // optString renders a JSON boolean true as "true", so both forms pass.
                            String success = jsonObject.optString("success", "");
                            if (success.equals("true")) {
                                // Missing data reads as "" and shows the empty view, as a false
                                // flag does.
                                String data = jsonObject.optString("data", "");
                                if (!StringUtils.isEmpty(data)) {
                                    JSONObject dataObject = new JSONObject(data);
                                    String watchStatVOString = dataObject.optString("watchStatVO", "");
                                    // watchStatVO must be present; an absent one reads as "" and
                                    // this constructor throws JSONException.
                                    JSONObject jsonObject1 = new JSONObject(watchStatVOString);
                                    // getJSONObject throws JSONException when visitMap is absent or
                                    // not an object, and getResult needs a non-null object.
                                    JSONObject visitMapObject = jsonObject1.getJSONObject("visitMap");
                                    // Both maps must hold integer text; a single bad value in
                                    // either aborts the whole update through
                                    // NumberFormatException.
                                    LinkedHashMap<String, Integer> visitMap = getResult(visitMapObject);
                                    // The same watchStatVO text is parsed a second time for
                                    // personMap, giving an object equal to jsonObject1.
                                    JSONObject jsonObject2 = new JSONObject(watchStatVOString);
                                    JSONObject personMapObject = jsonObject2.getJSONObject("personMap");
                                    LinkedHashMap<String, Integer> personMap = getResult(personMapObject);
                                    // Only the two maps are filled; no other watchStatVO field is
                                    // copied.
                                    watchStatVO.setVisitMap(visitMap);
                                    watchStatVO.setPersonMap(personMap);
                                    jLiveWatchBean.setWatchStatVO(watchStatVO);
                                    if (getView() != null) {
                                        getView().showWatchData(jLiveWatchBean);
                                    }
                                } else {
                                    if (getView() != null) {
                                        getView().showEmptyView();
                                    }
                                }
                            } else {
                                if (getView() != null) {
                                    getView().showEmptyView();
                                }
                            }

                        } catch (JSONException | NumberFormatException e) {
                            // NumberFormatException from getResult lands here alongside JSON
                            // errors; both only print the trace and leave the view unchanged.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
