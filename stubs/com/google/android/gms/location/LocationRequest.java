/* Stand-in for Play services' LocationRequest: how often locations are wanted, and from which provider. */
package com.google.android.gms.location;

import android.location.LocationManager;

public final class LocationRequest {
    private long interval = 60000;
    private String provider = LocationManager.GPS_PROVIDER;

    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    public LocationRequest setProvider(String provider) {
        this.provider = provider;
        return this;
    }

    public String getProvider() {
        return provider;
    }
}
