/* Stand-in for Play services' builder of the location client. */
package com.google.android.gms.location;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.a_2;
import com.google.android.gms.internal.location.p;

final class ae extends a_2.a_3<p, a_2.d_2.d_3> {
    @Override
    public p a(Context context, Looper looper, com.google.android.gms.common.internal.d_2 settings, a_2.d_2.d_3 options,
               com.google.android.gms.common.api.f_2.b_2 callbacks, com.google.android.gms.common.api.f_2.c_2 failedListener) {
        return new p(context, looper, callbacks, failedListener, "locationServices", settings);
    }
}
