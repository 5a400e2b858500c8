/* Stand-in for Play services' completion helpers: a completion source finished from a Status. */
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ApiExceptionUtil;

public final class w {
    public static void a(Status status, com.google.android.gms.c.f_2<Void> source) {
        a(status, null, source);
    }

    public static <R> void a(Status status, R result, com.google.android.gms.c.f_2<R> source) {
        if (status.e())
            source.a(result);
        else
            source.b(ApiExceptionUtil.fromStatus(status));
    }

    // the task's outcome without its value
    public static com.google.android.gms.c.e_2<Void> a(com.google.android.gms.c.e_2<Boolean> task) {
        com.google.android.gms.c.f_2<Void> source = new com.google.android.gms.c.f_2<>();
        task.whenComplete(() -> {
            // In this stub a false value still succeeds, unlike Play services, which fails the
            // task on false.
            if (task.isSuccessful())
                source.a(null);
            else
                source.b(task.getException());
        });
        return source.c();
    }
}
