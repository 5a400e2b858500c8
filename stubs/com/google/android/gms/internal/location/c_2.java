/* Stand-in for Play services' implementation of the deprecated location.f_2, which declares nothing. */
package com.google.android.gms.internal.location;

public final class c_2 implements com.google.android.gms.location.f_2 {
}
