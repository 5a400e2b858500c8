/* Stand-in for Play services' listener holders' factory. */
package com.google.android.gms.common.api.internal;

import android.os.Looper;

public final class k {
    /**
     * Unlike Play services, this stub does not reject a null listener, Looper or tag.
     */
    public static <L> j<L> a(L listener, Looper looper, String tag) {
        return new j<>(listener, looper, tag);
    }

    public static <L> j.a_2<L> a(L listener, String tag) {
        return new j.a_2<>(listener, tag);
    }
}
