/*
 * Downloads an update APK on the IntentService worker thread, shows its progress in a
 * notification, sends it as a local broadcast and opens the installer when the download is done.
 * Callers start it through startUpdateService, which queues an intent. onHandleIntent reads the
 * URL and passes handleUpdate a listener for the start, progress and failure events.
 * onStartDownload creates the NotificationUtils and the file path that onProgress and onFail use
 * later, so it has to run first. The success callback clears the notification, reports 100 and
 * launches installation.
 */
package com.eldero.android.appupdate;

import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.complat.SDCardUtils;
import com.eldero.android.http.HttpUtils;
import com.eldero.android.http.request.DownloadListener;

import java.io.File;

public class DownloadIntentService extends IntentService {
    /**
     * This field is created in onStartDownload. onProgress and onFail dereference it, so they
     * depend on a start event having come first.
     */
    private NotificationUtils notificationUtils;
    /**
     * This is the path the notification opens when tapped, built from the download cache directory
     * and apkName in onStartDownload.
     */
    private String fileUri;

    private static final String ACTION_DOWNLOAD = "intentservice.action.download";

    private static final String DOWNLOAD_URL = "downloadUrl";
    /**
     * This name is used only to build the notification's tap target. The downloaded file itself is
     * named after the app_name string in handleUpdate.
     */
    private static final String apkName = "productAndroid.apk";//apk文件名

    /**
     * 用于外部startService
     */
    public static void startUpdateService(Context context, String downLoadUrl) {
        // An explicit intent plus the action and URL extra is what onHandleIntent checks before it
        // downloads anything.
        Intent intent = new Intent(context, DownloadIntentService.class);
        intent.setAction(ACTION_DOWNLOAD);
        intent.putExtra(DOWNLOAD_URL, downLoadUrl);
        context.startService(intent);
    }

    public DownloadIntentService() {
        super("DownloadIntentService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHandleIntent(Intent intent) {
        // The intent is checked for null before use, and any action other than the download action
        // is ignored.
        if (intent != null) {
            String action = intent.getAction();
            if (ACTION_DOWNLOAD.equals(action)) {
                final String downloadUrl = intent.getStringExtra(DOWNLOAD_URL);
                DownloadListener downloadListener = new DownloadListener() {
                    @Override
                    public void onStartDownload(long totalSize) {
                        notificationUtils = new NotificationUtils(DownloadIntentService.this);
                        //点击通知栏要跳转的页面
                        Intent intentNotify = new Intent(Intent.ACTION_VIEW);
                        File file = SDCardUtils.getCacheDirectory(Environment.DIRECTORY_DOWNLOADS);
                        fileUri = file.getPath() + "/" + apkName;
                        intentNotify.setDataAndType(Uri.parse(fileUri), "application/vnd.android.package-archive");
                        // Request code 0 and no flags are used. Each progress update rebuilds this
                        // intent with the same data.
                        PendingIntent contentIntent = PendingIntent.getActivity(DownloadIntentService.this, 0, intentNotify, 0);
                        // The notification starts with its bar at 0 out of 100.
                        notificationUtils.sendNotificationProgress("更新提示", "客户端版本更新", 0, contentIntent);
                        sendUpdateBroadcast(0, false);
                    }

                    @Override
                    public void onProgress(int progress) {
                        //点击通知栏要跳转的页面
                        Intent intentNotify = new Intent(Intent.ACTION_VIEW);
                        intentNotify.setDataAndType(Uri.parse(fileUri), "application/vnd.android.package-archive");
                        PendingIntent contentIntent = PendingIntent.getActivity(DownloadIntentService.this, 0, intentNotify, 0);
                        notificationUtils.sendNotificationProgress("更新提示", "客户端版本更新", progress, contentIntent);
                        // Each progress value goes both to the notification and to local
                        // listeners. For example, 42 shows the bar at 42 and broadcasts the text
                        // "更新中42%".
                        sendUpdateBroadcast(progress, false);
                    }

                    @Override
                    public void onFail(String errorInfo) {
                        // On failure the notification is removed, and listeners get progress 0
                        // with the finished flag set to true.
                        notificationUtils.clearNoticeLoad();
                        sendUpdateBroadcast(0, true);
                    }

                };
                handleUpdate(downloadUrl, downloadListener);
            }
        }
    }

    /**
     * 使用service下载
     */
    private void handleUpdate(String url, DownloadListener downloadListener) {
        // The file is saved in the cache downloads directory under the app_name string plus
        // ".apk". The listener gets byte-level events, and the RequestCallBack gets the finished
        // file.
        HttpUtils.downLoad(url, downloadListener)
                .setDirName(SDCardUtils.getCachePath(Environment.DIRECTORY_DOWNLOADS))
                .setFileName(getString(R.string.app_name) + ".apk")
                .execute(new RequestCallBack<File>() {
                    @Override
                    public void onSuccess(File file) {
                        notificationUtils.clearNoticeLoad();
                        // The finished broadcast with 100 is sent before the installer starts, so
                        // listeners see completion first.
                        sendUpdateBroadcast(100, true);
                        Intent installIntent = new Intent(Intent.ACTION_VIEW);
                        // NEW_TASK is needed because the activity is started from a Service
                        // context rather than from an Activity.
                        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Uri uri;
                        // Below Android N a plain file URI works. From N onward a file URI shared
                        // with another app throws, so a content URI from FileProvider is used
                        // instead.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                            uri = Uri.fromFile(file);
                        } else {
                            //添加这一句表示对目标应用临时授权该Uri所代表的文件
                            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            // The authority must match the FileProvider declared in the app
                            // manifest, or getUriForFile throws.
                            String authrity = getPackageName() + ".fileprovider";
                            uri = FileProvider.getUriForFile(DownloadIntentService.this, authrity, file);
                        }
                        installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
                        startActivity(installIntent);
                    }

                    @Override
                    public void onFail(int errorCode, String errorInfo) {
                    }
                });
    }

    /**
     * 发送广播
     */
    private void sendUpdateBroadcast(int progress, boolean isFinish) {
        // Listeners must use the action "INSTANCE_DOWNLOAD" and the exact keys "progress" (a text
        // such as "更新中100%") and "finsh" (a boolean).
        Intent mIntenUpdate = new Intent("INSTANCE_DOWNLOAD");
        mIntenUpdate.putExtra("progress", "更新中" + progress + "%");
        mIntenUpdate.putExtra("finsh", isFinish);
        // LocalBroadcastManager delivers only to receivers in this app's own process.
        LocalBroadcastManager.getInstance(this).sendBroadcast(mIntenUpdate);
    }
}
