/*
 * Static entry point for notification features, built around one service interface reference that
 * a notification listener registers. Filter reads and writes, media control and media target
 * lookup go to that interface first. The filter methods fall back to NotificationManager when
 * policy access is granted, and reading falls back further to the value recorded with
 * setLastInterruptFilter. The send methods forward notification added and removed events as
 * intents, skipping this app's own notifications except those whose class is SceneActivity.
 */
package net.ixletro.android.taskerm;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;

import com.fenvolia.taskerm.helper.MediaAction;
import com.fenvolia.taskerm.helper.NotificationUpdate;
import com.fenvolia.taskerm.helper.NotificationUpdates;
import com.fenvolia.taskerm.notification.MediaNotification;
import com.fenvolia.taskerm.rx.RxHelpers;
import com.fenvolia.taskerm.util.AccessCheck;
import com.fenvolia.taskerm.util.AccessGranted;
import com.fenvolia.taskerm.util.FeatureExplainer;
import com.fenvolia.taskerm.util.SdkChecks;
import com.fenvolia.taskerm.util.UpdateDetail;

import io.reactivex.Observable;

public class NotificationSupport {

    /**
     * String values of the Notification.CATEGORY_* constants, in the same order as
     * CATEGORY_LABEL_IDS, so index i of one matches index i of the other; both hold 15 entries.
     */
    public static final String[] CATEGORY_NAMES = {"alarm", "call", "email", "err", "event", "msg", "progress", "promo", "recommendation", "reminder", "service", "social", "status", "sys", "transport"};

    public static final int[] CATEGORY_LABEL_IDS = {
            R.string.word_alarms,
            R.string.sn_call,
            R.string.word_email,
            R.string.word_error,
            R.string.word_event,
            R.string.pl_message,
            R.string.word_progress,
            R.string.word_promotion_advertising,
            R.string.word_recommendation,
            R.string.word_reminder,
            R.string.bl_services,
            R.string.word_social,
            R.string.pl_status,
            R.string.cn_system,
            R.string.word_transport
    };

    /**
     * The extended list starts with the same three labels and adds three more; getFilterLabelIds
     * picks a list by alarms-filter support.
     */
    private static final int[] BASIC_FILTER_LABEL_IDS = {R.string.no_interruptions, R.string.word_priority, R.string.ml_allow_all};
    private static final int[] EXTENDED_FILTER_LABEL_IDS = {R.string.no_interruptions, R.string.word_priority, R.string.ml_allow_all, R.string.word_alarms, R.string.an_custom_setting, R.string.pl_query};

    /**
     * Null means no listener is connected, as isServiceConnected checks; volatile so a value set
     * on one thread is seen by readers on others.
     */
    public static volatile NotificationServiceInterface serviceInterface = null;

    public static void setServiceInterface(NotificationServiceInterface serviceInterface_) {
        serviceInterface = serviceInterface_;
    }

    public static NotificationServiceInterface getServiceInterface() {
        return serviceInterface;
    }

    public static Observable<NotificationUpdate> getNotificationUpdates() {
        return NotificationUpdates.getObservable();
    }

