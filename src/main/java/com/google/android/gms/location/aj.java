/*
 * Remote step that casts its two arguments to p and f_2, and casts the client's x() result to h.
 * It then sends that h the stored PendingIntent and SleepSegmentRequest, plus an al holding the
 * completion source.
 */
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.os.RemoteException;

final class aj
        implements com.google.android.gms.common.api.internal.q {
    private final c_2 a;
    private final SleepSegmentRequest c;
    private final PendingIntent b;

    aj(c_2 client, PendingIntent pendingIntent, SleepSegmentRequest sleepSegmentRequest) {
        this.a = client;
        this.b = pendingIntent;
        this.c = sleepSegmentRequest;
    }

    @Override
    public final void a(Object remoteClient, Object source) throws RemoteException {
        ((com.google.android.gms.internal.location.h)((com.google.android.gms.internal.location.p)remoteClient).x()).a(this.b, this.c, new al(this.a, (com.google.android.gms.c.f_2)source));
    }
}
