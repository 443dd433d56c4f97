/*
 * Backs the screens for a user's own live sessions, turning view requests into form posts to named
 * services under BaseConfig.JLIVE_APP_ID and turning the JSON replies back into view calls. Each
 * public method builds one request and hands it an anonymous RequestCallBack; the callback parses
 * the body and reports success or failure to the view declared by JLiveMyLivingContract.View. Most
 * view calls are guarded by a getView() null check, so a reply that arrives after the view is gone
 * is dropped. Most parsing uses org.json; requestSubject uses fastjson so it can map a nested
 * object straight onto LiveData.
 */
package com.eldero.android.jlive.presenter;

import com.alibaba.fastjson.JSON;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.base.BasePresenter;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.http.HttpUtils;
import com.eldero.android.jlive.bean.JLiveHomeBean;
import com.eldero.android.jlive.bean.LivingCategory;
import com.eldero.android.jlive.contract.JLiveMyLivingContract;
import com.eldero.android.jlive.live.bean.LiveData;

import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Keeps no fields of its own; the only state the callbacks touch is the view held by BasePresenter
 * and read through getView().
 */
public class JLiveMyLivingPresenter extends BasePresenter<JLiveMyLivingContract.View, ActivityEvent> implements JLiveMyLivingContract.Presenter {

