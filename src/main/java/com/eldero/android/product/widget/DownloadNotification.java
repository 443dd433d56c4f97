/*
 * Posts and updates one progress notification for a version download. The constructor creates the
 * low-importance channel on Android O and later, so it must run before showProgress. Each
 * showProgress call replaces the same notification under its fixed id, and cancel removes it.
 */
package com.eldero.android.product.widget;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/** The notification that shows how far the download of a new version has got. */
public class DownloadNotification {

    private static final String CHANNEL_ID = "download";
    /**
     * Every update posts under this one id, so it replaces the earlier notification instead of
     * adding another.
     */
    private static final int NOTIFICATION_ID = 0x4450;

    private final Context context;
    private final NotificationManager notificationManager;

    public DownloadNotification(Context context) {
        this.context = context;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id is also used as its user-visible name.
            notificationManager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_LOW));
        }
    }

    public void showProgress(String title, String content, int progress, PendingIntent pendingIntent) {
        // Uses the system download icon when the app's info has no icon id (0). Progress is out of
        // 100, and the notification stays ongoing, so it cannot be swiped away, until progress
        // reaches 100.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.stat_sys_download)
                .setContentTitle(title)
                .setContentText(content)
                .setProgress(100, progress, false)
                .setOngoing(progress < 100)
                .setContentIntent(pendingIntent);
        // Builds a fresh notification on each call. Calling this after cancel shows it again.
        notificationManager.notify(NOTIFICATION_ID, builder.build());
    }

    public void cancel() {
        notificationManager.cancel(NOTIFICATION_ID);
    }
}
