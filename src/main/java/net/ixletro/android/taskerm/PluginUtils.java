package net.ixletro.android.taskerm;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class PluginUtils {

    public enum PluginType {
        Action
    }

    /**
     * What a caller lends PluginUtils: the package manager that plugins are looked up in. An
     * Activity has one already.
     */
    public interface PluginCallback {
        PackageManager getPackageManager();
    }

    /**
     * The app that a plugin of this type needs and that is not there: pkg when it is not installed
     * or lacks its configuration activity confName. Null when nothing is missing or no type is
     * given.
     */
    public static String findMissingApp(PluginCallback callback, String type, String confName, String pkg) {
        if (TextUtils.isEmpty(type))
            return null;
        PackageManager pm = callback.getPackageManager();
        try {
            pm.getPackageInfo(pkg, 0);
            if (!TextUtils.isEmpty(confName))
                pm.getActivityInfo(new ComponentName(pkg, confName), 0);
            return null;
        } catch (PackageManager.NameNotFoundException e) {
            return pkg;
        }
    }
}
