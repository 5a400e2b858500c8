package com.fenvolia.taskerm.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import io.reactivex.Single;

import net.ixletro.android.taskerm.R;

public final class FeatureExplainer {

    /**
     * True once the feature with this id was explained. The first time, it shows the explanation
     * with its link, records that it did and returns false; dismissing it finishes the activity.
     */
    public static boolean checkExplained(Activity activity, int id, int titleRes, int textRes, String url) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        String key = "explained" + id;
        if (prefs.getBoolean(key, false))
            return true;

        new AlertDialog.Builder(activity)
                .setTitle(titleRes)
                .setMessage(activity.getString(textRes) + "\n\n" + url)
                .setPositiveButton(R.string.button_label_ok, null)
                .setOnDismissListener(dialog -> activity.finish())
                .show();
        prefs.edit().putBoolean(key, true).apply();
        return false;
    }

    /**
     * Enables or disables one of the app's components when subscribed; gives the state it set.
     */
    public static Single<Boolean> setComponentEnabled(Context context, Class<?> component, boolean enabled) {
        return Single.fromCallable(() -> {
            context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, component),
                    enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP);
            return enabled;
        });
    }

    public static Helper getHelper(Context context) {
        return new Helper(context);
    }

    public static final class Helper {
        private final Context context;

        Helper(Context context) {
            this.context = context;
        }

        public NotificationSender getNotificationSender() {
            return new NotificationSender(context);
        }
    }

    /**
     * Broadcasts the app's notification events to the app's own package only.
     */
    public static final class NotificationSender {
        private final Context context;

        NotificationSender(Context context) {
            this.context = context;
        }

        /**
         * pkg is the app whose notification the intent tells of.
         */
        public void send(String pkg, Intent intent) {
            context.sendBroadcast(intent.setPackage(context.getPackageName()));
        }
    }

    /**
     * The class of the activity that launches the package, or null when it has none.
     */
    public static String getLaunchActivityClass(PackageManager pm, String pkg) {
        Intent launch = pm.getLaunchIntentForPackage(pkg);
        return launch == null || launch.getComponent() == null ? null : launch.getComponent().getClassName();
    }
}
