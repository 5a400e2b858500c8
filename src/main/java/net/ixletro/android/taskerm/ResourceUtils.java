package net.ixletro.android.taskerm;

import android.content.Context;

public class ResourceUtils {

    /**
     * The string, formatted with args when there are any; without args it is returned as written.
     */
    public static String getString(Context context, int id, Object... args) {
        return args.length == 0 ? context.getString(id) : context.getString(id, args);
    }
}
