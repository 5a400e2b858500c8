/*
 * Remote step holding one PendingIntent: it casts the client and the completion source, then calls
 * the client's a with the intent and an am built on that source.
 */
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.os.RemoteException;

final class ak
        implements com.google.android.gms.common.api.internal.q {
    private final PendingIntent a;

    ak(PendingIntent pendingIntent) {
        this.a = pendingIntent;
    }

    @Override
    public final void a(Object remoteClient, Object source) throws RemoteException {
        com.google.android.gms.internal.location.p client = (com.google.android.gms.internal.location.p)remoteClient;
        com.google.android.gms.c.f_2 completionSource = (com.google.android.gms.c.f_2)source;
        PendingIntent pendingIntent = this.a;
        // reading the field makes sure c_2 is initialised
        int value = c_2.a;
        // ak is created by the one-argument a of c_2, which builds this call with id 2411.
        client.a(pendingIntent, new am(completionSource));
    }
}
