/* Stand-in for Play services' DetectedActivity: an activity type and the confidence in it, 0 to 100. */
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class DetectedActivity extends AbstractSafeParcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<DetectedActivity> CREATOR = new as();

    private final int type;
    private final int confidence;

    public DetectedActivity(int type, int confidence) {
        this.type = type;
        this.confidence = confidence;
    }

    // the type
    public int a() {
        // This stub returns a type it does not know unchanged, unlike Play services, which reports
        // such types as UNKNOWN.
        return type;
    }

    // the confidence
    public int b() {
        return confidence;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(p);
        SafeParcelWriter.writeInt(p, 1, type);
        SafeParcelWriter.writeInt(p, 2, confidence);
        SafeParcelWriter.finishObjectHeader(p, header);
    }
}
