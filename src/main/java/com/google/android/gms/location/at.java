/*
 * Rebuilds a zzs from five keyed entries until the parcel position reaches end. Key 1 is a
 * boolean, key 2 a long, key 3 a float, key 4 a long and key 5 an int.
 */
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a_2;

public final class at implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = a_2.b(parcel);
        // Absent keys keep these starting values, not zero: 50 for the key 2 long, true for the
        // boolean, Long.MAX_VALUE for key 4 and Integer.MAX_VALUE for key 5; only the float starts
        // at 0.
        long firstLong = 50L;
        boolean booleanValue = true;
        long secondLong = Long.MAX_VALUE;
        int intValue = Integer.MAX_VALUE;
        float floatValue = 0.0f;
        while (parcel.dataPosition() < end) {
            int header = a_2.a(parcel);
            switch (a_2.a(header)) {
                default: {
                    a_2.b(parcel, header);
                    continue;
                }
                case 5: {
                    intValue = a_2.e(parcel, header);
                    continue;
                }
                case 4: {
                    secondLong = a_2.g(parcel, header);
                    continue;
                }
                case 3: {
                    floatValue = a_2.i(parcel, header);
                    continue;
                }
                case 2: {
                    firstLong = a_2.g(parcel, header);
                    continue;
                }
                // Case 1 falls out of the switch to the boolean read.
                case 1: 
            }
            booleanValue = a_2.c(parcel, header);
        }
        a_2.q(parcel, end);
        // The constructor takes the boolean first and then the remaining values in key order.
        return new zzs(booleanValue, firstLong, floatValue, secondLong, intValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzs[size];
    }
}
