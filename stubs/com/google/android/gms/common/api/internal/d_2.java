/* Stand-in for Play services' result holder. */
package com.google.android.gms.common.api.internal;

public final class d_2 {
    public interface b_2<R> {
        void a(R result);
    }
}
