/*
 * Rebuilds an ActivityTransitionEvent from keys 1 and 2 as ints and key 3 as a long, passed to the
 * constructor in key order once the parcel position reaches end.
 */
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a_2;

public final class ap implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = a_2.b(parcel);
        int firstInt = 0;
        // Each value defaults to 0 when its key is missing; duplicates keep the last value read.
        long longValue = 0L;
        int secondInt = 0;
        while (parcel.dataPosition() < end) {
            int header = a_2.a(parcel);
            switch (a_2.a(header)) {
                default: {
                    a_2.b(parcel, header);
                    continue;
                }
                case 3: {
                    longValue = a_2.g(parcel, header);
                    continue;
                }
                case 2: {
                    secondInt = a_2.e(parcel, header);
                    continue;
                }
                // Case 1 is empty and leaves the switch, so only key 1 reaches the firstInt read;
                // every other branch continues the loop first.
                case 1: 
            }
            firstInt = a_2.e(parcel, header);
        }
        a_2.q(parcel, end);
        return new ActivityTransitionEvent(firstInt, secondInt, longValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ActivityTransitionEvent[size];
    }
}
