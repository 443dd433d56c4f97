/*
 * Lets Weex JavaScript pick, shoot, edit and upload photos and videos, and save network or base64
 * images to the device. Each JS entry point stores the callback, result type and edit flags in
 * fields, requests runtime permissions through RxPermissions, then starts an activity with a
 * request code. onActivityResult later reads those same fields to decide what to do with the
 * result. Photos come back either as base64 strings sent straight to the callback, or as
 * compressed copies that ChooseImageModel uploads, while video results go to the upload path.
 * Because the state lives in fields, each JS call overwrites what the previous one set, so results
 * are tied to the most recent request.
 */
package com.eldero.android.weex.camera;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.widget.Toast;

import com.eldero.android.complat.BitmapUtils;
import com.eldero.android.complat.FileUtils;
import com.eldero.android.complat.IntentUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.weex.R;
import com.eldero.android.weex.WeexCallback;
import com.eldero.android.weex.WeexConfig;
import com.eldero.android.widget.audioRecoder.AudioTimeUtils;
import com.eldero.android.widget.choose_image.MultiImageSelectorActivity;
import com.eldero.android.widget.dialog.JmBottomSheetDialog;
import com.eldero.android.widget.edit_image.IMGEditActivity;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import com.alibaba.android.arouter.launcher.ARouter;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/***
 * 主要功能：选择图片
 */
public class ChooseImageModule extends WXModule {

    /**
     * Callback of the latest pick or capture request; onActivityResult and the upload callbacks
     * report through it.
     */
    private JSCallback mCallback;
    /**
     * Shared scratch file: the camera output, the image editor's save target, or the video file to
     * upload, depending on which flow ran last.
     */
    private File mTmpFile;

    /**
     * Permission subscriptions kept so onActivityDestroy can dispose them; tvDisposable is reused
     * by chooseLocalVideo, takeVideos and saveImage, so it holds only the newest of those.
     */
    private Disposable tpDisposable;
    private Disposable caDisposable;
    private Disposable tvDisposable;

    /**
     * "0" asks for base64 results; any other value, including null, makes the image flows compress
     * and upload files.
     */
    private String resType;

    /**
     * Compressed copies collected by compressImage and handed to uploadImg; set to a new list
     * before each image upload.
     */
    private ArrayList<File> filelist;
    /**
     * Size threshold in kilobytes above which a JPEG is re-encoded at the lower quality.
     */
    private Double filesize = 500.0;

    /**
     * Both flags come from the "isEdit" option: image editing limits library selection to one
     * picture, and video editing switches capture to the routed recorder screen.
     */
    private boolean isEditImage = false;
    private boolean isEditVideo = false;

    /**
     * 压缩图片并保存本地路径
     */
    private void compressImage(File file, String filepath) throws IOException {

        // The source is decoded with width 480 and height 800 before the output stream is opened;
        // this order matters when file and filepath name the same file, as in the camera flow,
        // because opening the stream empties the file.
        int width = 480;
        int height = 800;
        Bitmap bitmap = BitmapUtils.getBitmap(filepath, width, height);

        FileOutputStream outputStream = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 40, outputStream);

