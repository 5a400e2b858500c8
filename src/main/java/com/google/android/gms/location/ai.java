/*
 * Rebuilds a zzbx from four int entries keyed 1 to 4, looping until the parcel position reaches
 * end, and passes them to the constructor in key order.
 */
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a_2;

public final class ai implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = a_2.b(parcel);
        // Each int starts at 0 and keeps it when its key never appears; a repeated key overwrites
        // the earlier value.
        int fourthInt = 0;
        int thirdInt = 0;
        int secondInt = 0;
        int firstInt = 0;
        while (parcel.dataPosition() < end) {
            int header = a_2.a(parcel);
            switch (a_2.a(header)) {
                default: {
                    a_2.b(parcel, header);
                    continue;
                }
                case 4: {
                    fourthInt = a_2.e(parcel, header);
                    continue;
                }
                case 3: {
                    thirdInt = a_2.e(parcel, header);
                    continue;
                }
                case 2: {
                    secondInt = a_2.e(parcel, header);
                    continue;
                }
                // Key 1 leaves the switch without a continue, so it is the only key that reaches
                // the firstInt read below.
                case 1: 
            }
            firstInt = a_2.e(parcel, header);
        }
        a_2.q(parcel, end);
        return new zzbx(firstInt, secondInt, thirdInt, fourthInt);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzbx[size];
    }
}
