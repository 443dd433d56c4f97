/*
 * Lets JS pick a file and upload it. chooseFile stores the callback and asks for storage
 * permission. A granted request opens a system picker with request code 1, and onActivityResult
 * resolves the chosen URI to a File and calls uploadFile. uploadFile checks the extension against
 * a fixed list, signs the request with a time-based hashed token and posts the file. A server
 * reply with code 200 and non-empty data is passed to the stored callback. The callback and file
 * are instance fields, so a second chooseFile before the result arrives replaces the first
 * callback.
 */
package com.eldero.android.weexlib.upload;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.eldero.android.complat.http.HttpDownloader;
import com.eldero.android.complat.http.callback.DownloadCallback;
import com.eldero.android.complat.http.request.RequestParams;
import com.eldero.android.complat.config.AppConfig;
import com.eldero.android.complat.utils.FileExistUtils;
import com.eldero.android.complat.utils.HashUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import com.eldero.android.utils.ResponseUtils;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadModule extends WXModule {

    /**
     * Holds the permission subscription so it can be disposed when the activity is destroyed.
     */
    private Disposable mDisposable;

    /**
     * Set by onActivityResult and read by uploadFile.
     */
    private File file;

    /**
     * Holds the callback from the latest chooseFile; every later reply, including cancel and
     * upload results, goes to it.
     */
    private JSCallback mCallback;

    private void intentSelectFile(){
        Activity activity = (Activity) mWXSDKInstance.getContext();
        Intent selectVideo = new Intent(Intent.ACTION_GET_CONTENT);
        selectVideo.setType("*/*");
        selectVideo.addCategory(Intent.CATEGORY_OPENABLE);
        // Request code 1 is the value onActivityResult checks, so the two must be changed
        // together.
        activity.startActivityForResult(selectVideo, 1);
    }

    private void uploadFile() {
        // A single millisecond reading is both hashed into the token and sent as uniquecode, so
        // the two always match.
        long uniquecode = System.currentTimeMillis();
        String str = uniquecode + "your_token_salt" + AppConfig.udid;
        String tokenStr = HashUtils.hash(str);
        HashMap<String, String> hashMap = new HashMap<>();
        if (file != null && file.exists()) {
            // Lower-casing first means IMG.JPG and img.jpg both match the suffix list.
            String fileName = file.getName().toLowerCase();
            if (fileName.endsWith(".jpg") || fileName.endsWith(".png") || fileName.endsWith(".gif")
                    || fileName.endsWith(".mp3") || fileName.endsWith(".mp4") || fileName.endsWith(".3gp")
                    || fileName.endsWith(".doc") || fileName.endsWith(".docx") || fileName.endsWith(".xls")
                    || fileName.endsWith(".xlsx") || fileName.endsWith(".ppt") || fileName.endsWith(".pptx")
                    ||fileName.endsWith(".pdf")) {
                RequestParams params = HttpDownloader.upload(AppConfig.uploadFileUrl);
                params.addParam("udid", AppConfig.udid);
                params.addParam("uniquecode", String.valueOf(uniquecode));
                params.addParam("tokenuuid", tokenStr);
                params.addFile("file", file);
                params.execute(new DownloadCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // An empty response body only shows a toast; JS gets no reply.
                        if (StringUtils.isEmpty(result)) {
                            ToastUtils.show("文件保存到云端失败");
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // When code is absent it defaults to "0", so such a reply is treated
                            // like any other non-200 reply and nothing is sent to JS.
                            String status = jsonObject.optString("code", "0");
                            if (status.equals("200")) {
                                String data = jsonObject.optString("data", "");
                                if (!StringUtils.isEmpty(data)) {
                                    // data arrives as a string holding JSON and is parsed again
                                    // here. A parse failure is caught below and only printed.
                                    JSONObject audioObj = new JSONObject(data);
                                    if (mCallback != null) {
                                        mCallback.invoke(ResponseUtils.successWithData(audioObj, "文件保存到云端成功"));
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(int i, String s) {
                        // A transport failure shows a toast only; the stored callback is not
                        // invoked.
                        ToastUtils.show("文件保存到云端失败！");
                    }
                });
            } else {
                // An unsupported extension, such as notes.txt, ends here with only a toast and no
                // reply to JS.
                ToastUtils.show("不支持该类型文件上传");
            }
        }
    }

    @JSMethod
    public void chooseFile(JSCallback callback){
        mCallback = callback;
        Activity activity = (Activity) mWXSDKInstance.getContext();
        // The permission result arrives asynchronously. The picker opens only after a grant, and a
        // denial only shows a toast without calling back.
        mDisposable = new com.tbruyelle.rxpermissions2.RxPermissions(activity).request(
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                .subscribe(granted -> {
                    if (granted) {
                        intentSelectFile();
                    } else {
                        ToastUtils.show("您已拒绝权限，无法使用上传组件");
                    }
                });
    }


    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        // Disposing the subscription keeps a late permission result from opening the picker after
        // the activity is gone.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result is reported to JS as a user cancel, whatever its request code.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                Uri fileUri = data != null ? data.getData() : null;
                // Reset first so a file from an earlier pick is never uploaded again.
                file = null;
                if (fileUri != null) {
                    file = FileExistUtils.getFileFromUri((Activity) mWXSDKInstance.getContext(), fileUri);
                }
                // A missing URI, or one that cannot be resolved to a file, is reported as an error.
                if (file != null) {
                    uploadFile();
                } else if (mCallback != null) {
                    mCallback.invoke(ResponseUtils.error("文件获取失败"));
                }
            }
        } else {
            if (mCallback != null){
                mCallback.invoke(ResponseUtils.error("用户已取消"));
            }
        }
    }
}
