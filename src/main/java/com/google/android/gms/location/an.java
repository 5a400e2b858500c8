/*
 * Rebuilds an ActivityRecognitionResult from five keyed entries until the parcel position reaches
 * end. Key 1 is a DetectedActivity list read through DetectedActivity.CREATOR, keys 2 and 3 are
 * longs, key 4 is an int and key 5 is a Bundle.
 */
package com.google.android.gms.location;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a_2;

import java.util.ArrayList;

public final class an implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = a_2.b(parcel);
        // Absent keys leave the list and bundle null and the numbers 0, and the constructor
        // receives them as they are; a repeated key keeps its last value.
        ArrayList<DetectedActivity> arrayList = null;
        int intValue = 0;
        long firstLong = 0L;
        long secondLong = 0L;
        Bundle bundle = null;
        while (parcel.dataPosition() < end) {
            int header = a_2.a(parcel);
            switch (a_2.a(header)) {
                default: {
                    a_2.b(parcel, header);
                    continue;
                }
                case 5: {
                    bundle = a_2.n(parcel, header);
                    continue;
                }
                case 4: {
                    intValue = a_2.e(parcel, header);
                    continue;
                }
                case 3: {
                    secondLong = a_2.g(parcel, header);
                    continue;
                }
                case 2: {
                    firstLong = a_2.g(parcel, header);
                    continue;
                }
                // Only key 1 falls out of the switch, reaching the list read below.
                case 1: 
            }
            arrayList = a_2.c(parcel, header, DetectedActivity.CREATOR);
        }
        a_2.q(parcel, end);
        // Arguments follow key order, 1 to 5.
        return new ActivityRecognitionResult(arrayList, firstLong, secondLong, intValue, bundle);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ActivityRecognitionResult[size];
    }
}
