package net.ixletro.android.taskerm;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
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
     * Whether the plugin whose actions have this code is installed. A plugin action's code is
     * 1000 plus a number made from its edit activity's name, so it stays the same while the plugin
     * is installed.
     */
    public static boolean isInstalled(PluginType type, int code) {
        Intent edit = new Intent("com.twofortyfouram.locale.intent.action.EDIT_SETTING");
        for (ResolveInfo plugin : AppInfo.getContext().getPackageManager().queryIntentActivities(edit, 0)) {
            String name = plugin.activityInfo.packageName + "/" + plugin.activityInfo.name;
            if (1000 + (name.hashCode() & 0x7fffffff) % 1000000 == code)
                return true;
        }
        return false;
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
