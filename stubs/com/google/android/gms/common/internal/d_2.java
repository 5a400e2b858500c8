/* Stand-in for Play services' client settings: the context a client is built for. */
package com.google.android.gms.common.internal;

import android.content.Context;

public final class d_2 {
    private final Context context;

    private d_2(Context context) {
        this.context = context;
    }

    public static d_2 a(Context context) {
        return new d_2(context);
    }

    public Context getContext() {
        return context;
    }
}
