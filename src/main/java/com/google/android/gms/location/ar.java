/*
 * Orders DetectedActivity by b() descending, breaking ties by a() ascending. For example, b values
 * 80 and 30 put the 80 first, and equal b values with a values 5 and 2 put the 2 first.
 */
package com.google.android.gms.location;

import java.util.Comparator;

final class ar implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        DetectedActivity firstActivity = (DetectedActivity)first;
        DetectedActivity secondActivity = (DetectedActivity)second;
        com.google.android.gms.common.internal.Preconditions.a(firstActivity);
        com.google.android.gms.common.internal.Preconditions.a(secondActivity);
        // The second activity's b() is the receiver here, and that swap is what makes the order
        // descending.
        int result = Integer.valueOf(secondActivity.b()).compareTo(firstActivity.b());
        if (result == 0) {
            return Integer.valueOf(firstActivity.a()).compareTo(secondActivity.a());
        }
        return result;
    }
}
