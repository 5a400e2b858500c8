/*
 * Stand-in for the Play services location service, which is not here: the client hands on to
 * Android's LocationManager, which does that work. Sleep-segment registrations are kept, but no
 * sleep data source exists here, so none is ever sent.
 */
package com.google.android.gms.internal.location;

import android.app.PendingIntent;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.api.f_2;
import com.google.android.gms.common.api.internal.d_2;
import com.google.android.gms.common.api.internal.j;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.g;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class p implements a_2.f_2 {
    private static final Status OK = new Status(0, null);
    private final LocationManager locationManager;
    private final Map<Object, LocationListener> listeners = new HashMap<>();
    private final Set<PendingIntent> sleepRegistrations = new HashSet<>();

    public p(Context context, Looper looper, f_2.b_2 callbacks, f_2.c_2 failedListener, String tag,
             com.google.android.gms.common.internal.d_2 settings) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Location updates from the request's provider, for the holder's listener on its Looper; the
     * reply fails when Android refuses them (no permission, no such provider). A repeated request
     * for the same listener replaces its updates.
     */
    @SuppressWarnings("unchecked")
    public void a(zzba request, j holder, e_2 callback) throws RemoteException {
        LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                holder.post(l -> ((g) l).a(new LocationResult(Collections.singletonList(location))));
            }

            @Override
            public void onProviderEnabled(String provider) {
                holder.post(l -> ((g) l).a(new LocationAvailability(true)));
            }

            @Override
            public void onProviderDisabled(String provider) {
                holder.post(l -> ((g) l).a(new LocationAvailability(false)));
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }
        };
        LocationListener replaced = listeners.remove(holder.b());
        if (replaced != null)
            locationManager.removeUpdates(replaced);
        try {
            locationManager.requestLocationUpdates(request.request.getProvider(), request.request.getInterval(), 0, listener, Looper.getMainLooper());
            listeners.put(holder.b(), listener);
            callback.a(new zzaa(OK));
        } catch (SecurityException | IllegalArgumentException e) {
            callback.a(new zzaa(new Status(8, e.getMessage())));
        }
    }

    /**
     * Stops the updates of the listener with this key.
     */
    public void a(j.a_2 key, e_2 callback) throws RemoteException {
        LocationListener listener = listeners.remove(key);
        if (listener != null)
            locationManager.removeUpdates(listener);
        callback.a(new zzaa(OK));
    }

    /**
     * The freshest last known location of any provider, or null.
     */
    public Location c(String tag) {
        Location freshest = null;
        for (String provider : locationManager.getProviders(true)) {
            Location last = locationManager.getLastKnownLocation(provider);
            if (last != null && (freshest == null || last.getTime() > freshest.getTime()))
                freshest = last;
        }
        return freshest;
    }

    // the activity-recognition service
    public h x() {
        return (pendingIntent, request, callback) -> {
            sleepRegistrations.add(pendingIntent);
            callback.a(OK);
        };
    }

    public void a(PendingIntent pendingIntent, d_2.b_2 callback) {
        sleepRegistrations.remove(pendingIntent);
        callback.a(OK);
    }
}
