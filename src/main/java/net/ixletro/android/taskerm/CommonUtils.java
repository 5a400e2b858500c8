package net.ixletro.android.taskerm;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

public class CommonUtils {

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Do not disturb's alarms-only filter exists from Android 6.
     */
    public static boolean supportsAlarmsInterruptFilter() {
        return getSdkVersion() >= Build.VERSION_CODES.M;
    }

    /**
     * Low-RAM devices (Android Go) give no app notification access.
     */
    public static boolean isUnsupportedDevice() {
        return ((ActivityManager) AppInfo.getContext().getSystemService(Context.ACTIVITY_SERVICE)).isLowRamDevice();
    }

    public static ArrayAdapter<String> getStringArrayAdapter(Context context, int arrayRes) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item,
                context.getResources().getStringArray(arrayRes));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return adapter;
    }

    public static void setViewText(Activity activity, int viewId, int stringRes) {
        ((TextView) activity.findViewById(viewId)).setText(stringRes);
    }

    public static void setText(TextView view, String text) {
        view.setText(text);
    }

    public static String getText(TextView view) {
        return view.getText().toString();
    }

    public static void showToast(Context context, int id) {
        Toast.makeText(context, id, Toast.LENGTH_SHORT).show();
    }

    /**
     * An error stays on screen longer than a plain message.
     */
    public static void showError(Context context, int id, Object... args) {
        Toast.makeText(context, ResourceUtils.getString(context, id, args), Toast.LENGTH_LONG).show();
    }

    /**
     * False when no app handles the intent.
     */
    public static boolean tryStartActivity(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            AppLog.warn("CommonUtils", "no activity for " + intent);
            return false;
        }
    }

    /**
     * False for a null array.
     */
    public static boolean contains(String value, String[] values) {
        if (values != null) {
            for (String v : values) {
                if (v == null ? value == null : v.equals(value))
                    return true;
            }
        }
        return false;
    }

    /**
     * Drops the blanks around a package name as typed or pasted, e.g. " com.a.b\n" gives "com.a.b".
     */
    public static String normalizePackage(String pkg) {
        return pkg == null ? null : pkg.trim();
    }
}
