package net.ixletro.android.taskerm;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.preference.PreferenceManager;

import io.reactivex.Completable;

/**
 * Receives the app's events, each an intent with its "eventType". The profile engine that would
 * act on them is not part of this code, so each event is logged.
 */
public class MonitorService extends Service {

    static final String PREF_ENABLED = "enabled";

    /**
     * The app's enabled setting, on until it is turned off.
     */
    public static boolean isTaskerEnabled(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PREF_ENABLED, true);
    }

    /**
     * Hands the start to Android now; the result completes once it was handed on, or fails with
     * what Android threw.
     */
    public static Completable start(Context context, Intent intent) {
        try {
            context.startService(intent);
            return Completable.complete();
        } catch (RuntimeException e) {
            return Completable.error(e);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null)
            AppLog.log("M", "event " + intent.getIntExtra("eventType", -1) + ": " + intent.getExtras());
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
