/*
 * Turns a zzaa response into the task result. A null status fails the source with status code 8, a
 * status whose f() is 0 completes it with true, and any other status fails it through
 * ApiExceptionUtil.fromStatus.
 */
package com.google.android.gms.location;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.location.zzaa;

final class n
        extends com.google.android.gms.internal.location.e_2 {
    final com.google.android.gms.c.f_2 a;

    n(e_2 client, com.google.android.gms.c.f_2 source) {
        this.a = source;
    }

    @Override
    public final void b() {
    }

    @Override
    public final void a(zzaa response) throws RemoteException {
        Status status = response.b();
        if (status == null) {
            this.a.b(new com.google.android.gms.common.api.b_2(new Status(8, "Got null status from location service")));
            return;
        }
        // Only f() equal to 0 counts as success; for example, 8 takes the failure path below.
        if (status.f() == 0) {
            this.a.a(Boolean.valueOf(true));
            return;
        }
        this.a.b(com.google.android.gms.common.internal.ApiExceptionUtil.fromStatus(status));
    }
}
