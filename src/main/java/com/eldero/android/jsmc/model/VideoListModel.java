/*
 * Implements the video list service as jpaas POST requests for a page of videos, a like toggle and
 * a follow flag, plus a local cache for share pictures. Each network method passes the raw reply
 * string to an inner callback that parses it as JSON, checks the success flag and then reports to
 * the caller's callback, either with parsed data or with an error code and message. Every report
 * is skipped when the caller passed a null callback. init does nothing, so no call order is
 * needed, and the route path lets the presenters' injectors look this class up.
 */
package com.eldero.android.jsmc.model;

import android.content.Context;
import android.os.Environment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.callback.RequestCallBackNew;
import com.eldero.android.complat.FileUtils;
import com.eldero.android.complat.PhoneUtils;
import com.eldero.android.complat.SDCardUtils;
import com.eldero.android.http.HttpUtils;
import com.eldero.android.jsmc.bean.VideoListBean;
import com.eldero.android.jsmc.service.VideoListService;

import java.io.File;
import java.util.List;

@Route(path = "/jsmc/VideoListModel")
public class VideoListModel implements VideoListService {
    @Override
    public void init(Context context) {

    }

    @Override
    public void requestVideoList(String type, String catelogId, int pageNo, int pageSize, String token, RequestCallBackNew<List<VideoListBean>> callBack) {
        // The physical form field carries the device UUID from PhoneUtils; page number and size
        // are sent as given, with no range check here.
        HttpUtils.jpaasPost(BaseConfig.JSMC_APP_ID, "jsmccontentvideolist")
                .upForms("contentId", type)
                .upForms("type", catelogId)
                .upForms("pageNo", pageNo)
                .upForms("pageSize", pageSize)
                .upForms("token", token)
                .upForms("physical", PhoneUtils.getUUID())
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // An empty or null body parses to null, which is reported as -1 with the
                        // shared request error text instead of throwing.
                        JSONObject dataObj = JSON.parseObject(data);
                        if (dataObj == null) {
                            if(callBack != null){
                                callBack.onFail(-1,BaseConfig.MSG_REQUEST_ERROR);
                            }
                            return;
                        }
                        String message = dataObj.getString("message");
                        // A false success flag is reported as -1 with the server's own message.
                        boolean isSuccess = dataObj.getBoolean("success");
                        if (!isSuccess) {
                            if(callBack != null){
                                callBack.onFail(-1,message);
                            }
                            return;
                        }
                        // The data field is read as a string and parsed again, so it works whether
                        // the server sends a nested object or JSON text; totalCount is read before
                        // the list is checked.
                        JSONObject videoObj = JSON.parseObject(dataObj.getString("data"));
                        int totalCount = videoObj.getInteger("totalCount");
                        // A missing list counts as a failure even though success was true, and the
                        // caller gets the server message rather than an empty page.
                        if(videoObj.getString("list")==null){
                            if(callBack != null){
                                callBack.onFail(-1,message);
                            }
                            return;
                        }
                        JSONArray videoArr = videoObj.getJSONArray("list");
                        if(callBack != null){
                            // Each list element is mapped to a VideoListBean, and the total count
                            // goes along with the page, e.g. totalCount 45 at pageSize 10 spans
                            // five pages.
                            callBack.onSuccess(totalCount,videoArr.toJavaList(VideoListBean.class));
                        }

                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        if(callBack != null){
                            callBack.onFail(errorCode,message);
                        }
                    }
                });
    }

    @Override
    public void requestBeLike(String contentId, String webUserId, int type, RequestCallBack<Boolean> callBack) {
        // type is the current like state: type 1 sends beLike 0, which removes the like, and any
        // other value sends 1.
        int beLike = 1;
        String belogin = "1";
        // An empty user id stands for a guest: the device UUID is sent in its place and beLogin
        // becomes 0. A null id does not match this test and is sent as is.
        if("".equals(webUserId)){
            webUserId= PhoneUtils.getUUID();
            belogin = "0";
        }
        if(type == 1){
            beLike = 0;
        }
        HttpUtils.jpaasPost(BaseConfig.JSMC_APP_ID,"jsmcbelike")
                .upForms("contentId",contentId)
                .upForms("webUserId",webUserId)
                .upForms("beLike",beLike)
                .upForms("beLogin",belogin)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        JSONObject dataObj = JSON.parseObject(data);
                        if (dataObj == null) {
                            if(callBack != null){
                                callBack.onFail(-1,BaseConfig.MSG_REQUEST_ERROR);
                            }
                            return;
                        }
                        String message = dataObj.getString("message");
                        boolean isSuccess = dataObj.getBoolean("success");
                        if (!isSuccess) {
                            if(callBack != null){
                                callBack.onFail(-1,message);
                            }
                            return;
                        }
                        if(callBack != null){
                            // isSuccess is always true at this point, since a false flag returned
                            // above.
                            callBack.onSuccess(isSuccess);
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        if(callBack != null){
                            callBack.onFail(errorCode,message);
                        }
                    }
                });
    }

    @Override
    public void requestSaveFan(String token, String focusId, boolean isFocus, RequestCallBack<Boolean> callBack) {
        // isFocus goes out as a boolean form value, and the reply is checked only for its success
        // flag.
        HttpUtils.jpaasPost(BaseConfig.JSMC_APP_ID,"jsmcsavefan")
                .upForms("token",token)
                .upForms("focusId",focusId)
                .upForms("isFocus",isFocus)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        JSONObject dataObj = JSON.parseObject(data);
                        if(dataObj==null){
                            if(callBack != null){
                                callBack.onFail(-1,BaseConfig.MSG_REQUEST_ERROR);
                            }
                            return;
                        }
                        String message = dataObj.getString("message");
                        boolean isSuccess = dataObj.getBoolean("success");
                        if(!isSuccess){
                            if(callBack != null){
                                callBack.onFail(-1,message);
                            }
                            return;
                        }
                        if(callBack != null){
                            callBack.onSuccess(isSuccess);
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        if(callBack != null){
                            callBack.onFail(errorCode,message);
                        }
                    }
                });
    }

    @Override
    public void savaSharePic(String infoId,String pic,RequestCallBack<File> callBack){
        // The cached file name comes from infoId alone, e.g. infoId 42 maps to share/42.png under
        // the pictures cache path, so a second call for the same id returns the stored file
        // without a download.
        String rootDir = SDCardUtils.getCachePath(Environment.DIRECTORY_PICTURES) + "/share/";
        File file = FileUtils.getFileByPath(rootDir+infoId+".png");
        if(FileUtils.isFileExists(file)){
            if(callBack != null){
                callBack.onSuccess(file);
            }
            return;
        }
        // The download writes to the same directory and name that the cache check uses, and the
        // caller's callback goes straight to the downloader, so its result reaches the caller
        // unchanged.
        HttpUtils.downLoad(pic)
                .setDirName(rootDir)
                .setFileName(infoId+".png").execute(callBack);
    }
}
