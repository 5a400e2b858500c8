/*
 * Static entry point: it builds the API object a from key e and builder f, sets three deprecated
 * fields to implementations from the internal location package, and a(context) returns a new e_2.
 */
package com.google.android.gms.location;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

public class i {
    private static final com.google.android.gms.common.api.a_2.g<com.google.android.gms.internal.location.p> e;
    private static final com.google.android.gms.common.api.a_2.a_3<com.google.android.gms.internal.location.p, com.google.android.gms.common.api.a_2.d_2.d_3> f;
    @RecentlyNonNull
    public static final com.google.android.gms.common.api.a_2<com.google.android.gms.common.api.a_2.d_2.d_3> a;
    @Deprecated
    @RecentlyNonNull
    public static final d_2 b;
    @Deprecated
    @RecentlyNonNull
    public static final f_2 c;
    @Deprecated
    @RecentlyNonNull
    public static final j d;

    @RecentlyNonNull
    public static e_2 a(@RecentlyNonNull Context context) {
        return new e_2(context);
    }

    static {
        e = new com.google.android.gms.common.api.a_2.g<>();
        f = new ae();
        // e and f are assigned above, so a receives them set; moving this line first would pass
        // nulls, because static blocks run top to bottom.
        a = new com.google.android.gms.common.api.a_2<>("LocationServices.API", f, e);
        b = new com.google.android.gms.internal.location.ac();
        c = new com.google.android.gms.internal.location.c_2();
        d = new com.google.android.gms.internal.location.u();
    }
}
