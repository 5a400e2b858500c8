/* Stand-in for Play services' wrapped location request, with the tag of the client that sends it. */
package com.google.android.gms.internal.location;

import com.google.android.gms.location.LocationRequest;

public final class zzba {
    final LocationRequest request;
    String tag;

    private zzba(LocationRequest request) {
        this.request = request;
    }

    public static zzba a(Object unused, LocationRequest request) {
        return new zzba(request);
    }

    public void a(String tag) {
        this.tag = tag;
    }
}
