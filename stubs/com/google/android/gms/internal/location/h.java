/* Stand-in for Play services' activity-recognition service interface. */
package com.google.android.gms.internal.location;

import android.app.PendingIntent;

import com.google.android.gms.common.api.internal.g;
import com.google.android.gms.location.SleepSegmentRequest;

public interface h {
    void a(PendingIntent pendingIntent, SleepSegmentRequest request, g.a_2 callback);
}
