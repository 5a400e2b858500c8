/* Stand-in for Play services' remote call: what runs against the client, completing the source. */
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

public interface q<A, B> {
    void a(A client, B source) throws RemoteException;
}
