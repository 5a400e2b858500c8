/*
 * Rebuilds a SleepSegmentRequest from a parcel by reading keyed entries until the parcel position
 * reaches end. Key 1 gives a list of zzbx built through zzbx.CREATOR, key 2 gives an int, and any
 * other key goes to the default branch.
 */
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a_2;

import java.util.ArrayList;

public final class ah implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = a_2.b(parcel);
        // A missing key leaves the list null and the int 0, and the constructor receives them
        // unchanged.
        ArrayList<zzbx> arrayList = null;
        int intValue = 0;
        int header;
        while (parcel.dataPosition() < end) {
            header = a_2.a(parcel);
            switch (a_2.a(header)) {
                default: {
                    a_2.b(parcel, header);
                    continue;
                }
                case 2: {
                    intValue = a_2.e(parcel, header);
                    continue;
                }
                // Case 1 has no body, so control drops out of the switch to the list read below;
                // every other case continues the loop first.
                case 1: 
            }
            arrayList = a_2.c(parcel, header, zzbx.CREATOR);
        }
        a_2.q(parcel, end);
        return new SleepSegmentRequest(arrayList, intValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SleepSegmentRequest[size];
    }
}
