/*
 * Posts and updates a single download-progress notification with the fixed ID 0, wrapping a
 * Context so it can reach the system services. On Android O and later the constructor first
 * creates a low-importance channel, whose ID comes from a string resource. Each
 * sendNotificationProgress call builds a new builder and reposts ID 0, which updates the
 * notification in place. clearNoticeLoad cancels the same ID. setIntent changes only the last
 * stored builder.
 */
package com.eldero.android.appupdate;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * 通知栏工具类
 */
public class NotificationUtils extends ContextWrapper {

    /**
     * The NotificationManager is fetched lazily on first use and cached here.
     */
    private NotificationManager mManager;
    private final String notityName;
    /**
     * The channel ID is used both to create the channel and, on O and later, to build every
     * notification, so the two always match.
     */
    public final String notityId;
    private NotificationCompat.Builder builder;

    public NotificationUtils(Context context) {
        super(context);
        notityName = context.getString(R.string.app_name);
        notityId = context.getString(R.string.notity_id);
        // On O and later a notification without an existing channel is not shown, so the channel
        // is created before anything is posted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();
        }
    }

    /**
     * 创建通知渠道
     */
    @TargetApi(Build.VERSION_CODES.O)
    private void createNotificationChannel() {
        NotificationChannel channel = new NotificationChannel(notityId, notityName, NotificationManager.IMPORTANCE_LOW);
        channel.enableLights(true);
        channel.setLightColor(Color.RED);
        channel.enableVibration(false);
        // Vibration is off, and the single-zero pattern also gives no pulse.
        channel.setVibrationPattern(new long[]{0});
        getManager().createNotificationChannel(channel);
    }

    private NotificationManager getManager() {
        if (mManager == null) {
            mManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return mManager;
    }

    private NotificationCompat.Builder getNotificationProgress(String title, String text, int progress, PendingIntent intent) {
        NotificationCompat.Builder builder = null;
        // On O and later importance comes from the channel. Older versions take a priority set on
        // the builder instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new NotificationCompat.Builder(getApplicationContext(), notityId);
        } else {
            builder = new NotificationCompat.Builder(getApplicationContext());
            builder.setPriority(NotificationCompat.PRIORITY_LOW);
        }
        builder.setContentTitle(title);
        builder.setContentText(text);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        // A value from 0 to 99 shows a bar out of 100, so 42 shows 42/100. A value of 100 or more,
        // or a negative value, removes the bar and replaces the text with "下载完成".
        if (progress >= 0 && progress < 100) {
            builder.setProgress(100, progress, false);
        } else {
            builder.setProgress(0, 0, false);
            builder.setContentText("下载完成");
        }
        // The notification stays when tapped and is removed only through clearNoticeLoad.
        builder.setAutoCancel(false);
        builder.setWhen(System.currentTimeMillis());
        builder.setContentIntent(intent);
        return builder;
    }

    public void clearNoticeLoad() {
        // ID 0 matches the ID used by notify, so this removes the progress notification.
        getManager().cancel(0);
    }

    public void sendNotificationProgress(String title, String text, int progress, PendingIntent pendingIntent) {
        builder = getNotificationProgress(title, text, progress, pendingIntent);
        // Reusing ID 0 replaces the posted notification instead of adding a new one.
        getManager().notify(0, builder.build());
    }

    public void setIntent(PendingIntent mPendIntent) {
        // The builder is changed but not reposted, so the visible notification changes only at the
        // next sendNotificationProgress.
        if (builder != null) {
            builder.setContentIntent(mPendIntent);
        }
    }

}
