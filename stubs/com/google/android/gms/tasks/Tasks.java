/* Stand-in for Play services' Tasks: tasks that are complete already. */
package com.google.android.gms.tasks;

import com.google.android.gms.c.f_2;

public final class Tasks {

    public static <T> Task<T> forResult(T result) {
        f_2<T> source = new f_2<>();
        source.a(result);
        return source.c();
    }

    public static <T> Task<T> forException(Exception e) {
        f_2<T> source = new f_2<>();
        source.b(e);
        return source.c();
    }
}
