/*
 * Saves images to the device's public Pictures folder and uploads images or a video as a multipart
 * form, reporting outcomes through the nested UploadCallback. Local saves either decode Base64
 * data or download a URL into that folder, then broadcast the path to the media scanner before
 * calling back. Uploads check connectivity, stamp the request with a millisecond timestamp and an
 * MD5 token derived from it, show a loading dialog, and parse a nested JSON reply; a successful
 * image upload also empties the folder named by WeexConfig.JSSDK_UPLOADFOLDER.
 */
package com.eldero.android.weex.camera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Base64;

import com.eldero.android.base.BaseConfig;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.complat.BitmapUtils;
import com.eldero.android.complat.EncryptUtils;
import com.eldero.android.complat.FileUtils;
import com.eldero.android.complat.NetworkUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.complat.UtilsInit;
import com.eldero.android.http.HttpUtils;
import com.eldero.android.weex.WeexConfig;
import com.eldero.android.widget.dialog.JmTipDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChooseImageModel {

    /**
     * Each entry is first renamed by appending the current millisecond time to its path, and only
     * an entry whose rename succeeds is deleted. A null listing and an empty folder both return at
     * once. File.delete removes only empty directories, so a non-empty subfolder is renamed but
     * kept.
     */
    private void deleteFile() {
        File file = new File(WeexConfig.JSSDK_UPLOADFOLDER);
        File[] tempList = file.listFiles();
        if (tempList == null || tempList.length == 0) {
            return;
        }
        File newFile = null;
        for (File f : tempList) {
            newFile = new File(f.getAbsolutePath() + System.currentTimeMillis());
            if (f.renameTo(newFile)) {
                newFile.delete();
            }
        }
    }

        /*
        Base64照片转化本地照片
        */
    public void saveBase64Pic(String pic, final UploadCallback callback) {
        // Base64.decode throws IllegalArgumentException on malformed input, and decodeByteArray
        // returns null when the bytes are not a decodable image; neither case is caught here.
        byte[] data = Base64.decode(pic, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        // The pattern has one-second resolution, so two saves within the same second target the
        // same file name.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.CHINA);
        String savePath = Environment.getExternalStorageDirectory().getPath() + "/Pictures/" + UtilsInit.getApp().getPackageName() + "/" + format.format(new Date()) + ".jpg";
        BitmapUtils.save(bitmap, savePath, Bitmap.CompressFormat.JPEG);
        savePic2Gallery(savePath);
        if (callback != null) {
            callback.onSuccess(savePath, "保存成功！");
        }
    }

        /*
        下载网络照片
        */
    public void saveDownloadedPic(String pic, final UploadCallback callback) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.CHINA);
        final String fileName = format.format(new Date()) + ".jpg";
        // savePath is built from the same directory and fileName passed to the download below, so
        // it matches the downloaded file's location without reading the File handed to onSuccess.
        final String savePath = Environment.getExternalStorageDirectory().getPath() + "/Pictures/" + UtilsInit.getApp().getPackageName() + "/" + fileName;
        HttpUtils.downLoad(pic).setDirName(Environment.getExternalStorageDirectory().getPath() + "/Pictures/" + UtilsInit.getApp().getPackageName() + "/")
                .setFileName(fileName).execute(new RequestCallBack<File>() {
            @Override
            public void onSuccess(File object) {
                savePic2Gallery(savePath);
                if (callback != null) {
                    callback.onSuccess(savePath, "保存成功！");
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                if (callback != null) {
                    callback.onFail("保存失败");
                }
            }

        });
    }

        /**
        * 通知系统图库扫描图片
        */
    @SuppressLint("ObsoleteSdkInt")
    public void savePic2Gallery(String photoPath) {
        try {
            //通知系统扫描图库
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                File f = new File(photoPath);
                Uri contentUri = Uri.fromFile(f);
                mediaScanIntent.setData(contentUri);
                UtilsInit.getApp().sendBroadcast(mediaScanIntent);
            } else {
                UtilsInit.getApp().sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When the network type is "none" it only shows a toast and returns without calling the
     * callback. A null list uploads no files but still sends the request.
     */
    public void uploadImg(Context context, ArrayList<File> files, final UploadCallback callback) {
        String nettype = NetworkUtils.getNetworkType();
        if ("none".equals(nettype)) {
            ToastUtils.showShort("网络连接异常！");
            return;
        }
        final long timestamp = new Date().getTime();
        // The same timestamp is sent as uniquecode and folded into tokenuuid, the MD5 of
        // timestamp, a fixed literal and WeexConfig.UUID, so both fields come from this one value.
        String string = timestamp + "318qwe" + WeexConfig.UUID;
        final String param = EncryptUtils.encryptMD5ToString(string);
        Map<String, File> params = new HashMap<>();
        // The first file uses key picfile and later ones append their index: three files give
        // picfile, picfile1, picfile2.
        for (int i = 0; files != null && i < files.size(); i++) {
            if (i == 0) {
                params.put("picfile", files.get(i));
            } else {
                params.put("picfile" + i, files.get(i));
            }
        }
        final JmTipDialog mTipDialog = new JmTipDialog.Builder(context).setIconType(JmTipDialog.Builder.ICON_TYPE_LOADING).setTipWord("正在上传图片...").create();
        mTipDialog.show();
        HttpUtils.jpaasUpload(BaseConfig.JMOPEN_APP_ID,"mtwjsc")
                .upForms("udid", WeexConfig.UUID).upForms("uniquecode",timestamp).upForms("tokenuuid",param).addFiles(params)
                .execute(new RequestCallBack<String>() {
            @Override
            public void onSuccess(String object) {
                mTipDialog.dismiss();
                // picPath stays null unless code is "200", data is a non-blank JSON string and its
                // result is "true"; any other reply, or a parse error, ends in onFail.
                String[] picPath = null;
                //获取上传的图片地址
                try {
                    JSONObject obj = new JSONObject(object);
                    if (obj.optString("code", "0").equals("200")) {
                        String str_data = obj.optString("data", "");
                        if (!StringUtils.isSpace(str_data)) {
                            JSONObject json = new JSONObject(str_data);
                            String result = json.optString("result", "false");
                            String picjsonArray = json.optString("picjsonArray", "");
                            if ("true".equals(result)) {
                                // A reply of "a.jpg,b.jpg" yields two paths; an empty picjsonArray
                                // still yields a one-element array holding "", which counts as
                                // success.
                                picPath = picjsonArray.split(",");
                                deleteFile();
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (picPath != null && callback != null) {
                    Map<String, Object> newMap = new HashMap<>();
                    newMap.put("picPath", picPath);
                    callback.onSuccess(newMap, "图片保存到云端成功！");
                } else if (callback != null) {
                    callback.onFail("图片保存到云端失败！");
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                mTipDialog.dismiss();
                if (callback != null) {
                    callback.onFail("图片保存到云端失败！" + errMsg);
                }
            }

        });
    }

    /**
     * Checks NetworkUtils.isConnected rather than the network type; without a connection, or when
     * file is null or missing, no dialog is shown and the callback is never called.
     */
    public void uploadVideo(final Context context, final File file, final UploadCallback callback) {
        boolean connect = NetworkUtils.isConnected();
        if (!connect) {
            ToastUtils.showShort("网络连接异常！");
            return;
        }
        final long timestamp = new Date().getTime();
        String string = timestamp + "318qwe" + WeexConfig.UUID;
        final String param = EncryptUtils.encryptMD5ToString(string);
        if (file != null && file.exists()) {
            long filesize = FileUtils.getFileLength(file);
            // Bytes are divided by 1024 twice, so the limit is 62,914,560 bytes: exactly that size
            // passes, one byte more is refused with a toast.
            double fileSizeMb = filesize / 1024.0 / 1024.0;
            if (fileSizeMb > 60) {
                ToastUtils.showShort("文件大于60M,不能进行上传");
                return;
            }
            final JmTipDialog mTipDialog = new JmTipDialog.Builder(context).setIconType(JmTipDialog.Builder.ICON_TYPE_LOADING).setTipWord("正在上传视频...").create();
            mTipDialog.show();
            HttpUtils.jpaasUpload(BaseConfig.JMOPEN_APP_ID,"mtwjsc")
                    .upForms("udid", WeexConfig.UUID).upForms("uniquecode",timestamp).upForms("tokenuuid",param).addFile("videofile", file)
                    .execute(new RequestCallBack<String>() {
                        @Override
                        public void onSuccess(String object) {
                            mTipDialog.dismiss();
                            String videoPath = null;
                            //获取上传的视频地址
                            try {
                                JSONObject obj = new JSONObject(object);
                                if (obj.optString("code", "0").equals("200")) {
                                    String str_data = obj.optString("data", "");
                                    if (!StringUtils.isSpace(str_data)) {
                                        JSONObject json = new JSONObject(str_data);
                                        String result = json.optString("result", "false");
                                        if ("true".equals(result)) {
                                            // An absent videojson key gives "", which is non-null
                                            // and so is still reported as success.
                                            videoPath = json.optString("videojson", "");
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (videoPath != null && callback != null) {
                                Map<String, Object> newMap = new HashMap<>();
                                newMap.put("videoPath", videoPath);
                                callback.onSuccess(newMap, "视频保存到云端成功！");
                            } else if (callback != null) {
                                callback.onFail("视频保存到云端失败！");
                            }
                        }

                        @Override
                        public void onFail(int errCode, String errMsg) {
                            mTipDialog.dismiss();
                            if (callback != null) {
                                callback.onFail("视频保存到云端失败！" + errMsg);
                            }
                        }

                    });
        }
    }

    /**
     * Save methods pass the local path String as t; upload methods pass a Map holding picPath (a
     * String array) or videoPath (a String).
     */
    public interface UploadCallback {
        void onSuccess(Object t, String msg);

        void onFail(String msg);
    }

}
