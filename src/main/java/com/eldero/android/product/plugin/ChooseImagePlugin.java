/*
 * Cordova plugin that lets a web page take a photo, pick photos from the album or record a video,
 * then either returns the photos as Base64 JPEG strings or uploads the files and returns the
 * server's paths. execute reads the shared parameters, then shows a bottom-sheet menu or goes
 * straight to the camera on the UI thread; each choice asks for runtime permissions before
 * starting an activity with request code 1 (album), 2 (camera) or 3 (video). onActivityResult
 * compresses the images, fills filelist and answers through mCallbackContext, which each execute
 * call replaces. Every outcome, including denial and cancellation, goes through the Cordova
 * success callback with a result field.
 */
package com.eldero.android.product.plugin;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.widget.Toast;

import com.eldero.android.base.BaseConfig;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.complat.BitmapUtils;
import com.eldero.android.complat.EncryptUtils;
import com.eldero.android.complat.IntentUtils;
import com.eldero.android.complat.NetworkUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.http.HttpUtils;
import com.eldero.android.jssdk.JssdkConfig;
import com.eldero.android.product.R;
import com.eldero.android.widget.audioRecoder.AudioTimeUtils;
import com.eldero.android.widget.choose_image.MultiImageSelectorActivity;
import com.eldero.android.widget.choose_image.utils.FileUtils;
import com.eldero.android.widget.dialog.JmBottomSheetDialog;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：上传视频和照片
 */
public class ChooseImagePlugin extends CordovaPlugin {
    /**
     * Compared with the compressed file's length divided by 1024; a photo over it is re-encoded at
     * lower quality. The first argument of each execute call overwrites it.
     */
    private Double filesize = 500.0;
    private int maxNumPic = 6;
    /**
     * Camera output file, created in intentCamera and read back when request code 2 returns; being
     * static, all instances of the plugin share it.
     */
    public static File mTmpFile;
    /**
     * Files from the latest activity result that uploadImg sends; each result replaces the list.
     */
    private ArrayList<File> filelist;
    /**
     * Permission subscriptions for taking a picture, choosing from the album and taking a video,
     * disposed in onDestroy.
     */
    private Disposable tpDisposable;
    private Disposable caDisposable;
    private Disposable tvDisposable;
    /**
     * "1" returns photos to the page as Base64; any other value is normalised to "0", which
     * uploads them. Video is uploaded in either case.
     */
    private String resType;
    public CallbackContext mCallbackContext;

