package com.fenvolia.taskerm.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.os.Build;
import android.preference.PreferenceManager;

import com.fenvolia.taskerm.notification.NotificationUtil;

import net.ixletro.android.taskerm.R;

/**
 * The notification that keeps the app's services in the foreground from Android 8 on.
 */
public final class ForegroundServices {

    static final String PREF_SHOW_NOTIFICATION = "foregroundNotification";
    private static final String CHANNEL = "foreground";

    /**
     * The setting for showing the foreground notification, on until it is turned off.
     */
    public static boolean shouldShowNotification(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PREF_SHOW_NOTIFICATION, true);
    }

    /**
     * Called from Android 8 on only.
     */
    public static Notification getNotification(Context context) {
        NotificationUtil.getNotificationManager(context).createNotificationChannel(
                new NotificationChannel(CHANNEL, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        return new Notification.Builder(context, CHANNEL).setSmallIcon(android.R.drawable.ic_popup_sync)
                .setContentTitle(context.getString(R.string.app_name))
                .build();
    }

    /**
     * Each service's notification id comes from its tag.
     */
    public static void startForeground(Service service, String tag) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            service.startForeground(tag.hashCode(), getNotification(service));
    }

    public static void stopForeground(Service service, String tag) {
        service.stopForeground(true);
    }
}
