/*
 * Result callback built by ak: a() casts the delivered object to Status and passes it, a null
 * value and the stored source to w.a.
 */
package com.google.android.gms.location;

import com.google.android.gms.common.api.Status;

final class am implements com.google.android.gms.common.api.internal.d_2.b_2 {
    private final com.google.android.gms.c.f_2<Void> a;

    public am(com.google.android.gms.c.f_2<Void> source) {
        com.google.android.gms.common.internal.Preconditions.a(source);
        this.a = source;
    }

    @Override
    public final void a(Object result) {
        com.google.android.gms.common.api.internal.w.a((Status)result, null, this.a);
    }
}
