/*
 * Status callback built by aj; when a Status arrives, it forwards it with the stored completion
 * source to w.a.
 */
package com.google.android.gms.location;

import com.google.android.gms.common.api.Status;

final class al
        extends com.google.android.gms.common.api.internal.g.a_2 {
    final com.google.android.gms.c.f_2 a;

    al(c_2 client, com.google.android.gms.c.f_2 source) {
        this.a = source;
    }

    @Override
    public final void a(Status status) {
        com.google.android.gms.common.api.internal.w.a(status, this.a);
    }
}
