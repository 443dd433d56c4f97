/*
 * Exposes Weex JS methods that let a page take or pick photos and videos, then returns them to the
 * JS callback either as Base64 JPEG strings or as the result of an upload. Each entry point
 * requests runtime permissions through RxPermissions, stores the callback and result mode in
 * fields, and launches a camera, selector or chooser activity for result. onActivityResult later
 * branches on the request code, reads those fields, compresses or encodes images, and passes them
 * to MediaUploader; videos are resolved from their Uri and uploaded. Because the callback, mode
 * and temp file are shared fields, only the most recently started request's callback receives a
 * result. The permission subscriptions are disposed in onActivityDestroy.
 */
package com.eldero.android.weexlib.camera;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.widget.Toast;

import com.eldero.android.complat.utils.BitmapSaver;
import com.eldero.android.complat.utils.CameraIntents;
import com.eldero.android.complat.utils.FileExistUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.widget.choose_image.MultiImageSelectorActivity;
import com.eldero.android.complat.widget.choose_image.util.TempImageFiles;
import com.eldero.android.complat.widget.audio.DurationUtils;
import com.eldero.android.complat.widget.dialog.ActionSheetDialog;
import com.eldero.android.complat.config.AppConfig;
import com.eldero.android.weexlib.R;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;
import com.tbruyelle.rxpermissions2.RxPermissions;

import com.eldero.android.utils.ResponseUtils;

