/*
 * Callback base with empty hooks for LocationAvailability and LocationResult; subclasses override
 * the ones they need.
 */
package com.google.android.gms.location;

import androidx.annotation.RecentlyNonNull;

public abstract class g {
    public void a(@RecentlyNonNull LocationAvailability locationAvailability) {
    }

    public void a(@RecentlyNonNull LocationResult locationResult) {
    }
}
