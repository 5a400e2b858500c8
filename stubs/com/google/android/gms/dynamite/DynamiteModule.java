/* Stand-in for Play services' module loader: no downloadable modules are here. */
package com.google.android.gms.dynamite;

import android.content.Context;

public final class DynamiteModule {
    // the module's version, 0 when it is not there
    public static int a(Context context, String module) {
        return 0;
    }
}
