/* Stand-in for Play services' ActivityTransitionEvent: a transition that happened, written in the format its creator ap reads. */
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class ActivityTransitionEvent extends AbstractSafeParcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<ActivityTransitionEvent> CREATOR = new ap();

    private final int activity;
    private final int transition;
    private final long elapsedRealtimeNanos;

    public ActivityTransitionEvent(int activity, int transition, long elapsedRealtimeNanos) {
        // Any transition value is stored here, unlike Play services, which throws
        // IllegalArgumentException unless the transition is 0 or 1.
        this.activity = activity;
        this.transition = transition;
        this.elapsedRealtimeNanos = elapsedRealtimeNanos;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(p);
        SafeParcelWriter.writeInt(p, 1, activity);
        SafeParcelWriter.writeInt(p, 2, transition);
        SafeParcelWriter.writeLong(p, 3, elapsedRealtimeNanos);
        SafeParcelWriter.finishObjectHeader(p, header);
    }
}
