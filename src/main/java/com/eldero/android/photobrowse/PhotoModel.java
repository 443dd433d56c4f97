/*
 * Implements the photo service: it fetches a photo article's data over HTTP and parses it into a
 * PhotoEntity, downloads a picture into the public Pictures folder and asks the media scanner to
 * index it, and caches share images under the app's picture cache. Each method hands its result to
 * the caller's RequestCallBack asynchronously through HttpUtils. In requestPic and downPic every
 * forward to that callback is null-checked, so callers may pass null there. No state is kept
 * between calls, and init does nothing.
 */
package com.eldero.android.photobrowse;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.bean.PhotoEntity;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.complat.EncryptUtils;
import com.eldero.android.complat.FileUtils;
import com.eldero.android.complat.PhoneUtils;
import com.eldero.android.complat.SDCardUtils;
import com.eldero.android.complat.UtilsInit;
import com.eldero.android.http.HttpUtils;
import com.eldero.android.service.PhotoService;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The route path is the key that PhotoPresenter's injector uses to look this service up.
 */
@Route(path = "/photobrowse/PhotoModel")
public class PhotoModel implements PhotoService {

    @Override
    public void init(Context context) {

    }

    @Override
    public void requestPic(String siteid,String resoureid, String titleid, final RequestCallBack<PhotoEntity> callBack) {
        // One Date is read once, so uniquecode and the token hash carry the same millisecond
        // value; if getTime() is 1000, uniquecode is 1000 and the hash input starts with "1000".
        Date d = new Date();
        String uuid = PhoneUtils.getUUID();

        // siteid is sent twice, under siteid and siteId, and tokenuuid is the MD5 of the
        // timestamp, a constant string and the device UUID joined in that order.
        HttpUtils.jpaasPost(BaseConfig.JMPORTAL_APP_ID,"pic")
                .upForms("uuid",uuid)
                .upForms("siteid",siteid)
                .upForms("siteId",siteid)
                .upForms("uniquecode",d.getTime())
                .upForms("tokenuuid",EncryptUtils.encryptMD5ToString(d.getTime() + "YOUR_APP_SECRET"+uuid))
                .upForms("resourceid",resoureid)
                .upForms("titleid",titleid)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String message) {
                        // A malformed body makes Gson throw JsonSyntaxException, which becomes
                        // onFail with code -1 and the shared request-error message; an empty body
                        // makes Gson return null, which is passed on as a success.
                        try {
                            if(callBack!=null){
                                callBack.onSuccess(new Gson().fromJson(message,PhotoEntity.class));
                            }
                        }catch (JsonSyntaxException e){
                            e.printStackTrace();
                            if(callBack!=null){
                                callBack.onFail(-1,BaseConfig.MSG_REQUEST_ERROR);
                            }
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMessage) {
                        if(callBack!=null){
                            callBack.onFail(errorCode,errorMessage);
                        }
                    }
                });

    }


    @Override
    public void downPic(String url, final RequestCallBack<String> callBack) {

        // 下载图片
        // 1. 第一步下载图片到本地
        // 2. 第二部刷新系统相册
        // 3. 第三步返回结果

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.CHINA);

        // The directory is the external storage root plus Pictures/<package name>/, ending in a
        // slash so the file name can be appended directly.
        String picDir = Environment.getExternalStorageDirectory().getPath() + "/Pictures/" +  UtilsInit.getApp().getPackageName()+"/";

        // The name is the current local time formatted to the second, followed by .jpg.
        final String fileName = format.format(new Date()) + ".jpg";

        // The path is built before the download because the success callback reports this string
        // rather than the File it receives.
        final String filePath = picDir + fileName;

        HttpUtils.downLoad(url).setDirName(picDir).setFileName(fileName).execute(new RequestCallBack<File>() {
            @Override
            public void onSuccess(File message) {
                try {
                    // From API 19 only the saved file is scanned through
                    // ACTION_MEDIA_SCANNER_SCAN_FILE; older releases get a MEDIA_MOUNTED broadcast
                    // for the whole external storage root.
                    if (Build.VERSION.SDK_INT >= 19) {
                        //4.4及以上版本通知媒体扫描该文件
                        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri contentUri = Uri.fromFile(new File(filePath));
                        mediaScanIntent.setData(contentUri);
                        UtilsInit.getApp().sendBroadcast(mediaScanIntent);
                    } else {
                        UtilsInit.getApp().sendBroadcast(
                                new Intent(Intent.ACTION_MEDIA_MOUNTED,
                                        Uri.parse("file://" + Environment.getExternalStorageDirectory())));
                    }
                    // The callback receives the absolute path string, which the presenter shows to
                    // the user.
                    if (callBack != null) {
                        callBack.onSuccess(filePath);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
                if (callBack != null) {
                    callBack.onFail(errorCode, errorMessage);
                }
            }
        });
    }

    @Override
    public void savaSharePic(String filename, String url, final RequestCallBack<File> callBack) {
        // Share images live in a share subfolder of the app's picture cache, each named filename
        // plus .png.
        String filePath = SDCardUtils.getCachePath(Environment.DIRECTORY_PICTURES) + "/share/";
        String fileName = filePath+filename+".png";
        File file = FileUtils.getFileByPath(fileName);



        // The download runs only when no file exists at that path, so repeated calls with the same
        // filename reuse the cached image.
        if(!FileUtils.isFileExists(file)){
            HttpUtils.downLoad(url).setDirName(filePath).setFileName(filename+".png").execute(callBack);
        }
    }
}
