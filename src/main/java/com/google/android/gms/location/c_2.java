/*
 * Client bound to the API object i.a whose two a overloads each build a remote call through v.d(),
 * give it a numeric id and run it, returning a task of Void. Only the overload taking a
 * SleepSegmentRequest also lists feature au.b.
 */
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.Feature;

public class c_2
        extends com.google.android.gms.common.api.e_2<com.google.android.gms.common.api.a_2.d_2.d_3> {
    public static final int a;

    static {
        a = 0;
    }

    @RecentlyNonNull
    public com.google.android.gms.c.e_2<Void> a(@RecentlyNonNull PendingIntent pendingIntent) {
        // Builds the call around ak with id 2411 and runs it through b, whereas the other overload
        // runs its call through a.
        return this.b(com.google.android.gms.common.api.internal.v.d().a(new ak(pendingIntent)).a(2411).a());
    }

    @RecentlyNonNull
    public com.google.android.gms.c.e_2<Void> a(@RecentlyNonNull PendingIntent pendingIntent, @RecentlyNonNull SleepSegmentRequest sleepSegmentRequest) {
        com.google.android.gms.common.internal.Preconditions.a(pendingIntent, "PendingIntent must be specified.");
        // Builds the call around aj with id 2410 and requires feature au.b.
        return this.a(com.google.android.gms.common.api.internal.v.d().a(new aj(this, pendingIntent, sleepSegmentRequest)).a(new Feature[]{au.b}).a(2410).a());
    }

    public c_2(@RecentlyNonNull Context context) {
        // Passes i.a as the API, so this client shares the builder and key set up in i.
        super(context, i.a, com.google.android.gms.common.api.a_2.d_2.h, com.google.android.gms.common.api.e_2.a_2.a);
    }
}
