/*
 * Builder that, given a context, looper and callbacks, creates a p client from the internal
 * location package with the string activity_recognition and d_2.a(context) as its last arguments.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.os.Looper;

final class k
        extends com.google.android.gms.common.api.a_2.a_3 {
    k() {
    }

    @Override
    public final com.google.android.gms.common.api.a_2.f_2 a(Context context, Looper looper, com.google.android.gms.common.internal.d_2 settings, Object options, com.google.android.gms.common.api.f_2.b_2 callbacks, com.google.android.gms.common.api.f_2.c_2 failedListener) {
        return new com.google.android.gms.internal.location.p(context, looper, callbacks, failedListener, "activity_recognition", com.google.android.gms.common.internal.d_2.a(context));
    }
}
