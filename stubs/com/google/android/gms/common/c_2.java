/* Stand-in for Play services' availability check: the stand-in services here are always there. */
package com.google.android.gms.common;

import android.content.Context;

public class c_2 {
    private static final c_2 INSTANCE = new c_2();

    public static c_2 a() {
        return INSTANCE;
    }

    // 0: the services are there, at least at minVersion
    public int b(Context context, int minVersion) {
        return 0;
    }

    // what the user could do about the error: nothing here
    public Object a(Context context, int error, String tag) {
        return null;
    }
}
