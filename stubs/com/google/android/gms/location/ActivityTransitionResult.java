/* Stand-in for Play services' ActivityTransitionResult: the transitions of one update, written in the format its creator aq reads. */
package com.google.android.gms.location;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

public class ActivityTransitionResult extends AbstractSafeParcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<ActivityTransitionResult> CREATOR = new aq();

    private final List<ActivityTransitionEvent> events;
    private final Bundle extras;

    public ActivityTransitionResult(List<ActivityTransitionEvent> events, Bundle extras) {
        // Events are stored unchecked, unlike Play services, which rejects a null list or events
        // out of time order.
        this.events = events;
        this.extras = extras;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(p);
        SafeParcelWriter.b(p, 1, events, false);
        SafeParcelWriter.writeBundle(p, 2, extras, false);
        SafeParcelWriter.finishObjectHeader(p, header);
    }
}
