/* Stand-in for Play services' registration reply: completes the source from the service's Status. */
package com.google.android.gms.location;

import com.google.android.gms.common.api.internal.w;
import com.google.android.gms.internal.location.e_2;
import com.google.android.gms.internal.location.zzaa;

abstract class q extends e_2 {
    private final com.google.android.gms.c.f_2<Void> source;

    q(com.google.android.gms.c.f_2<Void> source) {
        this.source = source;
    }

    @Override
    public void a(zzaa reply) {
        w.a(reply.b(), source);
    }
}
