/* Stand-in for Play services' reply of the location service: its Status. */
package com.google.android.gms.internal.location;

import com.google.android.gms.common.api.Status;

public final class zzaa {
    private final Status status;

    zzaa(Status status) {
        this.status = status;
    }

    public Status b() {
        return status;
    }
}
