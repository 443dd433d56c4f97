/*
 * Cordova plugin that lets the web page take a photo, record a short video or pick album images,
 * then either returns the pictures as Base64 JPEG strings or uploads them to a server. execute
 * stores the callback, reads the page's arguments into fields and shows a chooser on the UI
 * thread. Each choice asks for runtime permissions through RxPermissions, then launches an
 * activity with request code 1 (album), 2 (camera) or 3 (video). onActivityResult re-encodes
 * images into filelist, which uploadImg later reads to build the multipart request. Every outcome,
 * including cancels and permission refusals, is answered through mCallbackContext.
 */
package com.eldero.android.jssdk.camera;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.widget.Toast;

import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.complat.BitmapUtils;
import com.eldero.android.complat.EncryptUtils;
import com.eldero.android.complat.IntentUtils;
import com.eldero.android.complat.NetworkUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.http.HttpUtils;
import com.eldero.android.jssdk.JssdkConfig;
import com.eldero.android.jssdk.R;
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
 * @description 图片选择/视频拍摄/拍照
 */

public class ChooseImagePlugin extends CordovaPlugin {
    /**
     * Permission subscriptions for the photo, album and video flows, kept so onDestroy can dispose
     * any still pending.
     */
    private Disposable tpDisposable;
    private Disposable caDisposable;
    private Disposable tvDisposable;
    /**
     * Replaced on every execute call, so only the most recent JavaScript request gets an answer.
     */
    public CallbackContext mCallbackContext;
    /**
     * Files produced by the last activity result; uploadImg reads them to build the request.
     */
    private ArrayList<File> filelist;
    private String resType;
    /**
     * Size threshold in kilobytes: a JPEG whose byte length divided by 1024 exceeds it is encoded
     * again at lower quality.
     */
    private Double filesize = 500.0;
    private int maxNumPic = 6;  //选择的相片张数

    /**
     * Static, so the camera's output path outlives this call and is still there when the request
     * code 2 result arrives.
     */
    public static File mTmpFile;   //拍照保存图片文件

