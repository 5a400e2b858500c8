/* Stand-in for Play services' SleepSegmentRequest: a request for sleep-segment updates, written in the format its creator ah reads. */
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

public class SleepSegmentRequest extends AbstractSafeParcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<SleepSegmentRequest> CREATOR = new ah();

    private final List<zzbx> segments;
    private final int type;

    public SleepSegmentRequest(List<zzbx> segments, int type) {
        this.segments = segments;
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(p);
        SafeParcelWriter.b(p, 1, segments, false);
        SafeParcelWriter.writeInt(p, 2, type);
        SafeParcelWriter.finishObjectHeader(p, header);
    }
}
