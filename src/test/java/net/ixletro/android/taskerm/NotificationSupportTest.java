/*
 * Covers NotificationSupport and NotificationListener together. Once connected, the listener
 * becomes NotificationSupport's service interface, used to set interruption filters and to find
 * media sessions in active notifications. While disconnected, filter changes need
 * notification-policy access. The listener turns posted and removed notifications into broadcasts.
 * After each test the listener is disconnected and the RxJava hooks are reset, so shared state
 * does not carry into the next test.
 */
package net.ixletro.android.taskerm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.session.MediaSession;
import android.os.Binder;
import android.os.Parcel;
import android.service.notification.StatusBarNotification;
import android.view.KeyEvent;

import com.fenvolia.taskerm.helper.MediaAction;
import com.fenvolia.taskerm.util.UpdateDetail;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationSupportTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    /**
     * The service is only created; tests simulate the connection by calling onListenerConnected
     * themselves.
     */
    private final NotificationListener listener = Robolectric.buildService(NotificationListener.class).create().get();

    @After
    public void disconnect() {
        // Disconnects the listener so a connected one from this test does not reach the next test.
        listener.onListenerDisconnected();
        // Undoes the trampoline IO scheduler installed by the broadcast test.
        RxJavaPlugins.reset();
    }

    /**
     * The shadow appends the notification, so the last active entry is the StatusBarNotification
     * just added.
     */
    private StatusBarNotification post(String pkg, Notification n) {
        shadowOf(listener).addActiveNotification(pkg, 1, n);
        StatusBarNotification[] active = listener.getActiveNotifications();
        return active[active.length - 1];
    }

    @Test
    public void filterGoesThroughTheListenerThenThroughPolicyAccess() {
        listener.onListenerConnected();
        assertSame(listener, NotificationSupport.getServiceInterface());
        // While connected, setting the filter goes through the listener, and the new value reads
        // back.
        assertTrue(NotificationSupport.setInterruptFilter(app, NotificationManager.INTERRUPTION_FILTER_PRIORITY));
        assertEquals(NotificationManager.INTERRUPTION_FILTER_PRIORITY, NotificationSupport.getCurrentFilter(app));

        listener.onListenerDisconnected();
        // While disconnected and without policy access, the call fails; once access is granted,
        // the same call succeeds.
        assertFalse(NotificationSupport.setInterruptFilter(app, NotificationManager.INTERRUPTION_FILTER_ALARMS));
        shadowOf(nm).setNotificationPolicyAccessGranted(true);
        assertTrue(NotificationSupport.setInterruptFilter(app, NotificationManager.INTERRUPTION_FILTER_ALARMS));
        // Passing -1 returns true but leaves the filter at ALARMS.
        assertTrue(NotificationSupport.setInterruptFilter(app, -1));
        assertEquals(NotificationManager.INTERRUPTION_FILTER_ALARMS, NotificationSupport.getCurrentFilter(app));
    }

    @Test
    public void dndAccessIsExplainedWhenMissing() {
        UpdateDetail detail = (UpdateDetail) NotificationSupport.checkDndAccess(app);
        assertEquals(app.getString(R.string.dc_need_dnd_access), detail.getText());
        assertEquals(6, NotificationSupport.getFilterLabels(app.getResources()).length);
    }

    @Test
    public void mediaKeysReachTheSessionOfTheMediaNotification() {
        listener.onListenerConnected();
        // No active notification carries a media session yet, so there is nothing to control.
        assertFalse(NotificationSupport.controlMedia(new MediaAction(KeyEvent.KEYCODE_MEDIA_PAUSE)));

        // the player's session controller, recording the media keys that its controllers send
        List<KeyEvent> received = new ArrayList<>();
        // A raw Binder on the controller side of the session. For each transaction it checks the
        // ISessionController interface, skips one string, records the KeyEvent and writes a
        // success reply.
        Binder session = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("android.media.session.ISessionController");
                data.readString();
                received.add(data.readTypedObject(KeyEvent.CREATOR));
                reply.writeNoException();
                reply.writeInt(1);
                return true;
            }
        };
        // A MediaSession.Token is parcelled as an int followed by a strong binder. Rewinding to
        // position 0 lets CREATOR read the token back, wrapping the Binder above.
        Parcel token = Parcel.obtain();
        token.writeInt(10001);
        token.writeStrongBinder(session);
        token.setDataPosition(0);
        Notification n = new Notification();
        n.extras.putParcelable(Notification.EXTRA_MEDIA_SESSION, MediaSession.Token.CREATOR.createFromParcel(token));
        post("com.player", n);

        // One pause action sends two key events, key down then key up, carrying the pause key
        // code.
        assertTrue(NotificationSupport.controlMedia(new MediaAction(KeyEvent.KEYCODE_MEDIA_PAUSE)));
        assertEquals(2, received.size());
        assertEquals(KeyEvent.ACTION_DOWN, received.get(0).getAction());
        assertEquals(KeyEvent.ACTION_UP, received.get(1).getAction());
        assertEquals(KeyEvent.KEYCODE_MEDIA_PAUSE, received.get(1).getKeyCode());
    }

    @Test
    public void postedAndRemovedNotificationsAreBroadcastExceptTheAppsOwn() {
        // The trampoline scheduler runs IO work in the calling thread, so the broadcasts are
        // recorded before the assertions run.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        Notification n = new Notification();
        n.extras.putCharSequence(Notification.EXTRA_TITLE, "Hello");
        n.category = Notification.CATEGORY_MESSAGE;

        // The app's own notification produces no broadcast.
        listener.onNotificationPosted(post(app.getPackageName(), n));
        StatusBarNotification other = post("com.chat", n);
        listener.onNotificationPosted(other);
        listener.onNotificationRemoved(other);

        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Exactly two broadcasts: one for posting the com.chat notification and one for removing
        // it.
        assertEquals(2, sent.size());
        assertEquals("net.ixletro.android.tasker.NNORUM", sent.get(0).getAction());
        assertEquals("com.chat", sent.get(0).getStringExtra("pkg"));
        assertEquals("Hello", sent.get(0).getStringExtra(Notification.EXTRA_TITLE));
        // CATEGORY_MESSAGE is sent as "msg", and the intent is addressed to the app's own package.
        assertEquals("msg", sent.get(0).getStringExtra("notCat"));
        assertTrue(sent.get(0).getBooleanExtra("notIsNew", false));
        assertEquals(app.getPackageName(), sent.get(0).getPackage());
        assertEquals("net.ixletro.android.tasker.NREMOM", sent.get(1).getAction());
        // The removal broadcast carries no "cls" extra.
        assertNull(sent.get(1).getStringExtra("cls"));
    }
}
