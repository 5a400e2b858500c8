/* Stand-in for Play services' Clock. */
package com.google.android.gms.common.util;

public interface Clock {
    // wall time in milliseconds
    long a();
}
