/* Stand-in for Play services' implementation of the deprecated location.d_2, which declares nothing. */
package com.google.android.gms.internal.location;

public final class ac implements com.google.android.gms.location.d_2 {
}