        // Size is checked in whole kilobytes: a 620,000-byte first pass gives 605 KB, above 500,
        // so it is redone at quality 30; 512,500 bytes gives 500 KB, which is not greater than 500
        // and is kept.
        long length = FileUtils.getFileLength(file);
        long l = length / 1024;
        if (Double.parseDouble(l + "") > filesize) {
            // Truncating the channel to zero also moves its position back to zero, so the second
            // encode replaces the first instead of being appended after it.
            outputStream.getChannel().truncate(0);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 30, outputStream);
        }

        // The file is added whether or not the second pass ran; callers must have set filelist to
        // a new list first, as onActivityResult does.
        filelist.add(file);
    }

    /**
     * base64编码
     */
    private String encodeImage(String filepath) {

        int width = 480;
        int height = 800;
        Bitmap bitmap = BitmapUtils.getBitmap(filepath, width, height);

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 40, stream);

        long length = stream.size();
        long l = length / 1024;
        if (Double.parseDouble(l + "") > filesize) {
            // Same two-pass quality scheme as compressImage but in memory: reset discards the
            // quality-40 bytes so only the quality-30 encoding is returned.
            stream.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 30, stream);
        }

        byte[] images = stream.toByteArray();
        // DEFAULT flags insert line breaks into the output, so the JS side receives wrapped base64
        // text.
        return android.util.Base64.encodeToString(images, Base64.DEFAULT);
    }

    /**
     * 拍照
     */
    private void intentCamera(Activity context) {
        // If the temporary file can't be created, the exception is only logged and mTmpFile keeps
        // its previous value.
        try {
            mTmpFile = com.eldero.android.widget.choose_image.utils.FileUtils.createTmpFile(context);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Request code 2 routes the captured photo to the camera branch of onActivityResult.
        if (mTmpFile != null && mTmpFile.exists()) {
            context.startActivityForResult(IntentUtils.getCameraIntent(mTmpFile), 2);
        } else {
            int res = R.string.mis_error_image_not_exist;
            ToastUtils.showShort(res);
            Toast.makeText(context, res, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 本地上传视频
     */
    private void intentLocalVideo(Activity context) {
        Intent intent = new Intent();
        intent.setType("video/*"); //视频
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // Request code 5: the chooser's result Uri is turned into a file and uploaded in
        // onActivityResult.
        context.startActivityForResult(Intent.createChooser(intent, null), 5);
    }

    /**
     * 选择图片
     */
    private void intentSelectImg(Activity context) {
        Intent intent = new Intent(context, MultiImageSelectorActivity.class);
        // Edit mode allows one picture because the edit branch of onActivityResult opens only
        // list.get(0).
        if (isEditImage) {
            intent.putExtra("max_select_count", 1);
        } else {
            intent.putExtra("max_select_count", 6);
        }
        context.startActivityForResult(intent, 1);
    }

    /**
     * 拍视频
     */
    private void intentVideo(Activity context) {
        // With editing on, the routed recorder returns through request code 4; otherwise the
        // system capture activity returns through request code 3 with the video Uri.
        if (isEditVideo) {
            ARouter.getInstance().build("/recorded/RecordedActivity").navigation(context, 4);
        } else {
            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1); // 设置视频质量 0为质量最低 1为质量最高
            intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 1048576011); // 设置视频大小的最大值 单位为byte
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15); // 设置视频录制的最长时间 单位秒
            context.startActivityForResult(intent, 3);
        }
    }

    /**
     * 保存网络图片/base64图片到本地
     */
    private void savePic(String data, int type, JSCallback callback) {

        // Uses the callback passed in rather than mCallback, so saving does not touch the pick and
        // upload state.
        ChooseImageModel model = new ChooseImageModel();
        ChooseImageModel.UploadCallback response = new ChooseImageModel.UploadCallback() {
            @Override
            public void onSuccess(final Object result, final String from) {
                WeexCallback.success(callback, result, from);
            }

            @Override
            public void onFail(final String errorMessage) {
                WeexCallback.error(callback, errorMessage);
            }
        };

        // type 0 downloads a network image; any other value treats data as base64.
        if (type == 0) {
            model.saveDownloadedPic(data, response);
        } else {
            model.saveBase64Pic(data, response);
        }

    }

    /**
     * 上传图片
     */
    private void uploadImg() {
        ChooseImageModel model = new ChooseImageModel();
        Context context = mWXSDKInstance.getContext();
        // The callback reads mCallback when the upload finishes, not when it starts, so a later JS
        // call that replaces mCallback receives this result.
        ChooseImageModel.UploadCallback response = new ChooseImageModel.UploadCallback() {
            @Override
            public void onSuccess(final Object result, final String from) {
                WeexCallback.success(mCallback, result, from);
            }

            @Override
            public void onFail(final String errorMessage) {
                WeexCallback.error(mCallback, errorMessage);
            }
        };

        model.uploadImg(context, filelist, response);
    }

    /**
     * 上传视频
     */
    private void uploadVideo() {
        ChooseImageModel model = new ChooseImageModel();
        Context context = mWXSDKInstance.getContext();
        ChooseImageModel.UploadCallback response = new ChooseImageModel.UploadCallback() {
            @Override
            public void onSuccess(final Object result, final String from) {
                WeexCallback.success(mCallback, result, from);
            }

            @Override
            public void onFail(final String errorMessage) {
                WeexCallback.error(mCallback, errorMessage);
            }
        };

        // Uploads whatever mTmpFile points to; onActivityResult sets it just before calling this.
        model.uploadVideo(context, mTmpFile, response);
    }

    /**
     * 拍照录像
     */
    @JSMethod
    public void chooseAll(String type, JSCallback callback, String options) {
        // Item order fixes the positions the listener switches on: 0 records video, 1 takes a
        // photo, 2 opens the album; reordering the array without the switch sends taps to the
        // wrong flow.
        String[] items = {
                "拍摄",
                "拍照",
                "从相册中获取"
        };

        Context context = mWXSDKInstance.getContext();
        new JmBottomSheetDialog.Builder(context)
                .addItems(items)
                .setItemClickListener((text, postion) -> {
                    switch (postion) {
                        case 0:
                            takeVideos(callback, options);
                            break;
                        case 1:
                            takePhotos(type, callback, options);
                            break;
                        case 2:
                            choosePhotosFromLibrary(type, callback, options);
                            break;
                    }
                })
                .create()
                .show();
    }

    /**
     * js调用（选取本地视频）
     */
    @JSMethod
    public void chooseLocalVideo(JSCallback callback) {

        // Stored before the permission request so the chooser's later result under request code 5,
        // and its upload, report to this callback.
        mCallback = callback;
        Activity activity = (Activity) mWXSDKInstance.getContext();

        tvDisposable = new RxPermissions(activity).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        intentLocalVideo(activity);
                    } else {
                        WeexCallback.error(callback, "未开启存储权限");
                    }
                });
    }

    /**
     * 选择相册照片
     */
    @JSMethod
    public void choosePhotos(String type, JSCallback callback, String options) {
        // Same dialog pattern as chooseAll with two items: 0 opens the camera, 1 the album.
        String[] items = {
                "拍照",
                "从相册中获取"
        };

        Context context = mWXSDKInstance.getContext();
        new JmBottomSheetDialog.Builder(context)
                .addItems(items)
                .setItemClickListener((text, pos) -> {
                    switch (pos) {
                        case 0:
                            takePhotos(type, callback, options);
                            break;
                        case 1:
                            choosePhotosFromLibrary(type, callback, options);
                            break;

                    }
                }).create().show();
    }


    /**
     * 选择图片
     */
    @JSMethod
    public void choosePhotosFromLibrary(String type, JSCallback callback, String options) {
        // Set before the picker starts because onActivityResult reads resType and mCallback when
        // it returns.
        resType = type;
        mCallback = callback;

        // A missing "isEdit" key gives false; if options fails to parse, the exception is logged
        // and isEditImage keeps the value from the previous call.
        try {
            JSONObject object = new JSONObject(options);
            // 是否调用编辑图片功能(只能单张图),默认false
            isEditImage = object.optBoolean("isEdit");
        } catch (Exception e) {
            e.printStackTrace();
        }

        Activity activity = (Activity) mWXSDKInstance.getContext();
        caDisposable = new RxPermissions(activity).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        intentSelectImg(activity);
                    } else {
                        WeexCallback.error(callback, "未开启存储权限");
                    }
                });
    }

    /**
     * js调用（选择视频）
     */
    @JSMethod
    public void chooseVideos(JSCallback callback, String options) {

        //拍视频或者选取视频
        String[] items = {
                "拍视频",
                "选取视频"
        };

        Context context = mWXSDKInstance.getContext();
        new JmBottomSheetDialog.Builder(context)
                .addItems(items)
                .setItemClickListener((text, postion) -> {
                    // Position 0 records a new video, 1 picks one from storage; chooseLocalVideo
                    // takes no options, so isEditVideo is left unchanged on that path.
                    switch (postion) {
                        case 0:
                            takeVideos(callback, options);
                            break;
                        case 1:
                            chooseLocalVideo(callback);
                            break;
                    }
                })
                .create()
                .show();
    }

    @Override
    public void onActivityDestroy() {
        // Disposing stops pending permission answers from launching activities or calling back
        // after the activity is gone.
        super.onActivityDestroy();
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result, including a cancel, falls to the last branch; OK results split into
        // request code 6, the image editor, and all the others.
        if (resultCode == Activity.RESULT_OK && requestCode != 6) {
            if (requestCode == 1) {//选择图片

                ArrayList<String> list = data.getStringArrayListExtra("select_result");
                // In edit mode nothing is encoded or uploaded yet: mTmpFile becomes the editor's
                // save path and the image goes through request code 6 first.
                if (isEditImage) {
                    Activity activity = (Activity) mWXSDKInstance.getContext();
                    Intent intent = new Intent(activity, IMGEditActivity.class);

                    try {
                        mTmpFile = com.eldero.android.widget.choose_image.utils.FileUtils.createTmpFile(activity);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    intent.putExtra("IMAGE_URI", Uri.parse("file://" + list.get(0)));
                    intent.putExtra("IMAGE_SAVE_PATH", mTmpFile);
                    activity.startActivityForResult(intent, 6);
                } else {
                    try {
                        // With resType "0" every selected path is encoded and returned at once as
                        // picPath with an empty videoPath, tagged "base64"; nothing is uploaded.
                        if ("0".equals(resType)) {
                            ArrayList<String> base64list = new ArrayList<>();
                            for (String item : list) {
                                String base64 = encodeImage(item);
                                base64list.add(base64);
                            }

                            Map params = new HashMap();
                            params.put("picPath", base64list);
                            params.put("videoPath", "");
                            WeexCallback.success(mCallback, params, "base64");
                        } else {
                            // Each picked image is copied into the upload folder under a timestamp
                            // name and that copy is overwritten with its compressed form, leaving
                            // the picked file untouched.
                            filelist = new ArrayList<>();
                            for (String item : list) {
                                File tempOldFile = new File(item);
                                String time = AudioTimeUtils.getTimestamp();
                                // Keeps the source extension: "/sdcard/DCIM/a.jpg" becomes the
                                // folder plus the timestamp plus ".jpg"; a name without a dot
                                // makes lastIndexOf return -1, so the whole name is used as the
                                // extension.
                                String oldPath = WeexConfig.JSSDK_UPLOADFOLDER + time + "." + tempOldFile.getName().substring(tempOldFile.getName().lastIndexOf(".") + 1);
                                // A failed copy skips that image, so the upload can contain fewer
                                // files than were picked.
                                if (FileUtils.copyFile(tempOldFile.getAbsolutePath(), oldPath)) {
                                    File tempNewFile = new File(oldPath);
                                    compressImage(tempNewFile, item);
                                }
                            }

                            uploadImg();
                        }
                    } catch (Exception e) {
                        // Failures here are only logged, so the JS callback receives neither
                        // success nor error.
                        e.printStackTrace();
                    }
                }
            } else if (requestCode == 2) {//拍照
                if (isEditImage) {
                    Activity activity = (Activity) mWXSDKInstance.getContext();
                    Intent intent = new Intent(activity, IMGEditActivity.class);

                    // The editor reads from and saves to the same temporary file, so the edited
                    // photo replaces the captured one before request code 6 returns.
                    intent.putExtra("IMAGE_URI", Uri.parse("file://" + mTmpFile.getPath()));
                    intent.putExtra("IMAGE_SAVE_PATH", mTmpFile);
                    activity.startActivityForResult(intent, 6);
                } else {
                    try {

                        if ("0".equals(resType)) {
                            ArrayList<String> base64list = new ArrayList<>();
                            String base64 = encodeImage(mTmpFile.getAbsolutePath());
                            base64list.add(base64);

                            Map params = new HashMap();
                            params.put("picPath", base64list);
                            params.put("videoPath", "");
                            WeexCallback.success(mCallback, params, "base64");
                        } else {
                            filelist = new ArrayList<>();
                            // Source and target are the same file here; compressImage decodes it
                            // before reopening it for writing.
                            compressImage(mTmpFile, mTmpFile.getAbsolutePath());
                            uploadImg();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            } else if (requestCode == 3) {//拍视频
                // A null Uri ends this branch without calling back.
                Uri selectedUri = data.getData();
                if (selectedUri != null) {
                    Activity activity = (Activity) mWXSDKInstance.getContext();
                    mTmpFile = FileUtils.getFileFromUri(activity, selectedUri);
                    uploadVideo();
                }
            } else if (requestCode == 4) {//编辑视频
                // A missing extra defaults to 1 and is read as a video path; any other type ends
                // the branch without calling back.
                int type = data.getIntExtra("result_data_type", 1);
                if (type == 1) {
                    String path = data.getStringExtra("intent_path");
                    mTmpFile = FileUtils.getFileByPath(path);
                    uploadVideo();
                }
            } else if (requestCode == 5) {//选择视频
                Uri selectedUri = data.getData();
                if (selectedUri != null) {
                    Activity activity = (Activity) mWXSDKInstance.getContext();
                    mTmpFile = FileUtils.getFileFromUri(activity, selectedUri);
                    uploadVideo();
                }
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 6) {
            // mTmpFile now holds the edited image, so it is handled exactly like a single camera
            // photo.
            try {
                if ("0".equals(resType)) {
                    ArrayList<String> base64list = new ArrayList<>();
                    String base64 = encodeImage(mTmpFile.getAbsolutePath());
                    base64list.add(base64);

                    Map params = new HashMap();
                    params.put("picPath", base64list);
                    params.put("videoPath", "");
                    WeexCallback.success(mCallback, params, "base64");
                } else {
                    filelist = new ArrayList<>();
                    compressImage(mTmpFile, mTmpFile.getAbsolutePath());
                    uploadImg();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // Reached for any cancelled or failed request code, the editor included, and reports
            // through the current mCallback.
            WeexCallback.error(mCallback, "已取消");
        }
    }


    /**
     * 保存网络图片/base64图片到本地
     */
    @JSMethod
    public void saveImage(String options, JSCallback callback) {
        try {
            JSONObject object = new JSONObject(options);
            // optString and optInt give "" and 0 for missing keys, so options without "type" take
            // the download branch of savePic.
            String path = object.optString("data");
            int type = object.optInt("type");

            Activity activity = (Activity) mWXSDKInstance.getContext();
            tvDisposable = new RxPermissions(activity).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        if (granted) {
                            savePic(path, type, callback);
                        } else {
                            WeexCallback.error(callback, "未开启存储权限");
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * js调用（拍照）
     */
    @JSMethod
    public void takePhotos(String type, JSCallback callback, String options) {
        resType = type;
        mCallback = callback;
        try {
            JSONObject object = new JSONObject(options);
            // 是否调用编辑图片功能(只能单张图),默认false
            isEditImage = object.optBoolean("isEdit");
        } catch (Exception e) {
            e.printStackTrace();
        }

        Activity activity = (Activity) mWXSDKInstance.getContext();
        // Camera and storage are requested together and the subscriber gets one combined answer,
        // true only when both are granted.
        tpDisposable = new RxPermissions(activity).request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        intentCamera(activity);
                    } else {
                        WeexCallback.error(callback, "未开启相机及存储权限");
                    }
                });
    }

    /**
     * js调用（拍视频）
     */
    @JSMethod
    public void takeVideos(JSCallback callback, String options) {
        // resType is left alone because the video branches of onActivityResult never read it.
        mCallback = callback;
        try {
            JSONObject object = new JSONObject(options);
            // 是否调用编辑视频功能,默认false
            isEditVideo = object.optBoolean("isEdit");
        } catch (Exception e) {
            e.printStackTrace();
        }

        Activity activity = (Activity) mWXSDKInstance.getContext();
        // Stored in tvDisposable, replacing any subscription chooseLocalVideo or saveImage left
        // there.
        tvDisposable = new RxPermissions(activity).request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        intentVideo(activity);
                    } else {
                        WeexCallback.error(callback, "未开启相机及存储权限");
                    }
                });
    }
}
