/*
 * Backs the settings page as an ARouter provider. The Context saved by init yields two cache
 * directories, internal and external. computeCacheSize walks them recursively to sum file lengths,
 * and clearCache empties them; both then report to a SettingContract.Callback. Without init, both
 * see no directories, so the size is reported as 0KB and the cleanup reports success having done
 * nothing. creditsexchange posts a points claim and turns the server's JSON into either success
 * with its message or failure.
 */
package com.eldero.android.setting;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.http.HttpUtils;

import java.io.File;
import java.util.Locale;

/**
 * 设置页的数据：应用缓存目录（内部与外部）的大小与清理，分享积分
 */
@Route(path = "/setting/SettingModel")
public class SettingModel implements SettingService {

    /**
     * Set by init, which ARouter calls when the provider is first built; while it is null,
     * cacheDirs returns no directories.
     */
    private Context mContext;

    @Override
    public void init(Context context) {
        mContext = context;
    }

    @Override
    public void clearCache(SettingContract.Callback callback) {
        // Each directory is emptied but not removed itself, because deleteContents deletes only
        // its children.
        for (File dir : cacheDirs()) {
            deleteContents(dir);
        }
        if (callback != null) {
            callback.clearSuccess();
        }
    }

    @Override
    public void computeCacheSize(SettingContract.Callback callback) {
        // Sizes are summed in bytes and formatted only once at the end; a null external cache
        // directory adds 0 through sizeOf.
        long size = 0;
        for (File dir : cacheDirs()) {
            size += sizeOf(dir);
        }
        if (callback != null) {
            callback.computeSuccess(formatSize(size));
        }
    }

    @Override
    public void creditsexchange(String account, String mobile, String name, RequestCallBack<String> callBack) {
        // The form sends the fixed site id and a fixed point-type string along with the caller's
        // account, mobile and name.
        HttpUtils.jpaasPost(BaseConfig.JMPORTAL_APP_ID, "creditsexchange")
                .upForms("siteid", BaseConfig.SITEID)
                .upForms("account", account)
                .upForms("mobile", mobile)
                .upForms("name", name)
                .upForms("pointtype", "分享应用")
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // A null parse result is reported as a failure with code -1 and the
                        // generic request error message.
                        JSONObject jsonObject = JSON.parseObject(result);
                        if (jsonObject == null) {
                            if (callBack != null) {
                                callBack.onFail(-1, BaseConfig.MSG_REQUEST_ERROR);
                            }
                            return;
                        }
                        String message = jsonObject.getString("message");
                        // Boolean.TRUE.equals treats a missing or false success field as failure,
                        // so the server's message, which may be null, goes to onFail with code -1.
                        if (Boolean.TRUE.equals(jsonObject.getBoolean("success"))) {
                            if (callBack != null) {
                                callBack.onSuccess(message);
                            }
                            return;
                        }
                        if (callBack != null) {
                            callBack.onFail(-1, message);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // Transport failures pass through with their original code and message.
                        if (callBack != null) {
                            callBack.onFail(code, msg);
                        }
                    }
                });
    }

    /**
     * Returns an empty array before init, so callers loop zero times. Otherwise it returns two
     * entries, and the second is null when Android has no external cache directory available.
     */
    private File[] cacheDirs() {
        if (mContext == null) {
            return new File[0];
        }
        return new File[]{mContext.getCacheDir(), mContext.getExternalCacheDir()};
    }

    private static long sizeOf(File file) {
        // A null or missing file counts as 0, which covers a null external cache directory.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null when the path cannot be listed, so such a directory counts as 0.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null) {
            return;
        }
        // A null listing, for a missing or unlistable directory, leaves nothing to delete.
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Subdirectories are emptied first, because File.delete removes a directory only when
            // it is empty.
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }

    /**
     * 字节数转为可读大小：不足 1KB 为 "0KB"，其余保留两位小数
     */
    static String formatSize(long size) {
        // Each step divides by 1024, and the first unit below 1 stops the climb. For example, 512
        // bytes is 0.5 KB and prints "0KB". 1,310,720 bytes is 1280 KB and then 1.25 MB, which
        // prints "1.25MB". Locale.US keeps a dot as the decimal mark.
        double kb = size / 1024d;
        if (kb < 1) {
            return "0KB";
        }
        double mb = kb / 1024d;
        if (mb < 1) {
            return String.format(Locale.US, "%.2fKB", kb);
        }
        double gb = mb / 1024d;
        if (gb < 1) {
            return String.format(Locale.US, "%.2fMB", mb);
        }
        return String.format(Locale.US, "%.2fGB", gb);
    }
}
