/*
 * Chain link run through o: a() calls b.a(false), then passes the callback to the client's a(g),
 * then runs the next link when one was given.
 */
package com.google.android.gms.location;

final class aw
        implements p {
    private final e_2 a;
    private final g c;
    private final p d;
    private final r b;

    aw(e_2 client, r operation, g callback, p next) {
        this.a = client;
        this.b = operation;
        this.c = callback;
        this.d = next;
    }

    @Override
    public final void a() {
        this.b.a(false);
        this.a.a(this.c);
        if (this.d != null) {
            this.d.a();
        }
    }
}
