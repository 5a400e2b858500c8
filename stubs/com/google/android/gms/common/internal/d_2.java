/* Stand-in for Play services' client settings: the stand-in clients take only the defaults. */
package com.google.android.gms.common.internal;

import android.content.Context;

public final class d_2 {
    private static final d_2 DEFAULTS = new d_2();

    public static d_2 a(Context context) {
        return DEFAULTS;
    }
}
