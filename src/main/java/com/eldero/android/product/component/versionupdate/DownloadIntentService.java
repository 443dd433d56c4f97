/*
 * Downloads an APK on the IntentService worker thread, reports its progress in a notification and
 * in local broadcasts, and opens the system installer once the file is complete.
 * startUpdateService puts the URL into an intent with the download action, and onHandleIntent
 * passes it to downloadFile together with a listener. That listener's onStart creates the
 * notification and sets apkPath, and onProgress and onError then reuse both fields, so onStart has
 * to run first. Receivers of ACTION_INSTANCE_DOWNLOAD get a text progress value and a finished
 * flag.
 */
package com.eldero.android.product.component.versionupdate;

import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.eldero.android.complat.http.HttpDownloader;
import com.eldero.android.complat.http.callback.DownloadCallback;
import com.eldero.android.complat.http.download.DownloadListener;
import com.eldero.android.complat.http.download.DownloadRequest;
import com.eldero.android.complat.FileUtils;
import com.eldero.android.product.R;
import com.eldero.android.product.widget.DownloadNotification;

import java.io.File;

public class DownloadIntentService extends IntentService {

    /**
     * 启动下载Service
     * @param context
     * @param putExtra 文件下载地址
     */
    public static void startUpdateService(Context context, String putExtra) {
        Intent intent = new Intent(context,DownloadIntentService.class);
        intent.setAction("intentservice.action.download");
        intent.putExtra("downloadUrl",putExtra);
        context.startService(intent);
    }
    public DownloadIntentService() {
        super("DownloadIntentService");
    }
    public static final String ACTION_INSTANCE_DOWNLOAD = "INSTANCE_DOWNLOAD";
    private DownloadNotification downloadNotification;
private  String apkFileName = "productAndroid.apk";
private  String apkPath ;
    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public void onDestroy() {

        super.onDestroy();


    }

    /**
     * 后台异步下载新版
     *
     * @param intent
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            // Intents with any other action, or a null intent, are dropped without doing anything,
            // so this string must match the one set in startUpdateService.
            if ("intentservice.action.download".equals(intent.getAction())) {
                downloadFile(intent.getStringExtra("downloadUrl"), new DownloadListener() {
                    @Override
                    public void onStart(long totalBytes) {
                        downloadNotification = new DownloadNotification(DownloadIntentService.this);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        apkPath =FileUtils.getPublicDir(Environment.DIRECTORY_DOWNLOADS).getPath()+"/"+ apkFileName;

                        intent.setDataAndType(Uri.parse(apkPath),
                                "application/vnd.android.package-archive");
                        // Tapping the notification views the file at apkPath as a package archive;
                        // FLAG_IMMUTABLE keeps the receiver from changing the wrapped intent.
                        PendingIntent pendingIntent = PendingIntent.getActivity(DownloadIntentService.this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                        downloadNotification.showProgress( "更新提示","客户端版本更新",0,pendingIntent);
                        broadcastProgress(0, false);
                    }

                    @Override
                    public void onProgress(int progress) {

                        Intent intent = new Intent(Intent.ACTION_VIEW);

                        intent.setDataAndType(Uri.parse(apkPath),
                                "application/vnd.android.package-archive");
                        PendingIntent pendingIntent = PendingIntent.getActivity(DownloadIntentService.this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                        downloadNotification.showProgress( "更新提示","客户端版本更新",progress,pendingIntent);

                        broadcastProgress(progress, false);
                    }

                    @Override
                    public void onError(String errorLog) {

                        downloadNotification.cancel();
                        // An error is sent as finished at 0 percent, so a receiver can tell it
                        // apart from success by the missing 100.
                        broadcastProgress(0, true);
                    }
                });
            }
        }
    }



    /**
     * 发送下载进度广播
     *
     * @param progress
     * @param finsh
     */
    private void broadcastProgress(int progress, boolean finsh) {
        Intent intent = new Intent(ACTION_INSTANCE_DOWNLOAD);
        // Progress is sent as display text, not as a number: for example, 42 becomes "更新中42%". The
        // boolean under "finsh" tells the receiver whether the download is over.
        intent.putExtra("progress", "更新中" + progress + "%");
        intent.putExtra("finsh", finsh);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void downloadFile(String downloadUrl, final DownloadListener listener) {

        DownloadRequest request = HttpDownloader.download(downloadUrl, listener);
        request.setDirPath(FileUtils.getPublicDirPath(Environment.DIRECTORY_DOWNLOADS));
        // The file is saved in the public Downloads directory under the app_name string plus
        // ".apk", and onSuccess receives it as a File.
        request.setFileName(getString(R.string.app_name) + ".apk");
        request.execute(new DownloadCallback<File>() {
            @Override
            public void onSuccess(File file) {
                downloadNotification.cancel();
                // Success is the only case that sends both 100 and the finished flag.
                broadcastProgress(100, true);
                // The service has no task of its own, so starting the installer activity from it
                // needs FLAG_ACTIVITY_NEW_TASK.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // 下载完成后，打开安装界面
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri apkFileUri;
                // From API 24, file URIs cannot be passed to another app. So the file is exposed
                // through the FileProvider with authority package name plus ".fileprovider", and
                // the installer is granted read access to it.
                if (Build.VERSION.SDK_INT < 24) {
                    apkFileUri = Uri.fromFile(file);
                } else {
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    String appId = getPackageName() + ".fileprovider";
                    apkFileUri = FileProvider.getUriForFile(DownloadIntentService.this, appId, file);
                }
                intent.setDataAndType(apkFileUri,
                        "application/vnd.android.package-archive");
                startActivity(intent);
            }

            @Override
            public void onFail(int retcode, String msg) {

            }
        });


    }


}