    public static boolean isServiceConnected() {
        return serviceInterface != null;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static boolean hasPolicyAccess(Context c) {
        // A connected listener counts as policy access, before any SDK check.
        if (isServiceConnected())
            return true;
        // Notification policy access only exists from Marshmallow on, so older devices report
        // false.
        if (SdkChecks.isPreMarshmallow()) {
            return false;
        }
        NotificationManager nm = (NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm == null)
            return false;
        return nm.isNotificationPolicyAccessGranted();
    }

    public static interface NotificationServiceInterface {
        int interfaceGetCurrentInterruptFilter();

        void interfaceRequestInterruptFilter(int filterValue);

        boolean controlMedia(MediaAction action);

        MediaNotification getSuitableForMediaControl();
    }

    public static AccessCheck checkListenerAccess(Context context) {

        if (!isServiceConnected()) {
            return new UpdateDetail(ResourceUtils.getString(context, R.string.dc_need_notification_listener));
        } else {
            return new AccessGranted();
        }
    }

    public static AccessCheck checkDndAccess(Context context) {
        if (!hasPolicyAccess(context)) {
            return new UpdateDetail(ResourceUtils.getString(context, R.string.dc_need_dnd_access));
        } else {
            return new AccessGranted();
        }
    }

    public static String[] getFilterLabels(Resources r) {
        return ResourceUtils.getStrings(r, getFilterLabelIds());
    }

    public static int[] getFilterLabelIds() {
        boolean supportsAlarms = CommonUtils.supportsAlarmsInterruptFilter();
        return supportsAlarms ? EXTENDED_FILTER_LABEL_IDS : BASIC_FILTER_LABEL_IDS;
    }

    /**
     * Maps -1, used here for an unknown filter, and the four platform filter constants to words;
     * any other value comes back as its number, so 0 gives "0".
     */
    public static String describeFilter(int filter) {
        switch (filter) {
            case -1:
                return "unknown";
            case NotificationManager.INTERRUPTION_FILTER_ALL:
                return "all";
            case NotificationManager.INTERRUPTION_FILTER_PRIORITY:
                return "priority";
            case NotificationManager.INTERRUPTION_FILTER_ALARMS:
                return "alarms";
            case NotificationManager.INTERRUPTION_FILTER_NONE:
                return "none";
            default:
                return String.valueOf(filter);
        }
    }

    /**
     * -1 means no filter has been recorded yet; writes go through the synchronized setter and
     * reads rely on volatile.
     */
    private static volatile int lastInterruptFilter = -1;

    public static synchronized void setLastInterruptFilter(int filter) {
        lastInterruptFilter = filter;
    }

    public static int getLastInterruptFilter() {
        return lastInterruptFilter;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static int getCurrentFilter(Context context) {
        // Three sources are tried in order: first the listener, unless it answers -1; then
        // NotificationManager, when the platform supports filters and access is granted; then the
        // last recorded value.
        if (serviceInterface != null) {
            int result = serviceInterface.interfaceGetCurrentInterruptFilter();
            AppLog.debug("NSI", "filter from service: " + result);
            if (result != -1)
                return result;
        }

        // hasPolicyAccess is also true while the listener is connected, so a listener that
        // answered -1 still leads here on supported platforms.
        if (SdkChecks.supportsInterruptionFilter() && hasPolicyAccess(context)) {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            return nm.getCurrentInterruptionFilter();
        }

        AppLog.debug("NSI", "return last filter: " + lastInterruptFilter);
        return lastInterruptFilter;
    }

    public static boolean isFilterSupported() {
        return PrefKeys.interruptFilter.isAvailable();
    }


    @TargetApi(Build.VERSION_CODES.M)
    public static boolean setInterruptFilter(Context context, int interruptFilter) {

        // -1 means unknown; it is treated as nothing to do and reported as success.
        if (interruptFilter == -1)
            return true;

        if (serviceInterface != null) {
            serviceInterface.interfaceRequestInterruptFilter(interruptFilter);
            // The request is only handed to the listener, so true means it was passed on, not that
            // the filter has changed.
            return true;
        } else {
            // The listener branch is already ruled out here, so hasPolicyAccess can only be true
            // through the platform grant.
            if (hasPolicyAccess(context)) {
                NotificationManager nm = (NotificationManager)
                        context.getSystemService(Context.NOTIFICATION_SERVICE);
                nm.setInterruptionFilter(interruptFilter);
                return true;
            }
        }

        AppLog.warn("NSI", "no service interface, notification access service enabled in Android settings?");
        return false;
    }

    public static boolean controlMedia(MediaAction action) {
        // Without a listener nothing is sent and false is returned; getMediaControlTarget likewise
        // returns null.
        boolean result = false;
        if (serviceInterface != null) {
            result = serviceInterface.controlMedia(action);
        }

        return result;
    }

    public static MediaNotification getMediaControlTarget() {
        MediaNotification result = null;
        if (serviceInterface != null) {
            result = serviceInterface.getSuitableForMediaControl();
        }
        return result;
    }

    public static boolean isLollipopOrNewer() {
        return CommonUtils.getSdkVersion() >= Build.VERSION_CODES.LOLLIPOP;
    }


    public static boolean isSupportedDevice() {
        return !CommonUtils.isUnsupportedDevice();
    }

    public static boolean isMarshmallowOrNewer() {
        return isApiMarshmallowOrNewer(CommonUtils.getSdkVersion());
    }

    /**
     * A plain comparison against API 23, so 23 gives true and 22 gives false.
     */
    public static boolean isApiMarshmallowOrNewer(int api) {
        return api >= Build.VERSION_CODES.M;
    }

    public static boolean shouldNotifyFor(final Context c, String pack, String clas) {
        // Any other package passes. This app's own package passes only when clas is the canonical
        // name of SceneActivity, so a null clas filters it out. pack must be non-null.
        return !pack.equals(c.getPackageName()) ||
                SceneActivity.class.getCanonicalName().equals(clas);
    }

    public static boolean shouldNotifyPackage(final Context c, String pack) {
        // This negates shouldNotifyFor with no class, so the result is true exactly when pack is
        // this app's own package.
        return !shouldNotifyFor(c, pack, null);
    }

    public static void sendRemovedNotification(final Context c,
                                               String pack,
                                               String notTitle,
                                               String notContent,
                                               String notContentInfo,
                                               String notMessages,
                                               String notOtherText,
                                               String category) {
        try {
            // No class is passed, so removals of this app's own notifications are never broadcast,
            // SceneActivity ones included.
            if (shouldNotifyFor(c, pack, null)) {
                // setPackage limits delivery to this app's own receivers.
                c.sendBroadcast(new Intent("net.ixletro.android.tasker.NREMOM")
                        .setPackage(c.getPackageName())
                        .putExtra("pkg", pack)
                        .putExtra(Notification.EXTRA_TITLE, notTitle)
                        .putExtra(Notification.EXTRA_TEXT, notContent)
                        .putExtra(Notification.EXTRA_SUB_TEXT, notContentInfo)
                        .putExtra("notOtherText", notOtherText)
                        .putExtra(Notification.EXTRA_MESSAGES, notMessages)
                        .putExtra("notCat", category));
            } else {
                AppLog.debug("NSI", "sendRemovedNotification: ignore Tasker notification");
            }
        } catch (Exception e) {
            // Failures are only logged at debug level and never reach the caller.
            AppLog.debug("NSI", "sendRemovedNotification error", e);
        }
    }

    public static void sendNewNotification(final Context c,
                                           String pack,
                                           String clas,
                                           String notTitle,
                                           String notContent,
                                           String notContentInfo,
                                           String notMessages,
                                           String notOtherText,
                                           String category,
                                           boolean isNew) {
        // Unlike removal, the class is passed, so a SceneActivity notification from this app does
        // get through. The broadcast is built and sent off the calling thread.
        if (shouldNotifyFor(c, pack, clas)) {
            // The private method takes notOtherText, category and notMessages in a different order
            // from this method, and the arguments here follow that order.
            RxHelpers.runInBackground(() -> sendNewNotificationBroadcast(pack,
                    clas,
                    notTitle,
                    notContent,
                    notContentInfo,
                    notOtherText,
                    category,
                    notMessages,
                    isNew,
                    c));
        } else {
            AppLog.debug("NSI", "sendNewNotification: ignore Tasker notification");
        }
    }

    private static void sendNewNotificationBroadcast(String pack,
                                                     String clas,
                                                     String notTitle,
                                                     String notContent,
                                                     String notContentInfo,
                                                     String notOtherText,
                                                     String category,
                                                     String notMessages,
                                                     boolean isNew,
                                                     final Context context) {
        try {
            // No package is set on this intent; delivery is left to the notification sender, which
            // also receives the source package.
            Intent intent = new Intent("net.ixletro.android.tasker.NNORUM")
                    .putExtra("pkg", pack)
                    .putExtra("cls", clas)
                    .putExtra(Notification.EXTRA_TITLE, notTitle)
                    .putExtra(Notification.EXTRA_TEXT, notContent)
                    .putExtra(Notification.EXTRA_SUB_TEXT, notContentInfo)
                    .putExtra("notOtherText", notOtherText)
                    .putExtra("notCat", category)
                    .putExtra(Notification.EXTRA_MESSAGES, notMessages)
                    .putExtra("notIsNew", isNew);

            FeatureExplainer.getHelper(context).getNotificationSender().send(pack, intent);
        } catch (RuntimeException e) {
            // Only runtime exceptions are caught and logged.
            AppLog.error("NSI", "sendNewNotificationBroadcast", e);
        }
    }

    public static Intent notificationListenerSettingsIntent() {
        // Opens the system screen where notification listener access is granted; the next method
        // opens the policy access screen.
        return new Intent(android.provider.Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
    }

    public static Intent notificationPolicySettingsIntent() {
        return new Intent(android.provider.Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
    }
}
