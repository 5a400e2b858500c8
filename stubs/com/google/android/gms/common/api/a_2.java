/*
 * Stand-in for Play services' Api: an API's name, the builder of its client and the key the
 * client is known by.
 */
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

public final class a_2<O> {
    private final String name;
    private final a_3<?, O> builder;

    public <C extends f_2> a_2(String name, a_3<C, O> builder, g<C> key) {
        this.name = name;
        this.builder = builder;
    }

    a_3<?, O> builder() {
        return builder;
    }

    @Override
    public String toString() {
        return name;
    }

    // the key of a client
    public static final class g<C> {
    }

    // a built client
    public interface f_2 {
    }

    // builds the client of an API
    public abstract static class a_3<C, O> {
        public abstract C a(Context context, Looper looper, com.google.android.gms.common.internal.d_2 settings, O options,
                            com.google.android.gms.common.api.f_2.b_2 callbacks, com.google.android.gms.common.api.f_2.c_2 failedListener);
    }

    // the kinds of API options
    public static final class d_2 {
        // no options
        public static final d_3 h = new d_3();

        public static final class d_3 {
            private d_3() {
            }
        }
    }
}
