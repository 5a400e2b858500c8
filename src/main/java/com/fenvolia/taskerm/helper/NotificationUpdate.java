/*
 * Pairs a status bar notification with a flag for whether it was removed, so one value type
 * carries both posts and removals; NotificationUpdates.post hands these to its observers.
 */
package com.fenvolia.taskerm.helper;

import android.service.notification.StatusBarNotification;

/**
 * A notification that was posted (or updated) or removed.
 */
public final class NotificationUpdate {
    private final StatusBarNotification notification;
    private final boolean removed;

    public NotificationUpdate(StatusBarNotification notification, boolean removed) {
        this.notification = notification;
        this.removed = removed;
    }

    public StatusBarNotification getNotification() {
        return notification;
    }

    public boolean isRemoved() {
        return removed;
    }
}
