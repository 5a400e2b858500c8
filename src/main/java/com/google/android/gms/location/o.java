/*
 * q subclass whose b() runs the stored p link, such as the aw chain e_2 builds.
 */
package com.google.android.gms.location;

final class o
        extends q {
    private final p a;

    public o(com.google.android.gms.c.f_2<Void> source, p next) {
        super(source);
        this.a = next;
    }

    @Override
    public final void b() {
        this.a.a();
    }
}
