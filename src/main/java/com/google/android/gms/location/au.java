/*
 * Holds five Feature constants, each at version 1, and the array f listing them in order a to e;
 * c_2 attaches b when it builds the call that sends a SleepSegmentRequest.
 */
package com.google.android.gms.location;

import com.google.android.gms.common.Feature;

public final class au {
    public static final Feature a = new Feature("name_ulr_private", 1L);
    public static final Feature b = new Feature("name_sleep_segment_request", 1L);
    public static final Feature c = new Feature("support_context_feature_id", 1L);
    public static final Feature d = new Feature("get_current_location", 1L);
    public static final Feature e = new Feature("get_last_activity_feature_id", 1L);
    public static final Feature[] f = new Feature[]{a, b, c, d, e};
}
