/* Stand-in for Play services' ActivityTransition: an activity and the transition into or out of it, written in the format its creator ao reads. */
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class ActivityTransition extends AbstractSafeParcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<ActivityTransition> CREATOR = new ao();

    private final int activity;
    private final int transition;

    public ActivityTransition(int activity, int transition) {
        this.activity = activity;
        this.transition = transition;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(p);
        SafeParcelWriter.writeInt(p, 1, activity);
        SafeParcelWriter.writeInt(p, 2, transition);
        SafeParcelWriter.finishObjectHeader(p, header);
    }
}
