/*
 * Talks to the live-streaming backend for an anchor-application screen: it checks whether a user's
 * anchor application has been reviewed, submits a new application, and loads the websites a user
 * can choose from. Each public method builds a form POST through HttpUtils.jpaasPost, using the
 * app id from BaseConfig and a path that names the backend operation. It then parses the JSON
 * reply in an asynchronous RequestCallBack and hands plain strings or beans to the contract view.
 * No state is kept between calls, so the methods can be called in any order, and results reach the
 * view only if getView() is non-null when the reply arrives.
 */
package com.eldero.android.jlive.presenter;

import com.eldero.android.base.BaseConfig;
import com.eldero.android.base.BasePresenter;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.http.HttpUtils;
import com.eldero.android.jlive.bean.JLiveSiteId;
import com.eldero.android.jlive.contract.JLiveExamineContract;

import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter bound to an activity-lifecycle view; it declares no fields of its own, and every
 * callback reads the view anew through getView() because the reply can arrive after the view is
 * gone.
 */
public class JLiveExaminePresenter extends BasePresenter<JLiveExamineContract.View, ActivityEvent> implements JLiveExamineContract.Presenter {
    @Override
    public void isExaminePass(String jisUserid) {
        String jpaasAppId = BaseConfig.JLIVE_APP_ID;
        String path = "jliveFind-anchor-by-jisUserid";
        HttpUtils.jpaasPost(jpaasAppId,path)
                .upForms("jisUserid",jisUserid)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        try {
                            JSONObject json = new JSONObject(data);
                            // A missing "success" becomes an empty string rather than null, so the
                            // view never receives null from this branch.
                            String success = json.optString("success","");

                            // optJSONObject returns null when the key is absent or not an object,
                            // so both the "data" level and the "anchor" level are checked before
                            // any field is read.
                            JSONObject anchorData = json.optJSONObject("data");
                            JSONObject anchor = anchorData != null ? anchorData.optJSONObject("anchor") : null;
                            if(anchor != null){
                                String state = anchor.optString("state","");
                                String noPassReason = anchor.optString("noPassReason","");
                                if(getView() != null){
                                    getView().showIsExamine(success,state,noPassReason);
                                }
                            }else {
                                // With no anchor record in the reply, the view is still called,
                                // but with success "true", a fixed state "4" and an empty reason
                                // in place of server values.
                                if(getView() != null){
                                    getView().showIsExamine("true","4","");
                                }
                            }
                        } catch (JSONException e) {
                            // A reply that is not valid JSON is only printed; in that case the
                            // view receives no call at all.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        if(getView() != null){
                            // A transport failure puts "fail" in the success slot and leaves state
                            // and reason empty, so the view can tell it apart from the fixed
                            // "true"/"4" case above.
                            getView().showIsExamine("fail","","");
                        }
                    }
                });
    }

    @Override
    public void requestExamine(String username, String webIds, String reason,String jisUserid,String appCount) {
        String jpaasAppId = BaseConfig.JLIVE_APP_ID;
        String path = "jliveAdd-anchor";
        HttpUtils.jpaasPost(jpaasAppId,path)
                .upForms("username",username)
                .upForms("webIds",webIds)
                .upForms("reason",reason)
                .upForms("jisUserid",jisUserid)
                .upForms("appCount",appCount)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        try {
                            JSONObject json = new JSONObject(data);
                            String result = json.optString("result","");
                            String message = json.optString("message","");
                            String iid = json.optString("iid","");
                            // The arguments go as (message, result), message first; both default
                            // to an empty string when missing from the reply.
                            if(getView() != null){
                                getView().showExamine(message,result);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        // On transport failure only a short toast is shown and showExamine is not
                        // called, so a view waiting on that callback gets nothing.
                        ToastUtils.showShort("网络异常");
                    }
                });
    }

    @Override
    public void requestSiteId() {
        String jpaasAppId = BaseConfig.JLIVE_APP_ID;
        String path = "jliveFind-all-websites";
        HttpUtils.jpaasPost(jpaasAppId,path)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        try {
                            JSONObject json = new JSONObject(data);
                            List<JLiveSiteId> siteIdList = new ArrayList<>();
                            String code = json.optString("code","");
                            // Only a "code" of exactly "200" produces a list; any other code, or
                            // none, ends the callback without calling the view.
                            if(code.equals("200")){
                                JSONObject jsonData = json.optJSONObject("data");
                                JSONArray jsonArray = jsonData.optJSONArray("websites");
                                // Elements are kept in reply order; getJSONObject throws if an
                                // element is not an object, which sends control to the catch below
                                // and drops the whole list.
                                for (int i = 0 ; i < jsonArray.length() ; i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    JLiveSiteId jLiveSiteId = new JLiveSiteId();
                                    String iid = jsonObject.optString("iid","");
                                    jLiveSiteId.setIid(iid);
                                    String webName = jsonObject.optString("webName","");
                                    jLiveSiteId.setWebName(webName);
                                    String webAlias = jsonObject.optString("webAlias","");
                                    jLiveSiteId.setWebAlias(webAlias);
                                    String parentId = jsonObject.optString("parentId","");
                                    jLiveSiteId.setParentId(parentId);
                                    // Numeric fields use optInt with 0 as default, so a missing
                                    // webType, state or businessLine reads as 0, while string
                                    // fields default to an empty string.
                                    int webType = jsonObject.optInt("webType", 0);
                                    jLiveSiteId.setWebType(webType);
                                    String siteIdCode = jsonObject.optString("siteIdCode","");
                                    jLiveSiteId.setSiteIdCode(siteIdCode);
                                    String webDomain = jsonObject.optString("webDomain","");
                                    jLiveSiteId.setWebDomain(webDomain);
                                    String webApplyName = jsonObject.optString("webApplyName","");
                                    jLiveSiteId.setWebApplyName(webApplyName);
                                    String webLable = jsonObject.optString("webLable","");
                                    jLiveSiteId.setWebLable(webLable);
                                    int state = jsonObject.optInt("state", 0);
                                    jLiveSiteId.setState(state);
                                    String groupId = jsonObject.optString("groupId","");
                                    jLiveSiteId.setGroupId(groupId);
                                    String groupName = jsonObject.optString("groupName","");
                                    jLiveSiteId.setGroupName(groupName);
                                    String groupLevel = jsonObject.optString("groupLevel","");
                                    jLiveSiteId.setGroupLevel(groupLevel);
                                    String districtId = jsonObject.optString("districtId","");
                                    jLiveSiteId.setDistrictId(districtId);
                                    String tradeId = jsonObject.optString("tradeId","");
                                    jLiveSiteId.setTradeId(tradeId);
                                    String onlineTime = jsonObject.optString("onlineTime","");
                                    jLiveSiteId.setOnlineTime(onlineTime);
                                    String webApplyInfoId = jsonObject.optString("webApplyInfoId","");
                                    jLiveSiteId.setWebApplyInfoId(webApplyInfoId);
                                    String manageGroupId = jsonObject.optString("manageGroupId","");
                                    jLiveSiteId.setManageGroupId(manageGroupId);
                                    int businessLine = jsonObject.optInt("businessLine", 0);
                                    jLiveSiteId.setBusinessLine(businessLine);
                                    String opinions = jsonObject.optString("opinions","");
                                    jLiveSiteId.setOpinions(opinions);
                                    String publishDir = jsonObject.optString("publishDir","");
                                    jLiveSiteId.setPublishDir(publishDir);
                                    // Position records the element's index in the reply as a
                                    // string, so the third website gets "2".
                                    jLiveSiteId.setPosition(String.valueOf(i));
                                    siteIdList.add(jLiveSiteId);
                                }
                                if(getView() != null){
                                    getView().showSiteId(siteIdList);
                                }
                            }
                        }catch (Exception e){
                            // Any exception, not only JSONException, is caught here, so a reply
                            // whose "data" or "websites" is missing ends in a printed trace and no
                            // view call.
                            e.printStackTrace();
                        }

                    }

                    // A failed request is ignored: no toast and no view call.
                    @Override
                    public void onFail(int errCode, String errMsg) {
                    }
                });
    }
}
