/*
 * Implements RgOpinionService as an ARouter provider that posts to two remote services and turns
 * their replies into callback results. requestList maps the "infolist" array into RgOpinionEntity
 * objects through getOpinionList, and requestUploadfeed turns the reply's "result" field into
 * success or failure. Both methods send the device UUID from PhoneUtils and the caller's login
 * name, and both turn parse errors into onFail with -1 and BaseConfig.MSG_REQUEST_ERROR. Every
 * callback use is null-checked, so a null callback makes the request fire without reporting.
 */
package com.eldero.android.product.rgapp.user.mvp;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.complat.PhoneUtils;
import com.eldero.android.http.HttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/rgapp/opinion/RgOpinionModel")
public class RgOpinionModel implements RgOpinionService {
    /**
     * A null array gives an empty list, and elements that are not objects are skipped. Server keys
     * are renamed on the way in, for example "uid" becomes iid and "ctime" becomes createtime.
     */
    private List<RgOpinionEntity> getOpinionList(JSONArray ja) {
        List<RgOpinionEntity> infoList = new ArrayList<>();
        for (int i = 0; ja != null && i < ja.length(); i++) {
            RgOpinionEntity homeData = new RgOpinionEntity();
            JSONObject jo = ja.optJSONObject(i);
            if (jo != null) {
                homeData.setIid(jo.optString("uid", ""));/*id*/
                homeData.setSiteid(jo.optString("siteId", ""));/*总台id*/
                homeData.setContent(jo.optString("content", ""));/*意见反馈内容*/
                homeData.setContact(jo.optString("contact", ""));/*联系方式*/
                homeData.setCreatetime(jo.optString("ctime", ""));
                homeData.setLoginname(jo.optString("loginName", ""));

                JSONArray jsonArray = jo.optJSONArray("feedBackList");
                List<RgOpinionEntity> repinfolist = new ArrayList<>();
                if (jsonArray != null && jsonArray.length() > 0) {
                    /*只取最后一条回复*/
                    int len = jsonArray.length() - 1;
                    try {
                        JSONObject json01 = jsonArray.getJSONObject(len);
                        RgOpinionEntity backList = new RgOpinionEntity();
                        backList.setContent(json01.optString("replyContent", ""));/*回复内容*/
                        backList.setCreatetime(json01.optString("ctime", ""));
                        repinfolist.add(backList);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // The reply list is set even when it is empty, so readers of getReplist never see
                // null.
                homeData.setReplist(repinfolist);
                infoList.add(homeData);
            }
        }
        return infoList;
    }

    @Override
    public void requestList(String sendtime, int slidetype, String loginname, final RequestCallBack<List<RgOpinionEntity>> callBack) {
        // The "type" field carries slidetype, which RgOpinionPresenter sets to 1 for refresh and 2
        // for loading more. The "page" field carries BaseConfig.LIST_COUNT.
        HttpUtils.jpaasPost(BaseConfig.JMPORTAL_APP_ID, "feedbacklist")
                .upForms("uuid", PhoneUtils.getUUID())
                .upForms("sendtime", sendtime)
                .upForms("type", slidetype)
                .upForms("loginname", loginname)
                .upForms("page", BaseConfig.LIST_COUNT).execute(new RequestCallBack<String>() {
            @Override
            public void onFail(int errorCode, String msg) {
                if (callBack != null) {
                    callBack.onFail(errorCode, msg);
                }
            }

            @Override
            public void onSuccess(String t) {
                try {
                    JSONObject jo = new JSONObject(t);
                    // A missing "infolist" gives null, which getOpinionList turns into an empty
                    // list, so the caller still receives onSuccess.
                    JSONArray infolist = jo.optJSONArray("infolist");
                    if (callBack != null) {
                        callBack.onSuccess(getOpinionList(infolist));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (callBack != null) {
                        callBack.onFail(-1, BaseConfig.MSG_REQUEST_ERROR);
                    }
                }
            }
        });
    }

    @Override
    public void requestUploadfeed(String content, String contact, String loginname, final RequestCallBack<String> callBack) {
        String uuid = PhoneUtils.getUUID();
        HttpUtils.jpaasPost(BaseConfig.JMPORTAL_APP_ID, "uploadfeed")
                .upForms("uuid", uuid)
                .upForms("content", content)
                .upForms("contact", contact)
                .upForms("loginname", loginname)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onFail(int errorCode, String msg) {
                        if (callBack != null) {
                            callBack.onFail(errorCode, msg);
                        }
                    }

                    @Override
                    public void onSuccess(String t) {
                        try {
                            JSONObject jo = new JSONObject(t);
                            // The server's message goes to the caller on both branches, and "" is
                            // used when it is missing.
                            String msg = jo.optString("message", "");
                            // "result" must read as the string "true". A missing key makes
                            // getString throw, which the catch reports as failure with code -1.
                            if ("true".equals(jo.getString("result"))) {
                                if (callBack != null) {
                                    callBack.onSuccess(msg);
                                }
                            } else {
                                if (callBack != null) {
                                    callBack.onFail(-1, msg);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (callBack != null) {
                                callBack.onFail(-1, BaseConfig.MSG_REQUEST_ERROR);
                            }
                        }
                    }
                });
    }

    /**
     * Nothing needs setting up here. The body is empty, but IProvider requires the method.
     */
    @Override
    public void init(Context context) {

    }
}