    /**
     * Returns true while the media flag is off, so Cordova does not report an unknown action, but
     * the callback is never answered on that path; only an unknown action returns false.
     */
    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) {
        this.mCallbackContext = callbackContext;
        if (!JssdkConfig.GOT_MEDIA_PLUGIN) {
            ToastUtils.showShort("媒体资源组件未被开启");
            return true;
        }
        // Arguments are parsed before dispatch, so every action shares the same size limit, result
        // mode and selection count.
        getParams(args);
        if ("chooseImage".equals(action)) {  //拍照、选图片
            cordova.getActivity().runOnUiThread(this::chooseImage);
            return true;
        } else if ("chooseVideoAndPic".equals(action)) {  //录视频和拍照、选图片
            cordova.getActivity().runOnUiThread(this::chooseVideoAndPic);
            return true;
        } else if ("takingPictures".equals(action)) {  //拍照
            cordova.getActivity().runOnUiThread(this::takingPicture);
            return true;
        }

        return false;
    }

    /**
     * 拍照、从相册中选择
     */
    private void chooseImage() {
        // Position 0 starts the camera and position 1 the album; the positions must follow the
        // order of the labels array.
        new JmBottomSheetDialog.Builder(cordova.getActivity()).addItems(new String[]{"拍照", "从相册中获取"}).setItemClickListener((item, position) -> {
            if (position == 0) {
                takingPicture();
            } else if (position == 1) {
                chooseAlbum();
            }
        }).create().show();
    }

    /**
     * 录视频和拍照、选图片
     */
    private void chooseVideoAndPic() {
        // Same pattern with three labels: video, photo, album.
        new JmBottomSheetDialog.Builder(cordova.getActivity()).addItems(new String[]{"拍摄", "拍照", "从相册中获取"}).setItemClickListener((item, position) -> {
            if (position == 0) {
                takeVideo();
            } else if (position == 1) {
                takingPicture();
            } else if (position == 2) {
                chooseAlbum();
            }
        }).create().show();
    }


    /**
     * 拍照流程
     */
    private void takingPicture() {
        // The camera intent launches only if both camera and storage permissions are granted; a
        // refusal is reported through error().
        tpDisposable = new RxPermissions(cordova.getActivity()).request(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                intentCamera();
            } else {
                error("未开启相机及存储权限");
            }
        });
    }

    /**
     * 相册选择流程
     */
    private void chooseAlbum() {
        caDisposable = new RxPermissions(cordova.getActivity()).request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                intentSelectImg();
            } else {
                error("未开启存储权限");
            }
        });
    }

    /**
     * 录视频
     */
    private void takeVideo() {
        tvDisposable = new RxPermissions(cordova.getActivity()).request(Manifest.permission.CAMERA).subscribe(granted -> {
            if (granted) {
                intentVideo();
            } else {
                error("未开启相机权限");
            }
        });
    }

    public void intentCamera() {
        try {
            // If creation throws, the exception is only logged and the existence check below
            // decides whether the camera launches.
            mTmpFile = FileUtils.createTmpFile(cordova.getActivity());
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (mTmpFile != null && mTmpFile.exists()) {
            Intent intent = IntentUtils.getCameraIntent(mTmpFile);
            // Request code 2 routes the result to the camera branch of onActivityResult, which
            // reads mTmpFile.
            cordova.startActivityForResult(this, intent, 2);
        } else {
            // On failure the message is shown twice, once through ToastUtils and once through a
            // plain Toast.
            ToastUtils.showShort(R.string.mis_error_image_not_exist);
            Toast toast = Toast.makeText(cordova.getActivity(), R.string.mis_error_image_not_exist, Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    /**
     * 从相册中选择
     */
    public void intentSelectImg() {
        Intent intent = new Intent(cordova.getActivity(), MultiImageSelectorActivity.class);

        //最大选择数量
        intent.putExtra("max_select_count", maxNumPic);

        // Request code 1 routes the result to the album branch, which reads the "select_result"
        // list.
        cordova.startActivityForResult(this, intent, 1);
    }

    /**
     * 录视频
     */
    public void intentVideo() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // Quality 1 is the high-quality setting, and the duration limit is in seconds.
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 1048576011);
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15);
        // Request code 3 routes the result to the video branch of onActivityResult.
        cordova.startActivityForResult(this, intent, 3);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, including a back press, falls through to the cancel
        // reply at the end.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {   //相册选择返回
                ArrayList<String> resultList = data.getStringArrayListExtra("select_result"); //获取图片地址
                filelist = new ArrayList<File>();
                JSONArray jsonArray2 = new JSONArray();
                // Each failing image is logged and skipped, so the reply may hold fewer entries
                // than the user selected.
                for (String str : resultList) {
                    try {
                        //图片
                        File f=new File(str);
                        // The bitmap is decoded from the original path before the copy, with a 480
                        // by 800 request, and its pixels replace the copied bytes below.
                        Bitmap originalBitmap = BitmapUtils.getBitmap(str,480, 800);
                        // New name is a timestamp plus the original extension, so "IMG.png" keeps
                        // "png" even though JPEG data is written into it; with no dot, lastIndexOf
                        // gives -1 and the whole name becomes the extension.
                        String newThum = AudioTimeUtils.getTimestamp() + "." + f.getName().substring(f.getName().lastIndexOf(".") + 1);
                        String pic = JssdkConfig.JSSDK_UPLOADFOLDER + newThum;//上传目录
                        boolean ishave = com.eldero.android.complat.FileUtils.copyFile(f.getAbsolutePath(), pic);
                        if (ishave) {
                            File uploadFile = new File(pic);
                            FileOutputStream out = new FileOutputStream(uploadFile);
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            // The same encoding goes to the upload file and to memory: the file is
                            // uploaded and the memory copy becomes the Base64 string.
                            originalBitmap.compress(Bitmap.CompressFormat.JPEG, 40, out);
                            originalBitmap.compress(Bitmap.CompressFormat.JPEG, 40, baos);
                            long size = com.eldero.android.complat.FileUtils.getFileLength(uploadFile);
                            // Integer division of the size: 600000 bytes gives 585, which exceeds
                            // the default 500.0 and triggers re-encoding at quality 30; 512500
                            // bytes gives exactly 500 and does not.
                            if (size / 1024 > filesize) {
                                // The file and the buffer are both emptied so that the quality 30
                                // image replaces, rather than follows, the quality 40 one.
                                out.getChannel().truncate(0);
                                baos.reset();
                                originalBitmap.compress(Bitmap.CompressFormat.JPEG, 30, out);
                                originalBitmap.compress(Bitmap.CompressFormat.JPEG, 30, baos);
                            }
                            out.close();
                            filelist.add(uploadFile);
                            //先把获取的流存放在这里
                            String base = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
                            jsonArray2.put(base);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                // resType "0" uploads filelist and drops the Base64 strings; "1" returns the
                // strings to the page instead.
                if ("0".equals(resType)) {
                    upload();
                } else {
                    success(jsonArray2, "");
                }

            } else if (requestCode == 2) { //相机拍照返回
                if (mTmpFile != null) {
                    filelist = new ArrayList<File>();
                    JSONArray jsonArray2 = new JSONArray();
                    try {
                        // The camera wrote its full-size photo into mTmpFile; it is decoded and
                        // then overwritten in place with the smaller JPEG.
                        Bitmap originalBitmap = BitmapUtils.getBitmap(mTmpFile.getAbsolutePath(), 480, 800);
                        FileOutputStream out = new FileOutputStream(mTmpFile);
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        originalBitmap.compress(Bitmap.CompressFormat.JPEG, 40, out);
                        originalBitmap.compress(Bitmap.CompressFormat.JPEG, 40, baos);
                        long size = com.eldero.android.complat.FileUtils.getFileLength(mTmpFile);
                        // Same size rule as the album branch, measured on mTmpFile.
                        if (size / 1024 > filesize) {
                            out.getChannel().truncate(0);
                            baos.reset();
                            originalBitmap.compress(Bitmap.CompressFormat.JPEG, 30, out);
                            originalBitmap.compress(Bitmap.CompressFormat.JPEG, 30, baos);
                        }
                        out.close();
                        filelist.add(mTmpFile);
                        //先把获取的流存放在这里
                        String base = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
                        jsonArray2.put(base);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    if ("0".equals(resType)) {
                        upload();
                    } else {
                        success(jsonArray2, "");
                    }
                }

            } else if (requestCode == 3) {  //系统录制视频返回
                // Video always uploads, whatever resType is, and nothing is answered when the
                // intent carries no Uri.
                filelist = new ArrayList<>();
                Uri uri = data.getData();
                if (uri != null) {
                    File file = com.eldero.android.complat.FileUtils.getFileFromUri(cordova.getActivity(), uri);
                    filelist.add(file);
                    upload();
                }
            }
        } else {
            // Cancellation goes through the success callback, with "cancel" in the result field as
            // the marker.
            JSONObject obj = new JSONObject();
            try {
                obj.put("result", "cancel");
                obj.put("message", "用户已取消");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mCallbackContext.success(obj);
        }
    }

    /**
     * 上传文件到服务器
     */
    private void upload() {
        // When there is no network, only a toast is shown and the callback gets no answer.
        if ("none".equals(NetworkUtils.getNetworkType())) {
            ToastUtils.showShort("网络连接异常！");
            return;
        }
        uploadImg();

    }


    private void uploadImg() {
        long timeStamp = new Date().getTime();
        // The token is the MD5 of the millisecond timestamp followed by this salt and the device
        // UUID; the same timestamp is also sent as uniquecode.
        String tokenuuid = "TOKEN_SALT_PLACEHOLDER" + JssdkConfig.UUID;
        tokenuuid = EncryptUtils.encryptMD5ToString(timeStamp + tokenuuid);
        Map<String, File> files = new HashMap<>();
        // Field names: for [a.jpg, b.jpg, c.mp4] the keys are picfile, picfile1 and videofile. The
        // index counts videos too, so a picture after a video at index 1 gets picfile2, and a
        // second video overwrites the first.
        for (int i = 0; filelist != null && i < filelist.size(); i++) {
            String upFile = filelist.get(i).getName().toLowerCase();
            if (upFile.endsWith("mp4") || upFile.endsWith("3gp")) {
                files.put("videofile", filelist.get(i));
            } else {
                if (i == 0) {
                    files.put("picfile", filelist.get(i));
                } else {
                    files.put("picfile" + i, filelist.get(i));
                }
            }
        }
        HttpUtils.upload(JssdkConfig.FILEUP_URL)
                .addParam("udid", JssdkConfig.UUID)
                .addParam("uniquecode", String.valueOf(timeStamp))
                .addParam("tokenuuid", tokenuuid)
                .addFiles(files).execute(new RequestCallBack<String>() {
            @Override
            public void onFail(int errCode, String errMsg) {
                mCallbackContext.error("图片保存到云端失败！" + errMsg);
            }

            @Override
            public void onSuccess(String res) {
                // The server's answer is accepted only when code is "200" and the data string
                // parses as an object whose result is "true"; failures reply with the server's msg
                // or a default message.
                if (StringUtils.isEmpty(res)) {
                    mCallbackContext.error("图片保存到云端失败！");
                    return;
                }
                JSONObject jsonData;
                try {
                    jsonData = new JSONObject(res);
                    String msg = jsonData.optString("msg", "图片保存到云端失败！");
                    String code = jsonData.optString("code", "0");
                    if (code.equals("200")) {
                        String dataStr = jsonData.optString("data", "");
                        if (!StringUtils.isSpace(dataStr)) {
                            JSONObject data = new JSONObject(dataStr);
                            String result = data.optString("result", "false");
                            String picjsonArray = data.optString("picjsonArray", "");
                            String videojson = data.optString("videojson", "");
                            if ("true".equals(result)) {
                                // After success the whole upload folder is emptied, not just the
                                // files sent in this request.
                                deleteFile();
                                success(string2jsonarray(picjsonArray), videojson);
                            } else if ("false".equals(result)) {
                                mCallbackContext.error(msg);
                            }
                        } else {
                            mCallbackContext.error(msg);
                        }
                    } else {
                        mCallbackContext.error(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mCallbackContext.error("图片保存到云端失败！");
                }
            }
        });
    }

    /**
     * Splits the server's comma-separated path list. An empty string yields a one-element array
     * holding "", and "a,b" yields ["a","b"].
     */
    public static JSONArray string2jsonarray(String rs) {
        String[] temp = rs.split(",");
        JSONArray array = new JSONArray();
        for (String s : temp) {
            array.put(s);
        }
        return array;
    }

    /**
     * Failures are also sent through the success callback, with the message in the result field,
     * so the page tells them apart from a real success by that field's value.
     */
    private void error(String message) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("result", message);
            mCallbackContext.success(obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Every success reply has the same shape, with audioPath always empty; local mode passes
     * Base64 strings as picPath.
     */
    private void success(JSONArray picPath, String videoPath) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("result", "true");
            obj.put("picPath", picPath);
            obj.put("videoPath", videoPath);
            obj.put("audioPath", "");
            mCallbackContext.success(obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取前台传参
     *
     * @param args
     */
    private void getParams(JSONArray args) {
        // Each argument is read separately, so a missing or mistyped one keeps the value left by
        // the field's default or by an earlier call.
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

        // Any value except "1" selects upload mode, including an unreadable argument; maxNumPic of
        // zero or below falls back to 6.
        this.resType = "1".equals(resType) ? "1" : "0";  //0 云端   1本地
        this.maxNumPic = maxNumPic > 0 ? maxNumPic : 6;
    }

    /**
     * 删除文件
     */
    private void deleteFile() {
        // listFiles gives null when the folder is missing, so there is nothing to delete.
        File[] files = new File(JssdkConfig.JSSDK_UPLOADFOLDER).listFiles();
        if (files == null || files.length == 0) return;
        for (File f : files) {
            // Each file is renamed with the current milliseconds appended and then deleted; a file
            // whose rename fails is left in place.
            File to = new File(f.getAbsolutePath() + System.currentTimeMillis());
            if (f.renameTo(to)) to.delete();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops a permission answer that arrives after destruction from starting an
        // activity or replying.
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
