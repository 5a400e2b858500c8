/* Stand-in for Play services' ActivityRecognitionResult: the activities detected at one time, written in the format its creator an reads. */
package com.google.android.gms.location;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

public class ActivityRecognitionResult extends AbstractSafeParcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<ActivityRecognitionResult> CREATOR = new an();

    private final List<DetectedActivity> activities;
    private final long time;
    private final long elapsedRealtime;
    private final int type;
    private final Bundle extras;

    public ActivityRecognitionResult(List<DetectedActivity> activities, long time, long elapsedRealtime, int type, Bundle extras) {
        // Arguments are stored unchecked here, unlike Play services, which throws
        // IllegalArgumentException for a null or empty activity list or a time not above 0.
        this.activities = activities;
        this.time = time;
        this.elapsedRealtime = elapsedRealtime;
        this.type = type;
        this.extras = extras;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(p);
        SafeParcelWriter.b(p, 1, activities, false);
        SafeParcelWriter.writeLong(p, 2, time);
        SafeParcelWriter.writeLong(p, 3, elapsedRealtime);
        SafeParcelWriter.writeInt(p, 4, type);
        SafeParcelWriter.writeBundle(p, 5, extras, false);
        SafeParcelWriter.finishObjectHeader(p, header);
    }
}
