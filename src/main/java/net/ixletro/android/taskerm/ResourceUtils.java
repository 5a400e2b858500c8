package net.ixletro.android.taskerm;

import android.content.Context;
import android.content.res.Resources;

public class ResourceUtils {

    /**
     * The string, formatted with args when there are any; without args it is returned as written.
     */
    public static String getString(Context context, int id, Object... args) {
        return args.length == 0 ? context.getString(id) : context.getString(id, args);
    }

    public static String[] getStrings(Resources r, int[] ids) {
        String[] strings = new String[ids.length];
        for (int i = 0; i < ids.length; i++)
            strings[i] = r.getString(ids[i]);
        return strings;
    }
}
