/*
 * Serves the video detail screen through a route-registered VideoDetailService. It covers three
 * tasks: saving an image to shared storage, loading one video's details, and recording or reading
 * a visit count. The network calls use HttpUtils.jpaasPost form requests under the app id. They
 * unwrap the same success/message/data envelope: a null parse or success=false becomes onFail(-1,
 * …). Transport failures are passed through unchanged. The download path goes through
 * HttpUtils.downLoad and then asks the media scanner to index the new file.
 */
package com.eldero.android.jsmc.model;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.complat.PhoneUtils;
import com.eldero.android.complat.UtilsInit;
import com.eldero.android.http.HttpUtils;
import com.eldero.android.jsmc.bean.VideoListBean;
import com.eldero.android.jsmc.service.VideoDetailService;

import com.google.gson.Gson;

import java.io.File;

/**
 * ARouter registers this implementation under the path, so callers resolve the service by path.
 */
@Route(path = "/jsmc/VideoDetailModel")
public class VideoDetailModel implements VideoDetailService {

    @Override
    public void init(Context context) {

    }

    @Override
    public void downPic(String url, RequestCallBack<String> callBack) {
        String dirName = Environment.getExternalStorageDirectory().getPath() +"/Video/"+ UtilsInit.getApp().getPackageName()+"/";
        // The file name is everything after the last '/'. For example, "img/cat.jpg" saves as
        // "cat.jpg"; a url with no '/' gives -1 here, so the whole url becomes the name.
        int i = url.lastIndexOf("/");

        String fileName = url.substring(i + 1);
        String filePath = dirName + fileName;
        HttpUtils.downLoad(url)
                .setDirName(dirName)
                .setFileName(fileName)
                .execute(new RequestCallBack<File>() {
                    @Override
                    public void onSuccess(File data) {
                        try {
                            // 最后通知图库更新
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                Uri contentUri = Uri.fromFile(new File(filePath));
                                intent.setData(contentUri);
                                UtilsInit.getApp().sendBroadcast(intent);
                            } else {
                                UtilsInit.getApp().sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
                            }

                            if (callBack != null) {
                                callBack.onSuccess(filePath);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFail(int errorCode, String errorInfo) {
                        if (callBack != null) {
                            callBack.onFail(errorCode, errorInfo);
                        }
                    }
                });
    }

    @Override
    public void requestVideoDetail(String contentId, String userToken, String accountId, RequestCallBack<VideoListBean> callBack) {
        // physical stays "" for a logged-in user and becomes the device UUID only when userToken
        // is exactly "". The token field is sent unchanged in both cases.
        String physical = "";
        if ("".equals(userToken)) {
            physical = PhoneUtils.getUUID();
        }
        HttpUtils.jpaasPost(BaseConfig.JSMC_APP_ID, "jsmccontentdetail").upForms("contentId", contentId)
                .upForms("token", userToken).upForms("accountId", accountId).upForms("physical", physical)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        JSONObject jsonObject = JSON.parseObject(data);
                        if (jsonObject == null) {
                            if (callBack != null) {
                                callBack.onFail(-1, BaseConfig.MSG_REQUEST_ERROR);
                            }
                            return;
                        }

                        String message = jsonObject.getString("message");
                        boolean isSuccess = jsonObject.getBoolean("success");
                        if (!isSuccess) {
                            if (callBack != null) {
                                callBack.onFail(-1, message);
                            }
                            return;
                        }
                        // The payload nests twice: data is parsed as a JSON object, and its
                        // contentBean member holds the video fields.
                        String dataInfo = jsonObject.getString("data");
                        JSONObject dataJson = JSON.parseObject(dataInfo);
                        String contentBeans = dataJson.getString("contentBean");

                        // Gson maps contentBean into a VideoListBean. A missing contentBean makes
                        // fromJson return null, and that null is passed on to onSuccess.
                        VideoListBean bean = new Gson().fromJson(contentBeans, VideoListBean.class);
                        if (callBack != null) {
                            callBack.onSuccess(bean);
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorInfo) {
                        if (callBack != null) {
                            callBack.onFail(errorCode, errorInfo);
                        }
                    }
                });
    }

    @Override
    public void requestVideoVisitCount(String contentId, String pageType, RequestCallBack<Integer> callBack) {
        HttpUtils.jpaasPost(BaseConfig.JSMC_APP_ID, "jsmcvisitcount").upForms("contentId", contentId)
                .upForms("pageType", pageType).execute(new RequestCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                JSONObject jsonObject = JSON.parseObject(data);
                if (jsonObject == null) {
                    if (callBack != null) {
                        callBack.onFail(-1, BaseConfig.MSG_REQUEST_ERROR);
                    }
                    return;
                }
                String message = jsonObject.getString("message");
                boolean isSuccess = jsonObject.getBoolean("success");
                if (!isSuccess) {
                    if (callBack != null) {
                        callBack.onFail(-1, message);
                    }
                    return;
                }
                String dataInfo = jsonObject.getString("data");
                JSONObject dataJson = JSON.parseObject(dataInfo);
                // count is read from the nested data object and unboxed to int before it is handed
                // to the callback.
                int result = dataJson.getInteger("count");
                if (callBack != null) {
                    callBack.onSuccess(result);
                }
            }

            @Override
            public void onFail(int errorCode, String errorInfo) {
                if (callBack != null) {
                    callBack.onFail(errorCode, errorInfo);
                }
            }
        });
    }

}
