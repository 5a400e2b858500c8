/* Stand-in for Play services' reply callback of the location service. */
package com.google.android.gms.internal.location;

import android.os.RemoteException;

public abstract class e_2 {
    // the service's reply
    public abstract void a(zzaa reply) throws RemoteException;

    // the service dropped the registration; the stand-in service never does
    public void b() {
    }
}
