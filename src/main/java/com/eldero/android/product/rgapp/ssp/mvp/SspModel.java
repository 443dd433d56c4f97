/*
 * Builds the network calls for posts. The two multipart uploads, create and edit, are run here and
 * report back through SuccessDataCallBack. The three form POSTs, delete, a list page and one
 * user's posts, are only built and returned for the caller to execute. Every request sends the
 * same siteId value.
 */
package com.eldero.android.product.rgapp.ssp.mvp;

import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.http.HttpUtils;
import com.eldero.android.http.request.PostRequest;
import com.eldero.android.http.request.UploadRequest;
import com.eldero.android.product.config.AppConfig;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SspModel {

    /**
     * Same flow as requestUploadData, with the post's id added so the server edits that post.
     */
    public void requestEditSsp(String id, String etContent, String name, String loginPhoneid, String phone, long timestamp, List<File> pic, String address, String diffStyle, SuccessDataCallBack successDataCallBack) {
        UploadRequest uploadRequest = HttpUtils.upload(AppConfig.sspEditContent)
                .addParam("id", id)
                .addParam("content", etContent)
                .addParam("userName", name)
                .addParam("userId", loginPhoneid)
                .addParam("phone", phone)
                .addParam("address", address)
                .addParam("siteId", "YOUR_SITE_ID")
                .addParam("commitTime", String.valueOf(timestamp));
        // Style "1" attaches every file under the repeated field name imageFile. Style "2" needs
        // exactly two files, the video first and its cover image second. Any other style or file
        // count sends the text fields only.
        if (diffStyle.equals("1")) {
            for (int i = 0; i < pic.size(); i++) {
                uploadRequest.addFile("imageFile", pic.get(i));
            }
        } else if (diffStyle.equals("2")) {
            if (pic.size() == 2) {
                uploadRequest.addFile("videoFile", pic.get(0));
                uploadRequest.addFile("videoImage", pic.get(1));
            }
        }
        // Counts as success only when code is "200" and success is "true". optString converts
        // non-string values, so a JSON number 200 and a boolean true also match.
        uploadRequest.execute(new RequestCallBack<String>() {
            @Override
            public void onSuccess(String jsonStr) {
                try {
                    JSONObject json = new JSONObject(jsonStr);
                    String code = json.optString("code", "");
                    String success = json.optString("success", "");
                    String message = json.optString("message", "");
                    if (code.equals("200") && success.equals("true")) {
                        successDataCallBack.success();
                    } else {
                        successDataCallBack.failed(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A body that is not valid JSON is reported with a fixed message instead of
                    // the server's text.
                    successDataCallBack.failed("上传失败");
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                // Passes on the HTTP layer's message. errorCode is not forwarded.
                successDataCallBack.failed(errorMsg);
            }
        });
    }

    /**
     * Sends the post id under the form name "ids" and the phone under "loginname". The request is
     * returned unexecuted.
     */
    public PostRequest requestDelContent(String id, String phone) {
        PostRequest request = HttpUtils.post(AppConfig.sspDelContent)
                .upForms("ids", id)
                .upForms("loginname", phone)
                .upForms("siteId", "YOUR_SITE_ID");
        return request;
    }

    /**
     * page and num go as strings, and state is always "1" for list requests.
     */
    public PostRequest requestSspListData(String page, String num) {
        PostRequest request = HttpUtils.post(AppConfig.getSspListContent)
                .upForms("page", page)
                .upForms("num", num)
                .upForms("siteId", "YOUR_SITE_ID")
                .upForms("state", "1");
        return request;
    }

    /**
     * Creates a new post. The fields and file rules are the same as requestEditSsp, minus the id.
     */
    public void requestUploadData(String etcontent, String name, String loginPhoneid, String phoneid, long timestamp, List<File> pic, String address, String diffStyle, SuccessDataCallBack successDataCallBack) {
        UploadRequest uploadRequest = HttpUtils.upload(AppConfig.getSspUpLoadUrl)
                .addParam("content", etcontent)
                .addParam("userName", name)
                .addParam("userId", loginPhoneid)
                .addParam("phone", phoneid)
                .addParam("address", address)
                .addParam("siteId", "YOUR_SITE_ID")
                .addParam("commitTime", String.valueOf(timestamp));
        // "1" means images, each sent as imageFile. "2" means a video plus cover, sent only when
        // exactly two files are given.
        if (diffStyle.equals("1")) {
            for (int i = 0; i < pic.size(); i++) {
                uploadRequest.addFile("imageFile", pic.get(i));
            }
        } else if (diffStyle.equals("2")) {
            if (pic.size() == 2) {
                uploadRequest.addFile("videoFile", pic.get(0));
                uploadRequest.addFile("videoImage", pic.get(1));
            }
        }

        uploadRequest.execute(new RequestCallBack<String>() {
            @Override
            public void onSuccess(String jsonStr) {
                try {
                    JSONObject json = new JSONObject(jsonStr);
                    String code = json.optString("code", "");
                    String success = json.optString("success", "");
                    String message = json.optString("message", "");
                    // Same success rule as the edit upload: code "200" together with success
                    // "true".
                    if (code.equals("200") && success.equals("true")) {
                        successDataCallBack.success();
                    } else {
                        successDataCallBack.failed(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    successDataCallBack.failed("上传失败");
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                // Transport failures reach the caller as the library's error message alone.
                successDataCallBack.failed(errorMsg);
            }
        });
    }

    /**
     * Requests one user's posts by userId. The caller executes the request and parses the result.
     */
    public PostRequest requestUserSspData(String userId) {
        PostRequest request = HttpUtils.post(AppConfig.getUserSspList)
                .upForms("userId", userId)
                .upForms("siteId", "YOUR_SITE_ID");
        return request;
    }

    /**
     * Result shape for list loads: either the parsed posts or an error message.
     */
    public interface SuccessListCallBack {
        void success(List<SspEntity> beanList);

        void failed(String errorMsg);
    }

    /**
     * Outcome of both uploads. failed gets the server message, the HTTP error text, or a fixed
     * text when the response JSON can't be parsed.
     */
    public interface SuccessDataCallBack {
        void success();

        void failed(String errorMsg);
    }



}