import io.reactivex.disposables.Disposable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChooseImageModule extends WXModule {
    /**
     * Holds the camera's output file between intentCamera and onActivityResult; for video results
     * it instead holds the file resolved from the returned Uri, which uploadVideo reads.
     */
    private File mTmpFile;
    /**
     * Callback of the last started capture or pick; every result, upload outcome and cancel in
     * onActivityResult goes to it, so a newer call replaces an older one's.
     */
    private JSCallback mCallback;
    /**
     * Size threshold in kilobytes: a first JPEG pass at quality 40 that is larger than this is
     * redone at quality 30.
     */
    private Double filesize = 500.0;
    private String resType; //0 base64  其他 上传
    /**
     * Subscriptions for the permission requests; tvDisposable is assigned by chooseLocalVideo,
     * saveImage and takeVideos, so it holds only the last of them.
     */
    private Disposable tpDisposable;
    private Disposable caDisposable;
    private Disposable tvDisposable;
    /**
     * Images prepared for upload; recreated for each upload-mode result and filled by
     * compressImage before uploadImg sends it.
     */
    private ArrayList<File> filelist;

    /**
     * Decodes inputPath scaled by BitmapSaver with 480 and 800 as bounds, writes it to outputPath
     * as JPEG, and appends outputPath to filelist. Decoding happens before the output stream is
     * opened, which lets the camera path pass the same file as both input and output.
     */
    private void compressImage(File outputPath, String inputPath) throws IOException {
        Bitmap bitmap = BitmapSaver.decodeScaledBitmap(inputPath, 480, 800);
        FileOutputStream out = new FileOutputStream(outputPath);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 40, out);
        long fsize = FileExistUtils.getFileSize(outputPath);
        // Integer division happens first: 600,000 bytes gives 585, above 500, so the stream is
        // truncated and quality 30 is written; 512,000 bytes gives exactly 500 and keeps the
        // quality-40 file.
        if (fsize / 1024 > filesize) {
            out.getChannel().truncate(0);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 30, out);
        }
        filelist.add(outputPath);
    }

    /**
     * Same two-pass JPEG sizing as compressImage, but done in memory, returning the bytes as a
     * Base64 string with DEFAULT flags, which insert line breaks.
     */
    private String encodeImage(String inputPath) {
        Bitmap bitmap = BitmapSaver.decodeScaledBitmap(inputPath, 480, 800);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 40, outputStream);
        long fsize = outputStream.size();
        if (fsize / 1024 > filesize) {
            // reset drops the quality-40 bytes so only the second pass remains in the buffer.
            outputStream.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 30, outputStream);
        }
        return Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT);
    }

    /**
     * Creates a temp file for the camera to write into and launches the capture with request code
     * 2; if the file can't be created, the IOException is logged and a not-exist message is shown
     * instead.
     */
    private void intentCamera(Activity activity) {
        // 跳转到系统照相机
        try {
            mTmpFile = TempImageFiles.create(activity);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (mTmpFile != null && mTmpFile.exists()) {
            Intent intent = CameraIntents.createCameraIntent(mTmpFile);
            activity.startActivityForResult(intent, 2);
        } else {
            ToastUtils.show(R.string.mis_error_image_not_exist);
            Toast.makeText(activity, R.string.mis_error_image_not_exist, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 打开系统摄像机
     */
    private void intentVideo(Activity activity) {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // Quality 1 is the high-quality setting on MediaStore's scale.
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        //限制大小，单位字节
        intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 1024 * 1024 * 1000 + 11);
        // The duration limit is given in seconds.
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15);
        activity.startActivityForResult(intent, AppConfig.REQUEST_TAKE_VIDEO);
    }

    /**
     * 打开图片选择界面
     */
    private void intentSelectImg(Activity activity) {
        Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
        // 设置最大选择图片数目
        intent.putExtra("max_select_count", 6);
        activity.startActivityForResult(intent, AppConfig.REQUEST_SELECT_IMAGE);
    }

    /**
     * 选择本地视频
     */
    private void intentLocalVideo(Activity activity) {
        Intent innerIntent = new Intent(Intent.ACTION_GET_CONTENT);
        String IMAGE_UNSPECIFIED = "video/*";
        innerIntent.setType(IMAGE_UNSPECIFIED);
        // A chooser with no title lets the user pick the app; the picked Uri comes back under
        // REQUEST_PICK_VIDEO.
        Intent wrapperIntent = Intent.createChooser(innerIntent, null);
        activity.startActivityForResult(wrapperIntent, AppConfig.REQUEST_PICK_VIDEO);
    }

    /**
     * Saves an image through MediaUploader and reports to the callback passed in, not to
     * mCallback. A type of 0 treats pic as Base64 data; any other value treats it as a path.
     */
    private void savePic(String pic, int type, JSCallback callback) {
        MediaUploader mMediaUploader = new MediaUploader();
        MediaUploader.UploadCallback stateObj = new MediaUploader.UploadCallback() {
            @Override
            public void onSuccess(Object result, String failMsg) {
                if (callback != null) {
                    callback.invoke(ResponseUtils.buildResponse(result, failMsg));
                }
            }

            @Override
            public void onError(String failMsg) {
                if (callback != null) {
                    callback.invoke(ResponseUtils.buildError(failMsg));
                }
            }
        };
        if (type == 0) {
            mMediaUploader.saveBase64Image(pic, stateObj);
        } else {
            mMediaUploader.saveImage(pic, stateObj);
        }
    }

    private void success(Object result, String msg, JSCallback callback) {
        if (callback != null) {
            callback.invoke(ResponseUtils.buildResponse(result, msg));
        }
    }

    /**
     * Uploads the current filelist and reports to mCallback; it runs even when no copy succeeded
     * and the list is empty.
     */
    private void uploadImg() {
        MediaUploader mMediaUploader = new MediaUploader();
        mMediaUploader.uploadImages(mWXSDKInstance.getContext(), filelist, new MediaUploader.UploadCallback() {
            @Override
            public void onSuccess(Object result, String failMsg) {
                if (mCallback != null) {
                    mCallback.invoke(ResponseUtils.buildResponse(result, failMsg));
                }
            }

            @Override
            public void onError(String failMsg) {
                if (mCallback != null) {
                    mCallback.invoke(ResponseUtils.buildError(failMsg));
                }
            }
        });
    }

    /**
     * Uploads mTmpFile, which is set from the video Uri just before this call, and reports to
     * mCallback.
     */
    private void uploadVideo() {
        MediaUploader mediaUploader = new MediaUploader();
        mediaUploader.uploadVideo(mWXSDKInstance.getContext(), mTmpFile, new MediaUploader.UploadCallback() {
            @Override
            public void onSuccess(Object result, String failMsg) {
                if (mCallback != null) {
                    mCallback.invoke(ResponseUtils.buildResponse(result, failMsg));
                }
            }

            @Override
            public void onError(String failMsg) {
                if (mCallback != null) {
                    mCallback.invoke(ResponseUtils.buildError(failMsg));
                }
            }
        });
    }

    /**
     * 从相机和相册中选取拍摄
     */
    @JSMethod
    public void chooseAll(String type, JSCallback callback) {
        ActionSheetDialog.ActionSheetBuilder builder = new ActionSheetDialog.ActionSheetBuilder(mWXSDKInstance.getContext());
        builder.setItems(new String[]{"拍摄", "拍照", "从相册中获取"});
        // The index follows the item array: 0 records video, 1 takes a photo, 2 opens the album;
        // each delegate stores the callback itself.
        builder.setOnItemClickListener((item, index) -> {
            switch (index) {
                case 0:
                    takeVideos(callback);
                    break;
                case 1:
                    takePhotos(type, callback);
                    break;
                case 2:
                    choosePhotosFromLibrary(type, callback);
                    break;
                default:
                    break;
            }
        });
        builder.build().show();
    }

    /**
     * 选择本地视频
     */
    @JSMethod
    public void chooseLocalVideo(JSCallback callback) {
        mCallback = callback;
        // The cast requires the Weex instance context to be an Activity, as in the other entry
        // points.
        Activity activity = (Activity) mWXSDKInstance.getContext();
        RxPermissions mPermissionRequester = new RxPermissions(activity);
        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        tvDisposable = mPermissionRequester.request(permissions)
                .subscribe(result -> {
                    if (result) {
                        intentLocalVideo(activity);
                    } else {
                        ToastUtils.show("您已拒绝权限，无法使用拍摄组件");
                    }
                });
    }

    /**
     * 从相机和相册中选取拍摄
     */
    @JSMethod
    public void choosePhotos(String type, JSCallback callback) {
        ActionSheetDialog.ActionSheetBuilder builder = new ActionSheetDialog.ActionSheetBuilder(mWXSDKInstance.getContext());
        builder.setItems(new String[]{"拍照", "从相册中获取"});
        builder.setOnItemClickListener((item, index) -> {
            switch (index) {
                case 0:
                    takePhotos(type, callback);
                    break;
                case 1:
                    choosePhotosFromLibrary(type, callback);
                    break;
                default:
                    break;
            }
        });
        builder.build().show();
    }

    /**
     * 从相册中选取图片
     */
    @JSMethod
    public void choosePhotosFromLibrary(String type, JSCallback callback) {
        // resType must be set before launching, because onActivityResult reads it later to choose
        // between Base64 and upload.
        resType = type;
        mCallback = callback;
        Activity activity = (Activity) mWXSDKInstance.getContext();
        RxPermissions mPermissionRequester = new RxPermissions(activity);
        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        caDisposable = mPermissionRequester.request(permissions)
                .subscribe(result -> {
                    if (result) {
                        intentSelectImg(activity);
                    } else {
                        ToastUtils.show("您已拒绝权限，无法使用选择相册组件");
                    }
                });
    }

    /**
     * 录制视频或者从相册中选取
     */
    @JSMethod
    public void chooseVideos(JSCallback callback) {
        ActionSheetDialog.ActionSheetBuilder builder = new ActionSheetDialog.ActionSheetBuilder(mWXSDKInstance.getContext());
        builder.setItems(new String[]{"拍视频", "选取视频"});
        builder.setOnItemClickListener((item, index) -> {
            switch (index) {
                case 0:
                    takeVideos(callback);
                    break;
                case 1:
                    chooseLocalVideo(callback);
                    break;
                default:
                    break;
            }
        });
        builder.build().show();
    }

    @Override
    public void onActivityDestroy() {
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
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == AppConfig.REQUEST_SELECT_IMAGE) {
                // Paths chosen in MultiImageSelectorActivity.
                List<String> pathList = data.getStringArrayListExtra("select_result");
                try {
                    // In Base64 mode each image is encoded and returned directly under picPath,
                    // with videoPath empty and message base64; nothing is uploaded.
                    if ("0".equals(resType)) {
                        List<String> fileList = new ArrayList<>();
                        for (String path : pathList) {
                            fileList.add(encodeImage(path));
                        }
                        Map<String, Object> data1 = new HashMap<>();
                        data1.put("picPath", fileList);
                        data1.put("videoPath", "");
                        success(data1, "base64", mCallback);
                    } else {
                        filelist = new ArrayList<>();
                        for (String path : pathList) {
                            File file = new File(path);
                            String outpath = DurationUtils.generateFileName();
                            // Keeps the source extension: for IMG_01.jpg, lastIndexOf gives 6 and
                            // the suffix is jpg; a name without a dot gives -1, so the whole name
                            // becomes the suffix.
                            outpath = AppConfig.IMAGE_DIR + outpath + "." + file.getName().substring(file.getName().lastIndexOf(".") + 1);
                            // Compression overwrites the copy while reading from the source path;
                            // files that fail to copy are left out of filelist.
                            boolean isCopy = FileExistUtils.copyFile(file.getAbsolutePath(), outpath);
                            if (isCopy) {
                                compressImage(new File(outpath), path);
                            }
                        }
                        uploadImg();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == AppConfig.REQUEST_TAKE_PHOTO) {
                // mTmpFile is the file created in intentCamera for the camera to write to.
                if (mTmpFile != null) {
                    try {
                        if ("0".equals(resType)) {
                            List<String> fileList = new ArrayList<>();
                            fileList.add(encodeImage(mTmpFile.getAbsolutePath()));
                            Map<String, Object> data1 = new HashMap<>();
                            data1.put("picPath", fileList);
                            data1.put("videoPath", "");
                            success(data1, "base64", mCallback);
                        } else {
                            filelist = new ArrayList<>();
                            // Input and output are the same file, so the photo is replaced by its
                            // compressed version before upload.
                            compressImage(mTmpFile, mTmpFile.getAbsolutePath());
                            uploadImg();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (requestCode == AppConfig.REQUEST_TAKE_VIDEO) {
                // Both video branches resolve the returned Uri to a file in mTmpFile before
                // uploadVideo reads it.
                Uri uri = data.getData();
                if (uri != null) {
                    mTmpFile = FileExistUtils.getPathFromUri((Activity) mWXSDKInstance.getContext(), uri);
                    uploadVideo();
                }
            } else if (requestCode == AppConfig.REQUEST_PICK_VIDEO) {
                Uri uri = data.getData();
                if (uri != null) {
                    mTmpFile = FileExistUtils.getPathFromUri((Activity) mWXSDKInstance.getContext(), uri);
                    uploadVideo();
                }
            }
        } else {
            // Any non-OK result, whatever its request code, reports 已取消 to the last stored
            // callback.
            if (mCallback != null) {
                mCallback.invoke(ResponseUtils.buildError("已取消"));
            }
        }
    }

    /**
     * Expects a JSON string with data, either Base64 or a path, and type; optInt gives 0 when type
     * is missing, which selects Base64 saving, and malformed JSON throws JSONException to the
     * caller.
     */
    @JSMethod
    public void saveImage(String data, JSCallback callback) throws JSONException {
        JSONObject jsonObject = new JSONObject(data);
        String path = jsonObject.optString("data");
        int type = jsonObject.optInt("type");
        Activity activity = (Activity) mWXSDKInstance.getContext();
        RxPermissions mPermissionRequester = new RxPermissions(activity);
        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        tvDisposable = mPermissionRequester.request(permissions)
                .subscribe(result -> {
                    if (result) {
                        savePic(path, type, callback);
                    } else {
                        ToastUtils.show("您已拒绝授权，将无法正常使用此功能！");
                    }
                });
    }

    /**
     * 拍照
     */
    @JSMethod
    public void takePhotos(String type, JSCallback callback) {
        // Mode and callback are stored before the permission prompt so that onActivityResult can
        // use them once the camera returns.
        resType = type;
        mCallback = callback;
        Activity activity = (Activity) mWXSDKInstance.getContext();
        RxPermissions mPermissionRequester = new RxPermissions(activity);
        String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        tpDisposable = mPermissionRequester.request(permissions)
                .subscribe(result -> {
                    if (result) {
                        intentCamera(activity);
                    } else {
                        ToastUtils.show("您已拒绝权限，无法使用拍照组件");
                    }
                });
    }

    /**
     * 录制视频
     */
    @JSMethod
    public void takeVideos(JSCallback callback) {
        // Video results are always uploaded; resType isn't read for them.
        mCallback = callback;
        Activity activity = (Activity) mWXSDKInstance.getContext();
        RxPermissions mPermissionRequester = new RxPermissions(activity);
        String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        tvDisposable = mPermissionRequester.request(permissions)
                .subscribe(result -> {
                    if (result) {
                        intentVideo(activity);
                    } else {
                        ToastUtils.show("您已拒绝权限，无法使用拍摄组件");
                    }
                });
    }
}
