package net.ixletro.android.taskerm;

import android.os.Bundle;
import android.text.TextUtils;

/**
 * The marks a plugin's Bundle carries about its own keys: which keys get their variables replaced,
 * and which of those are written in a given format. Each mark is a String of key names separated
 * by spaces, e.g. "text title".
 */
public class BundleKeys {

    static final String REPLACE_KEYS = "net.ixletro.android.tasker.VARIABLE_REPLACE_KEYS";
    static final String FORMAT_KEYS_PREFIX = "net.ixletro.android.tasker.VARIABLE_FORMAT_KEYS_";

    /**
     * Null when the Bundle marks no key for replacement.
     */
    public static String[] getReplacementKeys(Bundle b) {
        return getKeys(b, REPLACE_KEYS);
    }

    /**
     * The marked keys whose variables are written in the given format, or null.
     */
    public static String[] getFormattedKeys(Bundle b, ReplacementFormat format) {
        return getKeys(b, FORMAT_KEYS_PREFIX + format.name());
    }

    public static void clearReplacementMarks(Bundle b) {
        b.remove(REPLACE_KEYS);
        for (ReplacementFormat format : ReplacementFormat.values())
            b.remove(FORMAT_KEYS_PREFIX + format.name());
    }

    private static String[] getKeys(Bundle b, String markKey) {
        String keys = b.getString(markKey);
        if (keys == null || TextUtils.isEmpty(keys.trim()))
            return null;
        return keys.trim().split("\\s+");
    }
}
