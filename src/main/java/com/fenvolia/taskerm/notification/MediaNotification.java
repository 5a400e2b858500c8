/*
 * Pairs a posted notification with the media session token it carries; a MediaController needs
 * that token to reach the playing app's session.
 */
package com.fenvolia.taskerm.notification;

import android.media.session.MediaSession;
import android.service.notification.StatusBarNotification;

/**
 * A notification that carries a media session: the app playing media.
 */
public final class MediaNotification {
    private final StatusBarNotification notification;
    private final MediaSession.Token token;

    public MediaNotification(StatusBarNotification notification, MediaSession.Token token) {
        this.notification = notification;
        this.token = token;
    }

    public StatusBarNotification getNotification() {
        return notification;
    }

    public MediaSession.Token getToken() {
        return token;
    }
}
