/*
 * Rebuilds a DetectedActivity from two int entries, key 1 as the first constructor argument and
 * key 2 as the second, reading until the parcel position reaches end.
 */
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a_2;

public final class as implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = a_2.b(parcel);
        // Both default to 0 when missing; duplicates keep the last value read.
        int secondInt = 0;
        int firstInt = 0;
        while (parcel.dataPosition() < end) {
            int header = a_2.a(parcel);
            switch (a_2.a(header)) {
                default: {
                    a_2.b(parcel, header);
                    continue;
                }
                case 2: {
                    secondInt = a_2.e(parcel, header);
                    continue;
                }
                // Only key 1 leaves the switch and reaches the firstInt read.
                case 1: 
            }
            firstInt = a_2.e(parcel, header);
        }
        a_2.q(parcel, end);
        return new DetectedActivity(firstInt, secondInt);
    }

    @Override
    public final Object[] newArray(int size) {
        return new DetectedActivity[size];
    }
}
