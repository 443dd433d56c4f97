/*
 * Serves the splash picture and data behind the route /splash/SplashModel. init fixes the cache
 * folder, getLocalPic reports whether splash.jpg exists there, copySplashImg copies it to the
 * shared Pictures folder and requestSplash fetches and parses the splash JSON. The folder prefix
 * localpic is set only when init finds a cache path, so call init before the file methods.
 */
package com.eldero.android.splash;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.complat.FileUtils;
import com.eldero.android.complat.SDCardUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.UtilsInit;
import com.eldero.android.http.HttpUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@Route(path = "/splash/SplashModel")
public class SplashModel implements SplashService {

    public String localpic = "";

    /**
     * 复制文件到相册
     */
    @Override
    public boolean copySplashImg() {
        // Names the copy after the current time to the second, so saves in different seconds do
        // not overwrite each other; two saves in the same second share one name.
        SimpleDateFormat tempDate = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.CHINA);
        String filepath = Environment.getExternalStorageDirectory().getPath() + "/Pictures/jmportal/" + tempDate.format(new Date()) + ".jpg";
        String pathFrom = localpic + "splash.jpg";
        boolean isCopy = FileUtils.copyFile(pathFrom, filepath);
        try {
            // Asks the media scanner to index the new file so it shows in the gallery. This runs
            // even when the copy failed, and the return value reports only the copy.
            Intent intentBc = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intentBc.setData(Uri.fromFile(new File(filepath)));
            UtilsInit.getApp().sendBroadcast(intentBc);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isCopy;
    }

    @Override
    public String getLocalPic() {
        // Returns the full path only when the file exists, and an empty string otherwise, which
        // showLocalPic treats as no picture.
        String pathName = localpic + "splash.jpg";
        if (FileUtils.isFileExists(pathName)) {
            return pathName;
        } else {
            return "";
        }
    }

    @Override
    public String getLocalpic() {
        return localpic;
    }


    @Override
    public void init(Context ctx) {
        String picpath = SDCardUtils.getCachePath(Environment.DIRECTORY_PICTURES);
        if (!StringUtils.isEmpty(picpath)) {
            // The trailing slash matters because the other methods append splash.jpg straight onto
            // localpic.
            localpic = picpath + "/splash/";
        }
    }

    @Override
    public void requestSplash(RequestCallBack<SplashEntity> callBack) {
        // Posts a form with an empty uuid. A JSON parse failure becomes onFail with code -1 and
        // the standard request-error message, while transport failures pass their own code and
        // message through.
        HttpUtils.jpaasPost(BaseConfig.JMPORTAL_APP_ID, "splash")
                .upForms("uuid", "")
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            if (callBack != null) {
                                SplashEntity splashEntity = new Gson().fromJson(s, SplashEntity.class);
                                callBack.onSuccess(splashEntity);
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            callBack.onFail(-1, BaseConfig.MSG_REQUEST_ERROR);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (callBack != null)
                            callBack.onFail(code, msg);
                    }
                });
    }

}
