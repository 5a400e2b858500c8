/* Stand-in for Play services' switch map of the sign-in states: UNAVAILABLE, FALLBACK, PLAY_SERVICES. */
package com.google.android.gms.auth.api.signin;

final class i {
    // by state - 1: UNAVAILABLE gives case 1, FALLBACK case 2, PLAY_SERVICES the default case
    static final int[] a = {0, 1, 2, 3};
}
