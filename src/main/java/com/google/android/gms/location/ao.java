/*
 * Rebuilds an ActivityTransition from two int entries, key 1 into the first constructor argument
 * and key 2 into the second, stopping when the parcel position reaches end.
 */
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a_2;

public final class ao implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = a_2.b(parcel);
        // Both ints default to 0 when their key is absent; a repeated key keeps its last value.
        int firstInt = 0;
        int secondInt = 0;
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
                // Key 1 drops out of the switch to the firstInt read; key 2 continues before
                // reaching it.
                case 1: 
            }
            firstInt = a_2.e(parcel, header);
        }
        a_2.q(parcel, end);
        return new ActivityTransition(firstInt, secondInt);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ActivityTransition[size];
    }
}