    private void chooseAlbum() {
        caDisposable = new RxPermissions(cordova.getActivity()).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
            if (aBoolean) {
                intentSelectImg();
            } else {
                error("未开启存储权限");
            }
        });
    }

    private void chooseImage() {
        // Index 0 takes a photo and 1 opens the album, so the labels and the switch cases must
        // stay in the same order.
        new JmBottomSheetDialog.Builder(cordova.getActivity()).addItems(new String[]{"拍照", "从相册中获取"}).setItemClickListener((view, position) -> {
            switch (position) {
                case 0:
                    takingPicture();
                    break;
                case 1:
                    chooseAlbum();
                    break;
            }
        }).create().show();
    }

    private void chooseVideoAndPic() {
        new JmBottomSheetDialog.Builder(cordova.getActivity()).addItems(new String[]{"拍摄", "拍照", "从相册中获取"}).setItemClickListener((view, position) -> {
            switch (position) {
                case 0:
                    takeVideo();
                    break;
                case 1:
                    takingPicture();
                    break;
                case 2:
                    chooseAlbum();
                    break;
            }
        }).create().show();
    }

    private void takeVideo() {
        tvDisposable = new RxPermissions(cordova.getActivity()).request(Manifest.permission.CAMERA).subscribe(aBoolean -> {
            if (aBoolean) {
                intentVideo();
            } else {
                error("未开启相机权限");
            }
        });
    }

    private void takingPicture() {
        // Both permissions must be granted; RxPermissions emits one combined boolean here, so
        // refusing either gives the combined message.
        tpDisposable = new RxPermissions(cordova.getActivity()).request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
            if (aBoolean) {
                intentCamera();
            } else {
                error("未开启相机及存储权限");
            }
        });
    }

    /**
     * Each argument is read on its own, so a missing or invalid one keeps the value from the
     * previous call or the field default. Example: [300, "1"] sets filesize 300 and resType "1"
     * while maxNumPic stays 6; [300, "x", 0] gives resType "0" and maxNumPic 6.
     */
    private void getParams(JSONArray args) {
        try {
            filesize = args.getDouble(0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            resType = args.getString(1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            maxNumPic = args.getInt(2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        resType = "1".equals(resType) ? "1" : "0";
        maxNumPic = maxNumPic > 0 ? maxNumPic : 6;
    }

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) {
        mCallbackContext = callbackContext;
        // With the media flag off, every action is claimed as handled and only a toast is shown.
        if (!JssdkConfig.GOT_MEDIA_PLUGIN) {
            ToastUtils.showShort("媒体资源组件未被开启");
            return true;
        }
        // Parameters are parsed before the action is matched, so they change even for actions that
        // return false.
        getParams(args);
        if ("chooseImage".equals(action)) {
            // Dialogs and permission requests are started on the UI thread because Cordova does
            // not call execute on it.
            cordova.getActivity().runOnUiThread(() -> chooseImage());
            return true;
        } else if ("chooseVideoAndPic".equals(action)) {
            cordova.getActivity().runOnUiThread(() -> chooseVideoAndPic());
            return true;
        } else if("takingPictures".equals(action)){
            cordova.getActivity().runOnUiThread(() -> takingPicture());
            return true;
        }
        return false;
    }

    public void intentCamera() {
        try {
            // If creation throws, mTmpFile keeps its old value or null, and the existence check
            // below decides whether the camera starts.
            mTmpFile = FileUtils.createTmpFile(cordova.getActivity());
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (mTmpFile != null && mTmpFile.exists()) {
            cordova.startActivityForResult(ChooseImagePlugin.this, IntentUtils.getCameraIntent(mTmpFile), 2);
        } else {
            ToastUtils.showShort(R.string.mis_error_image_not_exist);
            Toast.makeText(cordova.getActivity(), R.string.mis_error_image_not_exist, Toast.LENGTH_SHORT).show();
        }
    }

    public void intentSelectImg() {
        Intent intent = new Intent(cordova.getActivity(), MultiImageSelectorActivity.class);
        // 最大可选择图片数量
        intent.putExtra("max_select_count", maxNumPic);
        // Request code 1 routes the selected paths back to the album branch of onActivityResult.
        cordova.startActivityForResult(ChooseImagePlugin.this, intent, 1);
    }

    public void intentVideo() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 1048576011);
        // EXTRA_DURATION_LIMIT is in seconds, so recording stops at 15 seconds.
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15 * 1);
        cordova.startActivityForResult(ChooseImagePlugin.this, intent, 3);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {//从相册中选择
                // MultiImageSelectorActivity returns the chosen absolute paths under
                // select_result.
                ArrayList<String> images = intent.getStringArrayListExtra("select_result");
                filelist = new ArrayList<>();
                JSONArray base64Array = new JSONArray();
                for (String element : images) {
                    try {
                        File oldtFile = new File(element);
                        // The bitmap is loaded scaled within the 480 by 800 bounds passed to
                        // BitmapUtils, before being recompressed.
                        Bitmap bitmap = BitmapUtils.getBitmap(element, 480, 800);
                        String timestamp = AudioTimeUtils.getTimestamp();
                        // The copy keeps the source extension but takes a timestamp as its name,
                        // e.g. /x/IMG_1.png becomes JSSDK_UPLOADFOLDER + timestamp + ".png".
                        String newPicPath = JssdkConfig.JSSDK_UPLOADFOLDER + timestamp + "." + oldtFile.getName().substring(oldtFile.getName().lastIndexOf(".") + 1);
                        if (com.eldero.android.complat.FileUtils.copyFile(oldtFile.getAbsolutePath(), newPicPath)) {
                            File newFile = new File(newPicPath);
                            // Opening the stream truncates the copied file, so only the JPEG
                            // written below remains in it.
                            FileOutputStream fos = new FileOutputStream(newFile);
                            ByteArrayOutputStream out = new ByteArrayOutputStream();
                            // The same encoding goes to the file that may be uploaded and to
                            // memory for the Base64 result.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 40, fos);//压缩比例
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 40, out);//压缩比例
                            // The quality-30 output replaces the quality-40 output in the same
                            // streams.
                            if ((com.eldero.android.complat.FileUtils.getFileLength(newFile)) / 1024 > filesize) {
                                // Example with filesize 500: a 614400-byte file gives 614400 /
                                // 1024 = 600, which exceeds 500, so both outputs are cleared and
                                // rewritten once at quality 30.
                                fos.getChannel().truncate(0);
                                out.reset();
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 30, fos);//压缩比例
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 30, out);//压缩比例
                            }
                            // A file is listed only if its copy succeeded; an exception for one
                            // image skips it, so the Base64 array can hold fewer entries than were
                            // selected.
                            filelist.add(newFile);
                            base64Array.put(Base64.encodeToString(out.toByteArray(), Base64.DEFAULT));
                        }
                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                }
                // resType chooses between uploading filelist and returning the Base64 strings with
                // an empty video path.
                if ("0".equals(resType)) {
                    upload();
                } else {
                    success(base64Array, "");
                }
            } else if (requestCode == 2) { //拍照获取
                if (mTmpFile != null) {
                    filelist = new ArrayList<>();
                    JSONArray base64Array = new JSONArray();
                    try {
                        Bitmap bitmap = BitmapUtils.getBitmap(mTmpFile.getAbsolutePath(), 480, 800);
                        // The camera photo is recompressed in place, overwriting mTmpFile instead
                        // of copying into the upload folder.
                        FileOutputStream fos = new FileOutputStream(mTmpFile);
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 40, fos);//压缩比例
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 40, out);//压缩比例
                        if ((com.eldero.android.complat.FileUtils.getFileLength(mTmpFile)) / 1024 > filesize) {
                            fos.getChannel().truncate(0);
                            out.reset();
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 30, fos);//压缩比例
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 30, out);//压缩比例
                        }
                        filelist.add(mTmpFile);
                        base64Array.put(Base64.encodeToString(out.toByteArray(), Base64.DEFAULT));
                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                    if ("0".equals(resType)) {
                        upload();
                    } else {
                        success(base64Array, "");
                    }
                }
            } else if (requestCode == 3) {//拍摄获取
                // Video skips compression and is uploaded whatever resType says; the file is
                // resolved from the content Uri the recorder returns.
                filelist = new ArrayList<>();
                Uri videoUri = intent.getData();
                if (videoUri != null) {
                    File newFile = com.eldero.android.complat.FileUtils.getFileFromUri(cordova.getActivity(), videoUri);
                    filelist.add(newFile);
                    upload();
                }
            }
        } else {
            // Any result other than RESULT_OK, such as backing out of the camera, is sent to the
            // page as a cancel object.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("result", "cancel");
                jsonObject.put("message", "用户已取消");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mCallbackContext.success(jsonObject);
        }
    }

    /**
     * Puts the message in the result field and sends it through the success callback, so the page
     * tells outcomes apart by that field.
     */
    private void error(String msg){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("result", msg);
            mCallbackContext.success(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Empties the upload folder after a successful upload: each entry is renamed with the current
     * millisecond count appended to its path, and only an entry whose rename succeeds is deleted.
     */
    private void deleteFile() {
        File folder = new File(JssdkConfig.JSSDK_UPLOADFOLDER);
        File[] files = folder.listFiles();
        if (files == null || files.length == 0) {
            return;
        }
        for (File file : files) {
            File to = new File(file.getAbsolutePath() + System.currentTimeMillis());
            if (file.renameTo(to)) {
                to.delete();
            }
        }
    }

    /**
     * Builds the same shape as a server upload result (result, picPath, videoPath, audioPath), so
     * the page reads both the same way.
     */
    private void success(JSONArray pathArray, String videoJson) {
        try {
            JSONObject rjsonObject = new JSONObject();
            rjsonObject.put("result", "true");
            rjsonObject.put("picPath", pathArray);
            rjsonObject.put("videoPath", videoJson);
            rjsonObject.put("audioPath", "");
            mCallbackContext.success(rjsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void upload() {
        // With no network, upload stops with a toast and no callback.
        if ("none".equals(NetworkUtils.getNetworkType())) {
            ToastUtils.showShort("网络连接异常！");
            return;
        }
        uploadImg();
    }

    private void uploadImg() {
        // uniquecode is the current time in milliseconds; tokenuuid is the MD5 string of that
        // value, a fixed text and the device UUID joined, and all three go out as form fields.
        long uniquecode = new Date().getTime();
        String tokenuuid = EncryptUtils.encryptMD5ToString(uniquecode + "318qwe" + JssdkConfig.UUID);
        Map<String, File> filesMap = new HashMap<>();
        // Keys use the list index, so [a.jpg, b.jpg, c.mp4] maps to picfile, picfile1 and
        // videofile; if a video comes first, the first picture is picfile1, and a second video
        // replaces the first in the HashMap.
        for (int i = 0; filelist != null && i < filelist.size(); i++) {
            String filename = filelist.get(i).getName().toLowerCase();
            if (filename.endsWith("mp4") || filename.endsWith("3gp")) {
                filesMap.put("videofile", filelist.get(i));
            } else {
                if (i == 0) {
                    filesMap.put("picfile", filelist.get(i));
                } else {
                    filesMap.put("picfile" + i, filelist.get(i));
                }
            }
        }
        HttpUtils.jpaasUpload(BaseConfig.JMOPEN_APP_ID, "mtwjsc")
                .upForms("udid", JssdkConfig.UUID)
                .upForms("uniquecode", uniquecode)
                .upForms("tokenuuid", tokenuuid)
                .addFiles(filesMap)
                .execute(
                        new RequestCallBack<String>() {

                            @Override
                            public void onFail(int responseCode, String response) {
                                ToastUtils.showShort("视频保存到云端失败！");
                            }

                            @Override
                            public void onSuccess(String response) {
                                if (StringUtils.isEmpty(response)) {
                                    ToastUtils.showShort("图片保存到云端失败！");
                                    return;
                                }

                                try {
                                    JSONObject resultObject = new JSONObject(response);
                                    // Only code "200" with data whose result is "true" reaches the
                                    // callback; other codes, or results other than "true" or
                                    // "false", end with no toast or callback.
                                    String code = resultObject.optString("code", "0");
                                    if (code.equals("200")) {
                                        // optString returns a nested object as text, so data
                                        // parses whether the server sends it as a string or an
                                        // object.
                                        String data = resultObject.optString("data", "");
                                        if (!StringUtils.isSpace(data)) {
                                            JSONObject dataObject = new JSONObject(data);
                                            String result = dataObject.optString("result", "false");
                                            String picjsonArray = dataObject.optString("picjsonArray", "");
                                            String videojson = dataObject.optString("videojson", "");

                                            if ("true".equals(result)) {
                                                JSONArray picPath = string2jsonarray(picjsonArray);
                                                // Local copies are removed only after the server
                                                // reports success.
                                                deleteFile();
                                                JSONObject rjsonObject = new JSONObject();
                                                rjsonObject.put("result", "true");
                                                rjsonObject.put("picPath", picPath);
                                                rjsonObject.put("videoPath", videojson);
                                                rjsonObject.put("audioPath", "");
                                                mCallbackContext.success(rjsonObject);
                                            } else if ("false".equals(result)) {
                                                ToastUtils.showShort("图片保存到云端失败！");
                                            }
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                );
    }

    /**
     * Splits a comma-separated list into a JSON array of strings: "a.jpg,b.jpg" gives
     * ["a.jpg","b.jpg"], and an empty string gives one empty element.
     */
    public static JSONArray string2jsonarray(String strArray) {
        String[] strArraySplit = strArray.split(",");
        JSONArray jsonArray = new JSONArray();
        for (String str : strArraySplit) {
            jsonArray.put(str);
        }
        return jsonArray;
    }

    /**
     * Disposing the permission subscriptions stops their callbacks from running against a
     * destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (tpDisposable != null) {
            tpDisposable.dispose();
        }
        if (caDisposable != null) {
            caDisposable.dispose();
        }
        if (tvDisposable != null) {
            tvDisposable.dispose();
        }
    }
}
