/* Stand-in for Play services' implementation of the deprecated location.j, which declares nothing. */
package com.google.android.gms.internal.location;

public final class u implements com.google.android.gms.location.j {
}