    /**
     * Copies one session object from the reply into a JLiveHomeBean.Data, field by field under the
     * same key names. The opt* calls never throw: a missing key yields "", 0 or false, so the bean
     * is always fully populated even from a sparse object such as {"iid":"a1"}, which gives iid
     * "a1" with every other field at its default.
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
        // The only key with a non-empty default: a session without isSubscribe is treated as "0"
        // rather than "".
        data.setIsSubscribe(jsonObject.optString("isSubscribe", "0"));
        data.setSubjectId(jsonObject.optString("subjectId", ""));
        data.setBeginTimeStr(jsonObject.optString("beginTimeStr", ""));
        return data;
    }

    /**
     * Loads the user's session list filtered by state and the range startNum to endNum, and always
     * answers the view with showLivingData, using an empty list both for no results and for a
     * failed request.
     */
    @Override
    public void requestLivingData(String jisuserid, String state, String startNum, String endNum) {

        // The range keys go out in lower case as startnum and endnum, unlike the camel-case
        // parameter names.
        HttpUtils.jpaasPost(BaseConfig.JLIVE_APP_ID, "jliveGetMySubjectList")
                .upForms("jisuserid", jisuserid)
                .upForms("state", state)
                .upForms("startnum", startNum)
                .upForms("endnum", endNum)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // The list sits directly under the top-level data key; the search
                            // presenter reads it one level deeper.
                            JSONArray jsonArray = jsonObject.optJSONArray("data");
                            List<JLiveHomeBean.Data> dataList = new ArrayList<>();
                            if (jsonArray != null && jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    // getJSONObject throws if an element is not an object, which
                                    // skips to the catch below and leaves the view without any
                                    // call for this request.
                                    JSONObject object = jsonArray.getJSONObject(i);
                                    // Order is kept, so a data array of three objects yields a
                                    // three-element list in the same order.
                                    dataList.add(setListData(object));
                                }
                                if (getView() != null) {
                                    getView().showLivingData(dataList);
                                }
                            } else {
                                // A missing or empty data array still reaches the view as an empty
                                // list, so it can clear old rows.
                                if (getView() != null) {
                                    getView().showLivingData(new ArrayList<>());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // A transport failure is reported exactly like an empty result, so the
                        // view cannot tell the two apart.
                        if (getView() != null) {
                            getView().showLivingData(new ArrayList<>());
                        }
                    }
                });
    }

    /**
     * Looks up the anchor record for a user and passes its webId and webName to showWebId; a
     * failed call or a non-200 code gives the view two empty strings.
     */
    @Override
    public void isExaminePass(String jisuserid) {
        HttpUtils.jpaasPost(BaseConfig.JLIVE_APP_ID, "jliveFind-anchor-by-jisUserid")
                .upForms("jisUserid", jisuserid)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject object = new JSONObject(result);
                            String data_code = object.optString("code", "");
                            // The code is compared as text; org.json's optString turns a numeric
                            // 200 into "200", so either form of the field matches.
                            if (data_code.equals("200")) {
                                JSONObject data = object.optJSONObject("data");
                                if (data!=null){
                                    JSONObject anchor = data.optJSONObject("anchor");
                                    if (anchor!=null){
                                        String webId = anchor.optString("webId", "");
                                        String webName = anchor.optString("webName", "");
                                        // Only a non-empty webId is passed on, so a 200 reply
                                        // whose anchor has no webId makes no view call at all.
                                        if (getView() != null&&!StringUtils.isEmpty(webId)) {
                                            getView().showWebId(webId,webName);
                                        }
                                    }
                                }
                            } else {
                                if (getView() != null) {
                                    getView().showWebId("","");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (getView() != null) {
                            getView().showWebId("","");
                        }
                    }
                });
    }

    /**
     * Fetches the subject kinds for one webId and returns them through showSubjectKind together
     * with the caller's position, echoed unchanged so the view can tell which slot the list is
     * for.
     */
    @Override
    public void requestWebKind(String webId, int position) {
        // A new list per call, captured by the callback, so replies to overlapping calls never
        // share entries.
        List<LivingCategory.CategoryKind> categoryKinds = new ArrayList<>();
        HttpUtils.jpaasPost(BaseConfig.JLIVE_APP_ID, "jliveFind-subject-kind-list")
                .upForms("webId", webId)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject object = new JSONObject(result);
                            String data_code = object.optString("code", "");
                            if (data_code.equals("200")) {
                                JSONObject data = object.optJSONObject("data");
                                JSONArray kindList = data.optJSONArray("kindList");
                                if (kindList != null && kindList.length() > 0) {
                                    for (int i = 0; i < kindList.length(); i++) {
                                        LivingCategory.CategoryKind categoryKind = new LivingCategory.CategoryKind();
                                        JSONObject jsonObject = kindList.optJSONObject(i);
                                        categoryKind.setKindId(jsonObject.optString("iid", ""));
                                        categoryKind.setKindName(jsonObject.optString("kindName", ""));
                                        // The id is the index in the reply, not a server value: a
                                        // kindList of three entries gets ids 0, 1 and 2, while the
                                        // server's iid goes into kindId.
                                        categoryKind.setId(i);
                                        categoryKinds.add(categoryKind);
                                    }
                                    getView().showSubjectKind(categoryKinds, position);
                                } else {
                                    if (getView() != null) {
                                        getView().showSubjectKind(new ArrayList<>(), position);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (getView() != null) {
                            getView().showSubjectKind(new ArrayList<>(), position);
                        }
                    }
                });
    }

    /**
     * Loads one subject for editing or display and hands it to showSubject as a LiveData; an
     * unsuccessful reply shows the server's message as a toast.
     */
    @Override
    public void requestSubject(String subjectId, String jisUserId) {
        HttpUtils.jpaasPost(BaseConfig.JLIVE_APP_ID, "jliveFind-subject-by-id")
                .upForms("subjectId", subjectId)
                .upForms("jisUserId", jisUserId)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(result);
                        String message = jsonObject.getString("message");
                        // The success flag is checked for presence first because fastjson's
                        // getBoolean returns a Boolean, and unboxing a null one in this condition
                        // would throw.
                        if (jsonObject.get("success") != null && jsonObject.getBoolean("success")) {
                            com.alibaba.fastjson.JSONObject data = jsonObject.getJSONObject("data");
                            if (getView() != null) {
                                // getObject binds the data.subjectVO object onto LiveData by field
                                // name.
                                getView().showSubject(data.getObject("subjectVO", LiveData.class));
                            }
                        } else {
                            ToastUtils.showShort(message);

                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    /**
     * Sends every argument as a form field under its own name to the add service and reports the
     * reply's result field to showCreateOrEdit.
     */
    @Override
    public void createOrEditLiving(String subjectName, String subjectId, String subjectAbstract,
                                   String subjectKindId, String webId, String picFileId,
                                   String videoFileId, String vips, String isLandscape,
                                   String jisUserid, String beginTime) {
        HttpUtils.jpaasPost(BaseConfig.JLIVE_APP_ID, "jliveSubject-add")
                .upForms("subjectName", subjectName)
                .upForms("subjectId", subjectId)
                .upForms("subjectAbstract", subjectAbstract)
                .upForms("subjectKindId", subjectKindId)
                .upForms("webId", webId)
                .upForms("picFileId", picFileId)
                .upForms("videoFileId", videoFileId)
                .upForms("vips", vips)
                .upForms("isLandscape", isLandscape)
                .upForms("jisUserid", jisUserid)
                .upForms("beginTime", beginTime)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject object = new JSONObject(result);
                            // The result string goes to the view as is, with "" when the key is
                            // missing, so the view decides what counts as success.
                            String data_result = object.optString("result", "");
                            if (getView()!=null){
                                getView().showCreateOrEdit(data_result);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (getView()!=null){
                            // A transport failure is reported with the literal "fail", which the
                            // view can match against.
                            getView().showCreateOrEdit("fail");
                        }
                    }
                });
    }

    /**
     * Asks the server to remove a subject and reports the outcome to showIsDelete as a string.
     */
    @Override
    public void deleteLivingData(String subjectId, String jisUserId) {
        HttpUtils.jpaasPost(BaseConfig.JLIVE_APP_ID, "jliveRemove-subject")
                .upForms("subjectId", subjectId)
                .upForms("startTime", "")
                .upForms("endTime", "")
                .upForms("jisUserId", jisUserId)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // optString renders a boolean as text, so {"success":true} yields
                            // "true" and {"success":false} yields "false"; only a missing key, or
                            // an empty string, falls through to the explicit "false" below.
                            String success = jsonObject.optString("success", "");
                            if (!StringUtils.isEmpty(success)) {
                                if (getView() != null) {
                                    getView().showIsDelete(success);
                                }
                            } else {
                                if (getView() != null) {
                                    getView().showIsDelete("false");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (getView() != null) {
                            getView().showIsDelete("false");
                        }
                    }
                });
    }

    /**
     * Uploads one file and, on success, gives the server's fileId to showUpload; any other outcome
     * calls showErrorView and shows a toast.
     */
    @Override
    public void fileUpload(File file) {
        Map<String, File> fileMap = new HashMap<>();
        // The multipart part is named "file"; only this one entry is sent.
        fileMap.put("file", file);
        HttpUtils.jpaasUpload(BaseConfig.JLIVE_APP_ID, "jliveFile-upload")
                .addFiles(fileMap)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // An empty body is ignored entirely: no toast and no view call.
                        if (!StringUtils.isEmpty(result)) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                String data_result = jsonObject.optString("result", "");
                                // Success needs result to be exactly "success"; any other value,
                                // including a missing one read as "", takes the error branch.
                                if (data_result.equals("success")) {
                                    // The server's message is preferred, with fixed text as
                                    // fallback when the key is absent.
                                    ToastUtils.showShort(jsonObject.optString("message", "文件上传成功"));
                                    if (getView() != null) {
                                        // fileId is read from the top level of the reply; if it is
                                        // missing the view receives "".
                                        getView().showUpload(jsonObject.optString("fileId", ""));
                                    }
                                } else {
                                    if (getView() != null) {
                                        getView().showErrorView();
                                    }
                                    ToastUtils.showShort(jsonObject.optString("message", "图片保存到云端失败"));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (getView() != null) {
                            getView().showErrorView();
                        }
                        // The failure toast appends the callback's msg to the fixed text.
                        ToastUtils.showShort("图片保存到云端失败！"+msg);
                    }
                });
    }
}
