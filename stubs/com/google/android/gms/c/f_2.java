/* Stand-in for Play services' task completion source: completes its task once; later calls are ignored. */
package com.google.android.gms.c;

public class f_2<T> {
    private final e_2<T> task = new e_2<>();

    // the result
    public void a(T result) {
        task.complete(result, null);
    }

    // the failure
    public void b(Exception e) {
        task.complete(null, e);
    }

    public e_2<T> c() {
        return task;
    }
}
