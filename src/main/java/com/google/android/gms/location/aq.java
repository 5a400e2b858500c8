/*
 * Rebuilds an ActivityTransitionResult from two entries until the parcel position reaches end. Key
 * 1 is a list of ActivityTransitionEvent read through that class's CREATOR, and key 2 is a Bundle.
 */
package com.google.android.gms.location;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a_2;

import java.util.ArrayList;

public final class aq implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = a_2.b(parcel);
        ArrayList<ActivityTransitionEvent> arrayList = null;
        // Both start as null, so a parcel lacking a key hands null for that argument to the
        // constructor.
        Bundle bundle = null;
        while (parcel.dataPosition() < end) {
            int header = a_2.a(parcel);
            switch (a_2.a(header)) {
                default: {
                    a_2.b(parcel, header);
                    continue;
                }
                case 2: {
                    bundle = a_2.n(parcel, header);
                    continue;
                }
                // Key 1 falls out of the switch to the list read below.
                case 1: 
            }
            arrayList = a_2.c(parcel, header, ActivityTransitionEvent.CREATOR);
        }
        a_2.q(parcel, end);
        return new ActivityTransitionResult(arrayList, bundle);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ActivityTransitionResult[size];
    }
}
