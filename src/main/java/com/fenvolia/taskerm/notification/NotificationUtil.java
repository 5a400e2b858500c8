/*
 * Fetches the system NotificationManager from any context, casting the untyped system-service
 * result to its type.
 */
package com.fenvolia.taskerm.notification;

import android.app.NotificationManager;
import android.content.Context;

public final class NotificationUtil {

    public static NotificationManager getNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
