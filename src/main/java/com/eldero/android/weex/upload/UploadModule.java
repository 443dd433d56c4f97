/*
 * Lets a JS page pick any file and upload it to the server. chooseFile stores the callback and
 * asks for storage permission; on grant it opens the system picker with request code 1.
 * onActivityResult resolves the returned URI to a file held in a field and calls uploadFile.
 * uploadFile accepts a fixed set of extensions and posts the file with a timestamp and an MD5
 * token, answering the callback kept by chooseFile. A second chooseFile before the first finishes
 * replaces the callback that receives the answer.
 */
package com.eldero.android.weex.upload;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.complat.EncryptUtils;
import com.eldero.android.complat.FileUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.http.HttpUtils;
import com.eldero.android.weex.WeexCallback;
import com.eldero.android.weex.WeexConfig;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadModule extends WXModule {
    /**
     * Set by chooseFile and read later by onActivityResult and the upload callbacks, because the
     * picker result arrives outside the JS call.
     */
    private JSCallback mCallback;
    /**
     * File resolved from the picker; cleared at each OK result with request code 1 before the new
     * URI is resolved.
     */
    private File file;
    private Disposable mDisposable;

    @JSMethod
    public void chooseFile(final JSCallback callback) {
        mCallback = callback;
        Activity mActivity = (Activity) mWXSDKInstance.getContext();
        RxPermissions permissionHelper = new RxPermissions(mActivity);
        // The context is cast to Activity, so this module needs a Weex instance hosted by an
        // Activity.
        mDisposable = permissionHelper.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(result -> {
                    if (result) {
                        intentSelectFile();
                    } else {
                        WeexCallback.error(callback, "未开启存储权限");
                    }
                });
    }

    //选取文件
    private void intentSelectFile() {
        Activity mActivity = (Activity) mWXSDKInstance.getContext();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");//设置类型，任意类型，任意后缀
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Request code 1 must match the check in onActivityResult; an OK result carrying another
        // code is ignored there.
        mActivity.startActivityForResult(intent, 1);
    }

    //上传文件
    private void uploadFile() {
        // Millisecond timestamp sent as "uniquecode" and also hashed into the token, so both
        // values must come from this one reading.
        long uniquecode = new Date().getTime();
        // Token is the MD5 of the timestamp, the literal "TOKEN_SALT" and the device UUID joined;
        // a timestamp 123 hashes "123TOKEN_SALT" followed by the UUID.
        String token = EncryptUtils.encryptMD5ToString(uniquecode + "TOKEN_SALT" + WeexConfig.UUID);
        // A null or absent file ends the method without a request.
        if (file != null && file.exists()) {
            String name = file.getName();

            // Lowercased before the check, so "Photo.JPG" becomes "photo.jpg" and passes.
            name = name.toLowerCase();
            if (name.endsWith(".jpg") || name.endsWith(".png") || name.endsWith(".gif") ||
                    name.endsWith(".mp3") || name.endsWith(".mp4") || name.endsWith(".3gp") ||
                    name.endsWith(".doc") || name.endsWith(".docx") || name.endsWith(".xls") ||
                    name.endsWith(".xlsx") || name.endsWith(".ppt") || name.endsWith(".pptx") ||
                    name.endsWith(".pdf")) {
                // Multipart upload to the base URL plus "newfileup.do", carrying the device id,
                // timestamp and token as fields beside the file.
                HttpUtils.upload(HttpUtils.getBaseUrl() + "newfileup.do")
                        .addParam("udid", WeexConfig.UUID)
                        .addParam("uniquecode", String.valueOf(uniquecode))
                        .addParam("tokenuuid", token)
                        .addFile("file", file)
                        .execute(new RequestCallBack<String>() {
                            @Override
                            public void onFail(int code, String msg) {
                                ToastUtils.showShort("文件保存到云端失败！");
                                WeexCallback.error(mCallback, "文件保存到云端失败！");
                            }

                            @Override
                            public void onSuccess(String result) {
                                // An empty body shows only a toast.
                                if (StringUtils.isEmpty(result)) {
                                    ToastUtils.showShort("文件保存到云端失败");
                                } else {
                                    try {
                                        // Expected reply: {"code":"200","data":"{...}"}, where
                                        // data is itself JSON text, parsed into the object handed
                                        // to JS.
                                        JSONObject job = new JSONObject(result);
                                        // Only code "200" with non-blank "data" reaches the JS
                                        // success callback; other codes answer an error.
                                        if (job.optString("code", "0").equals("200")) {
                                            String data = job.optString("data", "");
                                            if (!StringUtils.isSpace(data)) {
                                                JSONObject jsonObject = new JSONObject(data);
                                                WeexCallback.success(mCallback, jsonObject, "文件保存到云端成功");
                                            }
                                        } else {
                                            WeexCallback.error(mCallback, "文件保存到云端失败");
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });

            } else {
                // Any other extension shows only a toast.
                ToastUtils.showShort("不支持该类型文件上传");
            }
        }

    }

    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        // Disposing drops a pending permission result, so it no longer opens the picker after the
        // activity is gone.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that is not OK, whatever its request code, reports "用户已取消" to the stored
        // callback.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                // Null intent data is handled like a missing URI.
                Uri uri = data != null ? data.getData() : null;
                file = null;
                if (uri != null) {
                    Activity mActivity = (Activity) mWXSDKInstance.getContext();
                    file = FileUtils.getFileFromUri(mActivity, uri);
                }
                // A missing URI, or one that cannot be resolved to a file, is reported as an error.
                if (file == null) {
                    WeexCallback.error(mCallback, "文件获取失败");
                } else {
                    uploadFile();
                }
            }
        } else {
            WeexCallback.error(mCallback, "用户已取消");
        }
    }
}
