/*
 * Lets JS open a one-key share sheet. share parses a JSON string into the title, url, content and
 * image fields, makes sure a default logo PNG exists in the app's external pictures share folder,
 * and then builds and shows the share UI. The fields are instance state: share writes them and
 * onMenuShare reads them, so share must run first. The JS callback is invoked only when a share
 * completes.
 */
package com.eldero.android.weexlib.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.eldero.android.complat.BitmapUtils;
import com.eldero.android.complat.FileUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.weexlib.R;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import com.eldero.android.utils.ResponseUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareModule extends WXModule {

    /**
     * These stay empty until share fills them. optString returns an empty string for an absent
     * key, so a missing key leaves an empty value rather than null.
     */
    private String titleStr = "";
    private String shareUrlStr = "";
    private String contentStr = "";
    private String imageStr = "";
    private String shareImgPath = "";

    private void onMenuShare(final JSCallback callback) {
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle(titleStr);
        oks.setTitleUrl(shareUrlStr);
        oks.setText(contentStr);
        oks.setUrl(shareUrlStr);
        // A remote image URL takes priority. Otherwise the locally saved logo is shared, which
        // relies on saveDefaultImage having set shareImgPath first.
        if (!StringUtils.isEmpty(imageStr)) {
            oks.setImageUrl(imageStr);
        } else {
            oks.setImagePath(shareImgPath + "default.png");
        }
        // Only onComplete is overridden here. It reports success to JS, and only when a callback
        // was passed.
        oks.setCallback(new ShareCallback() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                if (callback != null) {
                    callback.invoke(ResponseUtils.success("分享成功!"));
                }
            }
        });
        oks.setSilent(false);
        oks.show(mWXSDKInstance.getContext());
    }

    private void saveDefaultImage() {
        try {
            // The path ends with a slash so it can be joined directly with the file name, giving
            // <pictures dir>/share/default.png.
            shareImgPath = FileUtils.getExternalDirPath(Environment.DIRECTORY_PICTURES) + "/share/";
            // The logo is decoded and written only when the file is missing, so later calls reuse
            // the existing PNG.
            if (!FileUtils.isFileExists(shareImgPath + "default.png")) {
                Bitmap bitmap = BitmapFactory.decodeResource(mWXSDKInstance.getContext().getResources(), R.drawable.ic_logo);
                BitmapUtils.save(bitmap, shareImgPath + "default.png", Bitmap.CompressFormat.PNG);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JSMethod
    public void share(String jsonObject, JSCallback callback) throws JSONException {
        // This throws JSONException to the caller when the string is not a JSON object, before any
        // field or file is touched.
        JSONObject object = new JSONObject(jsonObject);
        titleStr = object.optString("title");
        shareUrlStr = object.optString("url");
        contentStr = object.optString("content");
        imageStr = object.optString("image");
        saveDefaultImage();
        onMenuShare(callback);
    }
}
