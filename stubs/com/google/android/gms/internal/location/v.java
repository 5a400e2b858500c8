/* Stand-in for Play services' Looper helper: the given Looper, or the calling thread's. */
package com.google.android.gms.internal.location;

import android.os.Looper;

public final class v {
    public static Looper a(Looper looper) {
        return looper != null ? looper : Looper.myLooper();
    }
}
