/*
 * Declares one method that receives a Location.
 */
package com.google.android.gms.location;

import android.location.Location;

import androidx.annotation.RecentlyNonNull;

public interface h {
    public void a(@RecentlyNonNull Location location);
}
