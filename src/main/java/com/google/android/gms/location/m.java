/*
 * Step that, when this.a() is true, sends the holder's listener key and an n built on the
 * completion source to the client's a; when it is false, nothing is sent.
 */
package com.google.android.gms.location;

import android.os.RemoteException;

final class m
        extends r {
    final e_2 b;
    final com.google.android.gms.common.api.internal.j a;

    m(e_2 client, com.google.android.gms.common.api.internal.j listenerHolder) {
        this.b = client;
        this.a = listenerHolder;
    }

    @Override
    public final void a(Object remoteClient, Object source) throws RemoteException {
        com.google.android.gms.internal.location.p client = (com.google.android.gms.internal.location.p)remoteClient;
        com.google.android.gms.c.f_2 completionSource = (com.google.android.gms.c.f_2)source;
        if (this.a()) {
            n resultCallback = new n(this.b, completionSource);
            try {
                com.google.android.gms.common.api.internal.j.a_2 listenerKey = this.a.b();
                // A null key means the client is not called before the return.
                if (listenerKey != null) {
                    client.a(listenerKey, resultCallback);
                }
                return;
            }
            catch (RuntimeException runtimeException) {
                // A RuntimeException from the key lookup or the client call fails the source
                // instead of propagating.
                completionSource.b(runtimeException);
            }
        }
    }
}
