package net.ixletro.android.taskerm;

import android.app.Notification;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.view.KeyEvent;

import com.fenvolia.taskerm.helper.MediaAction;
import com.fenvolia.taskerm.helper.NotificationUpdate;
import com.fenvolia.taskerm.helper.NotificationUpdates;
import com.fenvolia.taskerm.notification.MediaNotification;

import java.util.HashSet;
import java.util.Set;

/**
 * The app's notification listener: while Android keeps it connected it is NotificationSupport's
 * service interface, and it hands every posted and removed notification on.
 */
public class NotificationListener extends NotificationListenerService implements NotificationSupport.NotificationServiceInterface {

    // keys of the notifications seen since connecting, so that an update is not new
    private final Set<String> seen = new HashSet<>();

    @Override
    public void onListenerConnected() {
        NotificationSupport.setServiceInterface(this);
        NotificationSupport.setLastInterruptFilter(interfaceGetCurrentInterruptFilter());
    }

    @Override
    public void onListenerDisconnected() {
        NotificationSupport.setServiceInterface(null);
    }

    @Override
    public void onInterruptionFilterChanged(int interruptionFilter) {
        NotificationSupport.setLastInterruptFilter(interruptionFilter);
    }

    /**
     * -1 when Android does not know the filter.
     */
    @Override
    public int interfaceGetCurrentInterruptFilter() {
        int filter = getCurrentInterruptionFilter();
        return filter == INTERRUPTION_FILTER_UNKNOWN ? -1 : filter;
    }

    @Override
    public void interfaceRequestInterruptFilter(int filterValue) {
        requestInterruptionFilter(filterValue);
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        Bundle e = sbn.getNotification().extras;
        NotificationSupport.sendNewNotification(this, sbn.getPackageName(), sbn.getTag(),
                text(e, Notification.EXTRA_TITLE), text(e, Notification.EXTRA_TEXT), text(e, Notification.EXTRA_SUB_TEXT),
                messages(e), text(e, Notification.EXTRA_BIG_TEXT), sbn.getNotification().category, seen.add(sbn.getKey()));
        NotificationUpdates.post(new NotificationUpdate(sbn, false));
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        seen.remove(sbn.getKey());
        Bundle e = sbn.getNotification().extras;
        NotificationSupport.sendRemovedNotification(this, sbn.getPackageName(),
                text(e, Notification.EXTRA_TITLE), text(e, Notification.EXTRA_TEXT), text(e, Notification.EXTRA_SUB_TEXT),
                messages(e), text(e, Notification.EXTRA_BIG_TEXT), sbn.getNotification().category);
        NotificationUpdates.post(new NotificationUpdate(sbn, true));
    }

    private static String text(Bundle extras, String key) {
        CharSequence cs = extras.getCharSequence(key);
        return cs == null ? null : cs.toString();
    }

    /**
     * The texts of a messaging notification, one a line; null when it has none.
     */
    private static String messages(Bundle extras) {
        Parcelable[] messages = extras.getParcelableArray(Notification.EXTRA_MESSAGES);
        if (messages == null)
            return null;
        StringBuilder sb = new StringBuilder();
        for (Parcelable m : messages) {
            if (sb.length() > 0)
                sb.append('\n');
            sb.append(((Bundle) m).getCharSequence("text"));
        }
        return sb.toString();
    }

    /**
     * Sends the action's media key, pressed and released, to the media session of the media
     * notification; true when the session took both.
     */
    @Override
    public boolean controlMedia(MediaAction action) {
        MediaNotification target = getSuitableForMediaControl();
        if (target == null)
            return false;
        long now = SystemClock.uptimeMillis();
        MediaController controller = new MediaController(this, target.getToken());
        return controller.dispatchMediaButtonEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, action.getKeyCode(), 0))
                & controller.dispatchMediaButtonEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, action.getKeyCode(), 0));
    }

    /**
     * The first active notification that carries a media session, or null.
     */
    @Override
    public MediaNotification getSuitableForMediaControl() {
        for (StatusBarNotification sbn : getActiveNotifications()) {
            MediaSession.Token token = sbn.getNotification().extras.getParcelable(Notification.EXTRA_MEDIA_SESSION);
            if (token != null)
                return new MediaNotification(sbn, token);
        }
        return null;
    }
}
