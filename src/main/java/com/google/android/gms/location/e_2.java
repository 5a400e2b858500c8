/*
 * Location client on i.a. The private a wraps a g callback in a listener holder, builds an m from
 * it and sends a zzba request with an o notifier that runs an aw chain when done. a() asks the
 * remote client's c for one Location, and a(g) hands the callback's listener key to this.a.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.os.Looper;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.internal.location.zzba;

public class e_2 extends com.google.android.gms.common.api.e_2<com.google.android.gms.common.api.a_2.d_2.d_3> {
    private final com.google.android.gms.c.e_2<Void> a(zzba request, g callback, Looper looper, p next, int messageId) {
        com.google.android.gms.common.api.internal.j listenerHolder = com.google.android.gms.common.api.internal.k.a(callback, com.google.android.gms.internal.location.v.a(looper), g.class.getSimpleName());
        r operation = new m(this, listenerHolder);
        return a(com.google.android.gms.common.api.internal.p.a().a((com.google.android.gms.common.api.internal.q<com.google.android.gms.internal.location.p, com.google.android.gms.c.f_2>) (remoteClient, source) -> {
            o notifier = new o(source, new aw(this, operation, callback, next));
            // request.a(j()) runs inside the lambda, just before the call, so it repeats each time
            // the remote step runs.
            request.a(j());
            remoteClient.a(request, listenerHolder, notifier);
        }).b(operation).a(listenerHolder).a(messageId).a());
    }

    @RecentlyNonNull
    public com.google.android.gms.c.e_2<Location> a() {
        return a(com.google.android.gms.common.api.internal.v.d().a((remoteClient, source) -> source.a(remoteClient.c(j()))).a(2414).a());
    }

    public e_2(@RecentlyNonNull Context context) {
        super(context, i.a, com.google.android.gms.common.api.a_2.d_2.h, new com.google.android.gms.common.api.internal.ApiExceptionMapper());
    }

    @RecentlyNonNull
    public com.google.android.gms.c.e_2<Void> a(@RecentlyNonNull g callback) {
        return com.google.android.gms.common.api.internal.w.a(this.a(com.google.android.gms.common.api.internal.k.a(callback, g.class.getSimpleName())));
    }

    @RecentlyNonNull
    public com.google.android.gms.c.e_2<Void> a(@RecentlyNonNull LocationRequest locationRequest, @RecentlyNonNull g callback, @RecentlyNonNull Looper looper) {
        // zzba.a gets null as its first argument, and there is no next link, so aw performs only
        // its own two steps.
        return this.a(zzba.a(null, locationRequest), callback, looper, null, 2436);
    }
}
