/* Stand-in for Play services' deprecated location interface, empty like b_2, d_2 and j. */
package com.google.android.gms.location;

@Deprecated
public interface f_2 {
}
