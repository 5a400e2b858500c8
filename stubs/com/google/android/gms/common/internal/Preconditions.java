/* Stand-in for Play services' Preconditions: null checks. */
package com.google.android.gms.common.internal;

public final class Preconditions {
    public static <T> T a(T value) {
        if (value == null)
            throw new NullPointerException("null reference");
        return value;
    }

    public static <T> T a(T value, Object message) {
        if (value == null)
            throw new NullPointerException(String.valueOf(message));
        return value;
    }
}
