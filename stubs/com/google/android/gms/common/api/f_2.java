/* Stand-in for Play services' API client handle, with its connection callback types. */
package com.google.android.gms.common.api;

import android.content.Context;

public class f_2 {
    private final Context context;

    f_2(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    // told when the connection is made or suspended
    public interface b_2 {
    }

    // told when the connection fails
    public interface c_2 {
    }
}
